/*
 * Binds the two buttons and the text view of the dialog_test_quit layout, which bind finds by id
 * after inflate builds the tree, and keeps the root for getRoot. bind checks noButton, textView
 * and yesButton in that order and throws on the first one that is absent, so a returned binding
 * has all three set.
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
import com.google.android.material.button.MaterialButton;

public final class DialogTestQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButton yesButton;

  private DialogTestQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton noButton, @NonNull TextView textView,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.textView = textView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the dialog's own root rather than parent, while
    // parent still shapes its layout params; the root is attached below only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.dialog_test_quit, parent, false);
    // Passing true with a null parent fails at addView, so a caller that passes true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestQuitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.noButton;
      MaterialButton noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast without a lookup, so the layout's top element must be a ConstraintLayout.
      return new DialogTestQuitBinding((ConstraintLayout) rootView, noButton, textView, yesButton);
    }
    // Only a break reaches this point, and id then holds the view that failed, such as
    // R.id.yesButton when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
