/*
 * Binds the activity_net_mode_video layout. bind looks up 8 required views under a RelativeLayout
 * root and returns an object holding them, or throws an exception naming the first missing id. The
 * tool_bar entry is wrapped in its own ActivityActionbarBinding and exposed as that binding rather
 * than as a view. Both inflate overloads inflate the layout and then delegate to bind.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityNetModeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final LinearLayout layoutNext;

  /**
   * Exposes the nested binding, so the toolbar's views are reached through toolBar's own fields
   * instead of through a view reference.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNext;

  /**
   * Private: only bind calls it, and only after every lookup has returned non-null.
   */
  private ActivityNetModeVideoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbConfirm,
      @NonNull JzvdStd jzVideo, @NonNull LinearLayout layoutNext,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvDes,
      @NonNull TextView tvDesTitle, @NonNull TextView tvHelp, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.jzVideo = jzVideo;
    this.layoutNext = layoutNext;
    this.toolBar = toolBar;
    this.tvDes = tvDes;
    this.tvDesTitle = tvDesTitle;
    this.tvHelp = tvHelp;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetModeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetModeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent's layout params but is not attached. Attaching, when
    // requested, happens separately, so bind sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_net_mode_video, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetModeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_confirm;
      CheckBox cbConfirm = (CheckBox) rootView.findViewById(id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = (JzvdStd) rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = (LinearLayout) rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // No cast here; the view found under tool_bar is handed straight to the nested binding.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only once tool_bar is known to be non-null. Any exception from the nested bind
      // propagates from here before tv_des and later ids are searched.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      TextView tvDesTitle = (TextView) rootView.findViewById(id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = (TextView) rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityNetModeVideoBinding((RelativeLayout) rootView, cbConfirm, jzVideo,
          layoutNext, binding_toolBar, tvDes, tvDesTitle, tvHelp, tvNext);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
