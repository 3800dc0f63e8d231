/*
 * Gives typed access to the six TextViews of one scores row, under a LinearLayout root. inflate
 * creates the row view and passes it to bind, adding it to the parent itself only when asked. bind
 * looks up each id in a fixed order. It either builds the binding or throws with the resource name
 * of the first id it could not find.
 */
package com.gardenex.multiplicationtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;

/**
 * Typed handles for one R.layout.recyclerview_scores_item_row. bind sets every field or throws, so
 * none is ever null.
 */
public final class RecyclerviewScoresItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCountBad;

  @NonNull
  public final TextView itemCountGood;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemOperation;

  @NonNull
  public final TextView itemTime;

  private RecyclerviewScoresItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCountBad, @NonNull TextView itemCountGood, @NonNull TextView itemDate,
      @NonNull TextView itemId, @NonNull TextView itemOperation, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemCountBad = itemCountBad;
    this.itemCountGood = itemCountGood;
    this.itemDate = itemDate;
    this.itemId = itemId;
    this.itemOperation = itemOperation;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewScoresItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent, so bind searches
    // the row. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.recyclerview_scores_item_row, parent, false);
    // Attaching needs a non-null parent even though the parameter may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewScoresItemRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was just found
      // missing. When several views are absent, the lookup order decides which one is reported.
      id = R.id.itemCountBad;
      TextView itemCountBad = rootView.findViewById(id);
      if (itemCountBad == null) {
        break missingId;
      }

      id = R.id.itemCountGood;
      TextView itemCountGood = rootView.findViewById(id);
      if (itemCountGood == null) {
        break missingId;
      }

      id = R.id.itemDate;
      TextView itemDate = rootView.findViewById(id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = rootView.findViewById(id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.itemOperation;
      TextView itemOperation = rootView.findViewById(id);
      if (itemOperation == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout fails with a
      // ClassCastException instead of the missing-view message.
      return new RecyclerviewScoresItemRowBinding((LinearLayout) rootView, itemCountBad,
          itemCountGood, itemDate, itemId, itemOperation, itemTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
