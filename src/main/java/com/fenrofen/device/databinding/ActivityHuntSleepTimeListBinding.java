/*
 * Binds the activity_hunt_sleep_time_list layout with no child references at all, so the binding
 * holds only the root ConstraintLayout and bind performs no id lookups.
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

public final class ActivityHuntSleepTimeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHuntSleepTimeListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntSleepTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntSleepTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds by hand, so the returned root is the inflated layout; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_hunt_sleep_time_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntSleepTimeListBinding bind(@NonNull View rootView) {
    // Needed because no findViewById call runs here that would fail on null first; without it, a
    // null would pass the cast and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityHuntSleepTimeListBinding((ConstraintLayout) rootView);
  }
}
