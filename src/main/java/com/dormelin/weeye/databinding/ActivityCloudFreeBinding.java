/*
 * Inflates the free cloud offer layout and keeps its root and two inner views as final fields. The
 * static inflate method is the only way to create an instance.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

/**
 * View binding for activity_cloud_free: the "activated" note (extra) and the claim button (holder).
 */
public final class ActivityCloudFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are plain Views, so any widget-specific call on them needs a cast.
   */
  @NonNull
  public final View extra;

  @NonNull
  public final View holder;

  private ActivityCloudFreeBinding(@NonNull LinearLayout rootView, @NonNull View extra,
      @NonNull View holder) {
    this.rootView = rootView;
    this.extra = extra;
    this.holder = holder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudFreeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_cloud_free, null, false);
    // The root must be a LinearLayout or the cast throws ClassCastException; inflating with no
    // parent leaves it detached.
    return new ActivityCloudFreeBinding((LinearLayout) root,
        root.findViewById(R.id.tv_cloud_free_activated), root.findViewById(R.id.tv_cloud_free_claim));
  }
}
