/*
 * Gives typed access to the activity_nvr_timing layout, which exposes only its ConstraintLayout
 * root. The inflate overloads build the tree and pass the root to bind, which wraps it without
 * looking up any children.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

/**
 * A view binding for {@link com.fenrofen.device.R.layout#activity_nvr_timing}.
 */
public final class ActivityNvrTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNvrTimingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nvr_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrTimingBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would give a binding
    // whose getRoot returns null; the check makes it fail at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityNvrTimingBinding((ConstraintLayout) rootView);
  }
}
