/*
 * Wraps the settings screen layout, whose root is a RelativeLayout, in an object whose public
 * final fields hold its child views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks up every required child by id in a fixed order and hands them
 * to the private constructor, the only place the fields are set. If a required view is absent,
 * bind stops at the first missing one and throws NullPointerException naming that id, so a partly
 * filled binding is never returned. The tool bar is held as a nested ActivityActionbarBinding
 * rather than as a bare view.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

/**
 * Instances come only from bind, which builds a new object on every call with no caching, so two
 * calls on the same root give two bindings over the same views.
 */
public final class ActivityHuntCameraSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final CardView cvDelete;

  @NonNull
  public final CardView cvReset;

  @NonNull
  public final ImageView ivArrowVersion;

  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final ImageView ivUpdateRedDot;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it duplicates what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layoutActivityParent;

  @NonNull
  public final RelativeLayout layoutAi;

  @NonNull
  public final RelativeLayout layoutAlarm;

  @NonNull
  public final RelativeLayout layoutCheck;

  @NonNull
  public final RelativeLayout layoutDeviceInfo;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutOnoff;

  @NonNull
  public final RelativeLayout layoutRecordMgr;

  @NonNull
  public final RelativeLayout layoutSystem;

  @NonNull
  public final RelativeLayout layoutUs;

  @NonNull
  public final RelativeLayout layoutWifi;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final ScrollView svSetting;

  /**
   * Holds the action bar's binding, so its children are reached through this object rather than by
   * further lookups on this root.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvDeviceNameInfo;

  /**
   * Holds an ImageView, so callers set an image or drawable on it, not text.
   */
  @NonNull
  public final ImageView tvElectricQuantity;

  @NonNull
  public final TextView tvTimeZone;

  /**
   * Only stores references and does no checks; bind has already made sure every argument was
   * found.
   */
  private ActivityHuntCameraSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnReset, @NonNull CardView cvDelete,
      @NonNull CardView cvReset, @NonNull ImageView ivArrowVersion, @NonNull ImageView ivCameraIcon,
      @NonNull ImageView ivUpdateRedDot, @NonNull RelativeLayout layoutActivityParent,
      @NonNull RelativeLayout layoutAi, @NonNull RelativeLayout layoutAlarm,
      @NonNull RelativeLayout layoutCheck, @NonNull RelativeLayout layoutDeviceInfo,
      @NonNull RelativeLayout layoutImage, @NonNull RelativeLayout layoutOnoff,
      @NonNull RelativeLayout layoutRecordMgr, @NonNull RelativeLayout layoutSystem,
      @NonNull RelativeLayout layoutUs, @NonNull RelativeLayout layoutWifi,
      @NonNull RecyclerView rvTop, @NonNull ScrollView svSetting, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvDeviceNameInfo, @NonNull ImageView tvElectricQuantity,
      @NonNull TextView tvTimeZone) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReset = btnReset;
    this.cvDelete = cvDelete;
    this.cvReset = cvReset;
    this.ivArrowVersion = ivArrowVersion;
    this.ivCameraIcon = ivCameraIcon;
    this.ivUpdateRedDot = ivUpdateRedDot;
    this.layoutActivityParent = layoutActivityParent;
    this.layoutAi = layoutAi;
    this.layoutAlarm = layoutAlarm;
    this.layoutCheck = layoutCheck;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutImage = layoutImage;
    this.layoutOnoff = layoutOnoff;
    this.layoutRecordMgr = layoutRecordMgr;
    this.layoutSystem = layoutSystem;
    this.layoutUs = layoutUs;
    this.layoutWifi = layoutWifi;
    this.rvTop = rvTop;
    this.svSetting = svSetting;
    this.toolBar = toolBar;
    this.tvDeviceNameInfo = tvDeviceNameInfo;
    this.tvElectricQuantity = tvElectricQuantity;
    this.tvTimeZone = tvTimeZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hunt_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntCameraSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The labeled block lets a failed lookup jump straight to the error code after it while id
    // still holds the id that failed; for example, if btn_delete is found but btn_reset is not, id
    // is R.id.btn_reset when the throw is reached.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cv_delete;
      CardView cvDelete = rootView.findViewById(id);
      if (cvDelete == null) {
        break missingId;
      }

      id = R.id.cv_reset;
      CardView cvReset = rootView.findViewById(id);
      if (cvReset == null) {
        break missingId;
      }

      id = R.id.iv_arrow_version;
      ImageView ivArrowVersion = rootView.findViewById(id);
      if (ivArrowVersion == null) {
        break missingId;
      }

      id = R.id.ivCameraIcon;
      ImageView ivCameraIcon = rootView.findViewById(id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.iv_update_red_dot;
      ImageView ivUpdateRedDot = rootView.findViewById(id);
      if (ivUpdateRedDot == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the seven lookups above succeed, instead of the
      // missing-view error.
      RelativeLayout layoutActivityParent = (RelativeLayout) rootView;

      id = R.id.layout_ai;
      RelativeLayout layoutAi = rootView.findViewById(id);
      if (layoutAi == null) {
        break missingId;
      }

      id = R.id.layout_alarm;
      RelativeLayout layoutAlarm = rootView.findViewById(id);
      if (layoutAlarm == null) {
        break missingId;
      }

      id = R.id.layout_check;
      RelativeLayout layoutCheck = rootView.findViewById(id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_device_info;
      RelativeLayout layoutDeviceInfo = rootView.findViewById(id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_onoff;
      RelativeLayout layoutOnoff = rootView.findViewById(id);
      if (layoutOnoff == null) {
        break missingId;
      }

      id = R.id.layout_record_mgr;
      RelativeLayout layoutRecordMgr = rootView.findViewById(id);
      if (layoutRecordMgr == null) {
        break missingId;
      }

      id = R.id.layout_system;
      RelativeLayout layoutSystem = rootView.findViewById(id);
      if (layoutSystem == null) {
        break missingId;
      }

      id = R.id.layout_us;
      RelativeLayout layoutUs = rootView.findViewById(id);
      if (layoutUs == null) {
        break missingId;
      }

      id = R.id.layout_wifi;
      RelativeLayout layoutWifi = rootView.findViewById(id);
      if (layoutWifi == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.sv_setting;
      ScrollView svSetting = rootView.findViewById(id);
      if (svSetting == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Found as a plain View and then wrapped, because the included layout is represented by its
      // own binding class.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so ActivityActionbarBinding.bind is called on the
      // included view even when a later view turns out to be missing.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_device_name_info;
      TextView tvDeviceNameInfo = rootView.findViewById(id);
      if (tvDeviceNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_electric_quantity;
      ImageView tvElectricQuantity = rootView.findViewById(id);
      if (tvElectricQuantity == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = rootView.findViewById(id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no constructor argument is null.
      return new ActivityHuntCameraSettingBinding((RelativeLayout) rootView, btnDelete, btnReset,
          cvDelete, cvReset, ivArrowVersion, ivCameraIcon, ivUpdateRedDot, layoutActivityParent,
          layoutAi, layoutAlarm, layoutCheck, layoutDeviceInfo, layoutImage, layoutOnoff,
          layoutRecordMgr, layoutSystem, layoutUs, layoutWifi, rvTop, svSetting, binding_toolBar,
          tvDeviceNameInfo, tvElectricQuantity, tvTimeZone);
    }
    // getResourceName turns the numeric id into its resource name for the message, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
