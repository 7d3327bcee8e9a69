/*
 * Inflates R.layout.activity_multi_watch_position without a parent. It builds the binding directly
 * from the root LinearLayout and the switch and list found in it by id. This class has no
 * bind(View) method, so this inflate is the only way to get the binding.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

/**
 * View binding for activity_multi_watch_position: the switch for all watch positions and the
 * list under it.
 */
public final class ActivityMultiWatchPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMultiWatchPositionBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiWatchPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // The views found here are passed to the constructor as they are, with no check for a missing
    // id, and the root is cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_multi_watch_position, null, false);
    return new ActivityMultiWatchPositionBinding((LinearLayout) root,
        root.findViewById(R.id.switchButton), root.findViewById(R.id.recyclerView));
  }
}
