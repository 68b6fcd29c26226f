/*
 * Turns the device_info layout into one object holding its root LinearLayout and direct references
 * to eighteen views inside it, so callers read fields instead of searching the tree. Both inflate
 * methods build the tree and pass it to bind, which also works alone on a tree that already
 * exists. bind looks up each child by id and builds the object only when all are found; otherwise
 * it throws, naming the first id it missed.
 */
package net.dordelia.simcardinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordelia.simcardinfo.R;

public final class DeviceInfoBinding implements ViewBinding {
  /**
   * Same object as the View given to bind, cast to LinearLayout; getRoot returns it so the caller
   * can place or attach the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the private constructor, which only bind calls, so every public field points into
   * the tree passed to that bind.
   */
  @NonNull
  public final TextView Base;

  @NonNull
  public final TextView Brand;

  @NonNull
  public final TextView BuildId;

  @NonNull
  public final TextView Device;

  @NonNull
  public final TextView Display;

  @NonNull
  public final TextView Fingerprint;

  @NonNull
  public final TextView Manufacture;

  @NonNull
  public final TextView Model;

  @NonNull
  public final TextView OSVersion;

  @NonNull
  public final TextView Product;

  @NonNull
  public final TextView Serial;

  @NonNull
  public final TextView Type;

  @NonNull
  public final TextView User;

  @NonNull
  public final AppCompatButton btnImeiNo;

  @NonNull
  public final LinearLayout drinkWater;

  @NonNull
  public final AppCompatButton install;

  /**
   * Looked up as a descendant of the root, so it is a different view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView osLevel;

  /**
   * Arguments follow the order bind passes them; since thirteen of them share the TextView type,
   * swapping two would still compile and bind the wrong views.
   */
  private DeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView Base,
      @NonNull TextView Brand, @NonNull TextView BuildId, @NonNull TextView Device,
      @NonNull TextView Display, @NonNull TextView Fingerprint, @NonNull TextView Manufacture,
      @NonNull TextView Model, @NonNull TextView OSVersion, @NonNull TextView Product,
      @NonNull TextView Serial, @NonNull TextView Type, @NonNull TextView User,
      @NonNull AppCompatButton btnImeiNo, @NonNull LinearLayout drinkWater,
      @NonNull AppCompatButton install, @NonNull LinearLayout llRoot, @NonNull TextView osLevel) {
    this.rootView = rootView;
    this.Base = Base;
    this.Brand = Brand;
    this.BuildId = BuildId;
    this.Device = Device;
    this.Display = Display;
    this.Fingerprint = Fingerprint;
    this.Manufacture = Manufacture;
    this.Model = Model;
    this.OSVersion = OSVersion;
    this.Product = Product;
    this.Serial = Serial;
    this.Type = Type;
    this.User = User;
    this.btnImeiNo = btnImeiNo;
    this.drinkWater = drinkWater;
    this.install = install;
    this.llRoot = llRoot;
    this.osLevel = osLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to make layout params from, so layout_
    // attributes on the layout's root are ignored until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent,
    // which is what bind must receive; the parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.device_info, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the failing id; if Base and Brand are found but Build_Id is not, the
    // message names Build_Id as a full resource name such as package:id/Build_Id.
    missingId: {
      id = R.id.Base;
      // findChildViewById searches only below rootView, so rootView's own id never matches; if a
      // found view is not the declared type, the assignment throws ClassCastException instead of
      // the missing-view error.
      TextView Base = ViewBindings.findChildViewById(rootView, id);
      if (Base == null) {
        break missingId;
      }

      id = R.id.Brand;
      TextView Brand = ViewBindings.findChildViewById(rootView, id);
      if (Brand == null) {
        break missingId;
      }

      id = R.id.Build_Id;
      TextView BuildId = ViewBindings.findChildViewById(rootView, id);
      if (BuildId == null) {
        break missingId;
      }

      id = R.id.Device;
      TextView Device = ViewBindings.findChildViewById(rootView, id);
      if (Device == null) {
        break missingId;
      }

      id = R.id.Display;
      TextView Display = ViewBindings.findChildViewById(rootView, id);
      if (Display == null) {
        break missingId;
      }

      id = R.id.Fingerprint;
      TextView Fingerprint = ViewBindings.findChildViewById(rootView, id);
      if (Fingerprint == null) {
        break missingId;
      }

      id = R.id.Manufacture;
      TextView Manufacture = ViewBindings.findChildViewById(rootView, id);
      if (Manufacture == null) {
        break missingId;
      }

      id = R.id.Model;
      TextView Model = ViewBindings.findChildViewById(rootView, id);
      if (Model == null) {
        break missingId;
      }

      id = R.id.OS_Version;
      TextView OSVersion = ViewBindings.findChildViewById(rootView, id);
      if (OSVersion == null) {
        break missingId;
      }

      id = R.id.Product;
      TextView Product = ViewBindings.findChildViewById(rootView, id);
      if (Product == null) {
        break missingId;
      }

      id = R.id.Serial;
      TextView Serial = ViewBindings.findChildViewById(rootView, id);
      if (Serial == null) {
        break missingId;
      }

      id = R.id.Type;
      TextView Type = ViewBindings.findChildViewById(rootView, id);
      if (Type == null) {
        break missingId;
      }

      id = R.id.User;
      TextView User = ViewBindings.findChildViewById(rootView, id);
      if (User == null) {
        break missingId;
      }

      id = R.id.btn_imei_no;
      AppCompatButton btnImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (btnImeiNo == null) {
        break missingId;
      }

      id = R.id.drink_water;
      LinearLayout drinkWater = ViewBindings.findChildViewById(rootView, id);
      if (drinkWater == null) {
        break missingId;
      }

      id = R.id.install;
      AppCompatButton install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.os_level;
      TextView osLevel = ViewBindings.findChildViewById(rootView, id);
      if (osLevel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new DeviceInfoBinding((LinearLayout) rootView, Base, Brand, BuildId, Device, Display,
          Fingerprint, Manufacture, Model, OSVersion, Product, Serial, Type, User, btnImeiNo,
          drinkWater, install, llRoot, osLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
