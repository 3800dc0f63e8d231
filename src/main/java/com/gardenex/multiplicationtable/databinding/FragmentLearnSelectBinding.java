/*
 * Holds direct references to the views of the fragment_learn_select layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds the start button, the
 * flexbox and four guidelines by id, checks each for null, and hands them with the root to the
 * private constructor. A caller keeps the returned object and reads the public final fields
 * instead of calling findViewById again, while getRoot gives the top view of the tree.
 */
package com.gardenex.multiplicationtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class FragmentLearnSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. bind
   * sets it by casting the view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonStart;

  @NonNull
  public final FlexboxLayout flexNumbers;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  private FragmentLearnSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonStart, @NonNull FlexboxLayout flexNumbers,
      @NonNull Guideline glBottom, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull Guideline glTop) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.flexNumbers = flexNumbers;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. The parent is still handed over so the
    // inflater can build layout params for the root from it. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_learn_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.button_start;
      MaterialButton buttonStart = rootView.findViewById(id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.flex_numbers;
      FlexboxLayout flexNumbers = rootView.findViewById(id);
      if (flexNumbers == null) {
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

      return new FragmentLearnSelectBinding((ConstraintLayout) rootView, buttonStart, flexNumbers,
          glBottom, glLeft, glRight, glTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
