/*
 * Binds the cloud service device selection screen, whose layout
 * R.layout.activity_cloud_select_device has a RelativeLayout root. Besides plain views it holds a
 * nested ActivityActionbarBinding for the tool bar, built inside bind from the view with id
 * tool_bar. bind checks btn_subscribe, layout_empty, layout_subscribe, recyclerView, tool_bar and
 * tv_service_device in that order, and creates the binding only when all six are found.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityCloudSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  /**
   * Typed as a plain View, so any view class is accepted at layout_empty.
   */
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final RelativeLayout layoutSubscribe;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding rather than a view; the tool bar's own child views are reached through it.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvServiceDevice;

  private ActivityCloudSelectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull View layoutEmpty,
      @NonNull RelativeLayout layoutSubscribe, @NonNull RecyclerView recyclerView,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvServiceDevice) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.layoutEmpty = layoutEmpty;
    this.layoutSubscribe = layoutSubscribe;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvServiceDevice = tvServiceDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the RelativeLayout root and not the parent, while
    // the parent still lets the inflater give that root layout params.
    View root = inflater.inflate(R.layout.activity_cloud_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudSelectDeviceBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_subscribe;
      TextView btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_subscribe;
      RelativeLayout layoutSubscribe = rootView.findViewById(id);
      if (layoutSubscribe == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested binding is built right after the tool_bar view is found and before
      // tv_service_device is checked, so a missing tv_service_device is only detected after this
      // call; any exception from this call leaves bind directly instead of going through the
      // missing-id report.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_service_device;
      TextView tvServiceDevice = rootView.findViewById(id);
      if (tvServiceDevice == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast fails after every lookup has succeeded.
      return new ActivityCloudSelectDeviceBinding((RelativeLayout) rootView, btnSubscribe,
          layoutEmpty, layoutSubscribe, recyclerView, binding_toolBar, tvServiceDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
