/*
 * Holds the view references of one inflated item_nvr_channel layout: a RelativeLayout root plus
 * child text views, image views and nested LinearLayout, RelativeLayout and ConstraintLayout
 * containers. A caller gets an instance in one of two ways: from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a view inflated
 * elsewhere. bind resolves every child by ID in one fixed sequence and constructs the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first absent ID. The
 * fields are final, so views swapped into the layout later are not reflected here, and a fresh
 * bind produces a new binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ItemNvrChannelBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so callers get the top-level view through the
   * ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BgFog and bgFog differ only in letter case, but they are separate fields filled from separate
   * resource IDs, R.id.BgFog and R.id.bgFog; renaming either to the other's spelling would make
   * the two collide.
   */
  @NonNull
  public final TextView BgFog;

  @NonNull
  public final TextView bgFog;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same sequence, which
   * keeps the long positional constructor call in bind easy to check against this list.
   */
  @NonNull
  public final ImageView ivAlarmMessage;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivChimeIcon;

  @NonNull
  public final ImageView ivChimeSetting;

  @NonNull
  public final ImageView ivCloseCamera;

  @NonNull
  public final ImageView ivCloudStatus;

  @NonNull
  public final ImageView ivHomeSetAll;

  @NonNull
  public final ImageView ivNoticeOff;

  @NonNull
  public final ImageView ivNvrNeutralIcon;

  @NonNull
  public final ImageView ivNvrNeutralSetting;

  @NonNull
  public final ImageView ivPlayCloud;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSleep;

  @NonNull
  public final ImageView ivStatusBattery;

  @NonNull
  public final ImageView ivStatusOnline;

  @NonNull
  public final ImageView ivStatusShared;

  @NonNull
  public final ImageView ivSwitchPush;

  @NonNull
  public final ImageView ivWifi;

  /**
   * Container fields keep the concrete class of each view, so callers can use class-specific APIs
   * without casting; changing a container's class in the XML needs the matching type changed here,
   * in the constructor and in bind.
   */
  @NonNull
  public final RelativeLayout layoutAlarmMessage;

  @NonNull
  public final ConstraintLayout layoutCameraControl;

  @NonNull
  public final ConstraintLayout layoutCameraOffline;

  @NonNull
  public final RelativeLayout layoutCameraSet;

  @NonNull
  public final ConstraintLayout layoutCameraSleep;

  @NonNull
  public final ConstraintLayout layoutCameraTools;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutChime;

  @NonNull
  public final LinearLayout layoutNvrNeutral;

  @NonNull
  public final ImageView redAlarmMessage;

  @NonNull
  public final ImageView toolLeft;

  @NonNull
  public final ImageView toolRight;

  @NonNull
  public final LinearLayout toolRightLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvChimeName;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNvrNeutralName;

  @NonNull
  public final TextView tvNvrNeutralOnline;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvSleep;

  /**
   * Private, so instances come only from bind, which ensures each argument is a view found under
   * its own ID. Many parameters share a type: two ImageViews or TextViews passed in swapped
   * positions would still compile but attach each field to the wrong view.
   */
  private ItemNvrChannelBinding(@NonNull RelativeLayout rootView, @NonNull TextView BgFog,
      @NonNull TextView bgFog, @NonNull ImageView ivAlarmMessage, @NonNull ImageView ivCategory,
      @NonNull ImageView ivChimeIcon, @NonNull ImageView ivChimeSetting,
      @NonNull ImageView ivCloseCamera, @NonNull ImageView ivCloudStatus,
      @NonNull ImageView ivHomeSetAll, @NonNull ImageView ivNoticeOff,
      @NonNull ImageView ivNvrNeutralIcon, @NonNull ImageView ivNvrNeutralSetting,
      @NonNull ImageView ivPlayCloud, @NonNull ImageView ivPreview, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivScreenShot, @NonNull ImageView ivSettings, @NonNull ImageView ivShare,
      @NonNull ImageView ivSleep, @NonNull ImageView ivStatusBattery,
      @NonNull ImageView ivStatusOnline, @NonNull ImageView ivStatusShared,
      @NonNull ImageView ivSwitchPush, @NonNull ImageView ivWifi,
      @NonNull RelativeLayout layoutAlarmMessage,
      @NonNull ConstraintLayout layoutCameraControl,
      @NonNull ConstraintLayout layoutCameraOffline, @NonNull RelativeLayout layoutCameraSet,
      @NonNull ConstraintLayout layoutCameraSleep, @NonNull ConstraintLayout layoutCameraTools,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutChime,
      @NonNull LinearLayout layoutNvrNeutral, @NonNull ImageView redAlarmMessage,
      @NonNull ImageView toolLeft, @NonNull ImageView toolRight,
      @NonNull LinearLayout toolRightLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvChimeName, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNum,
      @NonNull TextView tvHelp, @NonNull TextView tvNvrNeutralName,
      @NonNull TextView tvNvrNeutralOnline, @NonNull TextView tvOffline, @NonNull TextView tvSleep) {
    // Plain assignments only; the constructor does no lookup or checking of its own.
    this.rootView = rootView;
    this.BgFog = BgFog;
    this.bgFog = bgFog;
    this.ivAlarmMessage = ivAlarmMessage;
    this.ivCategory = ivCategory;
    this.ivChimeIcon = ivChimeIcon;
    this.ivChimeSetting = ivChimeSetting;
    this.ivCloseCamera = ivCloseCamera;
    this.ivCloudStatus = ivCloudStatus;
    this.ivHomeSetAll = ivHomeSetAll;
    this.ivNoticeOff = ivNoticeOff;
    this.ivNvrNeutralIcon = ivNvrNeutralIcon;
    this.ivNvrNeutralSetting = ivNvrNeutralSetting;
    this.ivPlayCloud = ivPlayCloud;
    this.ivPreview = ivPreview;
    this.ivPrivacy = ivPrivacy;
    this.ivScreenShot = ivScreenShot;
    this.ivSettings = ivSettings;
    this.ivShare = ivShare;
    this.ivSleep = ivSleep;
    this.ivStatusBattery = ivStatusBattery;
    this.ivStatusOnline = ivStatusOnline;
    this.ivStatusShared = ivStatusShared;
    this.ivSwitchPush = ivSwitchPush;
    this.ivWifi = ivWifi;
    this.layoutAlarmMessage = layoutAlarmMessage;
    this.layoutCameraControl = layoutCameraControl;
    this.layoutCameraOffline = layoutCameraOffline;
    this.layoutCameraSet = layoutCameraSet;
    this.layoutCameraSleep = layoutCameraSleep;
    this.layoutCameraTools = layoutCameraTools;
    this.layoutCategory = layoutCategory;
    this.layoutChime = layoutChime;
    this.layoutNvrNeutral = layoutNvrNeutral;
    this.redAlarmMessage = redAlarmMessage;
    this.toolLeft = toolLeft;
    this.toolRight = toolRight;
    this.toolRightLayout = toolRightLayout;
    this.tvCategory = tvCategory;
    this.tvChimeName = tvChimeName;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNum = tvDeviceNum;
    this.tvHelp = tvHelp;
    this.tvNvrNeutralName = tvNvrNeutralName;
    this.tvNvrNeutralOnline = tvNvrNeutralOnline;
    this.tvOffline = tvOffline;
    this.tvSleep = tvSleep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, cast to RelativeLayout, on every call.
    return rootView;
  }

  @NonNull
  public static ItemNvrChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is not in any view hierarchy until
    // the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNvrChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because with true the
    // inflater would return the parent instead of the new root and bind would search the wrong
    // tree; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_nvr_channel, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, before bind ever runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required IDs, such as one inflated elsewhere
   * from item_nvr_channel; the root itself must also be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ItemNvrChannelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break, while
    // id keeps the value set just before that lookup.
    missingId: {
      // findViewById takes its result type from the local variable, so a view under this ID that
      // is not a TextView fails with ClassCastException at the assignment instead of reaching the
      // null check.
      id = R.id.BgFog;
      TextView BgFog = rootView.findViewById(id);
      if (BgFog == null) {
        break missingId;
      }

      // Resolved separately from R.id.BgFog above; both IDs must exist in the layout even though
      // they differ only in case.
      id = R.id.bgFog;
      TextView bgFog = rootView.findViewById(id);
      if (bgFog == null) {
        break missingId;
      }

      // Every lookup from here repeats set id, find, break on null. If ivCloudStatus and ivSleep
      // were both absent, the break at ivCloudStatus fires first, so the message names
      // ivCloudStatus and ivSleep is never searched.
      id = R.id.ivAlarmMessage;
      ImageView ivAlarmMessage = rootView.findViewById(id);
      if (ivAlarmMessage == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivChimeIcon;
      ImageView ivChimeIcon = rootView.findViewById(id);
      if (ivChimeIcon == null) {
        break missingId;
      }

      id = R.id.ivChimeSetting;
      ImageView ivChimeSetting = rootView.findViewById(id);
      if (ivChimeSetting == null) {
        break missingId;
      }

      id = R.id.ivCloseCamera;
      ImageView ivCloseCamera = rootView.findViewById(id);
      if (ivCloseCamera == null) {
        break missingId;
      }

      id = R.id.ivCloudStatus;
      ImageView ivCloudStatus = rootView.findViewById(id);
      if (ivCloudStatus == null) {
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

      id = R.id.ivNvrNeutralIcon;
      ImageView ivNvrNeutralIcon = rootView.findViewById(id);
      if (ivNvrNeutralIcon == null) {
        break missingId;
      }

      id = R.id.ivNvrNeutralSetting;
      ImageView ivNvrNeutralSetting = rootView.findViewById(id);
      if (ivNvrNeutralSetting == null) {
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

      id = R.id.ivSettings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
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

      id = R.id.ivSwitchPush;
      ImageView ivSwitchPush = rootView.findViewById(id);
      if (ivSwitchPush == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      // Containers are looked up as RelativeLayout here and for layoutCameraSet, ConstraintLayout
      // for the four layoutCamera views in between, and LinearLayout for layoutCategory,
      // layoutChime and layoutNvrNeutral; each local type must match the class in the XML.
      id = R.id.layoutAlarmMessage;
      RelativeLayout layoutAlarmMessage = rootView.findViewById(id);
      if (layoutAlarmMessage == null) {
        break missingId;
      }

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

      id = R.id.layoutCameraTools;
      ConstraintLayout layoutCameraTools = rootView.findViewById(id);
      if (layoutCameraTools == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = rootView.findViewById(id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutChime;
      LinearLayout layoutChime = rootView.findViewById(id);
      if (layoutChime == null) {
        break missingId;
      }

      id = R.id.layoutNvrNeutral;
      LinearLayout layoutNvrNeutral = rootView.findViewById(id);
      if (layoutNvrNeutral == null) {
        break missingId;
      }

      id = R.id.redAlarmMessage;
      ImageView redAlarmMessage = rootView.findViewById(id);
      if (redAlarmMessage == null) {
        break missingId;
      }

      id = R.id.toolLeft;
      ImageView toolLeft = rootView.findViewById(id);
      if (toolLeft == null) {
        break missingId;
      }

      id = R.id.toolRight;
      ImageView toolRight = rootView.findViewById(id);
      if (toolRight == null) {
        break missingId;
      }

      // toolRightLayout is a LinearLayout while toolLeft and toolRight are ImageViews;
      // findViewById searches the whole subtree, so views nested inside this layout are still
      // found by their own IDs.
      id = R.id.toolRightLayout;
      LinearLayout toolRightLayout = rootView.findViewById(id);
      if (toolRightLayout == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvChimeName;
      TextView tvChimeName = rootView.findViewById(id);
      if (tvChimeName == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceNum;
      TextView tvDeviceNum = rootView.findViewById(id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvNvrNeutralName;
      TextView tvNvrNeutralName = rootView.findViewById(id);
      if (tvNvrNeutralName == null) {
        break missingId;
      }

      id = R.id.tvNvrNeutralOnline;
      TextView tvNvrNeutralOnline = rootView.findViewById(id);
      if (tvNvrNeutralOnline == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      // tvSleep is the last lookup, so reaching the constructor call means every ID in the
      // sequence resolved to a non-null view of the expected class.
      id = R.id.tvSleep;
      TextView tvSleep = rootView.findViewById(id);
      if (tvSleep == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; a new view has to go in at the
      // same position in the field list, the constructor signature and this call.
      return new ItemNvrChannelBinding((RelativeLayout) rootView, BgFog, bgFog, ivAlarmMessage,
          ivCategory, ivChimeIcon, ivChimeSetting, ivCloseCamera, ivCloudStatus, ivHomeSetAll,
          ivNoticeOff, ivNvrNeutralIcon, ivNvrNeutralSetting, ivPlayCloud, ivPreview, ivPrivacy,
          ivScreenShot, ivSettings, ivShare, ivSleep, ivStatusBattery, ivStatusOnline,
          ivStatusShared, ivSwitchPush, ivWifi, layoutAlarmMessage, layoutCameraControl,
          layoutCameraOffline, layoutCameraSet, layoutCameraSleep, layoutCameraTools,
          layoutCategory, layoutChime, layoutNvrNeutral, redAlarmMessage, toolLeft, toolRight,
          toolRightLayout, tvCategory, tvChimeName, tvDeviceName, tvDeviceNum, tvHelp,
          tvNvrNeutralName, tvNvrNeutralOnline, tvOffline, tvSleep);
    }
    // Reached only through a break; getResourceName maps the failing numeric ID to its
    // package:type/entry name, for example one ending in id/tvHelp.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never gets a partial binding: either all views are present or this exception is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
