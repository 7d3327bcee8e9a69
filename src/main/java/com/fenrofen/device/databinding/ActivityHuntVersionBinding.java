/*
 * Binds the activity_hunt_version layout, rooted in a LinearLayout, to thirteen typed view fields:
 * upgrade controls, version and tip texts, an auto-update switch and a camera image. inflate
 * creates the tree and hands its root to bind. bind looks up each child by ID in a fixed order.
 * When all are present, the private constructor stores them; otherwise a NullPointerException
 * names the first ID not found. No toolbar binding is resolved for this layout, and the camera
 * image is a Fresco SimpleDraweeView.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityHuntVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so the view with this ID in the layout must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final LinearLayout deviceInfoLayout;

  /**
   * The image is a Fresco SimpleDraweeView, so callers load pictures through Fresco's drawee API,
   * not through a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView imgCamera;

  @NonNull
  public final RelativeLayout layoutAutoUpdate;

  @NonNull
  public final LinearLayout layoutUpdateSuccess;

  @NonNull
  public final LinearLayout layoutUpgradeDes;

  @NonNull
  public final LinearLayout llUpdate;

  /**
   * This switch uses the SwitchButton from com.fenrofen.base.view, so both the layout and any
   * caller code must use that class.
   */
  @NonNull
  public final SwitchButton switchAutoUpdate;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUpgradeDes;

  private ActivityHuntVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpgrade,
      @NonNull LinearLayout deviceInfoLayout, @NonNull SimpleDraweeView imgCamera,
      @NonNull RelativeLayout layoutAutoUpdate, @NonNull LinearLayout layoutUpdateSuccess,
      @NonNull LinearLayout layoutUpgradeDes, @NonNull LinearLayout llUpdate,
      @NonNull SwitchButton switchAutoUpdate, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvDeviceName, @NonNull TextView tvLatestVersion, @NonNull TextView tvTips,
      @NonNull TextView tvUpgradeDes) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.deviceInfoLayout = deviceInfoLayout;
    this.imgCamera = imgCamera;
    this.layoutAutoUpdate = layoutAutoUpdate;
    this.layoutUpdateSuccess = layoutUpdateSuccess;
    this.layoutUpgradeDes = layoutUpgradeDes;
    this.llUpdate = llUpdate;
    this.switchAutoUpdate = switchAutoUpdate;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDeviceName = tvDeviceName;
    this.tvLatestVersion = tvLatestVersion;
    this.tvTips = tvTips;
    this.tvUpgradeDes = tvUpgradeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the root
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's LayoutParams to the root but defers attaching
    // it. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_hunt_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntVersionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a view is absent the break leaves id on exactly
    // that view. For example, if tv_tips is missing, the message names tv_tips, and tv_upgrade_des
    // is never searched.
    missingId: {
      id = R.id.btn_upgrade;
      TextView btnUpgrade = rootView.findViewById(id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.device_info_layout;
      LinearLayout deviceInfoLayout = rootView.findViewById(id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.img_camera;
      SimpleDraweeView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.layout_auto_update;
      RelativeLayout layoutAutoUpdate = rootView.findViewById(id);
      if (layoutAutoUpdate == null) {
        break missingId;
      }

      id = R.id.layout_update_success;
      LinearLayout layoutUpdateSuccess = rootView.findViewById(id);
      if (layoutUpdateSuccess == null) {
        break missingId;
      }

      id = R.id.layoutUpgradeDes;
      LinearLayout layoutUpgradeDes = rootView.findViewById(id);
      if (layoutUpgradeDes == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.switch_auto_update;
      // The switch type here is com.fenrofen.base.view.SwitchButton, which differs from the widget
      // package used by other bindings; the layout must declare this same class.
      SwitchButton switchAutoUpdate = rootView.findViewById(id);
      if (switchAutoUpdate == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      TextView tvLatestVersion = rootView.findViewById(id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_des;
      TextView tvUpgradeDes = rootView.findViewById(id);
      if (tvUpgradeDes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed. A wrongly typed
      // root therefore throws ClassCastException here, not the missing-ID exception.
      return new ActivityHuntVersionBinding((LinearLayout) rootView, btnUpgrade, deviceInfoLayout,
          imgCamera, layoutAutoUpdate, layoutUpdateSuccess, layoutUpgradeDes, llUpdate,
          switchAutoUpdate, tvCurrentVersion, tvDeviceName, tvLatestVersion, tvTips, tvUpgradeDes);
    }
    // Reached only by a break out of the block above. getResourceName turns the numeric id into
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
