/*
 * Collects the twelve views of the fragment_settings layout into final fields: four guidelines,
 * two RelativeLayout rows, three text views, two image views and a Switch. inflate creates the
 * tree and passes its root to bind, which resolves these views by id one after another. Any null
 * lookup ends the search and raises a NullPointerException naming that id. On success the root is
 * cast to ConstraintLayout and everything goes to the private constructor, which only stores the
 * references.
 */
package com.gardenex.multiplicationtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;

@SuppressWarnings("all")
public final class FragmentSettingsBinding implements ViewBinding {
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
  public final RelativeLayout nightModeLayout;

  @NonNull
  public final TextView prefFeedback;

  @NonNull
  public final ImageView prefIcon;

  @NonNull
  public final ImageView prefIcon2;

  /**
   * Declared as android.widget.Switch. If the layout holds a view of another class under this id,
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch prefNightMode;

  @NonNull
  public final TextView prefValueText;

  @NonNull
  public final TextView prefValueText2;

  @NonNull
  public final RelativeLayout sendFeedbackLayout;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glBottom,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Guideline glTop,
      @NonNull RelativeLayout nightModeLayout, @NonNull TextView prefFeedback,
      @NonNull ImageView prefIcon, @NonNull ImageView prefIcon2, @NonNull Switch prefNightMode,
      @NonNull TextView prefValueText, @NonNull TextView prefValueText2,
      @NonNull RelativeLayout sendFeedbackLayout) {
    this.rootView = rootView;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.nightModeLayout = nightModeLayout;
    this.prefFeedback = prefFeedback;
    this.prefIcon = prefIcon;
    this.prefIcon2 = prefIcon2;
    this.prefNightMode = prefNightMode;
    this.prefValueText = prefValueText;
    this.prefValueText2 = prefValueText2;
    this.sendFeedbackLayout = sendFeedbackLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container the inflated root is detached and has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. Passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The twelve checks follow the order of the fields. When several views are absent, the
    // exception names whichever comes earliest, for example glLeft ahead of prefIcon.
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

      id = R.id.nightModeLayout;
      RelativeLayout nightModeLayout = rootView.findViewById(id);
      if (nightModeLayout == null) {
        break missingId;
      }

      id = R.id.prefFeedback;
      TextView prefFeedback = rootView.findViewById(id);
      if (prefFeedback == null) {
        break missingId;
      }

      id = R.id.prefIcon;
      ImageView prefIcon = rootView.findViewById(id);
      if (prefIcon == null) {
        break missingId;
      }

      id = R.id.prefIcon2;
      ImageView prefIcon2 = rootView.findViewById(id);
      if (prefIcon2 == null) {
        break missingId;
      }

      id = R.id.prefNightMode;
      Switch prefNightMode = rootView.findViewById(id);
      if (prefNightMode == null) {
        break missingId;
      }

      id = R.id.prefValueText;
      TextView prefValueText = rootView.findViewById(id);
      if (prefValueText == null) {
        break missingId;
      }

      id = R.id.prefValueText2;
      TextView prefValueText2 = rootView.findViewById(id);
      if (prefValueText2 == null) {
        break missingId;
      }

      id = R.id.sendFeedbackLayout;
      RelativeLayout sendFeedbackLayout = rootView.findViewById(id);
      if (sendFeedbackLayout == null) {
        break missingId;
      }

      // Reached only if every lookup returned a view. The cast is the last check and fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, glBottom, glLeft, glRight,
          glTop, nightModeLayout, prefFeedback, prefIcon, prefIcon2, prefNightMode, prefValueText,
          prefValueText2, sendFeedbackLayout);
    }
    // The resource name, not the bare integer, goes into the message, so a missing view shows the
    // name of its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
