/*
 * Gives typed access to the activity_hunt_scan_code layout, a LinearLayout root holding one
 * FrameLayout under id layout_fl; bind checks that single view and throws naming layout_fl if it
 * is absent.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ActivityHuntScanCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutFl;

  private ActivityHuntScanCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutFl) {
    this.rootView = rootView;
    this.layoutFl = layoutFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the addView step attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hunt_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntScanCodeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id a break can report is layout_fl.
    missingId: {
      id = R.id.layout_fl;
      FrameLayout layoutFl = rootView.findViewById(id);
      if (layoutFl == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the root is a LinearLayout.
      return new ActivityHuntScanCodeBinding((LinearLayout) rootView, layoutFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
