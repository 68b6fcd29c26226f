/*
 * Binds the activity_secret_settings layout, whose root view is itself exposed as a public field
 * next to two text views. inflate creates the layout unattached and passes its root to bind. bind
 * casts the root, then looks up each text view by id. Either a missing view or a wrong root type
 * ends in an exception before any binding exists.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class ActivitySecretSettingsBinding implements ViewBinding {
  /**
   * root and the public rootView field are set from the same view in bind, so getRoot and rootView
   * return one object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhVersion;

  @NonNull
  public final TextView tvPhVersionTitle;

  private ActivitySecretSettingsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvPhVersion,
      @NonNull TextView tvPhVersionTitle) {
    this.root = root;
    this.rootView = rootView;
    this.tvPhVersion = tvPhVersion;
    this.tvPhVersionTitle = tvPhVersionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySecretSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind sees the layout root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_secret_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretSettingsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing view can be reported.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvPhVersion;
      TextView tvPhVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPhVersion == null) {
        break missingId;
      }

      id = R.id.tvPhVersionTitle;
      TextView tvPhVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhVersionTitle == null) {
        break missingId;
      }

      return new ActivitySecretSettingsBinding((ConstraintLayout) rootView, rootView_,
          tvPhVersion, tvPhVersionTitle);
    }
    // A failed lookup leaves id at the missing view, and that id's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
