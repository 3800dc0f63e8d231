/*
 * Binds the views of the fragment_tables layout to typed final fields so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id, stops at the first one that is absent and throws
 * with that id's resource name. Otherwise it passes every view, plus the root cast to
 * ConstraintLayout, to the private constructor. A binding stays tied to the one tree it was built
 * from; inflating again yields a separate binding with separate views.
 */
package com.gardenex.multiplicationtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentTablesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so a root of another type fails there before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final Flow paramButtonsFlow;

  @NonNull
  public final MaterialButton pb1;

  @NonNull
  public final MaterialButton pb10;

  @NonNull
  public final MaterialButton pb2;

  @NonNull
  public final MaterialButton pb3;

  /**
   * Unlike the other pb fields, pb4 is declared as a plain Button, so bind requests it as that
   * type and callers get only the Button API on it.
   */
  @NonNull
  public final Button pb4;

  @NonNull
  public final MaterialButton pb5;

  @NonNull
  public final MaterialButton pb6;

  @NonNull
  public final MaterialButton pb7;

  @NonNull
  public final MaterialButton pb8;

  @NonNull
  public final MaterialButton pb9;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final MaterialCardView tableCardview;

  @NonNull
  public final ConstraintLayout tableConstraint;

  @NonNull
  public final Flow tableFlow;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView tt10;

  @NonNull
  public final TextView tt2;

  @NonNull
  public final TextView tt3;

  @NonNull
  public final TextView tt4;

  @NonNull
  public final TextView tt5;

  @NonNull
  public final TextView tt6;

  @NonNull
  public final TextView tt7;

  @NonNull
  public final TextView tt8;

  @NonNull
  public final TextView tt9;

  /**
   * Only bind calls this constructor, after checking each argument for null. The parameter order
   * must match bind's final statement exactly: many neighbours share a type, so a swapped pair
   * would still compile and bind the wrong view.
   */
  private FragmentTablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull LinearLayout firstLayout,
      @NonNull Guideline glBottom, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull Guideline glTop, @NonNull Flow paramButtonsFlow, @NonNull MaterialButton pb1,
      @NonNull MaterialButton pb10, @NonNull MaterialButton pb2, @NonNull MaterialButton pb3,
      @NonNull Button pb4, @NonNull MaterialButton pb5, @NonNull MaterialButton pb6,
      @NonNull MaterialButton pb7, @NonNull MaterialButton pb8, @NonNull MaterialButton pb9,
      @NonNull LinearLayout secondLayout, @NonNull MaterialCardView tableCardview,
      @NonNull ConstraintLayout tableConstraint, @NonNull Flow tableFlow, @NonNull TextView tt1,
      @NonNull TextView tt10, @NonNull TextView tt2, @NonNull TextView tt3, @NonNull TextView tt4,
      @NonNull TextView tt5, @NonNull TextView tt6, @NonNull TextView tt7, @NonNull TextView tt8,
      @NonNull TextView tt9) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.firstLayout = firstLayout;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.paramButtonsFlow = paramButtonsFlow;
    this.pb1 = pb1;
    this.pb10 = pb10;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.pb4 = pb4;
    this.pb5 = pb5;
    this.pb6 = pb6;
    this.pb7 = pb7;
    this.pb8 = pb8;
    this.pb9 = pb9;
    this.secondLayout = secondLayout;
    this.tableCardview = tableCardview;
    this.tableConstraint = tableConstraint;
    this.tableFlow = tableFlow;
    this.tt1 = tt1;
    this.tt10 = tt10;
    this.tt2 = tt2;
    this.tt3 = tt3;
    this.tt4 = tt4;
    this.tt5 = tt5;
    this.tt6 = tt6;
    this.tt7 = tt7;
    this.tt8 = tt8;
    this.tt9 = tt9;
  }

  /**
   * Returns the exact view passed to bind; every other field was found by id within this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the root and it is left
   * detached.
   */
  @NonNull
  public static FragmentTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root rather than parent,
    // which bind needs; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_tables, parent, false);
    // Attaching is done by hand after inflation, so passing attachToParent true with a null parent
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is checked before the binding exists, so a layout lacking one fails
    // here rather than at first use of a field.
    return bind(root);
  }

  /**
   * Looks up the views in the alphabetical order of their field names, so pb10 is checked before
   * pb2 and tt10 before tt2. The first lookup that returns null decides which id is reported.
   */
  @NonNull
  public static FragmentTablesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id in the variable declared outside the block before the lookup, so
    // after a break it still holds the failed id for the message below.
    missingId: {
      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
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

      id = R.id.param_buttons_flow;
      Flow paramButtonsFlow = rootView.findViewById(id);
      if (paramButtonsFlow == null) {
        break missingId;
      }

      id = R.id.pb1;
      MaterialButton pb1 = rootView.findViewById(id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.pb10;
      MaterialButton pb10 = rootView.findViewById(id);
      if (pb10 == null) {
        break missingId;
      }

      id = R.id.pb2;
      MaterialButton pb2 = rootView.findViewById(id);
      if (pb2 == null) {
        break missingId;
      }

      id = R.id.pb3;
      MaterialButton pb3 = rootView.findViewById(id);
      if (pb3 == null) {
        break missingId;
      }

      id = R.id.pb4;
      // findViewById's generic result is cast to the variable's type, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      Button pb4 = rootView.findViewById(id);
      if (pb4 == null) {
        break missingId;
      }

      id = R.id.pb5;
      MaterialButton pb5 = rootView.findViewById(id);
      if (pb5 == null) {
        break missingId;
      }

      id = R.id.pb6;
      MaterialButton pb6 = rootView.findViewById(id);
      if (pb6 == null) {
        break missingId;
      }

      id = R.id.pb7;
      MaterialButton pb7 = rootView.findViewById(id);
      if (pb7 == null) {
        break missingId;
      }

      id = R.id.pb8;
      MaterialButton pb8 = rootView.findViewById(id);
      if (pb8 == null) {
        break missingId;
      }

      id = R.id.pb9;
      MaterialButton pb9 = rootView.findViewById(id);
      if (pb9 == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.table_cardview;
      MaterialCardView tableCardview = rootView.findViewById(id);
      if (tableCardview == null) {
        break missingId;
      }

      id = R.id.table_constraint;
      ConstraintLayout tableConstraint = rootView.findViewById(id);
      if (tableConstraint == null) {
        break missingId;
      }

      id = R.id.table_flow;
      Flow tableFlow = rootView.findViewById(id);
      if (tableFlow == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView tt1 = rootView.findViewById(id);
      if (tt1 == null) {
        break missingId;
      }

      id = R.id.tt10;
      TextView tt10 = rootView.findViewById(id);
      if (tt10 == null) {
        break missingId;
      }

      id = R.id.tt2;
      TextView tt2 = rootView.findViewById(id);
      if (tt2 == null) {
        break missingId;
      }

      id = R.id.tt3;
      TextView tt3 = rootView.findViewById(id);
      if (tt3 == null) {
        break missingId;
      }

      id = R.id.tt4;
      TextView tt4 = rootView.findViewById(id);
      if (tt4 == null) {
        break missingId;
      }

      id = R.id.tt5;
      TextView tt5 = rootView.findViewById(id);
      if (tt5 == null) {
        break missingId;
      }

      id = R.id.tt6;
      TextView tt6 = rootView.findViewById(id);
      if (tt6 == null) {
        break missingId;
      }

      id = R.id.tt7;
      TextView tt7 = rootView.findViewById(id);
      if (tt7 == null) {
        break missingId;
      }

      id = R.id.tt8;
      TextView tt8 = rootView.findViewById(id);
      if (tt8 == null) {
        break missingId;
      }

      id = R.id.tt9;
      TextView tt9 = rootView.findViewById(id);
      if (tt9 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups found a view; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTablesBinding((ConstraintLayout) rootView, buttonsLayout, firstLayout,
          glBottom, glLeft, glRight, glTop, paramButtonsFlow, pb1, pb10, pb2, pb3, pb4, pb5, pb6,
          pb7, pb8, pb9, secondLayout, tableCardview, tableConstraint, tableFlow, tt1, tt10, tt2,
          tt3, tt4, tt5, tt6, tt7, tt8, tt9);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // "com.gardenex.multiplicationtable:id/glTop" if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, which is what lets every
    // public field stay NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
