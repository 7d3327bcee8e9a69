/*
 * Gives typed access to the item_home_device layout: a RelativeLayout root and 35 child views of
 * five types. Both inflate overloads build the tree and pass it to bind. bind looks up every child
 * by id in one fixed order and stops at the first that is missing. When all are found, it builds
 * the holder through the private constructor, so each field on a returned instance is non-null.
 * Code that fills a device item then reads and changes these views through the final fields. It
 * never calls findViewById again.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bgFog, bgFogNvr and bgFogSmall are TextViews, not image views. A layout change that makes any
   * of them another view type breaks the typed lookup in bind.
   */
  @NonNull
  public final TextView bgFog;

  @NonNull
  public final TextView bgFogNvr;

  @NonNull
  public final TextView bgFogSmall;

  /**
   * content is a RelativeLayout inside the root, a separate object from rootView.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * Sixteen ImageView fields run from here through ivWifi. Their order matches both the
   * constructor parameters and the lookups in bind.
   */
  @NonNull
  public final ImageView iv4gTrafficManager;

  @NonNull
  public final ImageView ivAlarmFrequentWarning;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivHomeSetAll;

  @NonNull
  public final ImageView ivNoticeOff;

  @NonNull
  public final ImageView ivOffline;

  @NonNull
  public final ImageView ivPlayCloud;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final ImageView ivSleep;

  @NonNull
  public final ImageView ivStatusBattery;

  @NonNull
  public final ImageView ivStatusOnline;

  @NonNull
  public final ImageView ivStatusShared;

  @NonNull
  public final ImageView ivVideoEncryption;

  @NonNull
  public final ImageView ivWifi;

  /**
   * The ten container fields from here to llCameraStatus mix ConstraintLayout, RelativeLayout and
   * LinearLayout. Each declared type must match the view in the layout. findViewById returns a
   * generic type, so a mismatch surfaces as a ClassCastException in bind, not as a missing id.
   */
  @NonNull
  public final ConstraintLayout layoutCameraControl;

  @NonNull
  public final ConstraintLayout layoutCameraOffline;

  @NonNull
  public final RelativeLayout layoutCameraSet;

  @NonNull
  public final ConstraintLayout layoutCameraSleep;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final RelativeLayout layoutNvrExpand;

  @NonNull
  public final LinearLayout layoutSet;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final LinearLayout llCameraStatus;

  /**
   * The five TextView fields end the list, in the same order bind looks them up.
   */
  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvSleep;

  private ItemHomeDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView bgFog,
      @NonNull TextView bgFogNvr, @NonNull TextView bgFogSmall, @NonNull RelativeLayout content,
      @NonNull ImageView iv4gTrafficManager, @NonNull ImageView ivAlarmFrequentWarning,
      @NonNull ImageView ivCategory, @NonNull ImageView ivHomeSetAll,
      @NonNull ImageView ivNoticeOff, @NonNull ImageView ivOffline, @NonNull ImageView ivPlayCloud,
      @NonNull ImageView ivPreview, @NonNull ImageView ivPrivacy, @NonNull ImageView ivScreenShot,
      @NonNull ImageView ivSleep, @NonNull ImageView ivStatusBattery,
      @NonNull ImageView ivStatusOnline, @NonNull ImageView ivStatusShared,
      @NonNull ImageView ivVideoEncryption, @NonNull ImageView ivWifi,
      @NonNull ConstraintLayout layoutCameraControl,
      @NonNull ConstraintLayout layoutCameraOffline, @NonNull RelativeLayout layoutCameraSet,
      @NonNull ConstraintLayout layoutCameraSleep, @NonNull LinearLayout layoutCategory,
      @NonNull LinearLayout layoutConnecting, @NonNull RelativeLayout layoutNvrExpand,
      @NonNull LinearLayout layoutSet, @NonNull LinearLayout layoutTools,
      @NonNull LinearLayout llCameraStatus, @NonNull TextView tvCategory,
      @NonNull TextView tvDeviceName, @NonNull TextView tvHelp, @NonNull TextView tvOffline,
      @NonNull TextView tvSleep) {
    this.rootView = rootView;
    this.bgFog = bgFog;
    this.bgFogNvr = bgFogNvr;
    this.bgFogSmall = bgFogSmall;
    this.content = content;
    this.iv4gTrafficManager = iv4gTrafficManager;
    this.ivAlarmFrequentWarning = ivAlarmFrequentWarning;
    this.ivCategory = ivCategory;
    this.ivHomeSetAll = ivHomeSetAll;
    this.ivNoticeOff = ivNoticeOff;
    this.ivOffline = ivOffline;
    this.ivPlayCloud = ivPlayCloud;
    this.ivPreview = ivPreview;
    this.ivPrivacy = ivPrivacy;
    this.ivScreenShot = ivScreenShot;
    this.ivSleep = ivSleep;
    this.ivStatusBattery = ivStatusBattery;
    this.ivStatusOnline = ivStatusOnline;
    this.ivStatusShared = ivStatusShared;
    this.ivVideoEncryption = ivVideoEncryption;
    this.ivWifi = ivWifi;
    this.layoutCameraControl = layoutCameraControl;
    this.layoutCameraOffline = layoutCameraOffline;
    this.layoutCameraSet = layoutCameraSet;
    this.layoutCameraSleep = layoutCameraSleep;
    this.layoutCategory = layoutCategory;
    this.layoutConnecting = layoutConnecting;
    this.layoutNvrExpand = layoutNvrExpand;
    this.layoutSet = layoutSet;
    this.layoutTools = layoutTools;
    this.llCameraStatus = llCameraStatus;
    this.tvCategory = tvCategory;
    this.tvDeviceName = tvDeviceName;
    this.tvHelp = tvHelp;
    this.tvOffline = tvOffline;
    this.tvSleep = tvSleep;
  }

  /**
   * Returns the same RelativeLayout that bind cast. Its concrete type is narrowed from View, so
   * callers get layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element cannot be resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the item root. If true were passed here, inflate
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below with its id.
    int id;
    // id always holds the id currently being checked. Any break skips the return and reaches the
    // error code after the block with that id still set.
    missingId: {
      id = R.id.bgFog;
      TextView bgFog = rootView.findViewById(id);
      if (bgFog == null) {
        break missingId;
      }

      id = R.id.bgFogNvr;
      TextView bgFogNvr = rootView.findViewById(id);
      if (bgFogNvr == null) {
        break missingId;
      }

      id = R.id.bgFogSmall;
      TextView bgFogSmall = rootView.findViewById(id);
      if (bgFogSmall == null) {
        break missingId;
      }

      id = R.id.content;
      // This lookup searches the root's subtree. It succeeds for a nested RelativeLayout with this
      // id, but not for a view outside the item.
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The id names in R.id mix styles. iv_4g_traffic_manager and ll_camera_status use
      // underscores, while most others use camelCase. A field name does not show its exact id, so
      // renaming an id in the layout means updating the matching line here.
      id = R.id.iv_4g_traffic_manager;
      ImageView iv4gTrafficManager = rootView.findViewById(id);
      if (iv4gTrafficManager == null) {
        break missingId;
      }

      id = R.id.ivAlarmFrequentWarning;
      ImageView ivAlarmFrequentWarning = rootView.findViewById(id);
      if (ivAlarmFrequentWarning == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivHomeSetAll;
      ImageView ivHomeSetAll = rootView.findViewById(id);
      if (ivHomeSetAll == null) {
        break missingId;
      }

      id = R.id.ivNoticeOff;
      ImageView ivNoticeOff = rootView.findViewById(id);
      if (ivNoticeOff == null) {
        break missingId;
      }

      id = R.id.ivOffline;
      ImageView ivOffline = rootView.findViewById(id);
      if (ivOffline == null) {
        break missingId;
      }

      id = R.id.ivPlayCloud;
      ImageView ivPlayCloud = rootView.findViewById(id);
      if (ivPlayCloud == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivScreenShot;
      ImageView ivScreenShot = rootView.findViewById(id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.ivSleep;
      ImageView ivSleep = rootView.findViewById(id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.ivStatusBattery;
      ImageView ivStatusBattery = rootView.findViewById(id);
      if (ivStatusBattery == null) {
        break missingId;
      }

      id = R.id.ivStatusOnline;
      ImageView ivStatusOnline = rootView.findViewById(id);
      if (ivStatusOnline == null) {
        break missingId;
      }

      id = R.id.ivStatusShared;
      ImageView ivStatusShared = rootView.findViewById(id);
      if (ivStatusShared == null) {
        break missingId;
      }

      id = R.id.ivVideoEncryption;
      ImageView ivVideoEncryption = rootView.findViewById(id);
      if (ivVideoEncryption == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      // From here the lookups switch to containers. Each local's declared type is what
      // findViewById casts its result to.
      id = R.id.layoutCameraControl;
      ConstraintLayout layoutCameraControl = rootView.findViewById(id);
      if (layoutCameraControl == null) {
        break missingId;
      }

      id = R.id.layoutCameraOffline;
      ConstraintLayout layoutCameraOffline = rootView.findViewById(id);
      if (layoutCameraOffline == null) {
        break missingId;
      }

      id = R.id.layoutCameraSet;
      RelativeLayout layoutCameraSet = rootView.findViewById(id);
      if (layoutCameraSet == null) {
        break missingId;
      }

      id = R.id.layoutCameraSleep;
      ConstraintLayout layoutCameraSleep = rootView.findViewById(id);
      if (layoutCameraSleep == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = rootView.findViewById(id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      LinearLayout layoutConnecting = rootView.findViewById(id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layoutNvrExpand;
      RelativeLayout layoutNvrExpand = rootView.findViewById(id);
      if (layoutNvrExpand == null) {
        break missingId;
      }

      id = R.id.layoutSet;
      LinearLayout layoutSet = rootView.findViewById(id);
      if (layoutSet == null) {
        break missingId;
      }

      id = R.id.layoutTools;
      LinearLayout layoutTools = rootView.findViewById(id);
      if (layoutTools == null) {
        break missingId;
      }

      // The field is llCameraStatus, but the id uses underscores.
      id = R.id.ll_camera_status;
      LinearLayout llCameraStatus = rootView.findViewById(id);
      if (llCameraStatus == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvSleep;
      TextView tvSleep = rootView.findViewById(id);
      if (tvSleep == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as the sixteen ImageViews, so swapping two would still compile and would silently
      // bind a field to the wrong view.
      return new ItemHomeDeviceBinding((RelativeLayout) rootView, bgFog, bgFogNvr, bgFogSmall,
          content, iv4gTrafficManager, ivAlarmFrequentWarning, ivCategory, ivHomeSetAll,
          ivNoticeOff, ivOffline, ivPlayCloud, ivPreview, ivPrivacy, ivScreenShot, ivSleep,
          ivStatusBattery, ivStatusOnline, ivStatusShared, ivVideoEncryption, ivWifi,
          layoutCameraControl, layoutCameraOffline, layoutCameraSet, layoutCameraSleep,
          layoutCategory, layoutConnecting, layoutNvrExpand, layoutSet, layoutTools,
          llCameraStatus, tvCategory, tvDeviceName, tvHelp, tvOffline, tvSleep);
    }
    // getResourceName gives the full name in package:type/entry form. A missing tvSleep would
    // appear as com.dormelin.weeye:id/tvSleep in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, keeps the @NonNull return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
