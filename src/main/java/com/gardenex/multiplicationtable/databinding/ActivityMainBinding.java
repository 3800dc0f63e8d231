/*
 * Gives typed, non-null access to the views of the activity_main layout. The inflate methods build
 * the view tree and pass its root to bind, which finds each required child by id and hands them
 * all to the private constructor. If any id is missing, bind throws instead of returning a partly
 * filled binding, so every field of a returned binding is set.
 */
package com.gardenex.multiplicationtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardenex.multiplicationtable.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bannerAdLayout;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView progressCounterTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bannerAdLayout, @NonNull ConstraintLayout container,
      @NonNull BottomNavigationView navView, @NonNull TextView progressCounterTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerAdLayout = bannerAdLayout;
    this.container = container;
    this.navView = navView;
    this.progressCounterTextView = progressCounterTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the new view itself rather than parent, and
    // parent still supplies layout params; attaching is done by hand below so that bind always
    // receives the layout's root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerAdLayout;
      LinearLayout bannerAdLayout = rootView.findViewById(id);
      if (bannerAdLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so the layout's top element must be a
      // ConstraintLayout or this line throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress_counter_text_view;
      TextView progressCounterTextView = rootView.findViewById(id);
      if (progressCounterTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, appbar, bannerAdLayout, container,
          navView, progressCounterTextView, toolbar);
    }
    // Reached only through a break, with id holding the lookup that failed; for example,
    // R.id.nav_view when the bottom navigation view is absent, whose full resource name then goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
