/*
 * Wraps the main_fragment layout, whose root is a ConstraintLayout, in one object with direct
 * references to twenty-one views inside it: a button, two operator icons, a scroll view, a
 * LinearLayout and text views, several of which come in One and Two pairs. The inflate methods
 * create the tree and delegate to bind, while bind alone attaches to a tree that already exists.
 * bind fetches every view by id in a fixed order and only then constructs the object, or throws
 * naming the first id that was absent.
 */
package net.dordelia.simcardinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordelia.simcardinfo.R;

public final class MainFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and assigned only in the private constructor, so a binding never
   * switches to another tree.
   */
  @NonNull
  public final AppCompatButton btnPermission;

  @NonNull
  public final ImageView iconSimOperatorOne;

  @NonNull
  public final ImageView iconSimOperatorTwo;

  @NonNull
  public final TextView isDualSim;

  @NonNull
  public final TextView isSimoReady;

  @NonNull
  public final TextView isSimtReady;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView network;

  @NonNull
  public final TextView networkType;

  /**
   * A child of the root found by id like the others, not the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Field names follow the ids converted to camel case, so sim_carier_code_one becomes
   * simCarierCodeOne while sim_carrier_code_two becomes simCarrierCodeTwo; renaming an id in the
   * layout renames the field and breaks callers.
   */
  @NonNull
  public final TextView simCarierCodeOne;

  @NonNull
  public final TextView simCarrierCodeTwo;

  @NonNull
  public final TextView simCountrySimOne;

  @NonNull
  public final TextView simCountrySimTwo;

  @NonNull
  public final TextView simOperatorNameOne;

  @NonNull
  public final TextView simOperatorNameTwo;

  @NonNull
  public final TextView simSerialNumberOne;

  @NonNull
  public final TextView simSerialNumberTwo;

  @NonNull
  public final TextView softWare;

  @NonNull
  public final TextView voiceMailName;

  @NonNull
  public final TextView voiceMailNumber;

  /**
   * Twenty-two arguments in the order bind supplies them; many are TextViews, so a swapped pair
   * would compile and bind the wrong views.
   */
  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPermission, @NonNull ImageView iconSimOperatorOne,
      @NonNull ImageView iconSimOperatorTwo, @NonNull TextView isDualSim,
      @NonNull TextView isSimoReady, @NonNull TextView isSimtReady, @NonNull LinearLayout llRoot,
      @NonNull TextView network, @NonNull TextView networkType, @NonNull ScrollView scrollView,
      @NonNull TextView simCarierCodeOne, @NonNull TextView simCarrierCodeTwo,
      @NonNull TextView simCountrySimOne, @NonNull TextView simCountrySimTwo,
      @NonNull TextView simOperatorNameOne, @NonNull TextView simOperatorNameTwo,
      @NonNull TextView simSerialNumberOne, @NonNull TextView simSerialNumberTwo,
      @NonNull TextView softWare, @NonNull TextView voiceMailName,
      @NonNull TextView voiceMailNumber) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.iconSimOperatorOne = iconSimOperatorOne;
    this.iconSimOperatorTwo = iconSimOperatorTwo;
    this.isDualSim = isDualSim;
    this.isSimoReady = isSimoReady;
    this.isSimtReady = isSimtReady;
    this.llRoot = llRoot;
    this.network = network;
    this.networkType = networkType;
    this.scrollView = scrollView;
    this.simCarierCodeOne = simCarierCodeOne;
    this.simCarrierCodeTwo = simCarrierCodeTwo;
    this.simCountrySimOne = simCountrySimOne;
    this.simCountrySimTwo = simCountrySimTwo;
    this.simOperatorNameOne = simOperatorNameOne;
    this.simOperatorNameTwo = simOperatorNameTwo;
    this.simSerialNumberOne = simSerialNumberOne;
    this.simSerialNumberTwo = simSerialNumberTwo;
    this.softWare = softWare;
    this.voiceMailName = voiceMailName;
    this.voiceMailNumber = voiceMailNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root, so its layout_ attributes take effect only
    // once a parent adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent, which bind
    // requires; the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    // addView is called directly, so attachToParent true with a null parent ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every break leaves this block with id naming the view that was absent and lands on the throw
    // below; only a full run reaches the return.
    missingId: {
      id = R.id.btn_permission;
      AppCompatButton btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several ids are missing only the earliest is
      // reported; if the button is present but the first icon is absent, the message names
      // icon_sim_operator_one.
      id = R.id.icon_sim_operator_one;
      ImageView iconSimOperatorOne = ViewBindings.findChildViewById(rootView, id);
      if (iconSimOperatorOne == null) {
        break missingId;
      }

      id = R.id.icon_sim_operator_two;
      ImageView iconSimOperatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconSimOperatorTwo == null) {
        break missingId;
      }

      id = R.id.isDualSim;
      TextView isDualSim = ViewBindings.findChildViewById(rootView, id);
      if (isDualSim == null) {
        break missingId;
      }

      id = R.id.isSimoReady;
      TextView isSimoReady = ViewBindings.findChildViewById(rootView, id);
      if (isSimoReady == null) {
        break missingId;
      }

      id = R.id.isSimtReady;
      TextView isSimtReady = ViewBindings.findChildViewById(rootView, id);
      if (isSimtReady == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.network;
      TextView network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) {
        break missingId;
      }

      id = R.id.networkType;
      TextView networkType = ViewBindings.findChildViewById(rootView, id);
      if (networkType == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The declared type must match the view in the layout: if scroll_view were some other kind
      // of view, this assignment would throw ClassCastException rather than the missing-view
      // error.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sim_carier_code_one;
      TextView simCarierCodeOne = ViewBindings.findChildViewById(rootView, id);
      if (simCarierCodeOne == null) {
        break missingId;
      }

      id = R.id.sim_carrier_code_two;
      TextView simCarrierCodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (simCarrierCodeTwo == null) {
        break missingId;
      }

      id = R.id.sim_country_sim_one;
      TextView simCountrySimOne = ViewBindings.findChildViewById(rootView, id);
      if (simCountrySimOne == null) {
        break missingId;
      }

      id = R.id.sim_country_sim_two;
      TextView simCountrySimTwo = ViewBindings.findChildViewById(rootView, id);
      if (simCountrySimTwo == null) {
        break missingId;
      }

      id = R.id.sim_operator_name_one;
      TextView simOperatorNameOne = ViewBindings.findChildViewById(rootView, id);
      if (simOperatorNameOne == null) {
        break missingId;
      }

      id = R.id.sim_operator_name_two;
      TextView simOperatorNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (simOperatorNameTwo == null) {
        break missingId;
      }

      id = R.id.sim_serial_number_one;
      TextView simSerialNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (simSerialNumberOne == null) {
        break missingId;
      }

      id = R.id.sim_serial_number_two;
      TextView simSerialNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (simSerialNumberTwo == null) {
        break missingId;
      }

      id = R.id.soft_ware;
      TextView softWare = ViewBindings.findChildViewById(rootView, id);
      if (softWare == null) {
        break missingId;
      }

      id = R.id.voice_mail_name;
      TextView voiceMailName = ViewBindings.findChildViewById(rootView, id);
      if (voiceMailName == null) {
        break missingId;
      }

      id = R.id.voice_mail_number;
      TextView voiceMailNumber = ViewBindings.findChildViewById(rootView, id);
      if (voiceMailNumber == null) {
        break missingId;
      }

      // Reached after all twenty-one lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new MainFragmentBinding((ConstraintLayout) rootView, btnPermission, iconSimOperatorOne,
          iconSimOperatorTwo, isDualSim, isSimoReady, isSimtReady, llRoot, network, networkType,
          scrollView, simCarierCodeOne, simCarrierCodeTwo, simCountrySimOne, simCountrySimTwo,
          simOperatorNameOne, simOperatorNameTwo, simSerialNumberOne, simSerialNumberTwo, softWare,
          voiceMailName, voiceMailNumber);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the error reads as the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
