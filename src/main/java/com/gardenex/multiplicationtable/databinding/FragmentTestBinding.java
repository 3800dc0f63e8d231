/*
 * Binds the views of the fragment_test layout to typed final fields: two TextViews, the b0Calc to
 * b9Calc buttons, back and confirm buttons, two cards, four guidelines, a FlexboxLayout and a
 * progress indicator. The inflate overloads build the tree and pass its root to bind. bind looks
 * up each required child by id, throws naming the first one not found, and otherwise hands them
 * all, with the root cast to ConstraintLayout, to the private constructor. A binding belongs to
 * one inflated tree and exposes it through getRoot.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentTestBinding implements ViewBinding {
  /**
   * The bound root; bind casts its argument to ConstraintLayout, so another root type throws
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTextview;

  /**
   * b0Calc through b9Calc are ten separate fields rather than an array, so code that treats them
   * alike has to collect them itself.
   */
  @NonNull
  public final MaterialButton b0Calc;

  @NonNull
  public final MaterialButton b1Calc;

  @NonNull
  public final MaterialButton b2Calc;

  @NonNull
  public final MaterialButton b3Calc;

  @NonNull
  public final MaterialButton b4Calc;

  @NonNull
  public final MaterialButton b5Calc;

  @NonNull
  public final MaterialButton b6Calc;

  @NonNull
  public final MaterialButton b7Calc;

  @NonNull
  public final MaterialButton b8Calc;

  @NonNull
  public final MaterialButton b9Calc;

  @NonNull
  public final MaterialButton backCalc;

  /**
   * This field's type comes from the flexbox library, so that dependency is needed both to compile
   * this class and to inflate the layout.
   */
  @NonNull
  public final FlexboxLayout calculationButtonsFlex;

  @NonNull
  public final MaterialCardView calculationCardView;

  @NonNull
  public final MaterialButton confirmCalc;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final MaterialCardView operationCardView;

  /**
   * Typed as the Material LinearProgressIndicator, not the platform ProgressBar, so callers use
   * the Material API on it.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView questionTextview;

  /**
   * Called only from bind with views already checked for null. Fourteen MaterialButton-typed
   * parameters sit close together, so an argument swapped in bind would compile and quietly bind
   * the wrong button.
   */
  private FragmentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerTextview, @NonNull MaterialButton b0Calc,
      @NonNull MaterialButton b1Calc, @NonNull MaterialButton b2Calc,
      @NonNull MaterialButton b3Calc, @NonNull MaterialButton b4Calc,
      @NonNull MaterialButton b5Calc, @NonNull MaterialButton b6Calc,
      @NonNull MaterialButton b7Calc, @NonNull MaterialButton b8Calc,
      @NonNull MaterialButton b9Calc, @NonNull MaterialButton backCalc,
      @NonNull FlexboxLayout calculationButtonsFlex,
      @NonNull MaterialCardView calculationCardView, @NonNull MaterialButton confirmCalc,
      @NonNull Guideline glBottom, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull Guideline glTop, @NonNull MaterialCardView operationCardView,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView questionTextview) {
    this.rootView = rootView;
    this.answerTextview = answerTextview;
    this.b0Calc = b0Calc;
    this.b1Calc = b1Calc;
    this.b2Calc = b2Calc;
    this.b3Calc = b3Calc;
    this.b4Calc = b4Calc;
    this.b5Calc = b5Calc;
    this.b6Calc = b6Calc;
    this.b7Calc = b7Calc;
    this.b8Calc = b8Calc;
    this.b9Calc = b9Calc;
    this.backCalc = backCalc;
    this.calculationButtonsFlex = calculationButtonsFlex;
    this.calculationCardView = calculationCardView;
    this.confirmCalc = confirmCalc;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.operationCardView = operationCardView;
    this.progressBar = progressBar;
    this.questionTextview = questionTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind expects;
    // parent, when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    // Attaching happens after inflation, so attachToParent true with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // All required children are verified before the binding is returned, so a missing one fails at
    // inflation time.
    return bind(root);
  }

  /**
   * Checks the views in the alphabetical order of their field names, answerTextview first and
   * questionTextview last; the first lookup returning null is the one reported.
   */
  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is written before each lookup, so after a break it still names the view that failed.
    missingId: {
      id = R.id.answer_textview;
      // findViewById casts its result to the variable's type, so a view of the wrong class under
      // this id throws ClassCastException rather than being reported missing.
      TextView answerTextview = rootView.findViewById(id);
      if (answerTextview == null) {
        break missingId;
      }

      id = R.id.b0Calc;
      MaterialButton b0Calc = rootView.findViewById(id);
      if (b0Calc == null) {
        break missingId;
      }

      id = R.id.b1Calc;
      MaterialButton b1Calc = rootView.findViewById(id);
      if (b1Calc == null) {
        break missingId;
      }

      id = R.id.b2Calc;
      MaterialButton b2Calc = rootView.findViewById(id);
      if (b2Calc == null) {
        break missingId;
      }

      id = R.id.b3Calc;
      MaterialButton b3Calc = rootView.findViewById(id);
      if (b3Calc == null) {
        break missingId;
      }

      id = R.id.b4Calc;
      MaterialButton b4Calc = rootView.findViewById(id);
      if (b4Calc == null) {
        break missingId;
      }

      id = R.id.b5Calc;
      MaterialButton b5Calc = rootView.findViewById(id);
      if (b5Calc == null) {
        break missingId;
      }

      id = R.id.b6Calc;
      MaterialButton b6Calc = rootView.findViewById(id);
      if (b6Calc == null) {
        break missingId;
      }

      id = R.id.b7Calc;
      MaterialButton b7Calc = rootView.findViewById(id);
      if (b7Calc == null) {
        break missingId;
      }

      id = R.id.b8Calc;
      MaterialButton b8Calc = rootView.findViewById(id);
      if (b8Calc == null) {
        break missingId;
      }

      id = R.id.b9Calc;
      MaterialButton b9Calc = rootView.findViewById(id);
      if (b9Calc == null) {
        break missingId;
      }

      id = R.id.backCalc;
      MaterialButton backCalc = rootView.findViewById(id);
      if (backCalc == null) {
        break missingId;
      }

      id = R.id.calculation_buttons_flex;
      FlexboxLayout calculationButtonsFlex = rootView.findViewById(id);
      if (calculationButtonsFlex == null) {
        break missingId;
      }

      id = R.id.calculationCardView;
      MaterialCardView calculationCardView = rootView.findViewById(id);
      if (calculationCardView == null) {
        break missingId;
      }

      id = R.id.confirmCalc;
      MaterialButton confirmCalc = rootView.findViewById(id);
      if (confirmCalc == null) {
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

      id = R.id.operationCardView;
      MaterialCardView operationCardView = rootView.findViewById(id);
      if (operationCardView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question_textview;
      TextView questionTextview = rootView.findViewById(id);
      if (questionTextview == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTestBinding((ConstraintLayout) rootView, answerTextview, b0Calc, b1Calc,
          b2Calc, b3Calc, b4Calc, b5Calc, b6Calc, b7Calc, b8Calc, b9Calc, backCalc,
          calculationButtonsFlex, calculationCardView, confirmCalc, glBottom, glLeft, glRight,
          glTop, operationCardView, progressBar, questionTextview);
    }
    // The message carries the full resource name, such as
    // "com.gardenex.multiplicationtable:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is thrown before construction, callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
