/*
 * Binds the activity_iot_add_and_connect layout, rooted in a LinearLayout, to typed fields for two
 * parallel rows, add and connect. Each row has a container, an inner layout, an arrow image and a
 * label. inflate creates the view tree and passes its root to bind. bind looks up nine children in
 * a fixed order and builds the holder only if all are found; otherwise it throws a
 * NullPointerException naming the first missing ID. The toolbar is kept as a plain View with no
 * nested binding, so its children must be looked up by the caller.
 */
package com.fenrofen.device.databinding;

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

import com.fenrofen.device.R;

public final class ActivityIotAddAndConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowDeviceJingleAdd;

  @NonNull
  public final ImageView ivArrowDeviceJingleConnect;

  @NonNull
  public final LinearLayout layoutDeviceJingleAdd;

  @NonNull
  public final LinearLayout layoutDeviceJingleConnect;

  @NonNull
  public final RelativeLayout rlDeviceJingleAdd;

  @NonNull
  public final RelativeLayout rlDeviceJingleConnect;

  /**
   * Typed as plain View, so any lookup on it succeeds whatever the layout's toolbar class is.
   * Unlike tool_bar in the hunt screens, it is not wrapped in its own binding.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDeviceJingleAdd;

  @NonNull
  public final TextView tvDeviceJingleConnect;

  private ActivityIotAddAndConnectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowDeviceJingleAdd, @NonNull ImageView ivArrowDeviceJingleConnect,
      @NonNull LinearLayout layoutDeviceJingleAdd, @NonNull LinearLayout layoutDeviceJingleConnect,
      @NonNull RelativeLayout rlDeviceJingleAdd, @NonNull RelativeLayout rlDeviceJingleConnect,
      @NonNull View toolbar, @NonNull TextView tvDeviceJingleAdd,
      @NonNull TextView tvDeviceJingleConnect) {
    this.rootView = rootView;
    this.ivArrowDeviceJingleAdd = ivArrowDeviceJingleAdd;
    this.ivArrowDeviceJingleConnect = ivArrowDeviceJingleConnect;
    this.layoutDeviceJingleAdd = layoutDeviceJingleAdd;
    this.layoutDeviceJingleConnect = layoutDeviceJingleConnect;
    this.rlDeviceJingleAdd = rlDeviceJingleAdd;
    this.rlDeviceJingleConnect = rlDeviceJingleConnect;
    this.toolbar = toolbar;
    this.tvDeviceJingleAdd = tvDeviceJingleAdd;
    this.tvDeviceJingleConnect = tvDeviceJingleConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIotAddAndConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not turned into LayoutParams
    // until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIotAddAndConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build LayoutParams from it without
    // attaching the root. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.activity_iot_add_and_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIotAddAndConnectBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id on the first view not found. For
    // example, if rl_device_jingle_add is missing, the message names it, and the connect row,
    // toolbar and labels are never searched.
    missingId: {
      id = R.id.iv_arrow_device_jingle_add;
      ImageView ivArrowDeviceJingleAdd = rootView.findViewById(id);
      if (ivArrowDeviceJingleAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow_device_jingle_connect;
      ImageView ivArrowDeviceJingleConnect = rootView.findViewById(id);
      if (ivArrowDeviceJingleConnect == null) {
        break missingId;
      }

      id = R.id.layout_device_jingle_add;
      LinearLayout layoutDeviceJingleAdd = rootView.findViewById(id);
      if (layoutDeviceJingleAdd == null) {
        break missingId;
      }

      id = R.id.layout_device_jingle_connect;
      LinearLayout layoutDeviceJingleConnect = rootView.findViewById(id);
      if (layoutDeviceJingleConnect == null) {
        break missingId;
      }

      id = R.id.rl_device_jingle_add;
      RelativeLayout rlDeviceJingleAdd = rootView.findViewById(id);
      if (rlDeviceJingleAdd == null) {
        break missingId;
      }

      id = R.id.rl_device_jingle_connect;
      RelativeLayout rlDeviceJingleConnect = rootView.findViewById(id);
      if (rlDeviceJingleConnect == null) {
        break missingId;
      }

      // This ID is R.id.toolbar, not the R.id.tool_bar used by the hunt screens, so the layout
      // must use this exact name.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_device_jingle_add;
      TextView tvDeviceJingleAdd = rootView.findViewById(id);
      if (tvDeviceJingleAdd == null) {
        break missingId;
      }

      id = R.id.tv_device_jingle_connect;
      TextView tvDeviceJingleConnect = rootView.findViewById(id);
      if (tvDeviceJingleConnect == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all nine lookups succeed. A differently
      // typed root therefore throws ClassCastException here rather than the missing-ID error.
      return new ActivityIotAddAndConnectBinding((LinearLayout) rootView, ivArrowDeviceJingleAdd,
          ivArrowDeviceJingleConnect, layoutDeviceJingleAdd, layoutDeviceJingleConnect,
          rlDeviceJingleAdd, rlDeviceJingleConnect, toolbar, tvDeviceJingleAdd,
          tvDeviceJingleConnect);
    }
    // getResourceName gives the package:id/name form of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
