/*
 * Gives typed access to the ten required views of the activity_relaunch_premium_one_time layout,
 * which has no included header. Either inflate overload inflates the layout and hands its root to
 * bind. bind searches below that root for each id in field order and creates the binding only when
 * every view is present. The first missing view ends the search, and its resource name is reported
 * in a NullPointerException.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

/**
 * Every field is final and set once, so a binding always reflects the single view tree it was
 * created from.
 */
public final class ActivityRelaunchPremiumOneTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView relaunchPremiumCloseButton;

  @NonNull
  public final ProgressBar relaunchPremiumProgress;

  @NonNull
  public final TextView relaunchPremiumPurchaseButton;

  @NonNull
  public final TextView relaunchPremiumTextPrice;

  @NonNull
  public final TextView relaunchPremiumTextPriceStrike;

  @NonNull
  public final TextView relaunchPremiumTextTime;

  @NonNull
  public final TextView textOfferTitle;

  @NonNull
  public final TextView tvOfferName;

  @NonNull
  public final TextView tvOneTimePayment;

  @NonNull
  public final LinearLayout viewPrices;

  private ActivityRelaunchPremiumOneTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView relaunchPremiumCloseButton, @NonNull ProgressBar relaunchPremiumProgress,
      @NonNull TextView relaunchPremiumPurchaseButton, @NonNull TextView relaunchPremiumTextPrice,
      @NonNull TextView relaunchPremiumTextPriceStrike, @NonNull TextView relaunchPremiumTextTime,
      @NonNull TextView textOfferTitle, @NonNull TextView tvOfferName,
      @NonNull TextView tvOneTimePayment, @NonNull LinearLayout viewPrices) {
    this.rootView = rootView;
    this.relaunchPremiumCloseButton = relaunchPremiumCloseButton;
    this.relaunchPremiumProgress = relaunchPremiumProgress;
    this.relaunchPremiumPurchaseButton = relaunchPremiumPurchaseButton;
    this.relaunchPremiumTextPrice = relaunchPremiumTextPrice;
    this.relaunchPremiumTextPriceStrike = relaunchPremiumTextPriceStrike;
    this.relaunchPremiumTextTime = relaunchPremiumTextTime;
    this.textOfferTitle = textOfferTitle;
    this.tvOfferName = tvOfferName;
    this.tvOneTimePayment = tvOneTimePayment;
    this.viewPrices = viewPrices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelaunchPremiumOneTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelaunchPremiumOneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always gets the layout root
    // itself. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_relaunch_premium_one_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the same order as the fields. With a layout missing both tv_offer_name and
   * view_prices, only tv_offer_name is reported, because the search stops at the first failure.
   */
  @NonNull
  public static ActivityRelaunchPremiumOneTimeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing.
    // Falling through to the return means all ten were found.
    missingId: {
      id = R.id.relaunch_premium_close_button;
      ImageView relaunchPremiumCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (relaunchPremiumCloseButton == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_progress;
      ProgressBar relaunchPremiumProgress = ViewBindings.findChildViewById(rootView, id);
      if (relaunchPremiumProgress == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_purchase_button;
      TextView relaunchPremiumPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (relaunchPremiumPurchaseButton == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_text_price;
      TextView relaunchPremiumTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (relaunchPremiumTextPrice == null) {
        break missingId;
      }

      // Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView;
      // an id that sits only on rootView itself is not matched.
      id = R.id.relaunch_premium_text_price_strike;
      TextView relaunchPremiumTextPriceStrike = ViewBindings.findChildViewById(rootView, id);
      if (relaunchPremiumTextPriceStrike == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_text_time;
      TextView relaunchPremiumTextTime = ViewBindings.findChildViewById(rootView, id);
      if (relaunchPremiumTextTime == null) {
        break missingId;
      }

      id = R.id.text_offer_title;
      TextView textOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_offer_name;
      TextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      id = R.id.tv_one_time_payment;
      TextView tvOneTimePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimePayment == null) {
        break missingId;
      }

      id = R.id.view_prices;
      LinearLayout viewPrices = ViewBindings.findChildViewById(rootView, id);
      if (viewPrices == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root type throws
      // ClassCastException.
      return new ActivityRelaunchPremiumOneTimeBinding((ConstraintLayout) rootView,
          relaunchPremiumCloseButton, relaunchPremiumProgress, relaunchPremiumPurchaseButton,
          relaunchPremiumTextPrice, relaunchPremiumTextPriceStrike, relaunchPremiumTextTime,
          textOfferTitle, tvOfferName, tvOneTimePayment, viewPrices);
    }
    // The numeric id is turned into its resource name so that the exception message identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
