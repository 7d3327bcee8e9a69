/*
 * Gives typed access to the views of the activity_hunt_ap layout. Both inflate overloads end in
 * bind, which looks up each required view by id under the given root, wraps the included tool bar
 * in its own binding, and builds one instance with final fields. When a required view is absent,
 * bind throws rather than returning a partial binding.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityHuntApBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the given root to RelativeLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaySound;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final ImageView sdvSketch;

  /**
   * Binding of the included action bar layout, built from the view with id tool_bar rather than
   * kept as a raw view.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPowerOnDes;

  @NonNull
  public final TextView tvPowerOnTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityHuntApBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlaySound,
      @NonNull LinearLayout layoutNext, @NonNull ImageView sdvSketch,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvNext,
      @NonNull TextView tvPowerOnDes, @NonNull TextView tvPowerOnTitle) {
    this.rootView = rootView;
    this.ivPlaySound = ivPlaySound;
    this.layoutNext = layoutNext;
    this.sdvSketch = sdvSketch;
    this.toolBar = toolBar;
    this.tvNext = tvNext;
    this.tvPowerOnDes = tvPowerOnDes;
    this.tvPowerOnTitle = tvPowerOnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntApBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params; the addView step
    // below attaches the root, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hunt_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntApBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id; because the
    // lookups run in a fixed order, the first absent view is the one reported.
    missingId: {
      id = R.id.iv_play_sound;
      ImageView ivPlaySound = rootView.findViewById(id);
      if (ivPlaySound == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.sdv_sketch;
      ImageView sdvSketch = rootView.findViewById(id);
      if (sdvSketch == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_power_on_des;
      TextView tvPowerOnDes = rootView.findViewById(id);
      if (tvPowerOnDes == null) {
        break missingId;
      }

      id = R.id.tv_power_on_title;
      TextView tvPowerOnTitle = rootView.findViewById(id);
      if (tvPowerOnTitle == null) {
        break missingId;
      }

      return new ActivityHuntApBinding((RelativeLayout) rootView, ivPlaySound, layoutNext, sdvSketch,
          binding_toolBar, tvNext, tvPowerOnDes, tvPowerOnTitle);
    }
    // Example: if iv_play_sound is found but layout_next is not, id still holds R.id.layout_next
    // here, so the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
