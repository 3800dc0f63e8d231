/*
 * Binds the fragment_scores layout to typed fields. bind finds four guidelines, the empty-results
 * text view and the recycler view by id, and reuses the root itself as scoresContraintLayout. Both
 * inflate overloads end in bind, and a missing view stops construction with a NullPointerException
 * that carries its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;

@SuppressWarnings("all")
public final class FragmentScoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final TextView noTestResultsTextView;

  /**
   * Holds the same object as rootView, so this field and getRoot return one and the same view.
   */
  @NonNull
  public final ConstraintLayout scoresContraintLayout;

  @NonNull
  public final RecyclerView testRecyclerView;

  private FragmentScoresBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glBottom,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Guideline glTop,
      @NonNull TextView noTestResultsTextView,
      @NonNull ConstraintLayout scoresContraintLayout, @NonNull RecyclerView testRecyclerView) {
    this.rootView = rootView;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.noTestResultsTextView = noTestResultsTextView;
    this.scoresContraintLayout = scoresContraintLayout;
    this.testRecyclerView = testRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container, when given, only shapes the root's layout params during inflation. The root
    // is added to it here only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoresBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in field order, and the first null decides which id the exception names.
    missingId: {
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

      id = R.id.noTestResultsTextView;
      TextView noTestResultsTextView = rootView.findViewById(id);
      if (noTestResultsTextView == null) {
        break missingId;
      }

      // No lookup is made for this field because it is the root view itself. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout, and this happens before the
      // recycler view is even checked.
      ConstraintLayout scoresContraintLayout = (ConstraintLayout) rootView;

      id = R.id.testRecyclerView;
      RecyclerView testRecyclerView = rootView.findViewById(id);
      if (testRecyclerView == null) {
        break missingId;
      }

      return new FragmentScoresBinding((ConstraintLayout) rootView, glBottom, glLeft, glRight,
          glTop, noTestResultsTextView, scoresContraintLayout, testRecyclerView);
    }
    // Only reached through a break, so id is always one of the ids that were looked up and is
    // never unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
