/*
 * Binds the fragment_learn layout: four buttons, four guidelines, a flexbox container, a card view
 * and a question text view. inflate builds the tree from the resource and calls bind. bind finds
 * each view by id in field order and hands them to the private constructor; only the root is taken
 * by cast. A missing id makes bind throw and name the first view it could not find, so a caller
 * gets either a full binding or an exception.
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentLearnBinding implements ViewBinding {
  /**
   * Not bound to any id: this is the view that bind received, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  /**
   * A FlexboxLayout wraps its children onto new lines as space runs out. It comes from the flexbox
   * library, which must be on the classpath for this class to load.
   */
  @NonNull
  public final FlexboxLayout numbersButtonsFlex;

  @NonNull
  public final MaterialCardView operationCardView;

  @NonNull
  public final TextView questionTextview;

  private FragmentLearnBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull MaterialButton button4, @NonNull Guideline glBottom, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glTop,
      @NonNull FlexboxLayout numbersButtonsFlex, @NonNull MaterialCardView operationCardView,
      @NonNull TextView questionTextview) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.numbersButtonsFlex = numbersButtonsFlex;
    this.operationCardView = operationCardView;
    this.questionTextview = questionTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the inflated root rather than parent and only
    // borrows parent for layout params, so bind gets the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Each of the four buttons has its own id and its own check, so a layout that holds only the
      // first three fails at R.id.button4.
      id = R.id.button1;
      MaterialButton button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      MaterialButton button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      MaterialButton button4 = rootView.findViewById(id);
      if (button4 == null) {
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

      // The flexbox container is looked up like any other view; its children are not bound here.
      id = R.id.numbers_buttons_flex;
      FlexboxLayout numbersButtonsFlex = rootView.findViewById(id);
      if (numbersButtonsFlex == null) {
        break missingId;
      }

      id = R.id.operationCardView;
      MaterialCardView operationCardView = rootView.findViewById(id);
      if (operationCardView == null) {
        break missingId;
      }

      id = R.id.question_textview;
      TextView questionTextview = rootView.findViewById(id);
      if (questionTextview == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root that is not a ConstraintLayout
      // then throws ClassCastException rather than the NullPointerException below.
      return new FragmentLearnBinding((ConstraintLayout) rootView, button1, button2,
          button3, button4, glBottom, glLeft, glRight, glTop, numbersButtonsFlex, operationCardView,
          questionTextview);
    }
    // At this point id holds the failed id, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
