/*
 * Shows the settings screen for one device and sends each tap to the matching sub-screen. onCreate
 * shows a loading placeholder and hands the intent extras to the presenter. populateSettings then
 * builds every row, applyCameraCapabilities sets which rows show from the CameraInfo flags, and
 * rebuildItemLists splits the shown rows into a top grid and grouped main sections. Device
 * parameters arrive later through the CameraSettingView callbacks, mainly onDeviceInfoLoaded,
 * which fills the signal, battery and time zone views and moves connectionState from loading to
 * loaded or failed. Taps are gated on connectionState, and finish() returns the presenter's
 * CameraInfo to the caller.
 */
package com.dormelin.weeye.view.activity.setting;

import functions.ObjectHelper;

import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import app.devicesetup.adapter.CommonHelper;
import app.dialog2.DeleteDeviceDialog;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import logging.AppLogger;
import tools.DeviceUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.Guide;
import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeClickListener;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.device.hunting.view.InncidentRecordActivity;
import com.fenrofen.device.nvr.NvrAddChannelGuideActivity;
import com.fenrofen.device.nvr.NvrDiskManagerActivity;
import com.fenrofen.device.nvr.NvrQrcodeActivity;
import com.fenrofen.device.nvr.NvrSoundSetActivity;
import com.fenrofen.device.nvr.WatchPositionActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity;
import com.dormelin.weeye.view.activity.cloud.CloudFreeActivity;
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.dormelin.weeye.view.adapter.SettingMultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

import app.EventBus;
import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import camerasetting.CameraSettingView;
import app.cloud.callback.CloudPackageUtils;
import app.device.FileLogger;
import common.DeviceCapability;
import helper.DeviceCapabilityUtils;
import app.device.PreferenceStore;
import app.callback11.UserRequestManager;
import api.config.ApiConfig;
import app.util.DialogButtonClickListener2;
import app.cache4.ResultCode;
import app.guide.NextPageComponent;
import app.guide.SkipComponent;
import app.core.GsonUtil;
import listadapter.SettingListAdapter;
import app.json.SafeJsonObject;
import rxbus.DeviceChangedEvent;
import rxbus.ImageSettingChangedEvent;
import com.fenrofen.base.common.RxBus;
import subscribers.EventSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import app.ui.adapter.CameraSettingAdapter;
import app.cache2.EventReporter;
import app.text2.MiscUtils;
import app.util.ConfigUtils;

import com.fenrofen.base.util.DisplayUtil;
import app.util.PromotionHelper;
import app.util.CommonUtils3;
import app.util.SettingsStore;

/**
 * Registered under this route path so it can be opened by path. It implements CameraSettingView,
 * so the presenter reports load and set results back through the on...Result callbacks below.
 */
@Route(path = "/app/device/set/activityNew")
public class CameraSettingNewActivity extends BaseActivity implements CameraSettingView {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.btn_reset)
    TextView btn_reset;
    @BindView(R.id.cv_delete)
    CardView cv_delete;
    @BindView(R.id.cv_reset)
    CardView cv_reset;
    @BindView(R.id.iv_camera_icon)
    ImageView ivCameraIcon;
    @BindView(R.id.iv_camera_setting_empty)
    ImageView ivEmpty;
    @BindView(R.id.iv_battery)
    ImageView iv_battery;
    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;
    @BindView(R.id.ll_camera_setting_empty)
    ConstraintLayout layoutEmptyDevice;
    @BindView(R.id.layout_share_ui_switch)
    RelativeLayout layoutShareUiSwitch;
    @BindView(R.id.layout_device_info)
    View layout_device_info;
    @BindView(R.id.layout_receive_alarm)
    View layout_receive_alarm;
    @BindView(R.id.layout_receive_alarm_pet)
    View layout_receive_alarm_pet;
    @BindView(R.id.ll_battery)
    LinearLayout ll_battery;
    /**
     * Each setting row is one CameraSettingAddItemBean built in populateSettings. Its id string
     * drives click dispatch and replaceSettingItem. Its group id, the second constructor argument,
     * picks the main section. Its show flag decides whether rebuildItemLists places it at all.
     */
    public CameraSettingAddItemBean doNotDisturbItem;
    public CameraSettingAddItemBean soundSettingItem;
    public CameraSettingAddItemBean batteryItem;
    public CameraSettingAddItemBean imageSettingItem;
    public CameraSettingAddItemBean uiSwitchItem;
    public CameraSettingAddItemBean desiccantItem;
    public CameraSettingAddItemBean petLightItem;
    public CameraSettingAddItemBean stuckFeedRepairItem;
    public CameraSettingAddItemBean privacyItem;
    public CameraSettingAddItemBean lightItem;
    public CameraSettingAddItemBean recordManagerItem;
    public CameraSettingAddItemBean chimeSettingItem;
    public CameraSettingAddItemBean relayItem;
    public CameraSettingAddItemBean advancedItem;
    public CameraSettingAddItemBean jingleRingItem;
    public CameraSettingAddItemBean afterSaleItem;
    public CameraSettingAddItemBean qrCodeItem;
    public CameraSettingAddItemBean remainGrainItem;
    public CameraSettingAddItemBean wifiConnectItem;
    public CameraSettingAddItemBean receiveAlarmItem;
    public CameraSettingAddItemBean ledStatusItem;
    public CameraSettingAddItemBean nvrSoundItem;
    public CameraSettingAddItemBean antiInterferenceItem;
    public CameraSettingAddItemBean ptzItem;
    public CameraSettingAddItemBean lockUserItem;
    public CameraSettingAddItemBean videoEncryptionItem;
    public CameraSettingAddItemBean storageItem;
    public CameraSettingAddItemBean addChannelGuideItem;
    public CameraSettingAddItemBean commonSettingItem;
    public CameraSettingAddItemBean lockPreviewItem;
    public CameraSettingAddItemBean lockSettingItem;
    public CameraSettingAddItemBean promptToneItem;
    public CameraSettingAddItemBean hostMessageItem;
    public CameraSettingAddItemBean alarmToneItem;
    /**
     * Holds the device-change observer created at the end of populateSettings. It stays null until
     * then, which is why finish() checks it before disposing.
     */
    public EventSubscriber eventSubscription;
    public SettingListAdapter extraAdapter;
    /**
     * Filled by showLockPasswordDialog; each call builds a new dialog and replaces the stored
     * reference.
     */
    public MessageDialog passwordDialog;
    public SettingMultiItemAdapter topAdapter;
    public CameraSettingAddItemBean sharingItem;
    public CameraSettingAddItemBean noticeItem;
    /**
     * Built on the first PTZ-correction tap (ptzMode 2) and shown again from this field on later
     * taps.
     */
    public MessageDialog ptzCorrectDialog;
    public CameraSettingAdapter mainAdapter;
    public int unusedCounter;
    public CameraSettingAddItemBean cloudServiceItem;
    public CameraSettingAddItemBean deviceInfoItem;
    public CameraSettingPresenter presenter;
    public CameraSettingAddItemBean smartSoundItem;
    public CameraSettingAddItemBean alarmManagerItem;
    public CameraSettingAddItemBean petFoodItem;
    public CameraSettingAddItemBean workModeItem;
    public CameraSettingAddItemBean aiServiceItem;
    public CameraSettingAddItemBean petCareItem;
    public CameraSettingAddItemBean dataPlanItem;
    /**
     * Last signal value, from the device parameters or onWifiStrengthChanged. It is passed to
     * DeviceInfoActivity as "wifiStrength" and used to pick the signal icon.
     */
    public int wifiStrength;
    public CameraSettingAddItemBean onDataRefreshedItem;
    @BindView(R.id.rl_ai)
    RelativeLayout rl_ai;
    @BindView(R.id.rl_experience)
    RelativeLayout rl_experience;
    @BindView(R.id.rv_main)
    RecyclerView rv_main;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.sv_setting)
    NestedScrollView sv_setting;
    @BindView(R.id.switch_push)
    SwitchButton switchAlarmPush;
    @BindView(R.id.tv_share_host)
    TextView tvShareHost;
    @BindView(R.id.tv_share_sn)
    TextView tvShareSn;
    @BindView(R.id.tv_share_ui_switch_des)
    TextView tvShareUiSwitchDes;
    @BindView(R.id.tv_device_name_info)
    TextView tv_device_name_info;
    @BindView(R.id.tv_time_zone)
    TextView tv_time_zone;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    /**
     * Every row in a fixed display order, filled by populateSettings. rebuildItemLists only reads
     * it, so the order of the add calls is the order on screen and only the show flags change
     * which rows appear.
     */
    public final ArrayList allItems = new ArrayList();
    /**
     * Outputs of rebuildItemLists, which replaces all three with new lists each time. topItems
     * holds at most four rows for the two-column grid, mainItems holds the remaining shown rows,
     * and mainSections holds those rows split by group id into the lists the main adapter draws.
     */
    public ArrayList topItems = new ArrayList();
    public ArrayList mainItems = new ArrayList();
    public ArrayList mainSections = new ArrayList();
    /**
     * Stays -1 unless exactly one PTZ feature is present (see applyCameraCapabilities). Mode 1 is
     * a switch row bound to human tracking, 3 a switch row bound to PTZ linkage, and 2 opens the
     * correction dialog. onSettingItemClicked ignores row taps in modes 1 and 3.
     */
    public int ptzMode = -1;
    /**
     * Set by applyCameraCapabilities. Modes 2 and 3 make the row open a dedicated target, and 4
     * gives it a switch. Any count other than exactly one advanced feature resets it to -1, so the
     * row opens its own class.
     */
    public int advancedMode = -1;
    /**
     * Checked first by showLockGuide; while true, no guide step is shown.
     */
    public boolean guideDisabled = false;
    /**
     * Read as CloudInfoBean entries by the after-sale tap, which uses only the first entry. While
     * the list is empty, that tap opens nothing.
     */
    public List afterSaleInfos = new ArrayList();
    /**
     * Compared with 1 in the cloud-service tap. When the camera reports cloud status 3 and this
     * field is not 1, the tap opens the service list instead of the base intent.
     */
    public int cloudStatus = 0;
    /**
     * Passed to the AI service screen under the key "aiTrialStatus".
     */
    public int aiTrialStatus = 0;
    /**
     * Cleared by populateSettings when the detection-feature count reaches zero, and for users not
     * allowed to change settings. applyCameraCapabilities reads it and hides the alarm-management
     * row while it is false.
     */
    public boolean settingsVisible = true;
    /**
     * Set to 1 when the device has PIR detection and to 0 when it has motion detection; the later
     * assignment wins when both exist. It stays -1 otherwise.
     */
    public int lockGuideStep = -1;
    public final SettingListener shortcutListener = new SettingListener(this, 0);
    public final SettingListener cancelListener = new SettingListener(this, 1);
    public final SettingListener cloudListener = new SettingListener(this, 2);
    public final DismissDialogClickListener dialogListener = new DismissDialogClickListener(13);
    // The relay-license delete dialog, created on the first delete click and reused after.
    public DeleteDeviceDialog deleteDialog;
    /**
     * -1 before any load, 0 while device parameters load (beginLoading), 1 after
     * onDeviceInfoLoaded succeeds and 2 after it fails. Taps in states -1 and 2 restart loading,
     * state 0 only asks the user to wait, and only state 1 reaches the real handlers.
     */
    public int connectionState = -1;
    /**
     * Reset to 0 by populateSettings just before requestDeviceStatus. The AI and remaining-grain
     * taps wait while it is 0 and repeat the request while it is 2 or -1.
     */
    public int aiServiceState = -1;
    public final ItemClickHandler clickListener = new ItemClickHandler(this, 1);
    public final AnimationToggleHandler animationToggleHandler = new AnimationToggleHandler(this, 1);
    /** Which banner shows: 0 the AI banner comes in next, 1 the experience banner. */
    public int bannerIndex;
    // Set when a result has already been chosen before finish(), so finish() keeps it.
    private boolean keepResult;

    /**
     * Dispatches a tap on a setting row by its id string. Each launching branch ends in return, so
     * at most one screen opens per tap. Ids without their own branch reach the generic tail, which
     * opens bean.getCls() with the shared bundle; a null class there opens nothing. Example: a tap
     * on SETTING_NOTICE in state 1 adds pushType 1 and opens the notice row's class.
     */
    public static void onSettingItemClicked(CameraSettingNewActivity activity, CameraSettingAddItemBean bean) {
        int connState = activity.connectionState;
        // State 0 means parameters are still loading, so the tap is refused without starting a
        // second load.
        if (connState == 0) {
            activity.showToast(activity.getString(R.string.toast_wait));
            return;
        }
        // States 2 (failed) and -1 (never loaded) skip to the end, where beginLoading retries.
        // Only a loaded state reaches the dispatch below.
        if (connState != 2 && connState != -1) {
            int evt = activity.presenter.getCameraInfo().getEvt();
            int evt3 = activity.presenter.getCameraInfo().getEvt3();
            int i = CloudPackageUtils.discountType;
            // The base intent and bundle are built before any id check and shared by the branches
            // below. getCouponOrCloudStatusIntent receives true when either getEvt() or getEvt3()
            // is 1.
            Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, evt == 1 || evt3 == 1);
            Bundle bundle = CloudPackageUtils.buildPackageBundle(activity.presenter.getCameraInfo(), DeviceManager.getInstance().deviceParams,
                    0, true, 2);
            // putExtras copies the bundle's entries present at this moment into the intent. That
            // is why branches that add keys to bundle later call putExtras again before launching.
            intent.putExtras(bundle);
            boolean equals = bean.getId().equals("SETTING_CLOUD_SERVICE");
            NonCoreInfo.NonCoreBean.CloudFreeInfo info = null;
            if (equals) {
                // With getFcs() above zero, the free-cloud screen opens and the branch ends,
                // whatever the evt flags are.
                if (activity.presenter.getCameraInfo().getFcs() > 0) {
                    BaseDeviceInfo info1 = activity.presenter.getCameraInfo();
                    if (info1 != null) {
                        // The non-core data is stored per user id, with 0 when no user is signed
                        // in. The JSON is parsed into NonCoreInfo and searched for this device's
                        // id.
                        long l = DeviceManager.getCurrentUser() != null ? CommonHelper.getUserId() : 0L;
                        SettingsStore.getInstance();
                        String s = SettingsStore.getNonCoreInfo(l);
                        FileLogger.logWarn("tag", "NonCore--data: " + s);
                        NonCoreInfo info2 = (NonCoreInfo) GsonUtil.fromJson(NonCoreInfo.class, s);
                        List<NonCoreInfo.NonCoreBean> deviceList;
                        NonCoreInfo.NonCoreBean bean1;
                        if (info2 != null && !(deviceList = info2.getDeviceList()).isEmpty()) {
                            bean1 = null;
                            // The loop has no break, so if the list holds the same device id
                            // twice, the last entry wins. With no match, info stays null and
                            // CloudFreeActivity receives a null CloudFreeInfo.
                            for (NonCoreInfo.NonCoreBean bean2 : deviceList) {
                                if (info1.getDeviceID().equals(String.valueOf(bean2.getDeviceID()))) {
                                    bean1 = bean2;
                                }
                            }
                        } else {
                            bean1 = null;
                        }
                        if (bean1 != null) {
                            info = bean1.getCloudFreeInfo();
                        }
                    }
                    String deviceID = activity.presenter.getCameraInfo().getDeviceID();
                    intent.setClass(activity, CloudFreeActivity.class);
                    bundle.putSerializable("CloudFreeInfo", info);
                    bundle.putString("deviceId", deviceID);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    return;
                }
                // When neither evt flag is 1, the base intent opens for result with request code
                // 10. It carries the cameraInfo taken from DeviceManager.getInstance().cameraInfo.
                if (evt != 1 && evt3 != 1) {
                    bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 10);
                    return;
                }
                // Cloud status 3 opens the service list unless cloudStatus is 1. Otherwise the
                // device id is saved under CLOUD_INTO_KEY, and the base intent opens with
                // servicePackageType 0, formSetting true and from 2.
                if (activity.presenter.getCameraInfo().getCloudStatus() == 3 && activity.cloudStatus != 1) {
                    intent.setClass(activity, CloudServiceListActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, activity.presenter.getCameraInfo().getDeviceID());
                bundle.putSerializable("cameraInfo", activity.presenter.getCameraInfo());
                bundle.putInt("servicePackageType", 0);
                bundle.putBoolean("formSetting", true);
                bundle.putInt("from", 2);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            // The data-plan row builds its own intent and bundle with package type 2. Only when
            // getHnt() is 2 is the target class replaced: the status screen when hasFlow4gService
            // is true for this device, the plan screen otherwise. Other values keep the class
            // getDiscountCouponIntent2 chose.
            if (bean.getId().equals("SETTING_DATA_PLAN")) {
                Intent intent2 = CloudPackageUtils.getDiscountCouponIntent2(activity);
                Bundle bundle1 = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 2);
                bundle1.putSerializable("cameraInfo", activity.presenter.getCameraInfo());
                if (activity.presenter.getCameraInfo().getHnt() == 2) {
                    if (PromotionHelper.hasFlow4gService(activity.presenter.getCameraInfo().getDeviceID())) {
                        intent2.setClass(activity, Hunting4gServiceStatusActivity.class);
                    } else {
                        intent2.setClass(activity, Hunting4gServicePlan2Activity.class);
                    }
                }
                intent2.putExtras(bundle1);
                activity.startActivity(intent2);
                return;
            }
            // The quick-reply row needs the record-audio permission; the flow that follows is
            // handed to CameraSettingCallbacks through subscribeAfterPermission.
            if (bean.getId().equals("SETTING_HOST_MESSAGE")) {
                activity.subscribeAfterPermission(new CameraSettingCallbacks(activity), "android.permission.RECORD_AUDIO");
                return;
            }
            if (bean.getId().equals("SETTING_AFTER_SALE")) {
                List afterSaleList = activity.afterSaleInfos;
                // Only the first after-sale record is used, and tooltip is added only when it is
                // non-empty. With no records the branch falls through to the final return and
                // opens nothing.
                if (afterSaleList != null && afterSaleList.size() != 0) {
                    bundle.putString("AfterSaleEmail",
                            ((CloudInfoBean) activity.afterSaleInfos.get(0)).getAfterSaleInfo().getEmail());
                    bundle.putString("AfterSalePhone",
                            ((CloudInfoBean) activity.afterSaleInfos.get(0)).getAfterSaleInfo().getPhone());
                    bundle.putString("Facebook",
                            ((CloudInfoBean) activity.afterSaleInfos.get(0)).getAfterSaleInfo().getFacebook());
                    if (!TextUtils.isEmpty(((CloudInfoBean) activity.afterSaleInfos.get(0)).getAfterSaleInfo().getTooltip())) {
                        bundle.putString("tooltip",
                                ((CloudInfoBean) activity.afterSaleInfos.get(0)).getAfterSaleInfo().getTooltip());
                    }
                    bundle.putString("sn", activity.presenter.getCameraInfo().getSnNum());
                    bundle.putString("tp", activity.presenter.getCameraInfo().getTp());
                    activity.startActivityWithBundle(AfterSalesActivity.class, bundle);
                    return;
                }
            } else {
                // Modes above 0 handle the row here. Modes 1 and 3 (switch rows) ignore the tap.
                // Mode 2 builds the correction dialog on the first tap and shows the stored one
                // after that. Mode -1 falls through the checks below to the generic tail, which
                // opens ptzItem's class.
                if (bean.getId().equals("SETTING_PTZ_SETTING")) {
                    int ptzModeValue = activity.ptzMode;
                    if (ptzModeValue > 0) {
                        if (ptzModeValue == 1 || ptzModeValue != 2) {
                            return;
                        }
                        Dialog ptzDialog = activity.ptzCorrectDialog;
                        if (ptzDialog == null) {
                            activity.ptzCorrectDialog = CommonUtils2.createMessageDialog(activity,
                                    activity.getString(R.string.alert_tips),
                                    activity.getString(R.string.device_setting_ptz_correct_tip),
                                    activity.getString(R.string.com_ok), new SettingDialogClickListener2(activity, 3),
                                    activity.getString(R.string.com_cancel),
                                    new DismissDialogClickListener(29), false);
                            return;
                        }
                        ptzDialog.show();
                        return;
                    }
                }
                // Advanced mode 2 opens its activity and mode 3 calls startChromeAssistant. Mode 4
                // (a switch row) ignores the tap. Mode -1 falls through to the generic tail with
                // advancedItem's class.
                if (bean.getId().equals("SETTING_ADVANCED_SETTING")) {
                    int advanced = activity.advancedMode;
                    if (advanced > 0) {
                        if (advanced == 2) {
                            activity.startActivityTo(AlexaActivity.class);
                            return;
                        }
                        if (advanced == 3) {
                            CommonWebViewActivity.startChromeAssistant(activity);
                            return;
                        }
                        return;
                    }
                }
                // Pet food opens for result 28; with a null class nothing opens.
                if (bean.getId().equals("SETTING_PET_FOOD")) {
                    if (bean.getCls() != null) {
                        activity.startActivityForResultWithBundle(bean.getCls(), bundle, 28);
                        return;
                    }
                } else {
                    // Both lock rows read the key from presenter.lockControlInfo. User management
                    // opens for result 10, and lock settings opens for result 88 with the
                    // VideoDisable value added.
                    if (bean.getId().equals("LOCK_USER_MANAGEMENT")) {
                        bundle.putString("key", activity.presenter.lockControlInfo.getKey());
                        bundle.putSerializable("cameraInfo", activity.presenter.getCameraInfo());
                        activity.startActivityForResultWithBundle(bean.getCls(), bundle, 10);
                        return;
                    }
                    if (bean.getId().equals("LOCK_SETTING")) {
                        bundle.putString("key", activity.presenter.lockControlInfo.getKey());
                        bundle.putInt("VideoDisable", activity.presenter.lockControlInfo.getVideoDisable());
                        activity.startActivityForResultWithBundle(LockSettingActivity.class, bundle, 88);
                        return;
                    }
                    // AI service and remaining-grain detection share a gate on aiServiceState. At
                    // 0 the user is asked to wait. At 2 or -1 requestDeviceStatus is sent again
                    // and the user is asked to wait. Any other value opens the screen.
                    if (bean.getId().equals("SETTING_AI_SERVICE")) {
                        int aiState = activity.aiServiceState;
                        if (aiState == 0) {
                            activity.showToast(activity.getString(R.string.toast_wait));
                            return;
                        }
                        if (aiState == 2 || aiState == -1) {
                            activity.requestDeviceStatus();
                            activity.showToast(activity.getString(R.string.toast_wait));
                            return;
                        }
                        bundle.putInt("aiTrialStatus", activity.aiTrialStatus);
                        if (bean.getCls() != null) {
                            activity.startActivityWithBundle(bean.getCls(), bundle);
                            return;
                        }
                    } else if (bean.getId().equals("SETTING_UI_SWITCH")) {
                        if (bean.getCls() != null) {
                            bundle.putSerializable("cameraInfo", activity.presenter.getCameraInfo());
                            activity.startActivityForResultWithBundle(bean.getCls(), bundle, 104);
                            return;
                        }
                    } else {
                        // Pet care uses the base intent: the service list when cloud status is 3,
                        // otherwise whichever class getCouponOrCloudStatusIntent chose.
                        if (bean.getId().equals("SETTING_PET_CARE")) {
                            if (activity.presenter.getCameraInfo().getCloudStatus() == 3) {
                                intent.setClass(activity, CloudServiceListActivity.class);
                                activity.startActivity(intent);
                                return;
                            }
                            activity.startActivity(intent);
                            return;
                        }
                        if (bean.getId().equals("SETTING_REMAIN_GRAIN_DETECT")) {
                            int aiState2 = activity.aiServiceState;
                            if (aiState2 == 0) {
                                activity.showToast(activity.getString(R.string.toast_wait));
                                return;
                            }
                            if (aiState2 == 2 || aiState2 == -1) {
                                activity.requestDeviceStatus();
                                activity.showToast(activity.getString(R.string.toast_wait));
                                return;
                            }
                            if (bean.getCls() != null) {
                                activity.startActivityWithBundle(bean.getCls(), bundle);
                                return;
                            }
                        } else {
                            // Storage opens SdCardActivity for isDeviceType23 devices and the NVR
                            // disk manager otherwise. Both use the intent whose extras were copied
                            // before any branch ran.
                            if (bean.getId().equals("SETTING_STORAGE_MANAGEMENT")) {
                                if (CameraInfoUtils.isDeviceType23(activity.presenter.getCameraInfo())) {
                                    intent.setClass(activity, SdCardActivity.class);
                                    activity.startActivity(intent);
                                    return;
                                }
                                intent.setClass(activity, NvrDiskManagerActivity.class);
                                activity.startActivity(intent);
                                return;
                            }
                            // Image settings opens for result 105, which onActivityResult answers
                            // by posting ImageSettingChangedEvent.
                            if (bean.getId().equals("SETTING_IMAGE_SETTING")) {
                                intent.setClass(activity, bean.getCls());
                                intent.putExtras(bundle);
                                activity.startActivityForResult(intent, 105);
                                return;
                            }
                            // These three ids only add a key and then share the generic launch
                            // below: chimeplan true for do-not-disturb, the current wifiStrength
                            // for device info, and pushType 1 for notices.
                            if (bean.getId().equals("SETTING_DO_NOT_DISTURB")) {
                                bundle.putBoolean("chimeplan", true);
                            }
                            if (bean.getId().equals("SETTING_DEVICE_INFO")) {
                                bundle.putInt("wifiStrength", activity.wifiStrength);
                            }
                            if (bean.getId().equals("SETTING_NOTICE")) {
                                bundle.putInt("pushType", 1);
                            }
                            if (bean.getCls() != null) {
                                activity.startActivityWithBundle(bean.getCls(), bundle);
                            }
                        }
                    }
                }
            }
            return;
        }
        // Reached for states 2 and -1. Loading restarts, connectionState becomes 0, and later taps
        // wait until onDeviceInfoLoaded sets it to 1 or 2.
        activity.beginLoading();
        activity.showToast(activity.getString(R.string.toast_wait));
    }

    /**
     * Builds the admin-password dialog through CommonUtils2.createCustomDialog and keeps it in
     * passwordDialog, replacing any earlier one. CameraSettingNewCallback2 and
     * SettingClickListener both receive the LockControlInfo; CameraSettingNewCallback2 also
     * receives s.
     */
    public static void showLockPasswordDialog(CameraSettingNewActivity activity, LockControlInfo info, String s) {
        activity.passwordDialog = CommonUtils2.createCustomDialog(activity, activity.getString(R.string.device_enter_admin_psd),
                activity.getString(R.string.device_enter_admin_psd_please), activity.getString(R.string.com_ok),
                activity.getString(R.string.user_forgot_password) + "?", new CameraSettingNewCallback2(activity, s, info, 1),
                activity.getString(R.string.com_cancel), new DismissDialogClickListener(12),
                new SettingClickListener(4, activity, info));
    }

    /**
     * Shows the loading state and sends one command whose key and parameter name are both "5003",
     * with i as the value. SettingResultCallback2 receives the same i.
     */
    public static void sendSettingCommand(CameraSettingNewActivity activity, int i) {
        activity.setLoadingVisible(true);
        SafeJsonObject paramMap = new SafeJsonObject();
        paramMap.put("5003", i);
        DeviceManager.getInstance().sendCommand("5003", new SettingResultCallback2(activity, i, 4), paramMap);
    }

    /**
     * This callback and the onSetResult variants below only clear the loading state and show a
     * success or failure toast. They do not touch connectionState or the rows.
     */
    @Override
    public final void onConfigSetResult(boolean z) {
        dismissLoading();
        if (z) {
            showToast(R.string.toast_set_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void onWifiStrengthChanged(int signal) {
        this.wifiStrength = signal;
        View wifiView = this.tv_wifi;
        if (wifiView != null && wifiView.getVisibility() == 0) {
            this.tv_wifi.setText(getString(R.string.device_signal_strength) + "\uff1a" + signal + "%");
        }
        if (ConfigUtils.isRegionTest()) {
            updateWifiIcon(this.wifiStrength);
        }
    }

    /**
     * Builds the result from the presenter: its CameraInfo, the closePreview flag and, for device
     * type 20, the lock control info.
     */
    @Override
    public final void finish() {
        // A chime sub-device's connection is closed with the screen (the presenter's finish).
        this.presenter.finish();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", this.presenter.getCameraInfo());
        bundle.putBoolean("closePreview", this.presenter.isClosePreview());
        if (this.presenter.getCameraInfo().getDevTypeID() == 20) {
            bundle.putSerializable("LOCK_CONTROL_INFO", this.presenter.lockControlInfo);
        }
        intent.putExtras(bundle);
        // -1 is RESULT_OK, unless a result was already chosen before finishing.
        if (!keepResult) {
            setResult(-1, intent);
        }
        super.finish();
        // The observer is disposed after super.finish(). The null check covers populateSettings
        // returning before it subscribed, which happens when the presenter has no CameraInfo.
        EventSubscriber subscription = this.eventSubscription;
        if (subscription != null) {
            DeviceUtils.dispose(subscription);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DeviceUtils.dispose(this.eventSubscription);
    }

    @Override
    public final void onSetResult(boolean z) {
        dismissLoading();
        if (z) {
            showToast(R.string.toast_set_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void onSetResultWithMessage(boolean z) {
        dismissLoading();
        if (z) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
        presenter.getClass();
        DeviceParams params = DeviceManager.getInstance().deviceParams;
    }

    @Override
    public final void onNameUpdateDone(boolean z) {
        dismissLoading();
        if (z) {
            showToast(R.string.device_update_name_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void onSetResultThree(boolean z) {
        dismissLoading();
        if (z) {
            showToast(R.string.toast_set_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void onSetResultTwo(boolean z) {
        dismissLoading();
        if (z) {
            showToast(R.string.toast_set_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void onAlarmPushResult(boolean z) {
        dismissLoading();
        if (z) {
            showToast(getString(R.string.toast_set_success));
            CommonHelper.notifyResult(true, EventBus.getInstance());
            return;
        }
        showToast(getString(R.string.toast_setting_fail));
        SwitchButton switchAlarmPushButton = this.switchAlarmPush;
        setSwitchStateSilently(switchAlarmPushButton, !switchAlarmPushButton.checked);
    }

    @Override
    public final void onSetResultSix(boolean z) {
        dismissLoading();
        if (z) {
            showToast(R.string.toast_set_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void onDeviceInfoLoaded(boolean z) {
        dismissLoading();
        if (!z) {
            connectionState = 2;
            return;
        }
        connectionState = 1;
        presenter.getClass();
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        CameraInfo info = presenter.getCameraInfo();
        if (params != null) {
            // An NVR channel shows the serial number from deviceParams; every other device keeps
            // the one in CameraInfo.
            if (CameraInfoUtils.isNvrChannel(presenter.getCameraInfo())) {
                TextView shareSnView = this.tvShareSn;
                presenter.getClass();
                shareSnView.setText(DeviceManager.getInstance().deviceParams.getSnNum());
            } else {
                this.tvShareSn.setText(presenter.getCameraInfo().getSnNum());
            }
            if (!ConfigUtils.isRegionTest() && CameraInfoUtils.isNvrDevice(info)) {
                presenter.getClass();
                if (DeviceManager.getInstance().deviceParams != null) {
                    presenter.getClass();
                    String timeZone = DeviceManager.getInstance().deviceParams.getTimeZone();
                    // With getTz() above zero, the zone text is DeviceInfoActivity.TIME_ZONES at
                    // index getTimeZoneInt(); otherwise getTimeZone() is shown as it is. The same
                    // lookup runs in populateSettings and after request 89 returns.
                    if (info.getTz() > 0) {
                        presenter.getClass();
                        int timeZoneInt = DeviceManager.getInstance().deviceParams.getTimeZoneInt();
                        timeZone = DeviceInfoActivity.TIME_ZONES[timeZoneInt];
                    }
                    tv_time_zone.setText(getString(R.string.device_setting_zone) + ":" + timeZone);
                }
            }
            // The signal row appears only for netMode 0 on devices that are neither the special
            // type nor NVRs; device type 21 passes even as an NVR. Values outside 0..100 hide the
            // text. Example: 64 is stored in wifiStrength and shown as the label plus 64%, and
            // region-test builds also update the icon.
            if (params.getNetMode() == 0 && !ApiConfig.isSpecialDeviceType(info.getDevTypeID())
                    && (!CameraInfoUtils.isNvrDevice(info) || info.getDevTypeID() == 21)) {
                int signal = params.getWifiStrength();
                if (signal >= 0 && signal <= 100) {
                    tv_wifi.setVisibility(0);
                    if (ConfigUtils.isRegionTest()) {
                        iv_wifi.setVisibility(0);
                    }
                    wifiStrength = params.getWifiStrength();
                    String s = MiscUtils.appendStringInt(new StringBuilder(), "%", wifiStrength);
                    tv_wifi.setText(getString(R.string.device_signal_strength) + "\uff1a" + s);
                    if (ConfigUtils.isRegionTest()) {
                        updateWifiIcon(wifiStrength);
                    }
                } else {
                    tv_wifi.setVisibility(8);
                    if (ConfigUtils.isRegionTest()) {
                        iv_wifi.setVisibility(0);
                    }
                }
                presenter.refreshSignal();
            } else {
                // Other devices hide the text. Region-test builds still show the icon for the
                // reported strength and call refreshSignal.
                tv_wifi.setVisibility(8);
                if (ConfigUtils.isRegionTest()) {
                    iv_wifi.setVisibility(0);
                    updateWifiIcon(wifiStrength = params.getWifiStrength());
                    presenter.refreshSignal();
                }
            }
            // Battery icons step at 10, 20, 45, 70 and 90 percent, with a charging set when
            // getChargeStatus() is 1. Example: 50% not charging is below 70 and shows
            // battery_ico_60; 95% charging shows battery_ico_charging_100. A percentage of 0 or
            // below keeps the row hidden.
            if (CameraInfoUtils.isPowerOrBattery(info, params)) {
                ll_battery.setVisibility(8);
                int batteryPercent = params.getBatteryPercent();
                int charging = params.getChargeStatus() == 1 ? 1 : 0;
                if (batteryPercent > 0) {
                    ll_battery.setVisibility(0);
                    if (charging != 0) {
                        if (batteryPercent < 10) {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_10);
                        } else if (batteryPercent < 20) {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_20);
                        } else if (batteryPercent < 45) {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_40);
                        } else if (batteryPercent < 70) {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_60);
                        } else if (batteryPercent < 90) {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_80);
                        } else {
                            iv_battery.setImageResource(R.drawable.battery_ico_charging_100);
                        }
                    } else if (batteryPercent < 10) {
                        iv_battery.setImageResource(R.drawable.battery_ico_10);
                    } else if (batteryPercent < 20) {
                        iv_battery.setImageResource(R.drawable.battery_ico_20);
                    } else if (batteryPercent < 45) {
                        iv_battery.setImageResource(R.drawable.battery_ico_40);
                    } else if (batteryPercent < 70) {
                        iv_battery.setImageResource(R.drawable.battery_ico_60);
                    } else if (batteryPercent < 90) {
                        iv_battery.setImageResource(R.drawable.battery_ico_80);
                    } else {
                        iv_battery.setImageResource(R.drawable.battery_ico_100);
                    }
                }
            } else {
                ll_battery.setVisibility(8);
            }
            // PTZ mode 1 mirrors human tracking and mode 3 mirrors PTZ linkage into the item's
            // switch. Advanced mode 4 mirrors HomeKit.
            if (ptzMode == 1) {
                CameraSettingAddItemBean ptzBean = ptzItem;
                presenter.getClass();
                ptzBean.setSwitchValue(DeviceManager.getInstance().deviceParams.getHumanTrackEnable() == 1);
                replaceSettingItem("SETTING_PTZ_SETTING", ptzItem);
            }
            if (ptzMode == 3) {
                CameraSettingAddItemBean ptzBean = ptzItem;
                presenter.getClass();
                ptzBean.setSwitchValue(DeviceManager.getInstance().deviceParams.getPtzLinkage() == 1);
                replaceSettingItem("SETTING_PTZ_SETTING", ptzItem);
            }
            if (advancedMode == 4) {
                CameraSettingAddItemBean advanced = this.advancedItem;
                presenter.getClass();
                advanced.setSwitchValue(DeviceManager.getInstance().deviceParams.getHomekitEnable() == 1);
                replaceSettingItem("SETTING_ADVANCED_SETTING", this.advancedItem);
            }
        }
        // Posted 500 ms later on rv_top, whether or not the params were present.
        rv_top.postDelayed(new CameraSettingRunnable(this, 0), 500L);
        String sceneKey = CommonUtils2.getUserKey("hasShowDeviceScene");
        presenter.getClass();
        // size counts the scenes already chosen in deviceParams, as returned by
        // getCheckedSceneItems.
        int size = CommonUtils2.getCheckedSceneItems(DeviceManager.getInstance().deviceParams).size();
        // The device-usage prompt appears once per user key. It requires no configured scenes,
        // scene support (the device reports its usage scenes, property 423), and the device owner.
        // The key is set even when the dialog is skipped for a non-master device.
        if (!PreferenceStore.storage.getBoolean(sceneKey, false) && size == 0 && DeviceManager.getInstance().deviceParams != null
                && DeviceManager.getInstance().deviceParams.getDeviceSceneValue() != null) {
            if (presenter.getCameraInfo() != null && presenter.getCameraInfo().isMaster()) {
                String deviceIcon = presenter.getCameraInfo().getDeviceIcon();
                String string = getString(R.string.com_device_usage);
                String string1 = getString(R.string.com_device_usage_set);
                String string2 = getString(R.string.device_go_setting);
                CameraSettingNewCallback okListener = new CameraSettingNewCallback(this, 0);
                CameraSettingNewCallback closeListener = new CameraSettingNewCallback(this, 1);
                // The dialog is skipped while the activity is finishing, but the event report and
                // the stored flag below still run.
                if (!isFinishing()) {
                    Dialog dialog = new Dialog(this, R.style.PPSDialog);
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_util_device_1, null);
                    ImageView view1 = (ImageView) view.findViewById(R.id.ivIcon);
                    TextView view2 = (TextView) view.findViewById(R.id.tvTitle);
                    TextView view3 = (TextView) view.findViewById(R.id.tvContent);
                    TextView view4 = (TextView) view.findViewById(R.id.tvOk);
                    View view5 = view.findViewById(R.id.layoutClose);
                    View view6 = (ImageView) view.findViewById(R.id.ivClose);
                    if (!TextUtils.isEmpty(deviceIcon)) {
                        Glide.with(view1).load(deviceIcon)
                                .apply(CommonUtils3.createPlaceholderOptions(R.drawable.ic_default_ipc, R.drawable.ic_default_ipc))
                                .into(view1);
                    }
                    if (!TextUtils.isEmpty(string)) {
                        view2.setText(string);
                    }
                    if (!TextUtils.isEmpty(string1)) {
                        view3.setText(string1);
                    }
                    if (!TextUtils.isEmpty(string2)) {
                        view4.setText(string2);
                    }
                    // The ok button gets CameraSettingNewCallback mode 0 and the close icon mode
                    // 1, each wrapped together with the dialog. The close icon is wired only when
                    // both close views exist in the layout.
                    view4.setOnClickListener(new DialogButtonClickListener2(okListener, dialog, 24));
                    if (view5 != null && view6 != null) {
                        view5.setVisibility(0);
                        view6.setOnClickListener(new DialogButtonClickListener2(closeListener, dialog, 25));
                    }
                    // Not cancelable, so the back key and outside touches do not close it. Both
                    // window dimensions are -2, which is WRAP_CONTENT.
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.width = -2;
                        attributes.height = -2;
                        window.setAttributes(attributes);
                    }
                    dialog.setContentView(view);
                    dialog.show();
                }
                EventReporter.reportEvent(4, presenter.getCameraInfo().getDeviceID());
            }
            PreferenceStore.putBoolean(sceneKey, true);
        }
    }

    @Override
    public final void onOtherResult(boolean z) {
    }

    @Override
    public final int getConnectionState() {
        return connectionState;
    }

    @Override
    public final void hideEmptyDeviceView() {
        if (layoutEmptyDevice.getVisibility() == 0) {
            sv_setting.setVisibility(0);
            layoutEmptyDevice.setVisibility(8);
        }
    }

    @Override
    public final void onDeleteResult(boolean z) {
        if (z) {
            new Handler().postDelayed(new androidx.camera.camera2.internal.OooOOO0_2(4), 500L);
            finish();
            return;
        }
        showToast(R.string.toast_fail);
    }

    @Override
    public final void onSetResultFour(boolean z) {
        dismissLoading();
        if (z) {
            showToast(R.string.toast_set_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void onSetResultFive(boolean z) {
        dismissLoading();
        if (z) {
            showToast(R.string.toast_set_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void onDataRefreshed() {
    }

    @Override
    public final void initFromIntent() {
        if (getIntent().getExtras() != null) {
            presenter.initData(this, getIntent().getExtras());
        }
    }

    @Override
    public final void populateSettings() {
        CameraInfo info = presenter.getCameraInfo();
        setTitle2(getString(R.string.com_setting));
        // NVR channels get a fixed channel icon and a display name built by CommonUtils2. Other
        // devices load their icon URL, with the default camera picture as placeholder.
        if (CameraInfoUtils.isNvrChannel(info)) {
            Glide.with(this).load(R.drawable.ic_default_nvr_channel)
                    .into(ivCameraIcon);
            tv_device_name_info.setText(CommonUtils2.getDeviceDisplayName(this, info));
        } else {
            ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                    .load(info.getDeviceIcon()).placeholder(R.drawable.ic_default_ipc)).into(ivCameraIcon);
            tv_device_name_info.setText(info.getDeviceName());
        }
        // In region-test builds, a device where hasUvdFeature is true gets a 180 dp square icon,
        // converted to pixels for the layout params.
        if (ConfigUtils.isRegionTest() && CameraInfoUtils.hasUvdFeature(info)) {
            int i = DisplayUtil.dpToPx(180, this);
            ivCameraIcon.getLayoutParams().width = i;
            ivCameraIcon.getLayoutParams().height = i;
        }
        if (ConfigUtils.isRegionTest()) {
            tv_time_zone.setText(info.getRegion());
            btn_reset.setTextColor(getResources().getColor(R.color.text_title));
            btnDelete.setTextColor(getResources().getColor(R.color.text_logout));
            btnDelete.setBackgroundResource(R.color.white);
        } else if (CameraInfoUtils.isNvrDevice(info)) {
            presenter.getClass();
            if (DeviceManager.getInstance().deviceParams != null) {
                presenter.getClass();
                String timeZone = DeviceManager.getInstance().deviceParams.getTimeZone();
                if (info.getTz() > 0) {
                    presenter.getClass();
                    int timeZoneInt = DeviceManager.getInstance().deviceParams.getTimeZoneInt();
                    timeZone = DeviceInfoActivity.TIME_ZONES[timeZoneInt];
                }
                tv_time_zone.setText(getString(R.string.device_setting_zone) + ":" + timeZone);
            } else {
                beginLoading();
            }
        } else {
            tv_time_zone.setText(getString(R.string.device_setting_zone) + ":" + info.getRegion());
        }
        // Channels behind an NVR (channel id above zero) hide the time zone row.
        if (info.getNvrChannelId() > 0) {
            tv_time_zone.setVisibility(8);
        }
        if (presenter.getCameraInfo() == null) {
            return;
        }
        presenter.getClass();
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        boolean z = false;
        // ledEnabled defaults to true when params are missing; it is the last argument passed to
        // ledStatusItem.
        boolean ledEnabled = params != null ? params.getLedEnable() == 1 : true;
        // The second constructor argument is the group id. rebuildItemLists puts group 0 in the
        // first main section, 1 or any unmatched value in the second, 2 in the third and 3 in the
        // fourth. The class argument is what the generic tap path opens; null means the row needs
        // its own branch in onSettingItemClicked.
        cloudServiceItem = new CameraSettingAddItemBean("SETTING_CLOUD_SERVICE", 1, getString(R.string.cloud_storage_service),
                R.drawable.ic_setting_cloud_service, R.drawable.ic_setting_cloud_service_t, null);
        petCareItem = new CameraSettingAddItemBean("SETTING_PET_CARE", 1, "Pet Care", R.drawable.ic_setting_cloud_service,
                R.drawable.ic_setting_cloud_service_t, null);
        deviceInfoItem = new CameraSettingAddItemBean("SETTING_DEVICE_INFO", 1, getString(R.string.device_setting_info),
                R.drawable.ic_devcice_info, R.drawable.ic_devcice_info, DeviceInfoActivity.class);
        if (ConfigUtils.isRegionTest()) {
            deviceInfoItem.setShow(true);
        } else {
            deviceInfoItem.setShow(false);
        }
        aiServiceItem = new CameraSettingAddItemBean("SETTING_AI_SERVICE", 1, getString(R.string.com_setting_ai),
                R.drawable.ic_setting_ai_service, R.drawable.ic_setting_ai_service_t,
                AiAnalyzeCategoryCustomActivity.class);
        String string = getString(R.string.com_traffic_manager);
        // A getHnt() of 2 labels the data-plan row with the value-added service text.
        // applyCameraCapabilities sets the same title for any getHnt() above zero on an owned
        // device.
        String s = presenter.cameraInfo.getHnt() == 2 ? getString(R.string.service_value_added) : string;
        dataPlanItem = new CameraSettingAddItemBean("SETTING_DATA_PLAN", 1, s, R.drawable.ic_setting_data_plan,
                R.drawable.ic_setting_data_plan_t, null);
        petFoodItem = new CameraSettingAddItemBean("SETTING_PET_FOOD", 1, getString(R.string.com_set_pet_food),
                R.drawable.ic_setting_pet_food, R.drawable.ic_setting_pet_food_t, ValviViaSettingActivity.class);
        // getPet() of 2 switches the pet-food row to the feeding title and icons. hasLas then
        // overrides the title and the target with the pet-tease screen, keeping whichever icons
        // were set.
        if (presenter.getCameraInfo().getPet() == 2) {
            petFoodItem.setTitle(getString(R.string.com_pet_feed_set));
            petFoodItem.setPicRes(R.drawable.ic_setting_pet_feed);
            petFoodItem.setPicRes2(R.drawable.ic_setting_pet_feed_t);
        }
        if (CameraInfoUtils.hasLas(presenter.getCameraInfo())) {
            petFoodItem.setTitle(getString(R.string.device_setting_tease_pet_manager));
            petFoodItem.setCls(PetTeaseSettingActivity.class);
        }
        workModeItem = new CameraSettingAddItemBean("SETTING_WORK_MODE", 1,
                getString(R.string.device_setting_operating_mode), R.drawable.ic_setting_work_mode,
                R.drawable.ic_setting_work_mode_t, AOVWorkModeActivity.class);
        // Any getHnt() above zero turns the work-mode row into the event-record row with its own
        // screen.
        if (presenter.getCameraInfo().getHnt() > 0) {
            workModeItem.setTitle(getString(R.string.com_event_record));
            workModeItem.setCls(InncidentRecordActivity.class);
        }
        alarmManagerItem = new CameraSettingAddItemBean("SETTING_ALARM_MANAGER", 1, getString(R.string.com_alarm_management),
                R.drawable.ic_setting_alarm_manage, R.drawable.ic_setting_alarm_manage_t, DetectionAlarmActivity.class);
        onDataRefreshedItem = new CameraSettingAddItemBean("SETTING_SMART_DETECTION", 1, getString(R.string.device_sport_detection),
                R.drawable.ic_setting_smart_detection, R.drawable.ic_setting_smart_detection_t,
                DetectionSettingActivity.class);
        smartSoundItem = new CameraSettingAddItemBean("SETTING_SMART_SOUND", 1, getString(R.string.device_sound_detection),
                R.drawable.ic_setting_smart_sound, R.drawable.ic_setting_smart_sound_t, DecibelAlarmActivity.class);
        noticeItem = new CameraSettingAddItemBean("SETTING_NOTICE", 1, getString(R.string.device_set_notice),
                R.drawable.ic_setting_notice, R.drawable.ic_setting_notice_t, SmartAiDetectionActivity.class);
        batteryItem = new CameraSettingAddItemBean("SETTING_BATTERY", 1,
                getString(R.string.com_camera_setting_battery_management), R.drawable.ic_setting_battery,
                R.drawable.ic_setting_battery_t, BatteryManagerTotalActivity.class);
        // The preview-style subtitle follows ConfirmDialogHelper.previewStyle: 1 shows the
        // new-version text, any other value the old-version text.
        String s3 = ConfirmDialogHelper.previewStyle == 1 ? getString(R.string.device_new_version)
                : getString(R.string.device_old_version);
        uiSwitchItem = new CameraSettingAddItemBean("SETTING_UI_SWITCH", 0, getString(R.string.device_preview_style), s3,
                R.drawable.ic_setting_ui_switch, R.drawable.ic_setting_ui_switch_t, UiSwitchActivity.class);
        imageSettingItem = new CameraSettingAddItemBean("SETTING_IMAGE_SETTING", 1, getString(R.string.device_setting_image),
                R.drawable.ic_setting_image_setting, R.drawable.ic_setting_image_setting_t, ImageSettingActivity.class);
        soundSettingItem = new CameraSettingAddItemBean("SETTING_SOUND_SETTING", 1, getString(R.string.com_device_sound_settings),
                R.drawable.ic_setting_sound_setting, R.drawable.ic_setting_sound_setting_t, SoundSettingActivity.class);
        petLightItem = new CameraSettingAddItemBean("SETTING_SOUND_SETTING", 1,
                getString(R.string.device_setting_soft_light), R.drawable.ic_setting_light_setting,
                R.drawable.ic_setting_light_setting_t, PetLightSettingActivity.class);
        desiccantItem = new CameraSettingAddItemBean("SETTING_DESICCANT", 1, getString(R.string.com_desiccant),
                R.drawable.ic_setting_desiccant_setting, R.drawable.ic_setting_desiccant_setting,
                DesiccantActivity.class);
        stuckFeedRepairItem = new CameraSettingAddItemBean("SETTING_STUCK_FEED_REPAIR", 2,
                getString(R.string.device_setting_stuck_food_repair), R.drawable.ic_setting_stuck_feed_repair_setting,
                R.drawable.ic_setting_stuck_feed_repair_setting, StuckFeedRepairActivity.class);
        privacyItem = new CameraSettingAddItemBean("SETTING_SECRET_SETTING", 1,
                getString(R.string.device_setting_privacy_protection), R.drawable.ic_setting_secret_setting,
                R.drawable.ic_setting_secret_setting_t, SleepModeActivity.class);
        lightItem = new CameraSettingAddItemBean("SETTING_LIGHT_SETTING", 1,
                getString(R.string.device_setting_light_setting), R.drawable.ic_setting_light_setting,
                R.drawable.ic_setting_light_setting_t, LightSettingActivity.class);
        ptzItem = new CameraSettingAddItemBean("SETTING_PTZ_SETTING", 1,
                getString(R.string.device_setting_ptz_setting), R.drawable.ic_setting_ptz_setting,
                R.drawable.ic_setting_ptz_setting_t, PtzSettingActivity.class);
        recordManagerItem = new CameraSettingAddItemBean("SETTING_RECORD_MANAGER", 1,
                getString(R.string.device_setting_sdcard_recording_management), R.drawable.ic_setting_record_setting,
                R.drawable.ic_setting_record_setting_t, SdCardActivity.class);
        doNotDisturbItem = new CameraSettingAddItemBean("SETTING_DO_NOT_DISTURB", 1, getString(R.string.com_jingle_do_not_disturb),
                R.drawable.ic_setting_jingle_do_not_disturb, R.drawable.ic_setting_jingle_do_not_disturb,
                SleepTimeListActivity.class);
        jingleRingItem = new CameraSettingAddItemBean("SETTING_JINGLE_RING", 1,
                getString(R.string.device_setting_chime_ringtone), R.drawable.ic_setting_ring_setting,
                R.drawable.ic_setting_ring_setting_t, SoundLightAlarmDingActivity.class);
        chimeSettingItem = new CameraSettingAddItemBean("SETTING_CHIEM_SETTING", 2,
                getString(R.string.device_setting_chime_setting), R.drawable.ic_setting_ring_setting,
                R.drawable.ic_setting_ring_setting_t, RingSettingActivity.class);
        hostMessageItem = new CameraSettingAddItemBean("SETTING_HOST_MESSAGE", 2, getString(R.string.com_bell_quick_reply),
                R.drawable.ic_setting_host_message, R.drawable.ic_setting_host_message_t, null);
        // getIvr() above zero retitles quick reply as smart reply; applyCameraCapabilities also
        // shows the row for such devices.
        if (presenter.cameraInfo.getIvr() > 0) {
            hostMessageItem.setTitle(getString(R.string.com_smart_replay));
        }
        commonSettingItem = new CameraSettingAddItemBean("SETTING_COMMON_SETTING", 3, getString(R.string.com_general_set),
                R.drawable.ic_setting_common_setting, R.drawable.ic_setting_common_setting_t,
                GeneralSettingActivity.class);
        advancedItem = new CameraSettingAddItemBean("SETTING_ADVANCED_SETTING", 3,
                getString(R.string.device_setting_advanced_service), R.drawable.ic_setting_advanced_setting,
                R.drawable.ic_setting_advanced_setting_t, SeniorSettingActivity.class);
        afterSaleItem = new CameraSettingAddItemBean("SETTING_AFTER_SALE", 3, getString(R.string.com_after_sale),
                R.drawable.ic_setting_customer, R.drawable.ic_setting_customer, null);
        sharingItem = new CameraSettingAddItemBean("SETTING_SHARING", 1, getString(R.string.device_setting_share),
                R.drawable.ic_setting_sharing, R.drawable.ic_setting_share_t, DeviceSettingShareActivity.class);
        relayItem = new CameraSettingAddItemBean("SETTING_REALY", 1, getString(R.string.com_device_relay_settings),
                R.drawable.ic_setting_relay, R.drawable.ic_setting_relay_top, RelayManageActivity.class);
        remainGrainItem = new CameraSettingAddItemBean("SETTING_REMAIN_GRAIN_DETECT", 1,
                getString(R.string.com_remain_grain_detect), R.drawable.ic_setting_remain_grain_detect,
                R.drawable.ic_setting_remain_grain_detect_t, RemainGrainDetectInfoActivity.class);
        qrCodeItem = new CameraSettingAddItemBean("SETTING_QR_CODE", 1, getString(R.string.device_setting_qr_code),
                R.drawable.ic_setting_qr_code, R.drawable.ic_setting_qr_code_top, NvrQrcodeActivity.class);
        wifiConnectItem = new CameraSettingAddItemBean("SETTING_WIFI_CONNECT", 1, "WIFI" + getString(R.string.com_connect),
                R.drawable.ic_setting_wifi_connect, R.drawable.ic_setting_wifi_connect_top, WifiSelectActivity.class);
        receiveAlarmItem = new CameraSettingAddItemBean("SETTING_RECEIVE_ALARM", 1,
                getString(R.string.device_setting_receive_alarm_push), R.drawable.ic_setting_receive_alarm,
                R.drawable.ic_setting_receive_alarm_top, true, presenter.getCameraInfo().getClosePush() == 0);
        nvrSoundItem = new CameraSettingAddItemBean("SETTING_NVR_SOUND", 1, getString(R.string.com_device_sound_settings),
                R.drawable.ic_setting_nvr_sound, R.drawable.ic_setting_nvr_sound_top, NvrSoundSetActivity.class);
        ledStatusItem = new CameraSettingAddItemBean("SETTING_LED_STATUS", 2, getString(R.string.device_status_indicator),
                R.drawable.ic_setting_led_status, R.drawable.ic_setting_led_status_top, true, ledEnabled);
        antiInterferenceItem = new CameraSettingAddItemBean("SETTING_ANTI_INTERFERENCE", 2,
                getString(R.string.set_anti_interference), R.drawable.ic_setting_anti_interference,
                R.drawable.ic_setting_anti_interference_top, true, true);
        videoEncryptionItem = new CameraSettingAddItemBean("SETTING_VIDEO_ENCRYPTION", 3,
                getString(R.string.device_setting_video_encryption_enable), R.drawable.ic_setting_video_encryption,
                R.drawable.ic_setting_video_encryption_top, VideoEncryptActivity.class);
        storageItem = new CameraSettingAddItemBean("SETTING_STORAGE_MANAGEMENT", 3,
                getString(R.string.device_setting_storage_management), R.drawable.ic_setting_storage_management,
                R.drawable.ic_setting_storage_management_top, NvrDiskManagerActivity.class);
        addChannelGuideItem = new CameraSettingAddItemBean("SETTING_ADD_CHANNEL_GUIDE", 3,
                getString(R.string.com_sub_device_guide), R.drawable.ic_setting_add_channel_guide,
                R.drawable.ic_setting_add_channel_guide_top, NvrAddChannelGuideActivity.class);
        lockUserItem = new CameraSettingAddItemBean("LOCK_USER_MANAGEMENT", 1,
                getString(R.string.device_setting_user_management), R.drawable.ic_set_lock_user_manage,
                R.drawable.ic_set_user_manage_top, LockUserManageActivity.class);
        lockPreviewItem = new CameraSettingAddItemBean("LOCK_PREVIEW_SWITCH", 1, getString(R.string.real_time_preview),
                R.drawable.ic_set_real_time_live, R.drawable.ic_set_real_time_live_top, true, true);
        lockSettingItem = new CameraSettingAddItemBean("LOCK_SETTING", 1, getString(R.string.device_setting_lock_settings),
                R.drawable.ic_set_lock_setting, R.drawable.ic_set_lock_setting_top, LockSettingActivity.class);
        this.promptToneItem = new CameraSettingAddItemBean("SETTING_PROMPT_TONE", 1,
                getString(R.string.com_prompt_tone_management), R.drawable.ic_setting_ring_setting,
                R.drawable.ic_setting_ring_setting, PromptToneSettingActivity.class);
        alarmToneItem = new CameraSettingAddItemBean("SETTING_ALARM_TONE", 1, getString(R.string.com_alarm_tone_management),
                R.drawable.ic_setting_sound_setting, R.drawable.ic_setting_sound_setting,
                AlarmToneSettingActivity.class);
        // The push switch starts checked when getClosePush() is 0. It is set before the listener
        // is attached, so the initial state is not handled as a user toggle.
        int closePush = presenter.getCameraInfo().getClosePush();
        setSwitchStateSilently(switchAlarmPush, closePush == 0);
        switchAlarmPush.setOnCheckedChangeListener(new SettingToggleListener(this, 11));
        layout_receive_alarm_pet.setOnClickListener(new CameraSettingNewClickListener(this, 0));
        // Delete passes the CameraInfo to SettingClickListener mode 5; reset uses
        // CameraSettingNewClickListener mode 1.
        btnDelete.setOnClickListener(new SettingClickListener(5, this, info));
        btn_reset.setOnClickListener(new CameraSettingNewClickListener(this, 1));
        // i counts detection features. It starts at 11, or 10 for low-power devices, which skip
        // the getSla() check, and loses one per missing feature. Example: a low-power device with
        // only motion detection ends at 1; one with none ends at 0, which clears settingsVisible.
        boolean z2 = FenrofenDeviceUtil.isLowPowerDevice(info);
        int i;
        if (!z2) {
            i = 11;
        } else {
            i = 10;
        }
        if (info.getDcb() <= 0) {
            i--;
        }
        if (!CameraInfoUtils.hasPirDetect(info)) {
            i--;
        } else {
            this.lockGuideStep = 1;
        }
        if (!CameraInfoUtils.hasMd(info)) {
            i--;
        } else {
            this.lockGuideStep = 0;
        }
        if (info.getBcd() <= 0) {
            i--;
        }
        if (info.getDbd() <= 0) {
            i--;
        }
        if (info.getMeow() <= 0) {
            i--;
        }
        if (!CameraInfoUtils.hasPcrFlag4(info)) {
            i--;
        }
        if (!CameraInfoUtils.hasFcb(info)) {
            i--;
        }
        if (!z2 && info.getSla() <= 0) {
            i--;
        }
        if (info.getIdt() <= 0) {
            i--;
        }
        if (info.getAid() <= 0) {
            i--;
        }
        if (i == 1) {
            int lockStep = this.lockGuideStep;
        }
        if (i == 0) {
            settingsVisible = false;
        }
        // Users who may not change settings get the read-only share panel: host account and serial
        // number, no row lists and no reset card. The device-info header is hidden except in
        // region-test builds. The placeholder is dismissed here, and applyCameraCapabilities is
        // not called on this path.
        if (!info.isAllowSetting()) {
            AppLogger.d("user---", "1");
            findViewById(R.id.layout_share_info).setVisibility(0);
            tvShareHost.setText(info.getUserAccount());
            tvShareSn.setText(info.getSnNum());
            rv_top.setVisibility(8);
            rv_main.setVisibility(8);
            if (!ConfigUtils.isRegionTest()) {
                layout_device_info.setVisibility(8);
            }
            cv_reset.setVisibility(8);
            hideEmptyDeviceView();
            settingsVisible = false;
            // Outside region-test builds, the share panel's preview-style entry follows
            // hidesUiSwitch; non-channel NVRs leave it as the layout set it, and isDeviceType23
            // devices hide it. In region-test builds the inner isRegionTest check makes the entry
            // always hidden, and isDeviceType23 devices also lose the receive-alarm view.
            if (!ConfigUtils.isRegionTest()) {
                if (CameraInfoUtils.isNvrDevice(info)) {
                    if (CameraInfoUtils.isNvrChannel(info)) {
                        layoutShareUiSwitch.setVisibility(!DeviceCapability.hidesUiSwitch(info) ? 0 : 8);
                    }
                } else if (CameraInfoUtils.isDeviceType23(info)) {
                    layoutShareUiSwitch.setVisibility(8);
                } else {
                    layoutShareUiSwitch.setVisibility(!DeviceCapability.hidesUiSwitch(info) ? 0 : 8);
                }
            } else if (CameraInfoUtils.isDeviceType23(info)) {
                layoutShareUiSwitch.setVisibility(8);
                layout_receive_alarm.setVisibility(8);
            } else {
                layoutShareUiSwitch.setVisibility(!DeviceCapability.hidesUiSwitch(info) && !ConfigUtils.isRegionTest() ? 0 : 8);
            }
            String s4 = ConfirmDialogHelper.previewStyle == 1 ? getString(R.string.device_new_version)
                    : getString(R.string.device_old_version);
            tvShareUiSwitchDes.setText(s4);
        } else {
            AppLogger.d("user---", "2");
            applyCameraCapabilities();
        }
        // These overrides run after applyCameraCapabilities and win over it. The preview-style row
        // is hidden in region-test builds and for hidesUiSwitch devices, and among NVRs only
        // channels have it set here.
        if (CameraInfoUtils.isNvrDevice(info)) {
            if (CameraInfoUtils.isNvrChannel(info)) {
                uiSwitchItem.setShow(!DeviceCapability.hidesUiSwitch(info) && !ConfigUtils.isRegionTest());
            }
        } else {
            uiSwitchItem.setShow(!DeviceCapability.hidesUiSwitch(info) && !ConfigUtils.isRegionTest() && !CameraInfoUtils.isDeviceType23(info));
        }
        // NVR or base units drop the common, AI and alarm-management rows. NVR channels also drop
        // AI and the receive-alarm view, and keep the delete card only for an owner with getDpc()
        // above zero.
        if (CameraInfoUtils.isNvrDevice(info)) {
            if (FenrofenDeviceUtil.isNvrOrBase(info)) {
                commonSettingItem.setShow(false);
                aiServiceItem.setShow(false);
                alarmManagerItem.setShow(false);
            }
            if (CameraInfoUtils.isNvrChannel(info)) {
                aiServiceItem.setShow(false);
                layout_receive_alarm.setVisibility(8);
                if (info.isMaster() && info.getDpc() > 0) {
                    cv_delete.setVisibility(0);
                } else {
                    cv_delete.setVisibility(8);
                }
            }
        }
        // Devices where hasUvdFeature is true use the pet variant of the receive-alarm view, and
        // others use the plain one; isDeviceType23 devices show neither.
        if (CameraInfoUtils.hasUvdFeature(info)) {
            layout_receive_alarm.setVisibility(8);
            layout_receive_alarm_pet.setVisibility(0);
        } else {
            layout_receive_alarm.setVisibility(0);
            layout_receive_alarm_pet.setVisibility(8);
        }
        if (CameraInfoUtils.isDeviceType23(info)) {
            layout_receive_alarm.setVisibility(8);
            layout_receive_alarm_pet.setVisibility(8);
        }
        // Device type 21 forces rows on or off depending on whether it is a channel (channel id
        // above zero). isDeviceType23 devices likewise force after-sale and common settings on and
        // the LED row off.
        if (info.getDevTypeID() == 21 && info.getNvrChannelId() <= 0) {
            doNotDisturbItem.setShow(true);
            jingleRingItem.setShow(true);
            ledStatusItem.setShow(false);
            addChannelGuideItem.setShow(false);
            commonSettingItem.setShow(true);
            afterSaleItem.setShow(true);
        }
        if (info.getDevTypeID() == 21 && info.getNvrChannelId() > 0) {
            afterSaleItem.setShow(true);
        }
        if (CameraInfoUtils.isDeviceType23(info)) {
            afterSaleItem.setShow(true);
            commonSettingItem.setShow(true);
            ledStatusItem.setShow(false);
        }
        // Owned pet devices with getUvd() above zero show pet care in place of cloud service.
        // Shared, non-pet or non-UVD devices never show pet care.
        if (info.isShare() || info.getPet() <= 0 || info.getUvd() <= 0) {
            petCareItem.setShow(false);
        } else {
            cloudServiceItem.setShow(false);
            petCareItem.setShow(true);
        }
        // aiServiceState goes back to 0 before the status request is sent, so AI-related taps ask
        // the user to wait in the meantime.
        aiServiceState = 0;
        requestDeviceStatus();
        // Locks (type 20) never show video encryption. While getStatus() is not 2, the user row
        // follows getLum() == 1, the preview row follows getVmd() == 1 with its switch on when
        // VideoDisable is 0, and lock settings always show.
        if (info.getDevTypeID() == 20) {
            videoEncryptionItem.setShow(false);
            if (info.getStatus() != 2) {
                lockUserItem.setShow(info.getLum() == 1);
                lockPreviewItem.setShow(info.getVmd() == 1);
                lockPreviewItem.setSwitchValue(presenter.lockControlInfo.getVideoDisable().intValue() == 0 ? true : z);
                lockSettingItem.setShow(true);
            }
        }
        CameraSettingAddItemBean promptToneLocal = this.promptToneItem;
        // The add order below is the screen order. rebuildItemLists gives the first four shown
        // rows the top grid, so early rows such as prompt tone, do-not-disturb, QR code and cloud
        // service take the top slots whenever they show.
        ArrayList allItemsLocal = this.allItems;
        allItemsLocal.add(promptToneLocal);
        allItemsLocal.add(alarmToneItem);
        allItemsLocal.add(doNotDisturbItem);
        allItemsLocal.add(jingleRingItem);
        allItemsLocal.add(qrCodeItem);
        allItemsLocal.add(receiveAlarmItem);
        allItemsLocal.add(cloudServiceItem);
        allItemsLocal.add(aiServiceItem);
        allItemsLocal.add(petCareItem);
        allItemsLocal.add(dataPlanItem);
        allItemsLocal.add(petFoodItem);
        // A getHnt() of 2 puts alarm management ahead of work mode; other values put work mode
        // first.
        if (presenter.getCameraInfo().getHnt() == 2) {
            allItemsLocal.add(alarmManagerItem);
            allItemsLocal.add(workModeItem);
        } else {
            allItemsLocal.add(workModeItem);
            allItemsLocal.add(alarmManagerItem);
        }
        allItemsLocal.add(remainGrainItem);
        allItemsLocal.add(onDataRefreshedItem);
        allItemsLocal.add(smartSoundItem);
        // The record manager is added in one of two places. With getLwm3() and getSpf() both above
        // zero and bit 8 clear in getLwm3(), it goes here, early enough to reach the top grid;
        // otherwise it goes after privacy. Example: lwm3 3 with spf 1 gives 3 & 8 = 0, so early;
        // lwm3 9 gives 9 & 8 = 8, so late. The two conditions are exact opposites, so it is added
        // once.
        if (presenter.getCameraInfo().getLwm3() > 0 && presenter.getCameraInfo().getSpf() > 0 && 8 != (presenter.getCameraInfo().getLwm3() & 8)) {
            allItemsLocal.add(recordManagerItem);
        }
        allItemsLocal.add(batteryItem);
        allItemsLocal.add(noticeItem);
        allItemsLocal.add(sharingItem);
        allItemsLocal.add(lockPreviewItem);
        allItemsLocal.add(lockUserItem);
        allItemsLocal.add(lockSettingItem);
        allItemsLocal.add(wifiConnectItem);
        allItemsLocal.add(imageSettingItem);
        allItemsLocal.add(soundSettingItem);
        allItemsLocal.add(petLightItem);
        allItemsLocal.add(desiccantItem);
        allItemsLocal.add(stuckFeedRepairItem);
        allItemsLocal.add(lightItem);
        allItemsLocal.add(ptzItem);
        allItemsLocal.add(chimeSettingItem);
        allItemsLocal.add(hostMessageItem);
        allItemsLocal.add(privacyItem);
        if (presenter.getCameraInfo().getLwm3() <= 0 || presenter.getCameraInfo().getSpf() <= 0 || 8 == (presenter.getCameraInfo().getLwm3() & 8)) {
            allItemsLocal.add(recordManagerItem);
        }
        allItemsLocal.add(relayItem);
        // LED status comes before common settings for ordinary devices and after NVR sound for NVR
        // or base units. isDeviceType23 devices move common settings and after-sale to the end.
        // Each of these rows is added exactly once.
        if (!FenrofenDeviceUtil.isNvrOrBase(presenter.getCameraInfo())) {
            allItemsLocal.add(ledStatusItem);
        }
        if (!CameraInfoUtils.isDeviceType23(presenter.getCameraInfo())) {
            allItemsLocal.add(commonSettingItem);
        }
        allItemsLocal.add(advancedItem);
        if (!CameraInfoUtils.isDeviceType23(presenter.getCameraInfo())) {
            allItemsLocal.add(afterSaleItem);
        }
        allItemsLocal.add(nvrSoundItem);
        if (FenrofenDeviceUtil.isNvrOrBase(presenter.getCameraInfo())) {
            allItemsLocal.add(ledStatusItem);
        }
        allItemsLocal.add(antiInterferenceItem);
        allItemsLocal.add(addChannelGuideItem);
        allItemsLocal.add(videoEncryptionItem);
        allItemsLocal.add(storageItem);
        if (CameraInfoUtils.isDeviceType23(presenter.getCameraInfo())) {
            allItemsLocal.add(commonSettingItem);
        }
        if (CameraInfoUtils.isDeviceType23(presenter.getCameraInfo())) {
            allItemsLocal.add(afterSaleItem);
        }
        // Runs before the adapters exist, so it only fills the lists; the adapters below are then
        // built from those new lists.
        rebuildItemLists();
        // Top rows sit in a two-column grid. Main rows use a vertical list whose adapter takes the
        // section lists.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv_top.setLayoutManager(manager);
        SettingMultiItemAdapter topAdapterLocal = this.topAdapter = new SettingMultiItemAdapter(R.layout.camera_setting_item2,
                3, topItems);
        rv_top.setAdapter(topAdapterLocal);
        SettingMultiItemAdapter topAdapterRef = this.topAdapter;
        // Clicks and the permission callback of the top grid, and clicks and long clicks of the
        // main list, each get a new CameraSettingCallbacks bound to this activity.
        topAdapterRef.clickListener = new CameraSettingCallbacks(this);
        topAdapterRef.permissionState = new CameraSettingCallbacks(this);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        rv_main.setLayoutManager(manager1);
        CameraSettingAdapter mainAdapterLocal = this.mainAdapter = new CameraSettingAdapter(R.layout.camera_setting_item3, mainSections);
        rv_main.setAdapter(mainAdapterLocal);
        CameraSettingAdapter mainRef = this.mainAdapter;
        mainRef.onItemClick = new CameraSettingCallbacks(this);
        mainRef.onItemLongClick = new CameraSettingCallbacks(this);
        // Device-change events are observed on the main thread. The observer is disposed in
        // finish() and onDestroy().
        Observable deviceEvents = RxBus.getInstance().toObservable(DeviceChangedEvent.class)
                .observeOn(AndroidSchedulers.mainThread());
        // Each DeviceChangedEvent goes to CameraSettingNewCallback mode 2; errors go to
        // ObjectHelper.errorHandler.
        CameraSettingNewCallback deviceChangedAction = new CameraSettingNewCallback(this, 2);
        EventSubscriber observer = new EventSubscriber(deviceChangedAction, ObjectHelper.errorHandler, ObjectHelper.emptyAction);
        deviceEvents.subscribe(observer);
        eventSubscription = observer;
    }

    /**
     * Recomputes the top grid and main sections from allItems and the rows' show flags, then
     * refreshes both adapters when they exist. Example: after the leading rows, shown rows with
     * groups 1,1,1,1,1,2,3 put the first four in the top grid. One row each of groups 1, 2 and 3
     * is left, giving three sections. Empty groups make no section.
     */
    public final void rebuildItemLists() {
        topItems = new ArrayList();
        mainItems = new ArrayList();
        mainSections = new ArrayList();
        // Region-test builds always start the main list with the device-info row. Other builds
        // start it with the preview-style row when that row is shown.
        if (ConfigUtils.isRegionTest()) {
            mainItems.add(deviceInfoItem);
        }
        if (!ConfigUtils.isRegionTest() && uiSwitchItem.isShow()) {
            mainItems.add(uiSwitchItem);
        }
        boolean z = CameraInfoUtils.isDeviceType23(presenter.getCameraInfo());
        int i = 0;
        ArrayList allItemsLocal = this.allItems;
        // isDeviceType23 devices leave the top grid empty and list every shown row in the main
        // list.
        if (z) {
            for (int i1 = 0; i1 < allItemsLocal.size(); i1++) {
                if (((CameraSettingAddItemBean) allItemsLocal.get(i1)).isShow()) {
                    mainItems.add((CameraSettingAddItemBean) allItemsLocal.get(i1));
                }
            }
        } else if (allItemsLocal.size() == 3) {
            topItems.add((CameraSettingAddItemBean) allItemsLocal.get(0));
            topItems.add((CameraSettingAddItemBean) allItemsLocal.get(1));
            mainItems.add((CameraSettingAddItemBean) allItemsLocal.get(2));
        } else {
            // Otherwise the first four shown rows fill the top grid, and later shown rows go to
            // the main list in allItems order.
            for (int i1 = 0; i1 < allItemsLocal.size(); i1++) {
                if (((CameraSettingAddItemBean) allItemsLocal.get(i1)).isShow()) {
                    if (topItems.size() < 4) {
                        topItems.add((CameraSettingAddItemBean) allItemsLocal.get(i1));
                    } else {
                        mainItems.add((CameraSettingAddItemBean) allItemsLocal.get(i1));
                    }
                }
            }
        }
        // Region-test builds draw one section. Other builds split rows by group id, keeping the
        // sections in the order 0, 1 (with unmatched ids), 2, 3.
        if (ConfigUtils.isRegionTest()) {
            mainSections.add(mainItems);
        } else {
            ArrayList list = new ArrayList();
            ArrayList list1 = new ArrayList();
            ArrayList list2 = new ArrayList();
            ArrayList list3 = new ArrayList();
            for (; i < mainItems.size(); i++) {
                if (((CameraSettingAddItemBean) mainItems.get(i)).getGroupId() == 0) {
                    list.add((CameraSettingAddItemBean) mainItems.get(i));
                } else if (((CameraSettingAddItemBean) mainItems.get(i)).getGroupId() == 2) {
                    list2.add((CameraSettingAddItemBean) mainItems.get(i));
                } else if (((CameraSettingAddItemBean) mainItems.get(i)).getGroupId() == 3) {
                    list3.add((CameraSettingAddItemBean) mainItems.get(i));
                } else {
                    list1.add((CameraSettingAddItemBean) mainItems.get(i));
                }
            }
            if (list.size() > 0) {
                mainSections.add(list);
            }
            if (list1.size() > 0) {
                mainSections.add(list1);
            }
            if (list2.size() > 0) {
                mainSections.add(list2);
            }
            if (list3.size() > 0) {
                mainSections.add(list3);
            }
        }
        SettingMultiItemAdapter topAdapterLocal = this.topAdapter;
        // The lists are new objects, so the adapters are pointed at them before
        // notifyDataSetChanged. Nothing is refreshed until both adapters exist.
        if (topAdapterLocal != null && this.mainAdapter != null) {
            topAdapterLocal.items = topItems;
            topAdapterLocal.notifyDataSetChanged();
            CameraSettingAdapter mainAdapterLocal = this.mainAdapter;
            mainAdapterLocal.items = mainSections;
            mainAdapterLocal.notifyDataSetChanged();
        }
    }

    /**
     * Chooses the signal icon for strength i. The special device type uses 4G icons at the bounds
     * 8, 16, 24 and 32, where lower values select the _4 icon and values above 32 leave the icon
     * unchanged. Example: 20 shows ic_single_4g_2. Region-test builds use the _a variants.
     */
    public final void updateWifiIcon(int i) {
        if (ApiConfig.isSpecialDeviceType(presenter.getCameraInfo().getDevTypeID())) {
            if (ConfigUtils.isRegionTest()) {
                if (i < 8) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_4_a);
                    return;
                }
                if (i < 16) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_3_a);
                    return;
                }
                if (i < 24) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_2_a);
                    return;
                }
                if (i <= 32) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_1_a);
                    return;
                }
            } else {
                if (i < 8) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_4);
                    return;
                }
                if (i < 16) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_3);
                    return;
                }
                if (i < 24) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_2);
                    return;
                }
                if (i <= 32) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_1);
                }
            }
            return;
        }
        // Other devices show the wired icon when netMode is 2, else Wi-Fi icons at the bounds 40,
        // 60 and 80. Example: 65 shows ic_single_wifi_2 and 85 shows ic_single_wifi_1. This path
        // reads deviceParams, so they must already be loaded.
        presenter.getClass();
        if (DeviceManager.getInstance().deviceParams.getNetMode() == 2) {
            iv_wifi.setImageResource(R.drawable.ic_single_wire);
            return;
        }
        if (ConfigUtils.isRegionTest()) {
            if (i < 40) {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_4_a);
                return;
            }
            if (i < 60) {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_3_a);
                return;
            }
            if (i < 80) {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_2_a);
                return;
            }
            iv_wifi.setImageResource(R.drawable.ic_single_wifi_1_a);
            return;
        }
        if (i < 40) {
            iv_wifi.setImageResource(R.drawable.ic_single_wifi_4);
            return;
        }
        if (i < 60) {
            iv_wifi.setImageResource(R.drawable.ic_single_wifi_3);
            return;
        }
        if (i < 80) {
            iv_wifi.setImageResource(R.drawable.ic_single_wifi_2);
            return;
        }
        iv_wifi.setImageResource(R.drawable.ic_single_wifi_1);
    }

    /**
     * Asks for the device's AI projects by device id; CameraSettingCallback2 mode 0 receives the
     * reply. Called during setup and again from AI-related taps while aiServiceState is 2 or -1.
     */
    public final void requestDeviceStatus() {
        DeviceManager.getInstance().getAiProjects(presenter.getCameraInfo().getDeviceID(), new CameraSettingCallback2(this, 0));
    }

    /**
     * Marks parameters as loading and asks the presenter for them; onDeviceInfoLoaded later sets
     * state 1 or 2. Called for taps in states 2 and -1, and during setup when an NVR has no params
     * yet.
     */
    public final void beginLoading() {
        connectionState = 0;
        presenter.getDeviceParams();
    }

    /**
     * Turning push off first asks for confirmation, handing the button and the new state to
     * SwitchConfirmListener and SwitchEnableListener. Turning it on sends 1 ^ 1 = 0 to
     * switchAlarmPush, and only while the button is enabled. This matches populateSettings, where
     * closePush 0 means the switch is checked.
     */
    public final void onAlarmPushToggled(CompoundButton button, boolean z) {
        if (!z) {
            CommonUtils2.showTwoButtonDialog(this, getResources().getString(R.string.alert_close_push_title),
                    getResources().getString(R.string.alert_close_push_des), getString(R.string.com_ok),
                    new SwitchConfirmListener(this, button, z, 1), getString(R.string.com_cancel),
                    new SwitchEnableListener(1, this, button), true);
            return;
        }
        if (button.isEnabled()) {
            setLoadingVisible(true);
            presenter.switchAlarmPush(1 ^ (z ? 1 : 0));
        }
    }

    /**
     * Shows step i of the lock-settings guide for device type 20 until the stored
     * show_lock_setting_guide flag is true. Owners get steps 1 to 3 and shared users steps 1 and
     * 2. A step past that limit passes the flag key and true to the preferences helper and stops.
     */
    public final void showLockGuide(int i) {
        if (!guideDisabled && !isFinishing() && !isDestroyed()) {
            CameraInfo info = presenter.getCameraInfo();
            if (info != null && info.getDevTypeID() == 20) {
                SettingsStore.getInstance();
                SettingsStore.init(this);
                if (!SettingsStore.preferences.getBoolean("show_lock_setting_guide", false)) {
                    if (i > (info.isShare() ? 2 : 3)) {
                        SettingsStore.getInstance();
                        SettingsStore.init(this);
                        androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences, "show_lock_setting_guide",
                                true);
                        return;
                    }
                    String s = "SETTING_ALARM_MANAGER";
                    View view;
                    int i1;
                    int i3;
                    // Step 1 targets the device-info header. Step 2 targets the smart-detection
                    // tile when that row shows, else the alarm-management tile. Step 3 targets the
                    // sharing tile. Each step has its own guide layout and a placement value for
                    // NextPageComponent.
                    if (i != 1) {
                        view = null;
                        if (i != 2) {
                            i1 = 48;
                            if (i == 3) {
                                for (int i4 = 0; i4 < topItems.size(); i4++) {
                                    if (((CameraSettingAddItemBean) topItems.get(i4)).getId().equals("SETTING_SHARING")) {
                                        view = rv_top.getLayoutManager().findViewByPosition(i4);
                                        break;
                                    }
                                }
                                i3 = R.layout.layout_guide_lock_setting_3;
                            } else {
                                i3 = 0;
                            }
                        } else {
                            if (onDataRefreshedItem.isShow()) {
                                for (int i4 = 0; i4 < topItems.size(); i4++) {
                                    if (((CameraSettingAddItemBean) topItems.get(i4)).getId()
                                            .equals("SETTING_SMART_DETECTION")) {
                                        view = rv_top.getLayoutManager().findViewByPosition(i4);
                                        break;
                                    }
                                }
                            } else {
                                for (int i4 = 0; i4 < topItems.size(); i4++) {
                                    if (((CameraSettingAddItemBean) topItems.get(i4)).getId()
                                            .equals("SETTING_ALARM_MANAGER")) {
                                        view = rv_top.getLayoutManager().findViewByPosition(i4);
                                        break;
                                    }
                                }
                            }
                            i1 = 16;
                            i3 = R.layout.layout_guide_lock_setting_2;
                        }
                    } else {
                        view = layout_device_info;
                        i3 = R.layout.layout_guide_lock_setting_1;
                        i1 = 32;
                    }
                    // When the tile for step 2 or 3 is not in the top grid, the same id is
                    // searched in mainItems and its index is used as an rv_main position.
                    if (view == null && (i == 2 || i == 3)) {
                        if (i != 2) {
                            s = "SETTING_SHARING";
                        }
                        for (int i4 = 0; i4 < mainItems.size(); i4++) {
                            if (((CameraSettingAddItemBean) mainItems.get(i4)).getId().equals(s)) {
                                view = rv_main.getLayoutManager().findViewByPosition(i4);
                                break;
                            }
                        }
                    }
                    if (view != null) {
                        // A target that is not laid out yet (width 0) retries this step 200 ms
                        // later through DeferredActionRunnable.
                        if (view.getWidth() <= 0) {
                            view.postDelayed(new DeferredActionRunnable(this, i, 1), 200L);
                            return;
                        }
                        GuideBuilder builder = new GuideBuilder();
                        builder.setTargetView(view);
                        builder.setAlpha(200);
                        builder.setHighTargetGraphStyle(0);
                        builder.setHighTargetCorner(20);
                        builder.setHighTargetPadding(10);
                        NextPageComponent component = new NextPageComponent(i3, 4, i1, 0);
                        builder.addComponent(component);
                        builder.setOnVisibilityChangedListener(new ResultCode(7));
                        Guide guide = builder.createGuide();
                        component.guideView = guide;
                        guide.show(this);
                        // Step 3 calls step 4 at once, which for owners is past the limit and ends
                        // the guide. Steps 1 and 2 add a second, transparent guide over the
                        // toolbar with a skip component (CameraSettingRunnable mode 1).
                        // ChimeClickListener receives the first guide and the step number.
                        if (i > 2) {
                            showLockGuide(i + 1);
                            return;
                        }
                        GuideBuilder builder2 = new GuideBuilder();
                        builder2.setTargetView(toolbarLayout);
                        builder2.setAlpha(0);
                        SkipComponent skip = new SkipComponent(R.layout.layout_guide_lock_skip2,
                                new CameraSettingRunnable(this, 1));
                        builder2.addComponent(skip);
                        builder2.setOnVisibilityChangedListener(new ChimeClickListener(this, guide, i, 5));
                        (skip.guideView = builder2.createGuide()).show(this);
                    }
                }
            }
        }
    }

    /**
     * Sets each row's show flag, and for some rows the title, target class or switch, from
     * CameraInfo fields and cloud config. A repeated pattern counts the features behind one row;
     * only when exactly one exists is the row retitled and pointed at that feature's screen. With
     * more, the row keeps its overview screen. For owners it also sends the promotion,
     * customer-service and trial-package requests.
     */
    public final void applyCameraCapabilities() {
        CameraInfo info = presenter.getCameraInfo();
        CameraSettingAddItemBean recordManager = this.recordManagerItem;
        boolean z = true;
        recordManager.setShow(true);
        // Record management shows unless one of these holds: getEvs() is not 1 and either a
        // version 6+ device lacks an SD card or an older device is type 6; cloud config turns
        // playback off; or the device is isDeviceType23.
        if (info.getEvs() != 1) {
            if (info.getVer() >= 6) {
                if (!CameraInfoUtils.hasSdCard(info)) {
                    this.recordManagerItem.setShow(false);
                }
            } else if (info.getDevTypeID() == 6) {
                this.recordManagerItem.setShow(false);
            }
        }
        if (CloudConfigLoader.loadIotConfig(this).device.playbackEnable.intValue() == 0) {
            this.recordManagerItem.setShow(false);
        }
        if (CameraInfoUtils.isDeviceType23(info)) {
            this.recordManagerItem.setShow(false);
        }
        // Alarm management shows unless settingsVisible was cleared. Type 3 turns it into the
        // smart-care row with its own screen. getHnt() or getIdt2() above zero retitles it as
        // detection settings.
        alarmManagerItem.setShow(true);
        if (!settingsVisible) {
            alarmManagerItem.setShow(false);
        }
        if (presenter.getCameraInfo().getDevTypeID() == 3) {
            alarmManagerItem.setTitle(getString(R.string.device_setting_smart_care));
            alarmManagerItem.setPicRes(R.drawable.ic_setting_baby_watch);
            alarmManagerItem.setPicRes2(R.drawable.ic_setting_baby_watch_t);
            alarmManagerItem.setCls(IntelligenceCareActivity.class);
        }
        if (presenter.getCameraInfo().getHnt() > 0 || presenter.getCameraInfo().getIdt2() > 0) {
            alarmManagerItem.setTitle(getString(R.string.com_detect_set));
        }
        int idt2 = info.getIdt2();
        // getIdt2() above zero hides alarm management in favour of finer rows: bit 1 shows smart
        // detection and bit 2 shows notices. Sound detection also needs the config switch and
        // getDcb(). Example: idt2 3 shows both smart detection and notices.
        if (idt2 > 0) {
            alarmManagerItem.setShow(false);
            if (1 == (idt2 & 1)) {
                onDataRefreshedItem.setShow(true);
            }
            if (2 == (idt2 & 2)) {
                noticeItem.setShow(true);
            }
            if (ConfigUtils.getSoundDetectionEnable(this) == 1 && info.getDcb() > 0) {
                smartSoundItem.setShow(true);
            }
        }
        if (info.getLwm3() > 0) {
            batteryItem.setShow(true);
        }
        // For owners, cloud service follows the config, hasCloudService, and a signed-in account
        // that differs from one fixed account string. For non-owners this method leaves the row as
        // it was.
        if (info.isMaster()) {
            if (ConfigUtils.getCloudStorageEnable(this) == 1 && CameraInfoUtils.hasCloudService(info)) {
                if (DeviceManager.getCurrentUser() != null) {
                    DeviceManager.getInstance().getClass();
                    if (!CommonHelper.getUserInfo().getUserAccount().equals("sample_user@demo.example")) {
                        cloudServiceItem.setShow(true);
                    } else {
                        cloudServiceItem.setShow(false);
                    }
                } else {
                    cloudServiceItem.setShow(false);
                }
            } else {
                cloudServiceItem.setShow(false);
            }
        }
        int flk = info.getFlk();
        int i;
        // i marks flip support. Version 6 and up uses getFlp(). Older devices have it unless they
        // are type 4 or 6, or the four characters ending two before the end of getTp() are 0402.
        // Example: tp XX040299 has length 8 and substring(2, 6) is 0402, so i is 0.
        if (info.getVer() >= 6) {
            if (info.getFlp() > 0) {
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = info.getDevTypeID() != 4 && info.getDevTypeID() != 6 ? 1 : 0;
            String tp = info.getTp();
            if (tp != null && tp.length() >= 6 && "0402".equals(tp.substring(tp.length() - 6, tp.length() - 2))) {
                i = 0;
            }
        }
        // Image settings show when any picture feature exists: flk, dnm, dnm2, flip, pvs, vdq or
        // lgo.
        if (flk <= 0 && info.getDnm() <= 0 && info.getDnm2() <= 0 && i == 0 && !CameraInfoUtils.isPvsEnabled(info)
                && info.getVdq() <= 0 && info.getLgo() <= 0) {
            imageSettingItem.setShow(false);
        } else {
            imageSettingItem.setShow(true);
        }
        if (!CameraInfoUtils.hasOvcOrType(info) && info.getRae() <= 0 && info.getMen() <= 0) {
            soundSettingItem.setShow(false);
        } else {
            soundSettingItem.setShow(true);
        }
        if (CameraInfoUtils.isMasterWithDri(info)) {
            desiccantItem.setShow(true);
        } else {
            desiccantItem.setShow(false);
        }
        if (info.getFmr() > 0 && !ConfigUtils.isRegionTest()) {
            stuckFeedRepairItem.setShow(true);
        } else {
            stuckFeedRepairItem.setShow(false);
        }
        // i1 counts privacy features, and sleep counts as 3. So the title and class are replaced
        // only when sleep is absent and exactly one of video encryption (getMup(), not shared) or
        // device password (getSap() 1) exists. Example: version 9, slp 0, mup 1, not shared and
        // sap 0 give 1, so the row becomes video encryption and opens VideoEncryptActivity.
        int i1;
        if (info.getVer() >= 9) {
            if (info.getSlp() <= 0) {
                i1 = 0;
            } else {
                privacyItem.setShow(true);
                i1 = 3;
            }
        } else if (presenter.hideSleep) {
            i1 = 0;
        } else {
            privacyItem.setShow(true);
            i1 = 3;
        }
        int mup = info.getMup();
        String s = null;
        String string;
        Class c;
        if (mup > 0 && !info.isShare()) {
            i1++;
            privacyItem.setShow(true);
            string = getString(R.string.device_setting_video_encryption_enable);
            c = VideoEncryptActivity.class;
        } else {
            string = null;
            c = null;
        }
        if (info.getSap() == 1) {
            i1++;
            privacyItem.setShow(true);
            string = getString(R.string.com_device_pwd);
            c = DevicePwdActivity.class;
        }
        if (i1 == 1) {
            privacyItem.setTitle(string);
            privacyItem.setCls(c);
        }
        // i3 counts light sources. Two blocks share the getLot() <= 0 and getFlt() != 2 test and
        // together add 2. So exactly 1 comes only from a single RGB or warm light, or from hasLot
        // with getLot() above zero. Example: hasLot with lot 1 titles the row as lights and opens
        // LightSettingActivity; hasRgb alone opens NightLightSettingActivity.
        lightItem.setShow(false);
        int i3;
        String s3;
        Class c1;
        if (!CameraInfoUtils.hasRgb(info) && (!info.isAllowControl() || info.getVer() < 49 || info.getWml() <= 0)) {
            i3 = 0;
            s3 = null;
            c1 = null;
        } else {
            lightItem.setShow(true);
            s3 = getString(R.string.device_setting_night_light_setting);
            c1 = CameraInfoUtils.hasRgb(info) ? NightLightSettingActivity.class : WarmLightSettingActivity.class;
            i3 = 1;
        }
        if (CameraInfoUtils.hasLot(info) && info.getLot() <= 0 && info.getFlt() != 2) {
            lightItem.setShow(true);
            i3++;
            s3 = getString(R.string.device_setting_light_motion);
            c1 = CameraInfoUtils.getPirType(info) == 2 ? PirDoubleActivity.class : LightPirActivity.class;
        }
        if (CameraInfoUtils.hasLot(info) && info.getLot() <= 0 && info.getFlt() != 2) {
            lightItem.setShow(true);
            i3++;
            s3 = getString(R.string.device_setting_light_schedule);
            c1 = LightScheduleActivity.class;
        }
        if (CameraInfoUtils.hasLot(info)) {
            lightItem.setShow(true);
            i3++;
            s3 = getString(R.string.device_setting_light);
            c1 = LightSettingActivity.class;
        }
        if (i3 == 1) {
            lightItem.setTitle(s3);
            lightItem.setCls(c1);
        }
        // getWlc() above zero swaps the light row for the pet soft-light row.
        if (info.getWlc() > 0) {
            lightItem.setShow(false);
            petLightItem.setShow(true);
        } else {
            petLightItem.setShow(false);
        }
        // i4 counts PTZ features, and a non-empty getAitk() sets it to 2 instead of adding one.
        // Only a single feature on a device that is neither type 3 nor isDeviceType23 sets ptzMode
        // or retitles the row. getPtr() gives mode 1 and getGba() mode 3, both as switch rows, and
        // getPtc() 1 gives mode 2. Any other single feature points the row at c2, which stays null
        // for ptm, mptz and eaf.
        ptzItem.setShow(false);
        String string1;
        int i4;
        if (info.isAllowControl() && info.getPtr() > 0) {
            ptzItem.setShow(true);
            string1 = getString(R.string.device_setting_people_track);
            i4 = 1;
        } else {
            i4 = 0;
            string1 = null;
        }
        if (!TextUtils.isEmpty(info.getAitk())) {
            ptzItem.setShow(true);
            i4 = 2;
        }
        if (info.getGba() > 0) {
            ptzItem.setShow(true);
            i4++;
            string1 = getString(R.string.com_pair_camera_linkage);
        }
        if (info.isAllowControl() && info.getPtc() == 1) {
            ptzItem.setShow(true);
            i4++;
            string1 = getString(R.string.device_setting_ptz_correct);
        }
        Class c2;
        if (CameraInfoUtils.hasPcrFlag4(info)) {
            ptzItem.setShow(true);
            i4++;
            string1 = getString(R.string.device_patrol_regular);
            c2 = RegularlyPatrolActivity.class;
        } else {
            c2 = null;
        }
        if (info.isAllowControl() && !TextUtils.isEmpty(info.getMsc()) && CameraInfoUtils.hasLas(info)) {
            ptzItem.setShow(true);
            i4++;
            string1 = getString(R.string.com_pair_camera_linkage);
            c2 = CameraLinkageActivity.class;
        }
        if (CameraInfoUtils.hasPtzLFlag(info)) {
            ptzItem.setShow(true);
            i4++;
            string1 = getString(R.string.com_ptz_watch_position);
            c2 = WatchPositionActivity.class;
        }
        if (info.getPtm() > 0) {
            ptzItem.setShow(true);
            i4++;
        }
        if (info.getMptz() > 0) {
            ptzItem.setShow(true);
            i4++;
            string1 = getString(R.string.device_ptz_battery_limit);
        }
        if (info.getEaf() > 0) {
            ptzItem.setShow(true);
            i4++;
            string1 = getString(R.string.device_ptz_multiple);
        }
        if (info.getDevTypeID() != 3 && !CameraInfoUtils.isDeviceType23(info)) {
            if (i4 == 1) {
                if (info.isAllowControl() && info.getPtr() > 0) {
                    ptzMode = 1;
                    ptzItem.setShowSwitch(true);
                    ptzItem.setSwitchValue(false);
                } else if (info.getGba() > 0) {
                    ptzMode = 3;
                    ptzItem.setShowSwitch(true);
                    ptzItem.setSwitchValue(false);
                } else if (info.isAllowControl() && info.getPtc() == 1) {
                    ptzMode = 2;
                } else {
                    ptzItem.setCls(c2);
                }
                ptzItem.setTitle(string1);
            }
        } else {
            ptzItem.setShow(false);
        }
        // i7 records that the LED row qualifies, and i6 counts every common-setting row. When the
        // LED row is the only one, ledStatus shows in place of common settings, with i9 set when
        // getBlf() is not above zero. Two or more rows show common settings. Example: led 1 with
        // setting rights, not an NVR channel type 1 and nothing else, gives i6 1 and i7 1, so the
        // indicator row shows.
        commonSettingItem.setShow(false);
        int i6;
        if (info.getNvrChannelType() != 1 && info.getLed() > 0 && info.isAllowSetting()) {
            i6 = 1;
        } else {
            i6 = 0;
        }
        int i7 = i6;
        // The next row of the common settings after the LED is the install guide
        // (GeneralSettingActivity's order).
        if (DeviceCapabilityUtils.supportsInstallGuide(info)) {
            i6++;
        }
        // Low-power devices count a row here unless getLmf() is not above zero on the special
        // device type.
        if (info.getLmf() <= 0 && ApiConfig.isSpecialDeviceType(info.getDevTypeID()) ? false : FenrofenDeviceUtil.isLowPowerDevice(info)) {
            i6++;
        }
        if (info.getCpn() > 0 && info.getNvrChannelId() <= 0) {
            i6++;
        }
        if (info.getTmpr() > 0 && (info.getDevTypeID() != 3 || info.getTha() <= 0)) {
            i6++;
        }
        int i8 = ConfigUtils.getTwelveHourEnable(this) == 1 ? 1 : 0;
        // The time row needs an owner with either getTtp() plus the twelve-hour config switch, or
        // getTmz().
        if (info.isMaster() && (info.getTtp() > 0 && i8 != 0 || info.getTmz() > 0)) {
            i6++;
        }
        if (CameraInfoUtils.isPowerDevice(info) && info.getLwm3() <= 0) {
            i6++;
        }
        if ((info.isMaster() && info.getFlit() > 0 ? 1 : 0) != 0) {
            i6++;
        }
        int i9;
        if (i6 > 0) {
            if (i6 == 1) {
                if (i7 != 0) {
                    i9 = info.getBlf() <= 0 ? 1 : 0;
                    ledStatusItem.setShow(true);
                    if (FenrofenDeviceUtil.isNvrOrBase(info)) {
                        ledStatusItem.setTitle(getString(R.string.device_status_indicator));
                        ledStatusItem.setPicRes(R.drawable.ic_setting_led_status);
                        ledStatusItem.setPicRes2(R.drawable.ic_setting_led_status_top);
                    } else {
                        ledStatusItem.setTitle(getString(R.string.device_setting_network_indicator));
                        ledStatusItem.setPicRes(R.drawable.ic_setting_common_setting);
                        ledStatusItem.setPicRes2(R.drawable.ic_setting_common_setting_t);
                    }
                } else {
                    commonSettingItem.setShow(true);
                    i9 = 0;
                }
            } else {
                commonSettingItem.setShow(true);
                i9 = 0;
            }
        } else {
            i9 = 0;
        }
        // svc, echoShowEnable with getEcs() (not on NVR or base units), chromeCastEnable with
        // getCct(), and getHkt() with setting rights each count once; later ones overwrite
        // advancedMode and the title. Exactly one keeps its mode, where 4 also gets a switch, its
        // title, and the ONVIF screen for svc. Any other count resets advancedMode to -1. Example:
        // cct alone gives mode 3, so a tap calls startChromeAssistant.
        advancedItem.setShow(false);
        Class<OnvifSettingActivity> c3;
        int i10;
        if (info.getSvc() > 0 && (info.getSvc() > 0 || info.getVec() > 0)) {
            advancedItem.setShow(true);
            s = getString(R.string.device_setting_onvif);
            c3 = OnvifSettingActivity.class;
            i10 = 1;
        } else {
            i10 = 0;
            c3 = null;
        }
        if (CloudConfigLoader.loadIotConfig(this).device.echoShowEnable.intValue() == 1 && info.getEcs() > 0
                && !FenrofenDeviceUtil.isNvrOrBase(info)) {
            advancedItem.setShow(true);
            i10++;
            s = getString(R.string.alexa_link_title);
            advancedMode = 2;
        }
        if (CloudConfigLoader.loadIotConfig(this).device.chromeCastEnable.intValue() == 1 && info.getCct() > 0) {
            advancedItem.setShow(true);
            i10++;
            advancedMode = 3;
            s = "Google Home";
        }
        if (info.getHkt() > 0 && info.isAllowSetting()) {
            advancedItem.setShow(true);
            i10++;
            advancedMode = 4;
            s = "Homekit";
        }
        if (i10 == 1) {
            if (advancedMode == 4) {
                advancedItem.setShowSwitch(true);
                advancedItem.setSwitchValue(false);
            }
            advancedItem.setTitle(s);
            if (c3 != null) {
                advancedItem.setCls(c3);
            }
        } else {
            advancedMode = -1;
        }
        // Chime settings need version 8 or later plus one of: the mechanical-bell switch with
        // hasRngFlag1, the wireless-bell switch with hasRngFlags, hasRngFlag128, or type 20 with
        // hasRngFlag1.
        int i11 = ConfigUtils.getMechanicalBellEnable(this) == 1 ? 1 : 0;
        int i12 = ConfigUtils.getWirelessBellEnable(this) == 1 ? 1 : 0;
        int i13;
        if (info.getVer() >= 8) {
            i13 = i11 != 0 && CameraInfoUtils.hasRngFlag1(info) ? 1 : 0;
            if (i12 != 0 && CameraInfoUtils.hasRngFlags(info)) {
                i13 = 1;
            }
            if (CameraInfoUtils.hasRngFlag128(info)) {
                i13 = 1;
            }
            if (info.getDevTypeID() == 20 && CameraInfoUtils.hasRngFlag1(info)) {
                i13 = 1;
            }
        } else {
            i13 = 0;
        }
        if (i13 != 0) {
            chimeSettingItem.setShow(true);
        } else {
            chimeSettingItem.setShow(false);
        }
        hostMessageItem.setShow(false);
        if (CameraInfoUtils.hasHmsOrType4(info) || info.getIvr() > 0) {
            hostMessageItem.setShow(true);
        }
        // The reset card follows getRbt().
        if (info.getRbt() > 0) {
            cv_reset.setVisibility(0);
        } else {
            cv_reset.setVisibility(8);
        }
        // Data plan needs the special device type, an owner, a non-blank SIM id and getFme() 0.
        // Any getHnt() above zero on an owned device also shows it, with the value-added title.
        if (ApiConfig.isSpecialDeviceType(info.getDevTypeID()) && presenter.getCameraInfo().isMaster()
                && !CommonUtils.isBlank(info.getSimID()) && presenter.getCameraInfo().getFme() == 0) {
            dataPlanItem.setShow(true);
        } else {
            dataPlanItem.setShow(false);
        }
        if (info.getHnt() > 0 && presenter.getCameraInfo().isMaster()) {
            dataPlanItem.setShow(true);
            dataPlanItem.setTitle(getString(R.string.service_value_added));
        }
        aiServiceItem.setShow(false);
        afterSaleItem.setShow(false);
        // Owners start three asynchronous requests. The promotion list for the getTp() value is
        // skipped for UVD devices in region-test builds, and its reply goes to
        // CloudPromotionCallback. The customer-service choice, sent only when config supports it,
        // replies to SettingCallback mode 3. The trial-package status, sent when cloud status is
        // 3, replies to CameraSettingCallbacks.
        if (info.isMaster()) {
            if (!ConfigUtils.isRegionTest() || !CameraInfoUtils.hasUvdFeature(info)) {
                ArrayList list = new ArrayList();
                list.add(info.getTp());
                DeviceManager.getInstance().getPromotionList(list, new CloudPromotionCallback(this, info));
            }
            boolean z1 = ApiConfig.isSpecialDeviceType(info.getDevTypeID());
            if (CloudConfigLoader.isCustomerServiceSupported(this)) {
                DeviceManager client = DeviceManager.getInstance();
                String snNum = info.getSnNum();
                String tp = info.getTp();
                SettingCallback callback = new SettingCallback(this, info, 3);
                client.getClass();
                UserRequestManager.getInstance().getClass();
                UserRequestManager.requestCustomerChoose(client, snNum, tp, z1, callback);
            }
            if (presenter.getCameraInfo().getCloudStatus() == 3) {
                DeviceManager.getInstance().getTrialPackageStatus(info.getDeviceID(), new CameraSettingCallbacks(this));
            }
        }
        // AI service needs hasBfcData and a signed-in account other than the fixed one checked for
        // cloud service.
        if (CameraInfoUtils.hasBfcData(presenter.getCameraInfo())) {
            if (DeviceManager.getCurrentUser() != null) {
                DeviceManager.getInstance().getClass();
                if (!CommonHelper.getUserInfo().getUserAccount().equals("sample_user@demo.example")) {
                    aiServiceItem.setShow(true);
                } else {
                    aiServiceItem.setShow(false);
                }
            } else {
                aiServiceItem.setShow(false);
            }
        } else {
            aiServiceItem.setShow(false);
        }
        if (info.getPet() > 0 && (info.getPms() > 0 || info.getPfv() > 0 || info.getPfp() > 0)) {
            petFoodItem.setShow(true);
        } else {
            petFoodItem.setShow(false);
        }
        if (info.getRgd() > 0) {
            remainGrainItem.setShow(true);
        } else {
            remainGrainItem.setShow(false);
        }
        // Work mode needs getArm() on getHnt() devices; other devices need any of alm, lwm2, awd
        // or slt.
        if (info.getHnt() > 0) {
            if (info.getArm() > 0) {
                workModeItem.setShow(true);
            } else {
                workModeItem.setShow(false);
            }
        } else if (info.getAlm() <= 0 && info.getLwm2() <= 0 && info.getAwd() <= 0 && info.getSlt() <= 0) {
            workModeItem.setShow(false);
        } else {
            workModeItem.setShow(true);
        }
        // Sharing is for the owner's own device: not an NVR channel nor types 12/13 (isMasterDevice).
        if (info.isMaster() && CameraInfoUtils.isMasterDevice(info)) {
            sharingItem.setShow(true);
        } else {
            sharingItem.setShow(false);
        }
        // isDeviceType23 devices move sharing into group 3, the last main section. They show
        // prompt and alarm tones only when getPsm() and getWsm() are non-empty, and never show
        // advanced services.
        if (CameraInfoUtils.isDeviceType23(info)) {
            sharingItem.setGroupId(3);
        }
        if (info.getRel() > 0) {
            relayItem.setShow(true);
        } else {
            relayItem.setShow(false);
        }
        if (CameraInfoUtils.isDeviceType23(info)) {
            if (!TextUtils.isEmpty(info.getPsm())) {
                promptToneItem.setShow(true);
            } else {
                promptToneItem.setShow(false);
            }
            if (!TextUtils.isEmpty(info.getWsm())) {
                alarmToneItem.setShow(true);
            } else {
                alarmToneItem.setShow(false);
            }
            advancedItem.setShow(false);
        } else {
            promptToneItem.setShow(false);
            alarmToneItem.setShow(false);
        }
        // The last rows depend on NVR or base units. The QR row needs bit 2 of getRwm(); -1 is
        // excluded first because every bit of it is set. Example: rwm 6 gives 6 & 2 = 2, so the
        // row shows. LED status shows on NVR or base units, or when i9 chose it above. NVR sound
        // needs getSvt() above zero on NVR or base units, since z is still true.
        int rwm = info.getRwm();
        qrCodeItem.setShow(rwm != -1 && 2 == (rwm & 2) && FenrofenDeviceUtil.isNvrOrBase(info));
        antiInterferenceItem.setShow(info.getAjs() > 0 && FenrofenDeviceUtil.isNvrOrBase(info));
        videoEncryptionItem.setShow(info.getMup() > 0 && info.isMaster() && FenrofenDeviceUtil.isNvrOrBase(info));
        wifiConnectItem.setShow(info.getSwi() > 0 && FenrofenDeviceUtil.isNvrOrBase(info));
        storageItem.setShow(FenrofenDeviceUtil.isNvrOrBase(info) || CameraInfoUtils.isDeviceType23(info));
        addChannelGuideItem.setShow(FenrofenDeviceUtil.isNvrOrBase(info));
        receiveAlarmItem.setShow(FenrofenDeviceUtil.isNvrOrBase(info));
        ledStatusItem.setShow(FenrofenDeviceUtil.isNvrOrBase(info) || i9 != 0);
        nvrSoundItem.setShow(info.getSvt() <= 0 || !FenrofenDeviceUtil.isNvrOrBase(info) ? false : z);
    }

    /**
     * Swaps the bean with id s in the top grid and in every main section, refreshing each adapter
     * only when its list had a match. The whole pass is skipped while topItems is empty, so main
     * rows are replaced only when the top grid holds something. onDeviceInfoLoaded uses it after
     * changing switch values.
     */
    public final void replaceSettingItem(String s, CameraSettingAddItemBean bean) {
        ArrayList topList = this.topItems;
        if (topList != null && topList.size() != 0) {
            int i = -1;
            int i1 = -1;
            for (int i3 = 0; i3 < this.topItems.size(); i3++) {
                if (((CameraSettingAddItemBean) this.topItems.get(i3)).getId().equals(s)) {
                    this.topItems.set(i3, bean);
                    i1 = i3;
                }
            }
            if (i1 >= 0) {
                SettingMultiItemAdapter topAdapterLocal = this.topAdapter;
                if (topAdapterLocal != null) {
                    topAdapterLocal.items = this.topItems;
                    topAdapterLocal.notifyDataSetChanged();
                }
            }
            ArrayList topList2 = this.topItems;
            if (topList2 != null && topList2.size() != 0) {
                for (int i3 = 0; i3 < mainSections.size(); i3++) {
                    for (int i4 = 0; i4 < ((List) mainSections.get(i3)).size(); i4++) {
                        if (((CameraSettingAddItemBean) ((List) mainSections.get(i3)).get(i4)).getId().equals(s)) {
                            ((List) mainSections.get(i3)).set(i4, bean);
                            AppLogger.d("set----", "2");
                            i = i3;
                        }
                    }
                }
                if (i >= 0 && this.mainAdapter != null) {
                    AppLogger.d("set----", "3");
                    CameraSettingAdapter mainAdapterLocal = this.mainAdapter;
                    mainAdapterLocal.items = mainSections;
                    mainAdapterLocal.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Result code 1 from any child closes this screen with result 1 as well; keepResult stops
     * finish() from overwriting it with RESULT_OK.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 1) {
            setResult(1);
            keepResult = true;
            finish();
            return;
        }
        if (resultCode == -1) {
            if (intent != null && intent.getExtras() != null) {
                BaseBundle extras = intent.getExtras();
                // Request 13 with RESULT_OK copies closePreview to the presenter, reloads params
                // when isSuccess is set, and closes when closePreview is true. finish() then
                // replaces the result set here with its own intent, which carries closePreview
                // from the presenter, so the caller still sees true.
                if (requestCode == 13) {
                    presenter.setClosePreview(extras.getBoolean("closePreview", false));
                    if (extras.getBoolean("isSuccess", false)) {
                        presenter.getDeviceParams();
                    }
                    if (extras.getBoolean("closePreview", false)) {
                        Intent intent1 = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("closePreview", true);
                        intent1.putExtras(bundle);
                        setResult(-1, intent1);
                        finish();
                    }
                } else if (requestCode == 105) {
                    RxBus.getInstance().post(new ImageSettingChangedEvent());
                    if (extras.getBoolean("closePreview", false)) {
                        presenter.setClosePreview(true);
                        Intent intent1 = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("closePreview", true);
                        intent1.putExtras(bundle);
                        setResult(-1, intent1);
                        finish();
                    }
                }
            }
            // Request 89 is the device-info screen opened by onViewClicked. It runs whether or not
            // extras came back, refreshing the name the same way populateSettings chose it and,
            // for NVRs with params, the time zone.
            if (requestCode == 89) {
                CameraInfo info = presenter.getCameraInfo();
                if (info != null) {
                    if (CameraInfoUtils.isNvrChannel(info)) {
                        tv_device_name_info.setText(CommonUtils2.getDeviceDisplayName(this, info));
                    } else {
                        tv_device_name_info.setText(info.getDeviceName());
                    }
                }
                if (CameraInfoUtils.isNvrDevice(info)) {
                    presenter.getClass();
                    if (DeviceManager.getInstance().deviceParams != null) {
                        presenter.getClass();
                        String timeZone = DeviceManager.getInstance().deviceParams.getTimeZone();
                        if (info.getTz() > 0) {
                            presenter.getClass();
                            int timeZoneInt = DeviceManager.getInstance().deviceParams.getTimeZoneInt();
                            timeZone = DeviceInfoActivity.TIME_ZONES[timeZoneInt];
                        }
                        tv_time_zone.setText(getString(R.string.device_setting_zone) + ":" + timeZone);
                    }
                }
            }
        }
    }

    /**
     * Order matters here. Views are bound before any field is used, the presenter exists before
     * initFromIntent hands it the extras, and populateSettings reads the presenter's CameraInfo.
     * The settings scroll view stays hidden behind the loading placeholder until
     * hideEmptyDeviceView runs.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera_setting_3);
        ButterKnife.bind(this);
        // Region-test builds draw a transparent toolbar in the main color and apply window insets
        // to the root layout; other builds use the default status bar.
        if (ConfigUtils.isRegionTest()) {
            setTransparentToolbar(R.color.color_main);
            setContentInsets(true, false);
            BaseActivity.setRootInsets(findViewById(R.id.layout_activity_parent), false, true);
        } else {
            ConfigUtils.setDefaultStatusBar(this);
        }
        presenter = new CameraSettingPresenter(this);
        sv_setting.setVisibility(8);
        layoutEmptyDevice.setVisibility(0);
        Glide.with(this).load(R.drawable.request_loadding).into(ivEmpty);
        initFromIntent();
        populateSettings();
    }

    /**
     * Handles the device-info header and the share panel's preview-style entry, with the same
     * connectionState gate as onSettingItemClicked. Device info opens for result 89 with
     * wifiStrength and, for locks, the lock control info. The preview-style entry opens for result
     * 104.
     */
    @OnClick({R.id.layout_device_info, R.id.layout_share_ui_switch})
    public void onViewClicked(View view) {
        int connState = this.connectionState;
        if (connState == 0) {
            showToast(getString(R.string.toast_wait));
            return;
        }
        if (connState != 2 && connState != -1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            int id = view.getId();
            if (id == R.id.layout_device_info) {
                intent.setClass(this, DeviceInfoActivity.class);
                bundle.putInt("wifiStrength", wifiStrength);
                if (presenter.getCameraInfo().getDevTypeID() == 20) {
                    bundle.putSerializable("LOCK_CONTROL_INFO", presenter.lockControlInfo);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 89);
                return;
            }
            if (id == R.id.layout_share_ui_switch) {
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                startActivityForResultWithBundle(UiSwitchActivity.class, bundle, 104);
            }
            return;
        }
        beginLoading();
        showToast(getString(R.string.toast_wait));
    }
}
