/*
 * Routes callbacks from many unrelated listener interfaces through one class: the int kind picks
 * the branch in the shared callbacks onError2, onFailure and onSuccess, and the untyped target and
 * payload slots are cast to whatever that kind expects, such as fragments, view models, Rx
 * emitters, charts or settings items. The home-screen methods cast target to HomeDeviceFragment,
 * point the DeviceManager singleton at the chosen CameraInfo, then open screens, dialogs, popups
 * or device commands. Instances nest: showPopup wraps itself in a kind-7 instance, and
 * showCardPanel, showDeleteConfirm and queryAdminInfo walk those target chains back to the
 * fragment. A caller must pair each kind with the objects it expects, or the casts throw
 * ClassCastException.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeClickListener;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.fenrofen.base.entity.app_bean.HomeCardBean;
import com.fenrofen.base.entity.app_bean.ListUpdateData;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.PopupDismissListener;
import com.fenrofen.scene.view.activity.SceneDialogClickListener3;
import com.fenrofen.sdk.bean.CameraAlertInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.DiscountsInfo;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.LifeReportActivity;
import com.dormelin.weeye.view.activity.device.MusicBabyActivity;
import com.dormelin.weeye.view.activity.device.MusicPlayActivity;
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanListActivity;
import com.dormelin.weeye.view.activity.setting.PetAlbumInfoActivity;
import com.dormelin.weeye.view.activity.setting.ValviViaTimeActivity;
import com.dormelin.weeye.view.activity.setting.PetVlogActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.dormelin.weeye.view.adapter.DeviceParamsHelper;
import com.dormelin.weeye.view.adapter.HomeCardAdapter;
import com.dormelin.weeye.view.adapter.HomeDeviceAdapter;
import com.dormelin.weeye.view.adapter.HomeSimplifyAdapter;
import com.dormelin.weeye.view.pop.HomeDeviceListPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.fenrofen.scene.databinding.ActivitySceneSetDeviceBinding;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.callback.device.CameraAndListCallback;
import app.callback.device.CodeErrorCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.DeviceUpgradeCallback;
import app.core.AppContext;
import app.core.GsonUtil;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.dialog2.BottomDialog;
import app.dialog2.DeleteDeviceDialog;
import io.reactivex.ObservableEmitter;
import app.EventBus;
import app.guide.GuideLayoutFactory;
import app.devicesetup.adapter.CommonHelper;
import com.github.mikephil.charting.highlight.Highlight;
import app.json.SafeJsonObject;
import app.messaging.RequestTask;
import playback.PlaybackListener;
import app.chart.renderer.BarBackgroundRenderer;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.ResultDispatchCallback;
import app.callback11.SettingsHelper;
import app.text2.MiscUtils;
import app.encoding.StringFormatter;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.DisplayUtils;
import app.util.ConfigUtils;
import app.util.SettingsStore;
import app.util.StorageManager;

/**
 * Implementing all ten listener interfaces lets one object be handed to a chart, a guide view, a
 * popup or a device request alike; which methods make sense for an instance depends on what its
 * constructor stored, and a method meant for another shape of target or payload fails on its
 * casts.
 */
public final class ActionCallback
    implements PlaybackListener,
    OnChartValueSelectedListener,
    CodeErrorCallback,
    DeviceUpgradeCallback,
    PopupDismissListener,
    CompleteCallback,
    app.callback.device.ResultCallback,
    CameraAndListCallback,
    com.fenrofen.base.view.widget.ArrowClickListener,
    com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener {

  /**
   * Branch selector for the switch-based callbacks; the HomeDeviceFragment constructor fixes it at
   * 8 and showPopup creates kind-7 instances, while other values come from the callers that
   * construct them.
   */
  public final int kind;
  /**
   * The object the callback acts on, cast differently per method: a HomeDeviceFragment for the
   * home-card actions, another ActionCallback or wrapper for the chained ones, and a String
   * preference key in saveList.
   */
  public final Object target;
  /**
   * Not final because showAdminPasswordDialog stores the dialog it creates here after
   * construction; elsewhere it carries an emitter, a chart, a CameraInfo, a list or a settings
   * item.
   */
  public Object payload;

  /**
   * Stores target first, then payload; showPopup uses this form to wrap itself together with the
   * popup's CameraInfo.
   */
  public ActionCallback(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Fills the same fields as the three-argument form, but takes payload before target.
   */
  public ActionCallback(int kind, Object payload, Object target, boolean swapped) {
    this.kind = kind;
    this.payload = payload;
    this.target = target;
  }

  /**
   * Home-screen form: kind 8 with the fragment as target and payload left null, matching the
   * methods that cast target to HomeDeviceFragment.
   */
  public ActionCallback(HomeDeviceFragment fragment) {
    this.kind = 8;
    this.target = fragment;
  }

  /**
   * Builds the admin-password prompt from the fragment's strings (title, hint, OK label, a
   * forgot-password label ending in "?", cancel label) with three listeners:
   * SceneDialogClickListener3 carrying the camera, this callback, the value and the lock;
   * DialogClickListener2 mode 1; and MultiActionClickListener carrying the lock. The returned
   * dialog is kept in callback.payload so code holding the callback can reach it afterwards.
   */
  public static void showAdminPasswordDialog(ActionCallback callback, LockControlInfo lockInfo, CameraInfo cameraInfo, String value) {
    // The callback's target must be a HomeDeviceFragment; any other target throws
    // ClassCastException here.
    Fragment fragment = (HomeDeviceFragment) callback.target;
    callback.payload = CommonUtils2.createCustomDialog(fragment.getActivity(),
        fragment.getString(R.string.device_enter_admin_psd),
        fragment.getString(R.string.device_enter_admin_psd_please), fragment.getString(R.string.com_ok),
        fragment.getString(R.string.user_forgot_password) + "?",
        new SceneDialogClickListener3(1, cameraInfo, callback, value, lockInfo),
        fragment.getString(R.string.com_cancel), new DialogClickListener2(1), new MultiActionClickListener(2, callback, lockInfo));
  }

  /**
   * Nothing happens when the guide becomes visible.
   */
  @Override
  public void onShown() {}

  @Override
  public void onCode(int progress) {
    FileLogger.logInfo("down----23", "----");
    ViewUpdateRunnable runnable = (ViewUpdateRunnable) this.target;
    ControlPlaybackSdFragment fragment = (ControlPlaybackSdFragment) runnable.target;
    Dialog dialog = fragment.downloadDialog;
    // The == identity test means a poll started by a runnable that has since been replaced on the
    // fragment neither updates the dialog nor reschedules, so only the current runnable keeps the
    // polling loop going.
    if (dialog != null && dialog.isShowing() && (ViewUpdateRunnable) this.payload == fragment.viewUpdateTask) {
      fragment.updateDownloadProgress(progress);
      fragment.mainHandler.postDelayed(fragment.viewUpdateTask, 1000L);
    }
  }

  /**
   * Kind 6, the lock's delete sheet (SpeechVolumeDialog): 1 (delete this device) opens the delete
   * confirm dialog, 2 (delete all) first asks for the admin info by the admin id.
   */
  @Override
  public void onClick(int which) {
    if (which == 1) {
      showDeleteConfirm();
    } else if (which == 2) {
      queryAdminInfo();
    }
  }

  /**
   * Walks three levels to the fragment: target is an AiSummaryListCallback, its target an
   * ActionCallback (action) whose payload is the CameraInfo, and action.target is another
   * ActionCallback whose target is the HomeDeviceFragment. That is the shape of a kind-7 instance
   * from showPopup, which showCardPanel hands to AiSummaryListCallback. The message dialog gets
   * DialogClickListener3 mode 3, given this and the camera, after the OK label, and
   * DialogClickListener2 mode 3 after the cancel label.
   */
  public void showDeleteConfirm() {
    AiSummaryListCallback callback = (AiSummaryListCallback) this.target;
    ActionCallback action = (ActionCallback) callback.target;
    FragmentActivity activity = ((HomeDeviceFragment) ((ActionCallback) action.target).target).requireActivity();
    String tips = ((HomeDeviceFragment) ((ActionCallback) action.target).target).requireActivity().getString(R.string.alert_tips);
    String delete = ((HomeDeviceFragment) ((ActionCallback) action.target).target).requireActivity().getString(R.string.alert_delete);
    String ok = ((HomeDeviceFragment) ((ActionCallback) action.target).target).requireActivity().getString(R.string.com_ok);
    CameraInfo cameraInfo = (CameraInfo) action.payload;
    DialogClickListener3 listener = new DialogClickListener3(3, this, cameraInfo);
    String cancel = ((HomeDeviceFragment) ((ActionCallback) action.target).target).requireActivity().getString(R.string.com_cancel);
    CommonUtils2.createMessageDialog(activity, tips, delete, ok, listener, cancel, new DialogClickListener2(3), true);
  }

  /**
   * Error path of the kinds that expect a result code: each case undoes its caller's pending
   * state, such as a loading flag, and the default case also shows the error text as a toast.
   */
  @Override
  public void onError2(int errorCode, String error) {
    switch (kind) {
      // Kind 2 reports the failure only while the fragment's view is still open, so a late reply
      // after the screen closed does not reach it.
      case 2: {
        BabyMrdaFragment fragment = (BabyMrdaFragment) target;
        if (!fragment.isViewClose()) {
          fragment.onMusicSetResult(false);
        }
        return;
      }
      // Kinds 4, 14 and 15 only clear their fragment's loading state and log; the attempted alarm
      // frequency from payload is not applied, unlike in onSuccess.
      case 4:
        ((ControlPlayBackCloudFragmentNew) target).setPlaybackLoading(false);
        FileLogger.logWarn("tag", "--->Optimization: 优化间隔失败");
        return;
      // Kind 5 skips the progress update but still reposts the fragment's update task after one
      // second under the same dialog and identity checks as onCode, so a failed progress read is
      // retried instead of ending the polling.
      case 5: {
        ControlPlaybackSdFragment fragment2 = (ControlPlaybackSdFragment) ((ViewUpdateRunnable) target).target;
        Dialog dialog2 = fragment2.downloadDialog;
        if (dialog2 != null && dialog2.isShowing()) {
          ViewUpdateRunnable viewUpdateRunnable = (ViewUpdateRunnable) payload;
          ViewUpdateRunnable viewUpdateRunnable2 = fragment2.viewUpdateTask;
          if (viewUpdateRunnable == viewUpdateRunnable2) {
            fragment2.mainHandler.postDelayed(viewUpdateRunnable2, 1000L);
          }
        }
        return;
      }
      case 14:
        ((MessageDeviceFragment) target).notifyRequestFinished(false);
        FileLogger.logWarn("tag", "--->Optimization: 优化间隔失败");
        return;
      case 15:
        ((MessageDeviceHistoryFragment) target).setLoadingState(false);
        FileLogger.logWarn("tag", "--->Optimization: 优化间隔失败");
        return;
      // The default case reads the ValviViaFragment from payload, not target, matching onSuccess
      // where target holds the SettingItemInfo; while the view is open it hides the player's
      // loading view and shows the error text.
      default: {
        ValviViaFragment fragment = (ValviViaFragment) this.payload;
        if (!fragment.isViewClose()) {
          fragment.presenter.playerView.showLoadingView(false);
          CommonUtils2.showToast(error, true);
        }
        return;
      }
    }
  }

  /**
   * Failure side of the Rx-based requests. Kind 1 ends the stream with onError, whereas kinds 9,
   * 12 and the default emit an ordinary item through onNext, so a combined stream keeps running
   * past a single failed device; kind 11 publishes false on the view model's roomData.
   */
  @Override
  public void onFailure(int errorCode, String error) {
    switch (kind) {
      case 1:
        ((ObservableEmitter) payload)
            .onError(new Throwable(androidx.camera.camera2.internal.o00O0O_2.OooO0Oo("getWithImage error:", error)));
        return;
      // Kind 9: a failed firmware check for the DeviceCardActionListener's camera is logged with
      // its serial number and answered with an empty DeviceUpgradeInfo.
      case 9:
        FileLogger.logWarn("dealHuntingUpdate", "checkNewFirmware error:" + ((DeviceCardActionListener) target).cameraInfo.getSnNum());
        ((ObservableEmitter) payload).onNext(new DeviceUpgradeInfo());
        return;
      case 11:
        ((DeviceHomeViewModel) target).roomData.setValue(Boolean.FALSE);
        return;
      // Kind 12 and the default log the id at the FamilyJoinCallback's current position and still
      // emit TRUE, as onSuccess does for kinds 12 and 13, so the stream advances whether or not
      // this delete succeeded; position must be a valid index into deviceIds.
      case 12: {
        FamilyJoinCallback deviceIdCallback = (FamilyJoinCallback) target;
        FileLogger.logWarn("deleteNew", deviceIdCallback.deviceIds.get(deviceIdCallback.position) + " error: " + error);
        ((ObservableEmitter) payload).onNext(Boolean.TRUE);
        return;
      }
      default: {
        FamilyJoinCallback deviceIdCallback = (FamilyJoinCallback) target;
        FileLogger.logWarn("deleteNew", deviceIdCallback.deviceIds.get(deviceIdCallback.position) + " error: " + error);
        ((ObservableEmitter) payload).onNext(Boolean.TRUE);
        return;
      }
    }
  }

  /**
   * Clears the chart's selection mark: payload is the BarChart, and -1 is the same reset value
   * onValueSelected writes to the other charts; invalidate forces a redraw so the cleared state
   * shows.
   */
  @Override
  public void onNothingSelected() {
    BarChart barChart = (BarChart) payload;
    ((BarBackgroundRenderer) barChart.getRenderer()).excludedValue = -1;
    barChart.invalidate();
  }

  /**
   * Reaches the kind-7 style action through the AiSummaryListCallback target (action.payload is
   * the CameraInfo, action.target the outer home action), takes the LockControlInfo from payload,
   * and sends a device command whose JSON is {"id": adminId}; DeviceCallback mode 1 receives the
   * reply along with the home action, lock and camera.
   */
  public void queryAdminInfo() {
    ActionCallback action = (ActionCallback) ((AiSummaryListCallback) target).target;
    ActionCallback homeAction = (ActionCallback) action.target;
    LockControlInfo lockInfo = (LockControlInfo) payload;
    CameraInfo cameraInfo = (CameraInfo) action.payload;
    SafeJsonObject jsonObject = new SafeJsonObject();
    jsonObject.put("id", lockInfo.getAdminId());
    DeviceManager.getInstance().sendDeviceCommand(jsonObject, new DeviceCallback(homeAction, lockInfo, cameraInfo, 1));
  }

  /**
   * Keeps a single selection across the four weekly charts: target is the LifeReportWeekFragment
   * and payload the chart that was tapped. All four charts are cleared first, then only the tapped
   * one is highlighted and given the entry's value, cast to int, as its renderer's excludedValue.
   * Clearing before setting matters when the tapped chart is one of the four; the other order
   * would erase the new selection.
   */
  @Override
  public void onValueSelected(Entry e, Highlight h) {
    LifeReportWeekFragment fragment2 = (LifeReportWeekFragment) target;
    // false as the second argument of highlightValue stops the chart from calling its selection
    // listener, so clearing does not re-enter this method or onNothingSelected.
    fragment2.bc_status.highlightValue(null, false);
    fragment2.bc_sleep.highlightValue(null, false);
    fragment2.bc_heartrate.highlightValue(null, false);
    fragment2.bc_breathe.highlightValue(null, false);
    ((BarBackgroundRenderer) fragment2.bc_status.getRenderer()).excludedValue = -1;
    ((BarBackgroundRenderer) fragment2.bc_sleep.getRenderer()).excludedValue = -1;
    ((BarBackgroundRenderer) fragment2.bc_heartrate.getRenderer()).excludedValue = -1;
    ((BarBackgroundRenderer) fragment2.bc_breathe.getRenderer()).excludedValue = -1;

    BarChart chart = (BarChart) payload;
    chart.highlightValue(h, false);
    ((BarBackgroundRenderer) chart.getRenderer()).excludedValue = (int) e.OooO0OO();

    fragment2.bc_status.invalidate();
    fragment2.bc_sleep.invalidate();
    fragment2.bc_heartrate.invalidate();
    fragment2.bc_breathe.invalidate();
  }

  /**
   * Removes a card from whichever list is on screen: flag true edits the all-devices
   * HomeSimplifyAdapter, false the room HomeDeviceAdapter. cloudCode 4 removes the first item and
   * resets the alarm position to 0; any other code removes the last item. Preferences are then
   * updated: for 4 the user's banner flag for the active discount is set false, otherwise the
   * cloud ad card is hidden for the user and true is written under the user's
   * sp_cloud_ad_card_showed key.
   */
  public void removeCard(int cloudCode, boolean flag) {
    HomeDeviceFragment homeFragment = (HomeDeviceFragment) target;
    if (flag) {
      if (cloudCode == 4) {
        HomeSimplifyAdapter simplifyAdapter = homeFragment.allDevicesAdapter;
        simplifyAdapter.getItems().remove(0);
        simplifyAdapter.notifyItemRemoved(0);
        // After removing index 0 every remaining item moves up one position, so the whole
        // remaining range is rebound; for example with 5 items, removal leaves 4 and positions 0
        // to 3 are refreshed.
        simplifyAdapter.notifyItemRangeChanged(0, simplifyAdapter.getItems().size());
        simplifyAdapter.setAlarmPosition(0);
      } else {
        HomeSimplifyAdapter simplifyAdapter = homeFragment.allDevicesAdapter;
        List items = simplifyAdapter.getItems();
        if (items != null && !items.isEmpty()) {
          // The last index is size − 1, so 3 items remove position 2; removing the tail shifts
          // nothing, so no range refresh follows.
          int position = simplifyAdapter.getItems().size() - 1;
          simplifyAdapter.getItems().remove(position);
          simplifyAdapter.notifyItemRemoved(position);
        }
      }
    } else if (cloudCode == 4) {
      HomeDeviceAdapter deviceAdapter = homeFragment.roomDevicesAdapter;
      List items = deviceAdapter.cameraList;
      if (items != null && items.size() > 0) {
        deviceAdapter.cameraList.remove(0);
        deviceAdapter.notifyItemRemoved(0);
        deviceAdapter.notifyItemRangeChanged(0, deviceAdapter.cameraList.size());
        deviceAdapter.alarmPosition = 0;
      }
    } else {
      HomeDeviceAdapter deviceAdapter = homeFragment.roomDevicesAdapter;
      List items = deviceAdapter.cameraList;
      if (items != null && !items.isEmpty()) {
        int position = deviceAdapter.cameraList.size() - 1;
        deviceAdapter.cameraList.remove(position);
        deviceAdapter.notifyItemRemoved(position);
      }
    }
    if (cloudCode == 4) {
      UserInfo info = CommonHelper.getUserInfo();
      DiscountsInfo discount = CommonUtils.getActiveDiscount();
      // The banner flag is written only when both a user and an active discount exist; its key is
      // built from the user id and the discount id followed by "banner".
      if (info != null && discount != null) {
        SettingsStore.getCacheInstance();
        String id = info.getUserID() + discount.getId();
        SettingsStore.preferences.edit().putBoolean(id + "banner", false).apply();
      }
      return;
    }
    // For any code other than 4, both preference writes use the current DeviceManager user id
    // converted to a String.
    SettingsStore.getCacheInstance().setShowCloudAdCard(String.valueOf(DeviceManager.getInstance().getCurrentUser().getUserID()), false);
    SettingsStore.getCacheInstance();
    String key = MiscUtils.concat(String.valueOf(DeviceManager.getInstance().getCurrentUser().getUserID()), "sp_cloud_ad_card_showed");
    androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences, key, true);
  }

  /**
   * Toggles sleep mode: a current sleepMode of 0 sends 1, any other value sends 0, so 2 also
   * becomes 0. The camera is stored in DeviceManager before the command, and ChimeClickListener
   * mode 10 gets the view model, params and new mode; null params make this a no-op.
   */
  public void setCameraSettingItemHost(CameraInfo cameraInfo, DeviceParams deviceParams) {
    if (deviceParams != null) {
      DeviceHomeViewModel controller = ((HomeDeviceFragment) this.target).viewModel;
      DeviceManager.getInstance().cameraInfo = cameraInfo;
      int mode = deviceParams.getSleepMode() == 0 ? 1 : 0;
      DeviceManager.getInstance().setSleepMode(mode, new ChimeClickListener(controller, deviceParams, mode, 10));
    }
  }

  /**
   * Dispatches a card's quick action. Nothing happens while the device popup is showing or when
   * checkOfflineDialog returns true for the camera. Otherwise the DeviceManager singleton gets
   * this camera, a new controller built from it and the given params, for every adType, including
   * values such as 1 that match no branch below.
   */
  public void onCardAction(CameraInfo cameraInfo, int adType, DeviceParams params) {
    HomeDeviceFragment homeFragment = (HomeDeviceFragment) target;
    PopupWindow popupWindow = homeFragment.popupWindow;
    if (popupWindow != null && popupWindow.isShowing()) {
      return;
    }
    if (HomeDeviceFragment.checkOfflineDialog(homeFragment, cameraInfo)) {
      return;
    }

    DeviceManager.getInstance().cameraInfo = cameraInfo;
    FenrofenDeviceController controller = new FenrofenDeviceController(cameraInfo);
    DeviceManager.getInstance().setDeviceController(controller);
    DeviceManager.getInstance().deviceParams = params;

    // adType 0 opens a music screen (the baby variant when mpf > 0), 2 and 4 both open the life
    // report, 3 shows the baby card dialog, 5 starts a preview, and 6 opens the time screen or,
    // with the UVD feature, the plan list.
    if (adType == 0) {
      FileLogger.logInfo("music---", "1");
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putSerializable("cameraInfo", cameraInfo);
      if (cameraInfo.getMpf() > 0) {
        intent.setClass(homeFragment.getActivity(), MusicBabyActivity.class);
      } else {
        intent.setClass(homeFragment.getActivity(), MusicPlayActivity.class);
      }
      intent.putExtras(bundle);
      homeFragment.startActivity(intent);
    } else if (adType == 2) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("cameraInfo", cameraInfo);
      Intent intent = new Intent(homeFragment.getActivity(), LifeReportActivity.class);
      intent.putExtras(bundle);
      homeFragment.startActivity(intent);
    } else if (adType == 3) {
      homeFragment.showBabyCardDialog(cameraInfo);
    } else if (adType == 4) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("cameraInfo", cameraInfo);
      Intent intent = new Intent(homeFragment.getActivity(), LifeReportActivity.class);
      intent.putExtras(bundle);
      homeFragment.startActivity(intent);
    } else if (adType == 5) {
      // openPreview takes no arguments, so the camera to preview is placed on the fragment first.
      homeFragment.currentCamera = cameraInfo;
      homeFragment.openPreview();
    } else if (adType == 6) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("cameraInfo", cameraInfo);
      Intent intent = new Intent(homeFragment.getActivity(), ValviViaTimeActivity.class);
      if (CameraInfoUtils.hasUvdFeature(cameraInfo)) {
        intent = new Intent(homeFragment.getActivity(), ValviViaPlanListActivity.class);
      }
      intent.putExtras(bundle);
      homeFragment.startActivity(intent);
    }
  }

  /**
   * Picks the popup row layout and shows the popup. position is 1 only when the camera allows
   * control and is device type 3 or pet type 2, and a pet type 2 camera must also be the master:
   * type 3 with control gives 1, pet 2 with control but not master gives 0, and any camera without
   * control gives 0.
   */
  public void onCardClick(CameraInfo info, View view, View view1) {
    HomeDeviceFragment homeFragment = (HomeDeviceFragment) target;
    FileLogger.logWarn("card------", "0---" + info.getSnNum());
    int position;
    if (info.getDevTypeID() != 3 && info.getPet() != 2 || !info.isAllowControl()) {
      position = 0;
    } else {
      int pet = info.getPet();
      position = 1;
      if (pet == 2) {
        FileLogger.logInfo("card------", "2----" + info.getPet());
        if (!info.isMaster()) {
          position = 0;
        }
      }
    }
    // getGlobalVisibleRect gives the part of the card that is on screen, so a smaller height means
    // the card is clipped. The list then scrolls by the hidden part plus 8dp, e.g. a 300px card
    // with 200px visible scrolls by 100px plus 8dp, and CameraScrollListener, given the same
    // arguments, takes over showing the popup instead of showing it over a clipped anchor.
    Rect rect = new Rect();
    view.getGlobalVisibleRect(rect);
    if (rect.height() < view.getHeight()) {
      // Scroll the partly hidden card into view before showing the popup
      int hiddenHeight = view.getHeight() - rect.height();
      int margin = CommonUtils.dpToPx(homeFragment.getContext(), 8.0F);
      homeFragment.deviceRecyclerView.smoothScrollBy(0, hiddenHeight + margin);
      homeFragment.deviceRecyclerView.addOnScrollListener(new CameraScrollListener(this, info, view, view1, position));
      return;
    }
    showPopup(info, view, view1, position);
  }

  /**
   * Handles a music or card action from a home card. status 0 sends a setting to type-3 IoT
   * devices, 5 pauses, 4 opens a play-duration sheet, 6 sets feed times, 7 marks a card in the
   * open card dialog, 8 opens the album, and 1, 2 and 3 fall to the play branches at the end,
   * chosen by the camera's mpf and mpns. Offline cameras stop at the dialog check, and musicMap is
   * refreshed from the room adapter before any branch.
   */
  public void onMusicAction(CameraInfo selectedCamera, HomeCardBean bean, int status, int musicPosition, FenrofenMusic music, String deviceMusic) {
    HomeDeviceFragment homeFragment = (HomeDeviceFragment) target;
    ArrayList tempList = homeFragment.tempList;
    if (HomeDeviceFragment.checkOfflineDialog(homeFragment, selectedCamera)) {
      return;
    }
    DeviceHomeViewModel viewModel = homeFragment.viewModel;
    if (viewModel != null) {
      viewModel.musicMap = homeFragment.roomDevicesAdapter.familyById;
    }
    if (status == 0) {
      DeviceManager manager = DeviceManager.getInstance();
      DeviceParamUpdateCallback storageCallback = new DeviceParamUpdateCallback(viewModel, selectedCamera, musicPosition, 0);
      // The IoT test reads the DeviceManager singleton's current camera, while the command is
      // built for selectedCamera and its serial number; only iotType 3 sends anything.
      if (DeviceManager.isIotDevice(manager.cameraInfo)) {
        IotCloudManager.getInstance();
        int iotType = selectedCamera.getIotType();
        selectedCamera.getAwsThingName();
        String snNum = selectedCamera.getSnNum();
        DeviceTokenCallback chimeCallback = new DeviceTokenCallback(storageCallback, 16);
        if (iotType == 3) {
          SafeJsonObject params = StringFormatter.mapOf(musicPosition, "277");
          IotCloudManager.getInstance().setDeviceConfigChecked(selectedCamera, snNum, chimeCallback, params);
        }
      }
    } else if (status != 1 && status != 2 && status != 3) {
      if (status == 5) {
        if (selectedCamera.getMpf() > 0) {
          Map map = homeFragment.deviceMap;
          if (map != null && map.get(selectedCamera.getDeviceID()) != null) {
            List list = (List) homeFragment.deviceMap.get(selectedCamera.getDeviceID());
            if (list != null && !list.isEmpty() && music != null
                && !CommonUtils.isEmptyOrNullString(music.getMusicUrl())) {
              DeviceHomeViewModel model = homeFragment.viewModel;
              String musicID = music.getMusicID();
              if (musicID != null && !musicID.isEmpty()) {
                DeviceManager.getInstance().pausePlayback(musicID, selectedCamera, new DeviceMusicCallback(model, selectedCamera, 4));
              }
            }
          }
        } else {
          List musicList = homeFragment.allCameras;
          if (musicList != null && musicList.size() > 0 && music != null
              && !CommonUtils.isEmptyOrNullString(music.getMusicID())) {
            DeviceHomeViewModel model = homeFragment.viewModel;
            String musicID = music.getMusicID();
            if (musicID != null && !musicID.isEmpty()) {
              DeviceManager manager = DeviceManager.getInstance();
              DeviceMusicCallback callback = new DeviceMusicCallback(model, selectedCamera, 1);
              if (DeviceManager.isIotDevice(manager.cameraInfo)) {
                IotCloudManager.getInstance();
                int iotType = selectedCamera.getIotType();
                selectedCamera.getAwsThingName();
                String snNum = selectedCamera.getSnNum();
                ResultDispatchCallback iotCallback = new ResultDispatchCallback(2, musicID, callback);
                app.callback11.UserRequestManager.getInstance().playMusicControl(iotType, snNum, musicID, "pause", manager, iotCallback);
              }
            }
          }
        }
      } else {
        int i = 0;
        if (status == 4) {
          // mul is a bit mask of offered durations: bit 1 adds keep playing (value 0), bit 2 ten
          // minutes (600 s), bit 4 thirty (1800 s), bit 8 sixty (3600 s); for example mul 5 lists
          // keep playing and thirty minutes. The preselected item starts as a fresh item holding
          // musicPosition and is swapped for the option whose value matches, so musicPosition 1800
          // preselects the thirty-minute row; a mul of 0 or less leaves the sheet empty.
          int mul = selectedCamera.getMul();
          ArrayList<SettingItemInfo> rangeList = new ArrayList<>();
          SettingItemInfo setting = new SettingItemInfo();
          if (mul > 0) {
            ArrayList<String> rangeNames = new ArrayList<>();
            ArrayList<Integer> rangeValues = new ArrayList<>();
            if (1 == (mul & 1)) {
              rangeNames.add(homeFragment.getResources().getString(R.string.com_keep_playing));
              rangeValues.add(0);
            }
            if (2 == (mul & 2)) {
              rangeNames.add(String.format(homeFragment.getString(R.string.cloud_service_minutes), 10));
              rangeValues.add(600);
            }
            if (4 == (mul & 4)) {
              rangeNames.add(String.format(homeFragment.getString(R.string.cloud_service_minutes), 30));
              rangeValues.add(1800);
            }
            if (8 == (mul & 8)) {
              rangeNames.add(String.format(homeFragment.getString(R.string.cloud_service_minutes), 60));
              rangeValues.add(3600);
            }
            setting.setValue(musicPosition);
            for (int i2 = 0; i2 < rangeNames.size(); ++i2) {
              SettingItemInfo temp = new SettingItemInfo();
              temp.setName(rangeNames.get(i2));
              // Each option's value is what SettingsHelper.setValueAndGet returns for it, and that
              // value is what gets compared with musicPosition.
              Integer value = (Integer) SettingsHelper.setValueAndGet(rangeValues.get(i2), temp, rangeValues, i2);
              if (value.intValue() == setting.getValue()) {
                setting = temp;
              }
              rangeList.add(temp);
            }
          }
          View view1 = LayoutInflater.from(homeFragment.getActivity()).inflate(R.layout.bottom_dialog_list, null, false);
          BottomDialog d = new BottomDialog(homeFragment.getActivity(), view1, true);
          RecyclerView recyclerView = view1.findViewById(R.id.rv_list);
          ItemSelectSecondAdapter itemSelectAdapter = new ItemSelectSecondAdapter(homeFragment.getActivity(), setting);
          recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getActivity()));
          recyclerView.setAdapter(itemSelectAdapter);
          itemSelectAdapter.setNewData((List) rangeList);
          itemSelectAdapter.setOnItemClickListener(new DeviceSettingItemClickListener(homeFragment, selectedCamera, d));
          d.show();
          // saveMusicDuration runs as the sheet opens, with the incoming musicPosition, before any
          // choice is made; the choice itself goes to DeviceSettingItemClickListener along with
          // the dialog.
          homeFragment.viewModel.saveMusicDuration(musicPosition, selectedCamera);
          return;
        }
        if (status == 6) {
          DeviceManager.getInstance().setFeedTimes(deviceMusic, new ResultCallback5(viewModel, selectedCamera, deviceMusic, 0));
          return;
        }
        // status 7 with a non-zero musicPosition shows the baby card dialog; with 0 it checks the
        // card whose id matches bean in the open selection dialog, leaving already checked cards
        // alone and refreshing the adapter after each change.
        if (status == 7) {
          if (musicPosition != 0) {
            homeFragment.showBabyCardDialog(selectedCamera);
            return;
          }
          Dialog tempDialog = homeFragment.secondaryDialog;
          if (tempDialog != null && tempDialog.isShowing() && tempList != null && tempList.size() > 0
              && homeFragment.deviceAdapter != null) {
            for (; i < tempList.size(); i++) {
              HomeCardBean tempBean = (HomeCardBean) tempList.get(i);
              if (bean.getCardId() == ((HomeCardBean) tempList.get(i)).getCardId() && !tempBean.isChecked()) {
                tempBean.setChecked(true);
                tempList.set(i, tempBean);
                HomeCardAdapter cardAdapter = homeFragment.deviceAdapter;
                cardAdapter.items = tempList;
                cardAdapter.notifyDataSetChanged();
              }
            }
          }
        } else if (status == 8) {
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putSerializable("cameraInfo", selectedCamera);

          if (selectedCamera.getCloudStatus() != 3 && selectedCamera.getCloudEndTime() < System.currentTimeMillis()) {
            intent.setClass(homeFragment.getActivity(), PetAlbumInfoActivity.class);
          } else {
            long timeAlbum = 0;
            if (!CommonUtils.isEmptyOrNullString(deviceMusic)) {
              try {
                timeAlbum = Long.parseLong(deviceMusic);
              } catch (Exception ignore) {
                timeAlbum = 0;
              }
            }
            bundle.putLong("timeAlbumDate", timeAlbum);
            intent.setClass(homeFragment.getActivity(), PetVlogActivity.class);
          }

          intent.putExtras(bundle);
          homeFragment.startActivity(intent);
        }
      }
    } else if (selectedCamera.getMpf() > 0) {
      FileLogger.logInfo("music----", "1" + selectedCamera.getDeviceName());
      Map map = homeFragment.deviceMap;
      if (map != null && map.get(selectedCamera.getDeviceID()) != null) {
        List list = (List) homeFragment.deviceMap.get(selectedCamera.getDeviceID());
        if (list != null && !list.isEmpty() && music != null
            && !CommonUtils.isEmptyOrNullString(music.getMusicUrl())) {
          if (musicPosition != 1) {
            Context c = homeFragment.getContext();
            String title = homeFragment.getString(R.string.privacy_policy_kind_tips);
            String message = homeFragment.getString(R.string.alert_play_songs);
            String ok = homeFragment.getString(R.string.com_ok);
            HomeMusicDialogListener musicDialogListener = new HomeMusicDialogListener(this, music, selectedCamera, 0);
            DialogUtils.showBabyDialog(c, title, message, ok, homeFragment.getString(R.string.com_cancel),
                musicDialogListener, new DeviceActionHandler(0));
            return;
          }
          DeviceHomeViewModel model = homeFragment.viewModel;
          String url = music.getMusicUrl();
          if (!TextUtils.isEmpty(url)) {
            DeviceManager.getInstance().startPlaybackWithInfo(url, selectedCamera, new DeviceMusicCallback(model, selectedCamera, 3));
          }
        }
      }
    } else if (selectedCamera.getMpns() <= 0) {
      FileLogger.logInfo("music----", "3----" + music.getMusicID());
      DeviceManager.getInstance().connectIotDevice(selectedCamera, new RequestTask(this, music, musicPosition, selectedCamera, 5));
    } else {
      FileLogger.logInfo("music----", "2");
      List musicList = homeFragment.allCameras;
      if (musicList != null && musicList.size() > 0 && music != null
          && !CommonUtils.isEmptyOrNullString(music.getMusicID())) {
        if (musicPosition == 1) {
          homeFragment.viewModel.publishPlay(selectedCamera, music.getMusicID());
          return;
        }
        Context c = homeFragment.getContext();
        String title = homeFragment.getString(R.string.privacy_policy_kind_tips);
        String message = homeFragment.getString(R.string.alert_play_songs);
        String ok = homeFragment.getString(R.string.com_ok);
        HomeMusicDialogListener listener = new HomeMusicDialogListener(this, music, selectedCamera, 1);
        DialogUtils.showBabyDialog(c, title, message, ok, homeFragment.getString(R.string.com_cancel),
            listener, new DeviceActionHandler(1));
      }
    }
  }

  /**
   * Status 2 goes straight to the device settings route with the sub-device and from-index flags;
   * any other status shows loading and leaves the next step to LockInfoNavCallback once
   * subscribeStatus replies.
   */
  public void openDeviceSettings(CameraInfo cameraInfo) {
    DeviceManager.getInstance().cameraInfo = cameraInfo;
    if (cameraInfo.getStatus() == 2) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("cameraInfo", cameraInfo);
      bundle.putBoolean("FLAG_CHIME_SUB_DEVICE", true);
      bundle.putBoolean("isFromIndex", true);
      FileLogger.logInfo("onInterrupt", "3");
      CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
      return;
    }
    ((HomeDeviceFragment) this.target).showLoading();
    DeviceManager.getInstance().subscribeStatus(new LockInfoNavCallback(this, cameraInfo));
  }

  public void openSettingsActivity(CameraInfo cameraInfo) {
    // The settings screens read the device as openDeviceSettings leaves it (the name screen too).
    DeviceManager.getInstance().cameraInfo = cameraInfo;
    Bundle bundle = new Bundle();
    bundle.putSerializable("cameraInfo", cameraInfo);
    bundle.putBoolean("FLAG_CHIME_SUB_DEVICE", true);
    bundle.putBoolean("isFromIndex", true);
    FileLogger.logInfo("onInterrupt", "3");
    HomeDeviceFragment homeFragment = (HomeDeviceFragment) this.target;
    // Unlike openDeviceSettings, this opens the route for a result with request code 8 through the
    // fragment's activity and never checks the camera's status.
    CommonUtils3.navigateForResult("/app/device/set/activity", bundle, homeFragment.getActivity(), 8);
  }

  /**
   * Runs on the kind-7 instance created by showPopup: target is the outer home callback, so the
   * fragment is target.target, and payload is the popup's camera, used when c is null. index 0
   * shows the card selection sheet, 1 opens sharing and 2 starts deletion.
   */
  public void showCardPanel(int index, CameraInfo c) {
    CameraInfo currentCamera = (CameraInfo) this.payload;
    HomeDeviceFragment homeFragment = (HomeDeviceFragment) ((ActionCallback) this.target).target;
    if (c == null) {
      c = currentCamera;
    }
    if (index == 0) {
      Integer status = 1;
      homeFragment.selectedCamera = c;
      List<Integer> tempList = new ArrayList<>();
      ArrayList tempList2 = homeFragment.tempList;
      tempList2.clear();
      // The sheet, its two-column grid and its adapter are built once and reused; the adapter is
      // bound to the fragment's tempList, which is cleared and refilled on each call.
      if (homeFragment.secondaryDialog == null) {
        View contentView = LayoutInflater.from(
            homeFragment.getActivity()).inflate(R.layout.bottom_dialog_baby_add_card, null, false);

        homeFragment.secondaryDialog = new BottomDialog(
            homeFragment.getActivity(), contentView, true);

        ImageView xImage = contentView.findViewById(R.id.iv_x);
        TextView btnSave = contentView.findViewById(R.id.btn_save);
        homeFragment.secondaryRecyclerView = contentView.findViewById(R.id.rc_content);
        homeFragment.secondaryRecyclerView.setLayoutManager(new GridLayoutManager(homeFragment.getActivity(), 2));
        homeFragment.deviceAdapter = new HomeCardAdapter(tempList2);
        homeFragment.secondaryRecyclerView.setAdapter(homeFragment.deviceAdapter);

        xImage.setOnClickListener(new DeviceDialogClickListener2(homeFragment, 0));
        homeFragment.deviceAdapter.fragment = new HomeDeviceCallback(homeFragment, 6);
        homeFragment.deviceAdapter.clickListener = new HomeDeviceCallback(homeFragment, 7);
        btnSave.setOnClickListener(new DeviceDialogClickListener2(homeFragment, 1));
      }

      tempList.clear();
      FileLogger.logInfo("card------", "1");
      // Candidate card ids: pet type 2 offers only 1, and only to the master; device type 3 offers
      // 0, plus 1 with alb > 0 for the master, 2 with hhs > 0, 3 with a non-empty stc when
      // settings are allowed, and 4 with mrda > 0. For example a type-3 master with alb 1, hhs 0,
      // empty stc and mrda 2 gets [0, 1, 4]; other devices get none.
      if (c.getPet() == 2) {
        FileLogger.logInfo("card------", "2----" + c.getPet());
        if (c.isMaster())
          tempList.add(status);
      } else if (c.getDevTypeID() == 3) {
        FileLogger.logInfo("card------", "3----");
        tempList.add(0);
        if (c.getAlb() > 0 && c.isMaster()) {
          tempList.add(status);
        }

        if (c.getHhs() > 0) {
          tempList.add(2);
        }

        if (!CommonUtils.isEmptyJsonValue(c.getStc()) && c.isAllowSetting()) {
          tempList.add(3);
        }

        if (c.getMrda() > 0) {
          tempList.add(4);
        }
      }
      // A card counts as checked when its id occurs as text anywhere in the string saved under the
      // user and device key, the same comma-separated value showPopup splits; saved "0,4" checks
      // cards 0 and 4, and an empty or missing value leaves all unchecked.
      String key = "HOME_DEVICE_CARD_ITEM" + DeviceManager.getInstance().getCurrentUser().getUserID() + c.getDeviceID();
      String savedCards = PreferenceStore.defaultStore.decodeString(key);
      FileLogger.logInfo("card------", "4----" + tempList.size());
      for (int i1 = 0; i1 < tempList.size(); i1++) {
        if (CommonUtils.isEmptyOrNullString(savedCards) || !savedCards.contains("" + tempList.get(i1))) {
          HomeCardBean bean = new HomeCardBean(tempList.get(i1), false);
          tempList2.add(bean);
        } else {
          HomeCardBean bean = new HomeCardBean(tempList.get(i1), true);
          tempList2.add(bean);
        }
      }

      DeviceParams deviceParams = DeviceParamsHelper.findDeviceParams(c, homeFragment.deviceParamsList);
      FenrofenMusic selectedMusic = new FenrofenMusic();
      // The first music entry shown comes from deviceMap for mpf devices and from allCameras
      // otherwise. With neither, an empty FenrofenMusic is used.
      if (c.getMpf() > 0) {
        if (homeFragment.deviceMap != null && homeFragment.deviceMap.get(
            c.getDeviceID()) != null) {
          List lists = (List) homeFragment.deviceMap.get(c.getDeviceID());
          if (lists != null && lists.size() > 0) {
            selectedMusic = (FenrofenMusic) lists.get(0);
          }
        }
      } else {
        if (homeFragment.allCameras != null && homeFragment.allCameras.size() > 0) {
          selectedMusic = (FenrofenMusic) homeFragment.allCameras.get(0);
        }
      }

      // The sleep data is the non-core bean whose device id equals the camera's, compared as
      // strings; an empty bean is used when loadingData holds nothing or no id matches.
      ListUpdateData nonCoreInfo = (ListUpdateData) homeFragment.viewModel.loadingData.getValue();
      NonCoreInfo.NonCoreBean nonCoreBean = new NonCoreInfo.NonCoreBean();
      if (nonCoreInfo != null) {
        for (NonCoreInfo.NonCoreBean bean : nonCoreInfo.getNonCoreInfoList()) {
          if (c.getDeviceID().equals("" + bean.getDeviceID())) {
            nonCoreBean = bean;
            break;
          }
        }
      }

      // All adapter fields are set before the single notifyDataSetChanged, and only then is the
      // sheet shown.
      HomeCardAdapter adapter = homeFragment.deviceAdapter;
      adapter.music = selectedMusic;
      adapter.items = tempList2;
      adapter.params = deviceParams;
      adapter.cameraInfo = c;
      adapter.sleepInfo = nonCoreBean;
      adapter.notifyDataSetChanged();
      homeFragment.secondaryDialog.show();
    } else if (index == 1) {
      // Sharing needs an attached activity; the device id must parse as a long, or parseLong
      // throws NumberFormatException.
      if (homeFragment.getActivity() != null) {
        Bundle bundle =
            com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(0, "key_share_type");
        bundle.putLong("deviceID", Long.parseLong(c.getDeviceID()));
        bundle.putSerializable("cameraInfo", c);
        FragmentActivity activity = homeFragment.requireActivity();
        Intent intent = new Intent(activity, DeviceSettingShareActivity.class);
        intent.putExtras(bundle);
        homeFragment.requireActivity().startActivity(intent);
      }
    } else if (index == 2) {
      // Deletion: device type 20 offers a delete dialog with ManageCameraDialogListener mode 0 for
      // a shared camera, and for an owned one shows loading and subscribes with
      // AiSummaryListCallback(this, 17), the chain shape showDeleteConfirm and queryAdminInfo walk
      // back. Other types choose, in order, the confirm dialog when the SDM feature is present,
      // DeleteDeviceDialog when a relay license id exists, or the standard delete dialog, all with
      // mode 1; their checks read the payload camera while their listeners get c.
      if (c.getDevTypeID() == 20) {
        if (currentCamera.isShare()) {
          CommonUtils2.showDeleteDeviceDialog(homeFragment.requireActivity(), new ManageCameraDialogListener(this,
              currentCamera, 0));
        } else {
          homeFragment.showLoading();
          DeviceManager.getInstance().cameraInfo = currentCamera;
          DeviceManager.getInstance().subscribeStatus(new AiSummaryListCallback(this, 17));
        }
      } else {
        if (CameraInfoUtils.hasSdmFeature(currentCamera)) {
          CommonUtils2.showDeleteDeviceConfirm(homeFragment.requireActivity(), new ManageCameraDialogListener(this, c, 1));
        } else {
          if (!TextUtils.isEmpty(currentCamera.getRelayLicenseID())) {
            FragmentActivity activity = homeFragment.requireActivity();
            ManageCameraDialogListener callback = new ManageCameraDialogListener(this, c, 1);
            DeleteDeviceDialog dialog = new DeleteDeviceDialog(activity, callback);
            dialog.show();
          } else {
            CommonUtils2.showDeleteDeviceDialog(homeFragment.requireActivity(), new ManageCameraDialogListener(this,
                c, 1));
          }
        }
      }
    }
  }

  public void saveList(List list, boolean refresh) {
    ObservableEmitter callback = (ObservableEmitter) payload;
    String key = (String) target;

    if (list != null) {
      callback.onNext(list);
      PreferenceStore.removeKey(key);
      PreferenceStore.putString(key, GsonUtil.toJson(list));
      PreferenceStore.putBoolean(key + "refresh", refresh);
      return;
    }
    callback.onNext(new ArrayList<>());
  }

  /**
   * A card's settings button (devTypeID other than 16), after the card's cloud experience flag was
   * set: opens the device settings, as HomeAdapter's settings button does through onSettings.
   */
  public void onCloudExperienceChanged(CameraInfo cameraInfo) {
    openSettingsActivity(cameraInfo);
  }

  /**
   * Device type 16 stores the camera and a pending type (1, 2, or 0 for any other action) on the
   * fragment and passes the same type to the location permission check; cameras with vns > 0 are
   * refreshed first under a loading view, with ChimeClickListener mode 8 carrying the action on;
   * the rest open directly.
   */
  public void handleDeviceAction(int DeviceAction, CameraInfo cameraInfo) {
    HomeDeviceFragment homeFragment = (HomeDeviceFragment) target;
    if (cameraInfo.getDevTypeID() == 16) {
      homeFragment.pendingCamera = cameraInfo;
      if (DeviceAction == 1) {
        homeFragment.pendingType = 1;
        homeFragment.checkLocationPermission(1, cameraInfo);
      } else if (DeviceAction == 2) {
        homeFragment.pendingType = 2;
        homeFragment.checkLocationPermission(2, cameraInfo);
      } else {
        homeFragment.pendingType = 0;
        homeFragment.checkLocationPermission(0, cameraInfo);
      }
    } else if (cameraInfo.getVns() > 0) {
      homeFragment.showLoading();
      DeviceManager.getInstance().refreshDeviceByInfo(
          cameraInfo, new ChimeClickListener(this, cameraInfo, DeviceAction, 8));
    } else {
      HomeDeviceFragment.openCamera(homeFragment, cameraInfo, DeviceAction);
    }
  }

  /**
   * Chooses the view the popup hangs from, then places and shows the popup and blurs the
   * navigation bar behind it. While not playing, region test builds use the camera control layout,
   * NVR bases the jingle or main layout, types 14 and 22 their own layouts, and others the tools
   * row only while visible (visibility 0 is VISIBLE); while playing the NVR neutral or camera
   * layout is used. An NVR channel, or any view not found, falls back to the whole card.
   */
  public void showPopup(CameraInfo cameraInfo, View cardView, View relativeView, int position) {
    View view2 = cardView;
    HomeDeviceFragment homeFragment = (HomeDeviceFragment) target;
    View offsetView = null;
    if (!homeFragment.viewModel.isPlaying) {
      FileLogger.logWarn("card------", "1---" + cameraInfo.getSnNum());
      int devTypeID = cameraInfo.getDevTypeID();
      if (ConfigUtils.isRegionTest()) {
        offsetView = cardView.findViewById(R.id.layoutCameraControl);
      } else if (CameraInfoUtils.isNvrDeviceType(devTypeID)) {
        if (cameraInfo.getNvrChannelId() > 0) {
          offsetView = null;
        } else if (devTypeID == 21) {
          offsetView = cardView.findViewById(R.id.layoutJingleBase);
        } else {
          offsetView = cardView.findViewById(R.id.layoutNvrMain);
        }
      } else if (devTypeID == 14) {
        offsetView = cardView.findViewById(R.id.layout_receptacle);
      } else if (devTypeID == 22) {
        offsetView = cardView.findViewById(R.id.layoutWaterFountain);
      } else {
        View toolsView = cardView.findViewById(R.id.layoutTools);
        if (toolsView != null) {
          offsetView = cardView.findViewById(R.id.layoutTools);
          offsetView = offsetView.getVisibility() == 0 ? offsetView : null;
        }
      }

      offsetView = offsetView == null ? view2 : offsetView;
    } else {
      int devTypeID = cameraInfo.getDevTypeID();
      if (CameraInfoUtils.isNvrDeviceType(devTypeID)) {
        if (cameraInfo.getNvrChannelId() > 0) {
          offsetView = null;
        } else if (devTypeID == 21) {
          offsetView = cardView.findViewById(R.id.layoutNvrNeutral);
        } else {
          offsetView = cardView.findViewById(R.id.layoutNvrNeutral);
        }
      } else if (devTypeID == 14) {
        offsetView = cardView.findViewById(R.id.layout_receptacle);
      } else if (devTypeID == 22) {
        offsetView = cardView.findViewById(R.id.layoutWaterFountain);
      } else {
        offsetView = cardView.findViewById(R.id.layoutCamera);
      }

      offsetView = offsetView == null ? view2 : offsetView;
    }

    // A zero width or height means the anchor has no size yet; then no popup is shown and the
    // method ends by opening the delete-device dialog with DialogClickListener3 mode 2.
    if (offsetView != null && offsetView.getWidth() != 0 && offsetView.getHeight() != 0) {
      // The popup's callback is a kind-7 instance wrapping this with the camera, the shape
      // showCardPanel expects.
      HomeDeviceListPopup cardPopup = new HomeDeviceListPopup(
          homeFragment.requireActivity(),
          position,
          cameraInfo,
          offsetView,
          new ActionCallback(7, this, cameraInfo));
      homeFragment.popupWindow = cardPopup;
      cardPopup.setOnDismissListener(new HomeDeviceDismissListener2(this));
      ArrayList<Integer> integerList = new ArrayList<>();
      boolean ok;
      // For layout 1 the saved card ids are read from the same key showCardPanel uses, split on
      // commas, and entries that parse below 0 are dropped, so "0,-1,4" gives [0, 4]. Only a
      // non-empty list passes relativeView and DeviceCallback mode 0 to setupPreview; otherwise
      // both are null.
      if (position == 1) {
        String value = "HOME_DEVICE_CARD_ITEM" + DeviceManager.getInstance().getCurrentUser().getUserID() + cameraInfo.getDeviceID();
        String numb = PreferenceStore.defaultStore.decodeString(value);
        if (!TextUtils.isEmpty(numb)) {
          String[] split = numb.split(",");

          for (int i = 0; i < split.length; ++i) {
            int types = CommonUtils.parseIntOrMinusOne(split[i]);
            if (types >= 0) {
              integerList.add(types);
            }
          }

          if (integerList.size() > 0) {
            ok = homeFragment.popupWindow.setupPreview(position, homeFragment.viewModel.isPlaying,
                offsetView, relativeView, new DeviceCallback(this, integerList, cameraInfo, 0));
          } else {
            ok = homeFragment.popupWindow.setupPreview(position, homeFragment.viewModel.isPlaying, offsetView, null, null);
          }
        } else {
          ok = homeFragment.popupWindow.setupPreview(position, homeFragment.viewModel.isPlaying, offsetView, null, null);
        }
      } else {
        ok = homeFragment.popupWindow.setupPreview(position, homeFragment.viewModel.isPlaying, offsetView, null, null);
      }

      int offsetY;
      int showAtBottom;
      // When setupPreview returns false the popup is placed over the bottom of the anchor (anchor height −
      // popup height). It is pulled up to stay 8dp above the screen bottom.
      if (!ok) {
        // Example: a 300px anchor and a 500px popup give offsetY −200. With the anchor's top at
        // 1800 on a 2000px screen, 1800 − 200 + 500 = 2100 overflows, so offsetY becomes 2000 −
        // 1800 − 500 − 8dp, i.e. −324 at 3x density, putting the popup's bottom at 1976.
        int negativeHeight = -homeFragment.popupWindow.popupHeight;
        offsetY = offsetView.getHeight() + negativeHeight;
        // showAtBottom is 1 only for region test builds while not playing; the other branch leaves
        // it 0.
        showAtBottom = ConfigUtils.isRegionTest() && !homeFragment.viewModel.isPlaying ? 1 : 0;
        int[] location = new int[2];
        offsetView.getLocationOnScreen(location);
        int locationY = location[1];
        int screenHeight = homeFragment.getResources().getDisplayMetrics().heightPixels;
        int popupHeight = homeFragment.popupWindow.popupHeight;
        // Keep the popup above the bottom of the screen
        if (locationY + offsetY + popupHeight > screenHeight) {
          offsetY = screenHeight - locationY - popupHeight - CommonUtils.dpToPx(homeFragment.getContext(), 8.0F);
        }
      } else {
        // When setupPreview returns true the popup is raised by a fixed 190dp or 50dp when not playing, or
        // by the anchor height when playing.
        offsetY = -(!homeFragment.viewModel.isPlaying
            ? ConfigUtils.isRegionTest() ? CommonUtils.dpToPx(homeFragment.getContext(), 190.0F)
            : CommonUtils.dpToPx(homeFragment.getContext(), 50.0F) : offsetView.getHeight());
        showAtBottom = 0;
      }

      homeFragment.popupWindow.setOutsideTouchable(true);
      // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the window at offset 0,0
      // instead of near the card.
      if (ConfigUtils.isRegionTest() && showAtBottom != 0) {
        homeFragment.popupWindow.showAtLocation(offsetView.getRootView(), 80, 0, 0);
      } else if (ConfigUtils.isRegionTest()) {
        // The remaining region test placement is absolute (gravity 0) at the anchor's screen
        // position. Its height is estimated as rows of 50dp plus 15dp: 3 rows for layout 1, else
        // 2, one fewer for a non-master, so layout 1 for a master gives 165dp. When setupPreview
        // returned false the top moves up by that height, above the anchor.
        int[] location = new int[2];
        offsetView.getLocationOnScreen(location);
        int locationX = location[0];
        int locationY = location[1];
        int rows = position == 1 ? 3 : 2;
        int visibleRows = !cameraInfo.isMaster() ? rows - 1 : rows;
        int popupHeight = CommonUtils.dpToPx(cardView.getContext(), visibleRows * 50 + 15);
        int top = !ok ? locationY - popupHeight : locationY;
        homeFragment.popupWindow.showAtLocation(offsetView.getRootView(), 0, locationX, top);
      } else {
        // Outside region test builds the popup drops below the anchor, shifted by offsetY.
        homeFragment.popupWindow.showAsDropDown(offsetView, 0, offsetY);
      }

      // The host activity must be a MainActivity; the blur is skipped when it has no blurView.
      MainActivity mainActivity = (MainActivity) homeFragment.getActivity();
      if (mainActivity.blurView != null) {
        // A null drawing cache leaves blurView unchanged; otherwise a bitmap of the bar's size is
        // taken before destroyDrawingCache is called.
        View navigationBar = mainActivity.navigationBar;
        navigationBar.setDrawingCacheEnabled(true);
        navigationBar.buildDrawingCache();
        Bitmap bitmap = navigationBar.getDrawingCache();
        Bitmap bitmap2;
        if (bitmap == null) {
          bitmap2 = null;
        } else {
          bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, navigationBar.getWidth(), navigationBar.getHeight());
          navigationBar.destroyDrawingCache();
        }

        Bitmap finalBitmap;
        if (bitmap2 == null) {
          finalBitmap = null;
        } else {
          long sTime = System.currentTimeMillis();
          Matrix matrix = new Matrix();
          // Blurring at quarter scale processes a sixteenth of the pixels, e.g. a 1080 x 168 bar
          // becomes 270 x 42, and the fourfold upscale afterwards makes the 10-pixel radius act
          // like about 40 pixels at full size.
          matrix.postScale(0.25F, 0.25F);
          bitmap2 = Bitmap.createBitmap(
              bitmap2,
              0,
              0,
              bitmap2.getWidth(),
              bitmap2.getHeight(),
              matrix,
              true);

          int blurRadius = (int) (10.0f);

          // setPixels needs a mutable bitmap, so the scaled image is copied as mutable before
          // being blurred in place.
          finalBitmap = bitmap2.copy(bitmap2.getConfig(), true);
          if (blurRadius < 1) {
            finalBitmap = null;
          } else {
            // Stack blur: a horizontal pass into r/g/b, then a vertical pass back into pix
            int w = finalBitmap.getWidth();
            int h = finalBitmap.getHeight();
            int[] pix = new int[w * h];
            finalBitmap.getPixels(pix, 0, w, 0, 0, w, h);
            int wm = w - 1;
            int hm = h - 1;
            int wh = w * h;
            // With radius 10 the window holds div = 21 pixels. Weights run 1, 2, …, 11, …, 2, 1
            // (rPlus − |i|) and sum to 121, which equals divsum = ((21 + 1) >> 1)² = 11², so
            // dv[sum] = sum / 121 turns a weighted sum straight into the weighted mean. The table
            // has 256 · 121 = 30976 entries, above the largest sum 255 · 121 = 30855.
            int div = blurRadius + blurRadius + 1;

            // Separate color channels
            int r[] = new int[wh];
            int g[] = new int[wh];
            int b[] = new int[wh];
            int rsum, gsum, bsum, x, y, i, p, yp, yi, yw;
            // vmin caches, per column in the first pass and per row in the second, the clamped
            // index of the pixel entering the window; it depends only on x or y, so it is filled
            // on the first row or column and reused.
            int[] vmin = new int[Math.max(w, h)];

            int divsum = (div + 1) >> 1;
            divsum *= divsum;
            int dv[] = new int[256 * divsum];
            for (i = 0; i < 256 * divsum; i++) {
              dv[i] = (i / divsum);
            }
            // stack
            int[][] stack = new int[div][3];
            // Diffusion radius
            int rLen = blurRadius;
            // rPlus is both the weight of the centre pixel and the distance ahead at which the
            // next pixel enters the window.
            int rPlus = rLen + 1;

            int stackPointer;
            int stackStart;
            int[] sir;
            int rbs;
            int routsum, goutsum, boutsum;
            int rinsum, ginsum, binsum;

            // Row loop
            yw = yi = 0;

            for (y = 0; y < h; y++) {
              rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
              // Primes the window for a row with edge clamping: indices below 0 read the first
              // pixel and those above wm the last, so border pixels are repeated. Entries right of
              // centre go to the in sums, the centre and left ones to the out sums.
              for (i = -rLen; i <= rLen; i++) {
                p = pix[yi + Math.min(wm, Math.max(i, 0))];
                sir = stack[i + rLen];
                sir[0] = (p & 0x00ff0000) >> 16;
                sir[1] = (p & 0x0000ff00) >> 8;
                sir[2] = (p & 0x000000ff);
                rbs = rPlus - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                  rinsum += sir[0];
                  ginsum += sir[1];
                  binsum += sir[2];
                } else {
                  routsum += sir[0];
                  goutsum += sir[1];
                  boutsum += sir[2];
                }
              }
              stackPointer = rLen;
              // Column loop
              for (x = 0; x < w; x++) {
                // Per pixel: write the mean, drop the out half from the weighted sum, reuse the
                // slot of the pixel leaving the window for the pixel rPlus ahead, add it to the in
                // half, then advance the pointer and move the new centre from the in half to the
                // out half, so each step costs the same whatever the radius.
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                // Adding div before the modulo keeps the index non-negative: with stackPointer 0
                // and radius 10, 0 − 10 + 21 = 11.
                stackStart = stackPointer - rLen + div;
                sir = stack[stackStart % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                if (y == 0) {
                  vmin[x] = Math.min(x + rPlus, wm);
                }
                p = pix[yw + vmin[x]];
                sir[0] = (p & 0x00ff0000) >> 16;
                sir[1] = (p & 0x0000ff00) >> 8;
                sir[2] = (p & 0x000000ff);
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackPointer = (stackPointer + 1) % div;
                sir = stack[(stackPointer) % div];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                yi++;
              }
              yw += w;
            }
            // The vertical pass repeats the scheme over r, g and b column by column; yp starts
            // rLen rows above the top, and Math.max clamps those rows to row 0.
            for (x = 0; x < w; x++) {
              rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
              yp = -rLen * w;
              for (i = -rLen; i <= rLen; i++) {
                yi = Math.max(0, yp) + x;

                sir = stack[i + rLen];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];

                rbs = rPlus - Math.abs(i);

                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                if (i > 0) {
                  rinsum += sir[0];
                  ginsum += sir[1];
                  binsum += sir[2];
                } else {
                  routsum += sir[0];
                  goutsum += sir[1];
                  boutsum += sir[2];
                }
                // yp stops growing once i reaches hm, clamping rows past the bottom: for a 5-row
                // image (hm 4) it steps from −10 rows up to row 4 and stays there for i = 4 to 10.
                if (i < hm) {
                  yp += w;
                }
              }
              yi = x;
              stackPointer = rLen;
              // Writes the blurred channels back into pix down one column, stepping yi by one row
              // (w) each time.
              for (y = 0; y < h; y++) {
                // Preserve the alpha
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                stackStart = stackPointer - rLen + div;
                sir = stack[stackStart % div];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                if (x == 0) {
                  // Here vmin holds row offsets, the entering row clamped to hm times w, so p = x
                  // + vmin[y] indexes straight into the channel arrays.
                  vmin[y] = Math.min(y + rPlus, hm) * w;
                }
                p = x + vmin[y];

                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackPointer = (stackPointer + 1) % div;
                sir = stack[stackPointer];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi += w;
              }
            }
            finalBitmap.setPixels(pix, 0, w, 0, 0, w, h);
          }

          long eTime = System.currentTimeMillis();
          Log.i(
              "FastBlurUtility",
              "=====blur time:"
                  + (eTime - sTime));

          // Scaling by 4 returns to about the bar's size: 270 x 42 becomes 1080 x 168, though a
          // width not divisible by 4 can come back a few pixels smaller.
          Matrix matrix2 = new Matrix();
          matrix2.postScale(4.0F, 4.0F);
          finalBitmap =
              Bitmap.createBitmap(
                  finalBitmap,
                  0,
                  0,
                  finalBitmap.getWidth(),
                  finalBitmap.getHeight(),
                  matrix2,
                  true);
        }

        // blurView is filled and made visible (0 is VISIBLE) only when a blurred bitmap exists.
        if (finalBitmap != null) {
          mainActivity.blurView.setImageBitmap(finalBitmap);
          mainActivity.blurView.setVisibility(0);
        }
      }
      return;
    }
    CommonUtils2.showDeleteDeviceDialog(homeFragment.requireActivity(), new DialogClickListener3(2, this, cameraInfo));
  }

  /**
   * Firmware check result: target is the DeviceCardActionListener holding the fragment and camera,
   * payload the emitter. hasLoaded is set first; an empty or null URL emits the info and stops.
   * Otherwise the description is cached, the camera's firmware folder is deleted and recreated so
   * only the new file lands there, and the download is queued; FirmwareDownloadCallback receives
   * this, the URL, the file and the info, and the emitter is not signalled here on that path.
   */
  @Override
  public void onUpgradeInfo(DeviceUpgradeInfo upgradeInfo) {
    DeviceCardActionListener holder = (DeviceCardActionListener) this.target;
    holder.homeFragment.hasLoaded = true;
    String url = upgradeInfo.getUpgradeUrl();
    CameraInfo cameraInfo = holder.cameraInfo;

    FileLogger.logWarn("dealHuntingUpdate", "checkNewFirmware success:" + cameraInfo.getSnNum() + " url=" + url);
    if (TextUtils.isEmpty(url)) {
      ((ObservableEmitter) payload).onNext(upgradeInfo);
      return;
    }
    if (!TextUtils.isEmpty(upgradeInfo.getUpgradeDescription())) {
      PreferenceStore.putString(StringFormatter.appendSerialNumber(cameraInfo, new StringBuilder("CACHE_HUNT_UPDATE_DES_")), upgradeInfo.getUpgradeDescription());
    }
    File dir = new File(StorageManager.getInstance().getFirmwareDir() + "/" + cameraInfo.getSnNum());
    // The file path is <firmware dir>/<serial>/<new version>.bin, so serial A1 and version 2.0
    // give A1/2.0.bin under the firmware dir.
    File temp = new File(StorageManager.getInstance().getFirmwareDir() + "/" + cameraInfo.getSnNum() + "/" + upgradeInfo.getNewVersion() + ".bin");
    if (dir.exists())
      StorageManager.getInstance().deleteRecursively(dir);
    // mkdir creates only the last level, so the firmware dir itself must already exist.
    if (!dir.exists())
      dir.mkdir();

    Request.Builder deviceBinding = new Request.Builder();
    deviceBinding.url(url);
    Request dataStoreDelegate = deviceBinding.build();

    // enqueue runs the GET on OkHttp's own threads, so this method returns without waiting for the
    // download.
    OkHttpClient cache = StorageManager.lock;
    cache.newCall(dataStoreDelegate)
        .enqueue(new FirmwareDownloadCallback(this, url, temp, upgradeInfo));
  }

  /**
   * Wraps one camera and its alarm list into a CameraAlertInfo and emits it; the passed CameraInfo
   * is changed in place, its NVR channel id set to the AlarmLoader's sourceType.
   */
  @Override
  public void onCameraList(CameraInfo info, ArrayList list) {
    CameraAlertInfo alertInfo = new CameraAlertInfo();
    alertInfo.cameraInfo = info;
    info.setNvrChannelId(((AlarmLoader) this.target).sourceType);
    alertInfo.deviceAlarmMessage.addAll(list);
    ((ObservableEmitter) this.payload).onNext(alertInfo);
  }

  /**
   * Opens a guide overlay on the payload view when the popup is dismissed; target is the
   * MessageSearchFragment, whose MessageSearchListener mode 1 follows the guide's visibility. The
   * overlay uses alpha 200, a 10dp corner, padding 10 and graph style 0, with GuideLayoutFactory
   * layout 2.
   */
  @Override
  public void onDismiss() {
    MessageSearchFragment fragment = (MessageSearchFragment) target;
    View view1 = (View) payload;
    com.binioter.guideview.GuideBuilder builder = new com.binioter.guideview.GuideBuilder();
    builder.setTargetView(view1);
    builder.setAlpha(200);
    builder.setHighTargetCorner(DisplayUtils.dpToPxInt(10, fragment.requireActivity()));
    builder.setHighTargetPadding(10);
    builder.setHighTargetGraphStyle(0);
    builder.setOnVisibilityChangedListener(new MessageSearchListener(fragment, 1));
    builder.addComponent(new GuideLayoutFactory(2));
    builder.createGuide().show(fragment.requireActivity());
  }

  /**
   * Success side of the same kinds as onError2 and onFailure. Kind 2 stores the chosen setting
   * from payload before reporting true; kinds 4, 14 and 15 copy payload's value into
   * alarmFrequency and then run their fragment's record-duration step with the updated params.
   */
  @Override
  public void onSuccess() {
    switch (kind) {
      case 2: {
        BabyMrdaFragment fragment = (BabyMrdaFragment) target;
        if (!fragment.isViewClose()) {
          fragment.musicTimeSetting = (SettingItemInfo) payload;
          fragment.onMusicSetResult(true);
        }
        return;
      }
      case 4: {
        ControlPlayBackCloudFragmentNew fragment = (ControlPlayBackCloudFragmentNew) target;
        fragment.deviceParams.setAlarmFrequency(((SettingItemInfo) payload).getValue());
        fragment.optimizeSdRecordDuration(fragment.deviceParams);
        FileLogger.logWarn("tag", "--->Optimization: 优化间隔成功");
        return;
      }
      // Kind 11 publishes true, notifies the EventBus, then for each camera in the payload list
      // removes its cached entries: the extend key in videoType_Preference, its serial in
      // SOUNDINFOS, the cloud alert tips and free-flow dialog keys, the 4G no-signal key and the
      // firmware cache.
      case 11:
        ((DeviceHomeViewModel) target).roomData.setValue(Boolean.TRUE);
        CommonHelper.notifyResult(true, EventBus.getInstance());
        for (CameraInfo cameraInfo : (ArrayList<CameraInfo>) this.payload) {
          AppContext.application.getSharedPreferences("videoType_Preference", 0).edit().remove(CommonUtils2.getCameraKey(cameraInfo) + "extend").apply();
          AppContext.application.getSharedPreferences("SOUNDINFOS", 0).edit().remove(cameraInfo.getSnNum()).apply();
          PreferenceStore.removeKey(PreferenceStore.CLOUD_ALERT_VIDEO_TIPS_KEY + cameraInfo.getDeviceID());
          PreferenceStore.removeKey(CommonUtils2.prefixWithUserId(cameraInfo.getDeviceID()) + "showFreeFlowDialog");
          PreferenceStore.removeKey("DEVICE_4G_NO_SIGNAL" + cameraInfo.getSnNum());
          CommonUtils2.removeFirmwareCache(cameraInfo.getSnNum());
        }
        return;
      // Kinds 12 and 13 log success and emit TRUE, the same value onFailure emits for kind 12 and
      // its default.
      case 12: {
        FamilyJoinCallback deviceIdCallback = (FamilyJoinCallback) target;
        FileLogger.logWarn("deleteNew", deviceIdCallback.deviceIds.get(deviceIdCallback.position) + " success");
        ((ObservableEmitter) payload).onNext(Boolean.TRUE);
        return;
      }
      case 13: {
        FamilyJoinCallback deviceIdCallback = (FamilyJoinCallback) target;
        FileLogger.logWarn("deleteNew", deviceIdCallback.deviceIds.get(deviceIdCallback.position) + " success");
        ((ObservableEmitter) payload).onNext(Boolean.TRUE);
        return;
      }
      case 14: {
        MessageDeviceFragment fragment = (MessageDeviceFragment) target;
        fragment.getDeviceParams().setAlarmFrequency(((SettingItemInfo) payload).getValue());
        fragment.optimizeRecordDuration(fragment.getDeviceParams());
        FileLogger.logWarn("tag", "--->Optimization: 优化间隔成功");
        return;
      }
      case 15: {
        MessageDeviceHistoryFragment fragment = (MessageDeviceHistoryFragment) target;
        fragment.deviceParams.setAlarmFrequency(((SettingItemInfo) payload).getValue());
        fragment.applyRecordDuration(fragment.deviceParams);
        FileLogger.logWarn("tag", "--->Optimization: 优化间隔成功");
        return;
      }
      // Default case: payload is the ValviViaFragment and target the SettingItemInfo; while the
      // view is open it hides loading, applies the setting and sets the light switch from
      // DeviceManager's current light status, on only when that equals 1.
      default: {
        ValviViaFragment fragment = (ValviViaFragment) payload;
        if (!fragment.isViewClose()) {
          fragment.presenter.playerView.showLoadingView(false);
          fragment.setLightSettingItem((SettingItemInfo) target);
          fragment.setLightSwitchState(DeviceManager.getInstance().deviceParams.flightParams.getLightStatus() == 1);
        }
        return;
      }
    }
  }
}
