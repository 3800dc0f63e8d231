/*
 * Gives typed access to the twelve views of the fragment_noads layout: two buttons, a circular
 * progress indicator, three material cards, a text view, a plain View and four guidelines. inflate
 * builds the tree from the layout and always ends in bind. bind looks up each of these views by id
 * in a fixed order and stops at the first one that is absent. When all are found, it casts the
 * given root to ConstraintLayout and stores everything in final fields, so each view is fetched
 * once and then read directly.
 */
package com.gardenex.multiplicationtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

@SuppressWarnings("all")
public final class FragmentNoadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDisableForOneDay;

  @NonNull
  public final MaterialButton buttonDisableForever;

  @NonNull
  public final CircularProgressIndicator buttonReadyIndicator;

  @NonNull
  public final MaterialCardView disabledAdsCardView;

  @NonNull
  public final TextView disbledUntilTextView;

  @NonNull
  public final MaterialCardView foreverCardView;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  /**
   * Typed only as View, so a caller gets no widget-specific methods from it and must cast if it
   * needs any.
   */
  @NonNull
  public final View lastView;

  @NonNull
  public final MaterialCardView oneDayCardView;

  private FragmentNoadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDisableForOneDay, @NonNull MaterialButton buttonDisableForever,
      @NonNull CircularProgressIndicator buttonReadyIndicator,
      @NonNull MaterialCardView disabledAdsCardView, @NonNull TextView disbledUntilTextView,
      @NonNull MaterialCardView foreverCardView, @NonNull Guideline glBottom,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Guideline glTop,
      @NonNull View lastView, @NonNull MaterialCardView oneDayCardView) {
    this.rootView = rootView;
    this.buttonDisableForOneDay = buttonDisableForOneDay;
    this.buttonDisableForever = buttonDisableForever;
    this.buttonReadyIndicator = buttonReadyIndicator;
    this.disabledAdsCardView = disabledAdsCardView;
    this.disbledUntilTextView = disbledUntilTextView;
    this.foreverCardView = foreverCardView;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.lastView = lastView;
    this.oneDayCardView = oneDayCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the result is detached, and its root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A true attachToParent adds the root here,
    // which needs a non-null parent, while a false one leaves it detached.
    View root = inflater.inflate(R.layout.fragment_noads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoadsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each step writes id before its lookup, so after a break id still names the view that was
    // missing. With several views absent, only the first in this order, starting at
    // buttonDisableForOneDay, is reported.
    missingId: {
      id = R.id.buttonDisableForOneDay;
      MaterialButton buttonDisableForOneDay = rootView.findViewById(id);
      if (buttonDisableForOneDay == null) {
        break missingId;
      }

      id = R.id.buttonDisableForever;
      MaterialButton buttonDisableForever = rootView.findViewById(id);
      if (buttonDisableForever == null) {
        break missingId;
      }

      id = R.id.buttonReadyIndicator;
      CircularProgressIndicator buttonReadyIndicator = rootView.findViewById(id);
      if (buttonReadyIndicator == null) {
        break missingId;
      }

      id = R.id.disabledAdsCardView;
      MaterialCardView disabledAdsCardView = rootView.findViewById(id);
      if (disabledAdsCardView == null) {
        break missingId;
      }

      id = R.id.disbledUntilTextView;
      TextView disbledUntilTextView = rootView.findViewById(id);
      if (disbledUntilTextView == null) {
        break missingId;
      }

      id = R.id.foreverCardView;
      MaterialCardView foreverCardView = rootView.findViewById(id);
      if (foreverCardView == null) {
        break missingId;
      }

      id = R.id.glBottom;
      Guideline glBottom = rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.lastView;
      View lastView = rootView.findViewById(id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.oneDayCardView;
      MaterialCardView oneDayCardView = rootView.findViewById(id);
      if (oneDayCardView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast assumes the root view is a
      // ConstraintLayout and throws ClassCastException otherwise, even though the checks have
      // already passed.
      return new FragmentNoadsBinding((ConstraintLayout) rootView, buttonDisableForOneDay,
          buttonDisableForever, buttonReadyIndicator, disabledAdsCardView, disbledUntilTextView,
          foreverCardView, glBottom, glLeft, glRight, glTop, lastView, oneDayCardView);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
