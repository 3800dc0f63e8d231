/*
 * Gives typed handles on the views of the fragment_home layout: the banner and icon images, the
 * three action buttons, four guidelines, a radio group with its two buttons, and the title text.
 * inflate creates the view tree and passes it to bind. bind finds each child by id in field order,
 * uses the root itself for homeConstraint, and then passes everything to the private constructor.
 * Any absent id stops the lookups at once and raises an exception that names it, so a returned
 * binding never holds null.
 */
package com.gardenex.multiplicationtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the inflated top view; getRoot returns it, and homeConstraint refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appBannerBackgroud;

  @NonNull
  public final ImageView appBannerImage;

  @NonNull
  public final MaterialButton buttonLearn;

  @NonNull
  public final MaterialButton buttonTables;

  @NonNull
  public final MaterialButton buttonTest;

  /**
   * Guidelines are invisible views that other views are constrained to. Binding them lets code
   * move the constraint lines at runtime.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  /**
   * This is the same object as rootView: bind casts the root instead of searching for an id, so
   * this field adds no lookup and cannot be missing.
   */
  @NonNull
  public final ConstraintLayout homeConstraint;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioButton radioDivide;

  /**
   * The group and its two buttons are bound separately, so code can read or set the checked choice
   * either through the group or through each button.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMultiply;

  @NonNull
  public final ImageView rateImage;

  @NonNull
  public final ImageView shareIamge;

  @NonNull
  public final TextView titleTextView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appBannerBackgroud, @NonNull ImageView appBannerImage,
      @NonNull MaterialButton buttonLearn, @NonNull MaterialButton buttonTables,
      @NonNull MaterialButton buttonTest, @NonNull Guideline glBottom, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glTop, @NonNull ConstraintLayout homeConstraint,
      @NonNull LinearLayout linearLayout, @NonNull RadioButton radioDivide,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioMultiply,
      @NonNull ImageView rateImage, @NonNull ImageView shareIamge, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appBannerBackgroud = appBannerBackgroud;
    this.appBannerImage = appBannerImage;
    this.buttonLearn = buttonLearn;
    this.buttonTables = buttonTables;
    this.buttonTest = buttonTest;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.homeConstraint = homeConstraint;
    this.linearLayout = linearLayout;
    this.radioDivide = radioDivide;
    this.radioGroup = radioGroup;
    this.radioMultiply = radioMultiply;
    this.rateImage = rateImage;
    this.shareIamge = shareIamge;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the return value is the new root rather than parent, and parent
    // still supplies layout params; the root is attached by hand below only if requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBannerBackgroud;
      ImageView appBannerBackgroud = rootView.findViewById(id);
      if (appBannerBackgroud == null) {
        break missingId;
      }

      id = R.id.appBannerImage;
      ImageView appBannerImage = rootView.findViewById(id);
      if (appBannerImage == null) {
        break missingId;
      }

      id = R.id.button_learn;
      MaterialButton buttonLearn = rootView.findViewById(id);
      if (buttonLearn == null) {
        break missingId;
      }

      id = R.id.button_tables;
      MaterialButton buttonTables = rootView.findViewById(id);
      if (buttonTables == null) {
        break missingId;
      }

      id = R.id.button_test;
      MaterialButton buttonTest = rootView.findViewById(id);
      if (buttonTest == null) {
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

      // This is taken from the root without a lookup, so no break can happen here. A top element
      // that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout homeConstraint = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The lookups follow field order, so when several views are missing the message names the
      // first one in that order. For example, if both radio_divide and radioGroup are missing,
      // R.id.radio_divide is the id reported.
      id = R.id.radio_divide;
      RadioButton radioDivide = rootView.findViewById(id);
      if (radioDivide == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_multiply;
      RadioButton radioMultiply = rootView.findViewById(id);
      if (radioMultiply == null) {
        break missingId;
      }

      id = R.id.rateImage;
      ImageView rateImage = rootView.findViewById(id);
      if (rateImage == null) {
        break missingId;
      }

      id = R.id.shareIamge;
      ImageView shareIamge = rootView.findViewById(id);
      if (shareIamge == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as homeConstraint, so both fields name a single
      // view.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBannerBackgroud, appBannerImage,
          buttonLearn, buttonTables, buttonTest, glBottom, glLeft, glRight, glTop,
          homeConstraint, linearLayout, radioDivide, radioGroup, radioMultiply, rateImage,
          shareIamge, titleTextView);
    }
    // Reached only through a break; this turns the failed int id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
