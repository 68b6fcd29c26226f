/*
 * Binds the Wi-Fi info layout, whose root is a LinearLayout with no child views referenced.
 * inflate builds it from the layout resource, optionally adds it to a parent, and bind wraps the
 * root.
 */
package net.dordelia.simcardinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.dordelia.simcardinfo.R;

public final class WifiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WifiInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand after inflating, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard on the input; a root that is
    // not a LinearLayout instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WifiInfoBinding((LinearLayout) rootView);
  }
}
