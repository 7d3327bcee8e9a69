/*
 * Gives typed access to the views of the activity_hunt_ble_search layout, among them a
 * RecyclerView, a FrescoGifView and the included action bar. Callers inflate the layout or pass an
 * existing root to bind; either way bind finds each required view by id, checks it against null,
 * and returns one instance whose fields are final. A missing view ends in an exception naming its
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.FrescoGifView;

public final class ActivityHuntBleSearchBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, the type bind looks it up as under id iv_play_sound.
   */
  @NonNull
  public final TextView ivPlaySound;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llChooseAddDev;

  @NonNull
  public final FrescoGifView loading;

  @NonNull
  public final RecyclerView recyclerViewDev;

  /**
   * Wrapped in its own binding class rather than held as the raw view with id tool_bar.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvTime;

  private ActivityHuntBleSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivPlaySound, @NonNull ImageView ivScan,
      @NonNull LinearLayout llChooseAddDev, @NonNull FrescoGifView loading,
      @NonNull RecyclerView recyclerViewDev, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlaySound = ivPlaySound;
    this.ivScan = ivScan;
    this.llChooseAddDev = llChooseAddDev;
    this.loading = loading;
    this.recyclerViewDev = recyclerViewDev;
    this.toolBar = toolBar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, which must be non-null when attachToParent
    // is true, only lends layout params until the addView step.
    View root = inflater.inflate(R.layout.activity_hunt_ble_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntBleSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names exactly the view that was
    // missing; when several are absent, the first one in this order wins.
    missingId: {
      id = R.id.iv_play_sound;
      TextView ivPlaySound = rootView.findViewById(id);
      if (ivPlaySound == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_choose_add_dev;
      LinearLayout llChooseAddDev = rootView.findViewById(id);
      if (llChooseAddDev == null) {
        break missingId;
      }

      id = R.id.loading;
      FrescoGifView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerViewDev;
      RecyclerView recyclerViewDev = rootView.findViewById(id);
      if (recyclerViewDev == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before tv_time is checked, so the tool bar is wrapped even on the path that later
      // fails on tv_time.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityHuntBleSearchBinding((RelativeLayout) rootView, ivPlaySound, ivScan,
          llChooseAddDev, loading, recyclerViewDev, binding_toolBar, tvTime);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
