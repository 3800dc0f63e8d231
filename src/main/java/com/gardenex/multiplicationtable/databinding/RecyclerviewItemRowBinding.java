/*
 * Binds one row of the recyclerview_item_row layout, exposing a TextView, an ImageView and the
 * row's own root. inflate builds the row and passes it to bind, which finds the two children by id
 * and reports the first one that is missing. The root is reused as the third field instead of
 * being looked up.
 */
package com.gardenex.multiplicationtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;

public final class RecyclerviewItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAnswer;

  @NonNull
  public final ImageView itemIcon;

  /**
   * Holds the same object as rootView, so summaryItemLayout and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout summaryItemLayout;

  private RecyclerviewItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAnswer, @NonNull ImageView itemIcon,
      @NonNull ConstraintLayout summaryItemLayout) {
    this.rootView = rootView;
    this.itemAnswer = itemAnswer;
    this.itemIcon = itemIcon;
    this.summaryItemLayout = summaryItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the row itself; a given parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.recyclerview_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemAnswer;
      TextView itemAnswer = rootView.findViewById(id);
      if (itemAnswer == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      // No lookup is made for this field because it is the root itself, so only itemAnswer and
      // itemIcon can be reported missing; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout summaryItemLayout = (ConstraintLayout) rootView;

      return new RecyclerviewItemRowBinding((ConstraintLayout) rootView, itemAnswer, itemIcon,
          summaryItemLayout);
    }
    // id still holds whichever of the two lookups failed, itemAnswer being checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
