/*
 * Wraps activity_device_scene. Its single inflate call inflates the layout with no parent, casts
 * the root to LinearLayout, and reads the confirm button and the list straight from it into the
 * private constructor.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_device_scene: recyclerView the device's scenes, confirmButton the
 * save button.
 */
public final class ActivityDeviceSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDeviceSceneBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSceneBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_device_scene, null, false);
    // Each findViewById result takes its type from the constructor parameter, so confirm_button
    // must be a Button and recyclerView a RecyclerView, or a ClassCastException is thrown.
    return new ActivityDeviceSceneBinding((LinearLayout) root,
        root.findViewById(R.id.confirm_button), root.findViewById(R.id.recyclerView));
  }
}
