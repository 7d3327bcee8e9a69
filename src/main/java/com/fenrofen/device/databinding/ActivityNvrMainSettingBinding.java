/*
 * Holds typed references to the views of the activity_nvr_main_setting layout, so callers reach
 * them as fields instead of looking them up by id each time. The inflate overloads build the view
 * tree and hand its root to bind. bind looks up each required view by id in a fixed order, casts
 * it to its declared type and passes the full set to the private constructor. If any lookup
 * returns null, bind stops at that view and throws with its resource name, so an instance exists
 * only when every listed view was found. The root RelativeLayout doubles as layoutActivityParent,
 * and the tool_bar subtree is wrapped in its own ActivityActionbarBinding.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

/**
 * Every field is final and assigned once in the constructor, so the references stay fixed for the
 * life of the instance; binding a different view tree means calling bind again to get a new
 * object.
 */
public final class ActivityNvrMainSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in layoutActivityParent as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final LinearLayout group4;

  @NonNull
  public final LinearLayout groupPwd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final ImageView ivUpdateRedDot;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutActivityParent;

  @NonNull
  public final RelativeLayout layoutAllAlarm;

  @NonNull
  public final RelativeLayout layoutAntiJamming;

  /**
   * Declared as CardView, as is layoutReset, while the other layout rows are RelativeLayout or
   * LinearLayout; the view with this id must be a CardView or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView layoutDelete;

  @NonNull
  public final RelativeLayout layoutDeviceInfo;

  @NonNull
  public final RelativeLayout layoutDeviceQrcode;

  @NonNull
  public final RelativeLayout layoutFirmwareVersion;

  @NonNull
  public final RelativeLayout layoutLed;

  @NonNull
  public final RelativeLayout layoutLocationManager;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutPwd;

  @NonNull
  public final RelativeLayout layoutReceiveAlarm;

  @NonNull
  public final CardView layoutReset;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final RelativeLayout layoutShareHost;

  @NonNull
  public final LinearLayout layoutShareInfo;

  @NonNull
  public final RelativeLayout layoutShareSn;

  @NonNull
  public final RelativeLayout layoutSoundSet;

  @NonNull
  public final RelativeLayout layoutStorageManagement;

  @NonNull
  public final RelativeLayout layoutSwitchWifi;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final TextView locationManagerLine;

  /**
   * Only the RecyclerView itself is held; nothing here sets an adapter or layout manager on it, so
   * it shows no items until one is supplied elsewhere.
   */
  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView soundSetLine;

  @NonNull
  public final ScrollView svSetting;

  /**
   * This and the other three switch fields use the SwitchButton class from the base module; bind
   * casts to that class, so each of these ids must be declared with it in the layout.
   */
  @NonNull
  public final SwitchButton switchAlarmPush;

  @NonNull
  public final SwitchButton switchAllAlarm;

  @NonNull
  public final SwitchButton switchAntiJamming;

  @NonNull
  public final SwitchButton switchLed;

  @NonNull
  public final TextView switchWifiLine;

  @NonNull
  public final TextView textSharerTitle;

  @NonNull
  public final TextView textSnTitle;

  /**
   * A nested binding rather than a View: the views inside tool_bar are reached through
   * ActivityActionbarBinding's own fields.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvDeviceNameInfo;

  @NonNull
  public final TextView tvLocationManager;

  @NonNull
  public final TextView tvShareHost;

  @NonNull
  public final TextView tvShareSn;

  @NonNull
  public final TextView tvSoundSet;

  @NonNull
  public final TextView tvSwitchWifi;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView updateDeviceText;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter
   * after its checks. The parameter order must match bind's argument list exactly, because many
   * adjacent parameters share a type and a swap would still compile.
   */
  private ActivityNvrMainSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnReset, @NonNull LinearLayout group1,
      @NonNull LinearLayout group2, @NonNull LinearLayout group3, @NonNull LinearLayout group4,
      @NonNull LinearLayout groupPwd, @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivBattery, @NonNull ImageView ivCameraIcon,
      @NonNull ImageView ivUpdateRedDot, @NonNull RelativeLayout layoutActivityParent,
      @NonNull RelativeLayout layoutAllAlarm, @NonNull RelativeLayout layoutAntiJamming,
      @NonNull CardView layoutDelete, @NonNull RelativeLayout layoutDeviceInfo,
      @NonNull RelativeLayout layoutDeviceQrcode, @NonNull RelativeLayout layoutFirmwareVersion,
      @NonNull RelativeLayout layoutLed, @NonNull RelativeLayout layoutLocationManager,
      @NonNull LinearLayout layoutParent, @NonNull RelativeLayout layoutPwd,
      @NonNull RelativeLayout layoutReceiveAlarm, @NonNull CardView layoutReset,
      @NonNull RelativeLayout layoutShare, @NonNull RelativeLayout layoutShareHost,
      @NonNull LinearLayout layoutShareInfo, @NonNull RelativeLayout layoutShareSn,
      @NonNull RelativeLayout layoutSoundSet, @NonNull RelativeLayout layoutStorageManagement,
      @NonNull RelativeLayout layoutSwitchWifi, @NonNull LinearLayout llBattery,
      @NonNull TextView locationManagerLine, @NonNull RecyclerView rvTop,
      @NonNull TextView soundSetLine, @NonNull ScrollView svSetting,
      @NonNull SwitchButton switchAlarmPush, @NonNull SwitchButton switchAllAlarm,
      @NonNull SwitchButton switchAntiJamming, @NonNull SwitchButton switchLed,
      @NonNull TextView switchWifiLine, @NonNull TextView textSharerTitle,
      @NonNull TextView textSnTitle, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvDeviceNameInfo, @NonNull TextView tvLocationManager,
      @NonNull TextView tvShareHost, @NonNull TextView tvShareSn, @NonNull TextView tvSoundSet,
      @NonNull TextView tvSwitchWifi, @NonNull TextView tvTimeZone, @NonNull TextView tvWifi,
      @NonNull TextView updateDeviceText) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReset = btnReset;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.groupPwd = groupPwd;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivBattery = ivBattery;
    this.ivCameraIcon = ivCameraIcon;
    this.ivUpdateRedDot = ivUpdateRedDot;
    this.layoutActivityParent = layoutActivityParent;
    this.layoutAllAlarm = layoutAllAlarm;
    this.layoutAntiJamming = layoutAntiJamming;
    this.layoutDelete = layoutDelete;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutDeviceQrcode = layoutDeviceQrcode;
    this.layoutFirmwareVersion = layoutFirmwareVersion;
    this.layoutLed = layoutLed;
    this.layoutLocationManager = layoutLocationManager;
    this.layoutParent = layoutParent;
    this.layoutPwd = layoutPwd;
    this.layoutReceiveAlarm = layoutReceiveAlarm;
    this.layoutReset = layoutReset;
    this.layoutShare = layoutShare;
    this.layoutShareHost = layoutShareHost;
    this.layoutShareInfo = layoutShareInfo;
    this.layoutShareSn = layoutShareSn;
    this.layoutSoundSet = layoutSoundSet;
    this.layoutStorageManagement = layoutStorageManagement;
    this.layoutSwitchWifi = layoutSwitchWifi;
    this.llBattery = llBattery;
    this.locationManagerLine = locationManagerLine;
    this.rvTop = rvTop;
    this.soundSetLine = soundSetLine;
    this.svSetting = svSetting;
    this.switchAlarmPush = switchAlarmPush;
    this.switchAllAlarm = switchAllAlarm;
    this.switchAntiJamming = switchAntiJamming;
    this.switchLed = switchLed;
    this.switchWifiLine = switchWifiLine;
    this.textSharerTitle = textSharerTitle;
    this.textSnTitle = textSnTitle;
    this.toolBar = toolBar;
    this.tvDeviceNameInfo = tvDeviceNameInfo;
    this.tvLocationManager = tvLocationManager;
    this.tvShareHost = tvShareHost;
    this.tvShareSn = tvShareSn;
    this.tvSoundSet = tvSoundSet;
    this.tvSwitchWifi = tvSwitchWifi;
    this.tvTimeZone = tvTimeZone;
    this.tvWifi = tvWifi;
    this.updateDeviceText = updateDeviceText;
  }

  /**
   * Returns the outermost RelativeLayout of the inflated layout, which satisfies ViewBinding so
   * generic code can attach or display it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is left
   * detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityNvrMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it.
   */
  @NonNull
  public static ActivityNvrMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout's own root rather
    // than parent. parent is passed only so the root's layout params are built from it; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_nvr_main_setting, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs, so bind receives the layout
      // root whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these ids, not only one made by inflate; the root
   * itself must be a RelativeLayout, because it is cast twice below.
   */
  @NonNull
  public static ActivityNvrMainSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that failed,
    // and the code after the block turns it into the message.
    int id;
    // Each null check breaks out of this labeled block to the throw after it. Finishing all the
    // lookups returns from inside the block, so the throw runs only on failure.
    missingId: {
      // Lookups run in field order and stop at the first null. Example: if btn_delete is found but
      // btn_reset is not, id equals R.id.btn_reset at the break, so the exception names btn_reset
      // and later ids are never searched.
      id = R.id.btn_delete;
      // findViewById searches the root and all its descendants. A view with this id but of another
      // class makes the cast throw ClassCastException instead of the NullPointerException below.
      TextView btnDelete = (TextView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = (TextView) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.group1;
      LinearLayout group1 = (LinearLayout) rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = (LinearLayout) rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      LinearLayout group3 = (LinearLayout) rootView.findViewById(id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group4;
      LinearLayout group4 = (LinearLayout) rootView.findViewById(id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.group_pwd;
      LinearLayout groupPwd = (LinearLayout) rootView.findViewById(id);
      if (groupPwd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = (ImageView) rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = (ImageView) rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivCameraIcon;
      ImageView ivCameraIcon = (ImageView) rootView.findViewById(id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.iv_update_red_dot;
      ImageView ivUpdateRedDot = (ImageView) rootView.findViewById(id);
      if (ivUpdateRedDot == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so this step has no null check and cannot
      // take the break path; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutActivityParent = (RelativeLayout) rootView;

      id = R.id.layoutAllAlarm;
      RelativeLayout layoutAllAlarm = (RelativeLayout) rootView.findViewById(id);
      if (layoutAllAlarm == null) {
        break missingId;
      }

      id = R.id.layout_anti_jamming;
      RelativeLayout layoutAntiJamming = (RelativeLayout) rootView.findViewById(id);
      if (layoutAntiJamming == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      CardView layoutDelete = (CardView) rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_device_info;
      RelativeLayout layoutDeviceInfo = (RelativeLayout) rootView.findViewById(id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_device_qrcode;
      RelativeLayout layoutDeviceQrcode = (RelativeLayout) rootView.findViewById(id);
      if (layoutDeviceQrcode == null) {
        break missingId;
      }

      id = R.id.layout_firmware_version;
      RelativeLayout layoutFirmwareVersion = (RelativeLayout) rootView.findViewById(id);
      if (layoutFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.layout_led;
      RelativeLayout layoutLed = (RelativeLayout) rootView.findViewById(id);
      if (layoutLed == null) {
        break missingId;
      }

      id = R.id.layout_location_manager;
      RelativeLayout layoutLocationManager = (RelativeLayout) rootView.findViewById(id);
      if (layoutLocationManager == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = (LinearLayout) rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      RelativeLayout layoutPwd = (RelativeLayout) rootView.findViewById(id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.layout_receive_alarm;
      RelativeLayout layoutReceiveAlarm = (RelativeLayout) rootView.findViewById(id);
      if (layoutReceiveAlarm == null) {
        break missingId;
      }

      id = R.id.layoutReset;
      CardView layoutReset = (CardView) rootView.findViewById(id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RelativeLayout layoutShare = (RelativeLayout) rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_share_host;
      RelativeLayout layoutShareHost = (RelativeLayout) rootView.findViewById(id);
      if (layoutShareHost == null) {
        break missingId;
      }

      id = R.id.layout_share_info;
      LinearLayout layoutShareInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutShareInfo == null) {
        break missingId;
      }

      id = R.id.layout_share_sn;
      RelativeLayout layoutShareSn = (RelativeLayout) rootView.findViewById(id);
      if (layoutShareSn == null) {
        break missingId;
      }

      id = R.id.layout_sound_set;
      RelativeLayout layoutSoundSet = (RelativeLayout) rootView.findViewById(id);
      if (layoutSoundSet == null) {
        break missingId;
      }

      id = R.id.layout_storage_management;
      RelativeLayout layoutStorageManagement = (RelativeLayout) rootView.findViewById(id);
      if (layoutStorageManagement == null) {
        break missingId;
      }

      id = R.id.layout_switch_wifi;
      RelativeLayout layoutSwitchWifi = (RelativeLayout) rootView.findViewById(id);
      if (layoutSwitchWifi == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = (LinearLayout) rootView.findViewById(id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.location_manager_line;
      TextView locationManagerLine = (TextView) rootView.findViewById(id);
      if (locationManagerLine == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = (RecyclerView) rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.sound_set_line;
      TextView soundSetLine = (TextView) rootView.findViewById(id);
      if (soundSetLine == null) {
        break missingId;
      }

      id = R.id.sv_setting;
      ScrollView svSetting = (ScrollView) rootView.findViewById(id);
      if (svSetting == null) {
        break missingId;
      }

      id = R.id.switch_alarm_push;
      SwitchButton switchAlarmPush = (SwitchButton) rootView.findViewById(id);
      if (switchAlarmPush == null) {
        break missingId;
      }

      id = R.id.switchAllAlarm;
      SwitchButton switchAllAlarm = (SwitchButton) rootView.findViewById(id);
      if (switchAllAlarm == null) {
        break missingId;
      }

      id = R.id.switch_anti_jamming;
      SwitchButton switchAntiJamming = (SwitchButton) rootView.findViewById(id);
      if (switchAntiJamming == null) {
        break missingId;
      }

      id = R.id.switch_led;
      SwitchButton switchLed = (SwitchButton) rootView.findViewById(id);
      if (switchLed == null) {
        break missingId;
      }

      id = R.id.switch_wifi_line;
      TextView switchWifiLine = (TextView) rootView.findViewById(id);
      if (switchWifiLine == null) {
        break missingId;
      }

      id = R.id.text_sharer_title;
      TextView textSharerTitle = (TextView) rootView.findViewById(id);
      if (textSharerTitle == null) {
        break missingId;
      }

      id = R.id.text_sn_title;
      TextView textSnTitle = (TextView) rootView.findViewById(id);
      if (textSnTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because only its presence is checked here; the next line builds
      // the nested binding over it.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Binds the tool_bar subtree before the remaining lookups continue, so anything this call
      // throws surfaces before the checks for tv_device_name_info and the later ids.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_device_name_info;
      TextView tvDeviceNameInfo = (TextView) rootView.findViewById(id);
      if (tvDeviceNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_location_manager;
      TextView tvLocationManager = (TextView) rootView.findViewById(id);
      if (tvLocationManager == null) {
        break missingId;
      }

      id = R.id.tv_share_host;
      TextView tvShareHost = (TextView) rootView.findViewById(id);
      if (tvShareHost == null) {
        break missingId;
      }

      id = R.id.tv_share_sn;
      TextView tvShareSn = (TextView) rootView.findViewById(id);
      if (tvShareSn == null) {
        break missingId;
      }

      id = R.id.tv_sound_set;
      TextView tvSoundSet = (TextView) rootView.findViewById(id);
      if (tvSoundSet == null) {
        break missingId;
      }

      id = R.id.tv_switch_wifi;
      TextView tvSwitchWifi = (TextView) rootView.findViewById(id);
      if (tvSwitchWifi == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = (TextView) rootView.findViewById(id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = (TextView) rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      // The last required view; once it passes, every constructor argument is known to be
      // non-null.
      id = R.id.update_device_text;
      TextView updateDeviceText = (TextView) rootView.findViewById(id);
      if (updateDeviceText == null) {
        break missingId;
      }

      // Passes the root twice, once cast as rootView and once as layoutActivityParent, together
      // with the nested toolbar binding in place of the raw tool_bar view.
      return new ActivityNvrMainSettingBinding((RelativeLayout) rootView, btnDelete, btnReset,
          group1, group2, group3, group4, groupPwd, ivArrow, ivArrow2, ivBattery, ivCameraIcon,
          ivUpdateRedDot, layoutActivityParent, layoutAllAlarm, layoutAntiJamming, layoutDelete,
          layoutDeviceInfo, layoutDeviceQrcode, layoutFirmwareVersion, layoutLed,
          layoutLocationManager, layoutParent, layoutPwd, layoutReceiveAlarm, layoutReset,
          layoutShare, layoutShareHost, layoutShareInfo, layoutShareSn, layoutSoundSet,
          layoutStorageManagement, layoutSwitchWifi, llBattery, locationManagerLine, rvTop,
          soundSetLine, svSetting, switchAlarmPush, switchAllAlarm, switchAntiJamming, switchLed,
          switchWifiLine, textSharerTitle, textSnTitle, binding_toolBar, tvDeviceNameInfo,
          tvLocationManager, tvShareHost, tvShareSn, tvSoundSet, tvSwitchWifi, tvTimeZone, tvWifi,
          updateDeviceText);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name rather than
    // returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
