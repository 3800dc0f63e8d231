/*
 * Binds the dialog_test_start layout. inflate builds the tree from the resource, adds it to a
 * parent when asked, and passes the root to bind. bind finds the counter text view and the two
 * card views by id and then calls the private constructor. The lookups run in field order and stop
 * at the first view that is absent, so no binding is ever created with a null field.
 */
package com.gardenex.multiplicationtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogTestStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final MaterialCardView startDialogCardView;

  @NonNull
  public final MaterialCardView startTopCardView;

  private DialogTestStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterTextView, @NonNull MaterialCardView startDialogCardView,
      @NonNull MaterialCardView startTopCardView) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.startDialogCardView = startDialogCardView;
    this.startTopCardView = startTopCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the inflated root itself and only uses parent
    // for layout params; that root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_test_start, parent, false);
    // Passing true with a null parent fails at addView, so a caller that passes true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.counterTextView;
      TextView counterTextView = rootView.findViewById(id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.startDialogCardView;
      MaterialCardView startDialogCardView = rootView.findViewById(id);
      if (startDialogCardView == null) {
        break missingId;
      }

      id = R.id.startTopCardView;
      MaterialCardView startTopCardView = rootView.findViewById(id);
      if (startTopCardView == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up by id; the cast requires the layout to
      // start with a ConstraintLayout.
      return new DialogTestStartBinding((ConstraintLayout) rootView, counterTextView,
          startDialogCardView, startTopCardView);
    }
    // id is the lookup that returned null; for example, R.id.startTopCardView when the first two
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
