/*
 * Gives a fragment_summary view tree a set of typed handles: a recycler view, a flexbox, two
 * material buttons and four guidelines. bind looks up these eight views by id in order, leaves the
 * labelled block at the first null, and turns that id into a NullPointerException. When all of
 * them resolve, it stores them with the root cast to ConstraintLayout. Both inflate overloads
 * create the tree from the layout and feed its root to bind, so they share its checks.
 */
package com.gardenex.multiplicationtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answersRecyclerView;

  @NonNull
  public final FlexboxLayout answersResultsFlex;

  @NonNull
  public final MaterialButton badButton;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final MaterialButton goodButton;

  private FragmentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answersRecyclerView, @NonNull FlexboxLayout answersResultsFlex,
      @NonNull MaterialButton badButton, @NonNull Guideline glBottom, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glTop, @NonNull MaterialButton goodButton) {
    this.rootView = rootView;
    this.answersRecyclerView = answersRecyclerView;
    this.answersResultsFlex = answersResultsFlex;
    this.badButton = badButton;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.goodButton = goodButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The explicit addView below does that only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id. The order
    // runs answersRecyclerView, answers_results_flex, badButton, the four guidelines, then
    // goodButton.
    missingId: {
      id = R.id.answersRecyclerView;
      RecyclerView answersRecyclerView = rootView.findViewById(id);
      if (answersRecyclerView == null) {
        break missingId;
      }

      id = R.id.answers_results_flex;
      FlexboxLayout answersResultsFlex = rootView.findViewById(id);
      if (answersResultsFlex == null) {
        break missingId;
      }

      id = R.id.badButton;
      MaterialButton badButton = rootView.findViewById(id);
      if (badButton == null) {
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

      id = R.id.goodButton;
      MaterialButton goodButton = rootView.findViewById(id);
      if (goodButton == null) {
        break missingId;
      }

      // Runs only after all eight views are found. The cast throws ClassCastException if the root
      // is another kind of view.
      return new FragmentSummaryBinding((ConstraintLayout) rootView, answersRecyclerView,
          answersResultsFlex, badButton, glBottom, glLeft, glRight, glTop, goodButton);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not contain,
    // though each id here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
