package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.elvifen.module_add_device.view.chime.ChimeProNetActivity;
import com.elvifen.module_add_device.view.hunt.ChooseNetModeActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MyVideoView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.Devices;
import com.dormelin.weeye.view.activity.user.DialogClickListener3;
import com.dormelin.weeye.view.fragment.DialogDismissListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cache2.EventReporter;
import com.fenrofen.base.common.RxBus;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import api.config.ApiConfig;
import app.base.callback.SoundStateListener;
import app.core.GsonUtil;
import app.core.ScreenSize;
import app.device.DeviceState;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.device.SdkUtils;
import subscribers.EventSubscriber;
import helpers.ObjectHelper;
import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;
import app.text2.ConfigHandler;
import app.text2.MiscUtils;
import app.adddevice.PowerOnSoundPlayer;
import provider.SchedulerProvider;
import schedulers.Schedulers;
import app.AppSession;
import app.EmptyStateR;
import io.reactivex.Observable;
import tools.DeviceUtils;

@Route(path = "/module_add_device/power/on/activity")
public class PowerOnActivity extends BaseActivity implements SoundStateListener
{
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.iv_play_sound)
    ImageView iv_play_sound;
    @BindView(R.id.tv_power_on_des)
    TextView tv_power_on_des;
    @BindView(R.id.sdv_sketch)
    ImageView sdv_sketch;
    @BindView(R.id.vv_sketch)
    MyVideoView vv_sketch;
    @BindView(R.id.layout_play)
    RelativeLayout layout_play;
    @BindView(R.id.ll_problem)
    View ll_problem;
    @BindView(R.id.cb_confirm)
    CheckBox cb_confirm;
    @BindView(R.id.tv_problem)
    TextView tv_problem;
    @BindView(R.id.tv_power_on_title)
    TextView tv_power_on_title;
    /**
     * Read from the "DistributionType" extra, defaulting to 1. It picks the toolbar icon in
     * setupRightButton and the branches in getIpcImageRes and case 104, and onViewClicked copies
     * it into the bundle it forwards.
     */
    public int distributionType;
    public PopupWindow popupWindow;
    /**
     * Holds the saved-state bundle when one exists, else the launching intent's extras. It is
     * replaced in onNewIntent only when the new intent carries extras. runAfterLoad reads
     * IGNORE_SIM, DEV_TYPE_PLUG_TYPE, ADD_DEVICE_RESET_STATUS and SCAN_CODE from it.
     */
    public Bundle extras;
    public static final int ZERO_FLAG = 0;
    /**
     * Created in onCreate and initialised before runAfterLoad, which depends on its deviceTypeId,
     * bellTypeId, arguments and soundName.
     */
    public PowerOnSoundPlayer presenter;
    /**
     * RxBus subscription for EmptyStateR events. runAfterLoad disposes it and creates a new one on
     * every run, and onDestroy disposes it.
     */
    public EventSubscriber statusSubscription;
    /**
     * Subscription for the countdown on the next button; it is only assigned when runAfterLoad
     * starts a countdown.
     */
    public EventSubscriber delayedSubscription;
    /**
     * Read from "local_seriesId", defaulting to 1. The values 27, 28 and 35 select alternative
     * sketch images.
     */
    public int seriesId;

    /**
     * Configures the title, texts, checkbox, right button and sketch image for
     * presenter.deviceTypeId. onCreate and onNewIntent both call it, so it must tolerate being run
     * again on an already configured screen.
     */
    @Override
    public final void runAfterLoad() {
        // Cases that assign no image keep this one: the default branch, 22 and 102.
        int imageRes = R.mipmap.add_power_on_ipc;
        // Cleared only for 7, 18 and 20, which then skip the next-button countdown at the end.
        boolean startCountdown = true;
        switch (this.presenter.deviceTypeId) {
            case 1:
                setTitle2(getString(R.string.add_nvr));
                this.tv_power_on_title.setText(getString(R.string.add_power_on_nvr_des_title));
                this.tv_power_on_des.setText(CommonUtils.stripBullets(getString(R.string.add_power_on_nvr_des)));
                this.tv_next.setEnabled(true);
                // 8 is View.GONE. With the confirmation box hidden, the next button is enabled
                // directly on the line above.
                this.cb_confirm.setVisibility(8);
                imageRes = R.mipmap.add_power_on_nvr;
                break;
            case 2:
                setTitle2(getString(R.string.add_camera));
                // Passing true makes getIpcImageRes also set the description and the right-button
                // flags, besides returning the image.
                imageRes = getIpcImageRes(true);
                break;
            case 3:
                setTitle2(getString(R.string.add_camera));
                updateDistributionFlags(false);
                imageRes = R.mipmap.add_power_on_baby;
                break;
            case 4:
                // Hides the tutorial video row. Cases 6, 15 and 16 do the same; 4 and 6 differ
                // only in that 4 also sets up the right button.
                this.layout_play.setVisibility(8);
                setTitle2(getString(R.string.add_doorbell));
                this.tv_power_on_title.setText(getString(R.string.add_install_bell_title));
                this.cb_confirm.setText(R.string.add_bell_power_check_des);
                updateDistributionFlags(false);
                imageRes = R.mipmap.add_power_on_doorbell;
                break;
            case 5:
                setTitle2(getString(R.string.add_battery_camera_add));
                this.tv_power_on_title.setText(getString(R.string.add_wake_battery));
                this.tv_power_on_des.setText(CommonUtils.stripBullets(getString(R.string.add_battery_camera_power_step)));
                this.cb_confirm.setText(R.string.add_red_light_flash);
                updateDistributionFlags(false);
                imageRes = R.mipmap.add_wake_battery;
                break;
            case 6:
                this.layout_play.setVisibility(8);
                setTitle2(getString(R.string.add_doorbell));
                this.tv_power_on_title.setText(getString(R.string.add_install_bell_title));
                this.cb_confirm.setText(R.string.add_bell_power_check_des);
                imageRes = R.mipmap.add_power_on_doorbell;
                break;
            // 4G cameras
            case 7:
            case 18:
                setTitle2(getString(R.string.add_4G_camera));
                // When IGNORE_SIM is false, the else branch shows the insert-card instructions
                // instead of power-on texts. DEV_TYPE_PLUG_TYPE equal to 1 selects the plug
                // variant of the image in both branches.
                if (this.extras.getBoolean("IGNORE_SIM", false)) {
                    if (this.extras.getInt("DEV_TYPE_PLUG_TYPE", 0) == 1) {
                        this.tv_power_on_title.setText(getString(R.string.add_power_on_des_title));
                        this.tv_power_on_des.setText(getString(R.string.com_add_4g_device_tip6));
                        imageRes = R.drawable.add_wake_4g_camera_power_plug;
                    } else {
                        this.tv_power_on_title.setText(getString(R.string.com_add_4g_power_on_title));
                        this.tv_power_on_des.setText(getString(R.string.com_add_4g_device_tip1) + "\n\n" + getString(R.string.com_add_4g_device_tip6));
                        imageRes = R.mipmap.add_wake_4g_camera;
                    }
                    // For every bell type except 6, the user must tick the blue-light checkbox
                    // before next is enabled. Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG, which
                    // underlines the problem link.
                    if (this.presenter.bellTypeId != 6) {
                        this.ll_problem.setVisibility(0);
                        this.tv_problem.getPaint().setFlags(8);
                        this.tv_problem.getPaint().setAntiAlias(true);
                        this.cb_confirm.setVisibility(0);
                        this.cb_confirm.setText(getString(R.string.add_blue_light_check));
                        this.tv_next.setEnabled(false);
                        this.tv_problem.setOnClickListener(new PowerOnConnectTypeClickListener(this, 0));
                    }
                } else {
                    this.tv_power_on_title.setText(getString(R.string.com_insert_card));
                    String formatBulletedText = CommonUtils.formatBulletedText(getString(R.string.com_insert_card_tip));
                    // The bulleted tip is both inserted into the text and passed as the clickable
                    // part, so setClickableDes finds it inside the formatted string.
                    setClickableDes(String.format(MiscUtils.concat(formatBulletedText, "\n\n%1$s"), CommonUtils.stripBullets(getString(R.string.com_insert_card_detail))), formatBulletedText);
                    if (this.extras.getInt("DEV_TYPE_PLUG_TYPE", 0) == 1) {
                        imageRes = R.drawable.add_4g_insert_card_power_plug;
                    } else {
                        imageRes = R.drawable.add_4g_insert_card;
                    }
                }
                // The right button appears only when a reset status is present and SCAN_CODE is 0.
                // 66 is 2 | 64, the same bits updateDistributionFlags sets for qrSupported and for
                // the Bluetooth condition.
                if (!TextUtils.isEmpty(this.extras.getString("ADD_DEVICE_RESET_STATUS", "")) && this.extras.getInt("SCAN_CODE", 0) == 0) {
                    setupRightButton(66);
                }
                startCountdown = false;
                break;
            case 8:
                setTitle2(getString(R.string.add_flight_camera));
                showSmartPlugTips();
                updateDistributionFlags(false);
                imageRes = R.mipmap.add_power_on_flight_camera;
                break;
            case 9:
                setTitle2(getString(R.string.add_chime_pro));
                imageRes = R.mipmap.add_power_on_chime;
                break;
            case 11:
                setTitle2(getString(R.string.add_nvr_neutral));
                this.tv_power_on_des.setText(getString(R.string.add_nvr_step_power));
                this.tv_next.setEnabled(true);
                imageRes = R.mipmap.add_new_nvr_power_on;
                break;
            case 12:
                setTitle2(getString(R.string.device_add_jing4));
                this.tv_power_on_title.setText(getString(R.string.add_power_on_des_title));
                this.tv_next.setEnabled(true);
                // 68 is 64 | 4: the Bluetooth bit plus the AP bit as updateDistributionFlags
                // builds them.
                setupRightButton(68);
                imageRes = R.mipmap.ic_power_on_jingle4;
                break;
            case 13:
                setTitle2(getString(R.string.device_add_jing4));
                this.tv_power_on_title.setText(getString(R.string.add_power_on_des_title));
                this.tv_next.setEnabled(true);
                imageRes = R.mipmap.ic_power_on_jingle5;
                break;
            case 15:
                this.layout_play.setVisibility(8);
                setTitle2(getString(R.string.add_doorbell));
                this.tv_power_on_title.setText(getString(R.string.add_install_bell_title));
                this.cb_confirm.setText(R.string.add_bell_power_check_des);
                imageRes = R.mipmap.add_power_on_doorbell;
                break;
            case 16:
                this.layout_play.setVisibility(8);
                setTitle2(getString(R.string.device_hunting_camera_add));
                this.tv_power_on_title.setText(getString(R.string.add_wake_hunting));
                this.tv_power_on_des.setText(getString(R.string.com_add_4g_device_tip1));
                this.tv_next.setEnabled(true);
                imageRes = R.mipmap.img_hunt_add_image;
                break;
            case 17:
                setTitle2(getString(R.string.add_base_neutral));
                this.tv_power_on_des.setText(getString(R.string.add_nvr_step_power));
                this.tv_next.setEnabled(true);
                imageRes = R.mipmap.add_base_power_on_new;
                break;
            case 20:
                setTitle2(getString(R.string.add_lock));
                this.tv_power_on_title.setText(getString(R.string.add_lock_awake));
                this.tv_power_on_des.setText(getString(R.string.add_lock_step_power));
                this.tv_next.setEnabled(true);
                updateDistributionFlags(false);
                imageRes = R.mipmap.add_power_on_lock;
                startCountdown = false;
                break;
            case 22:
                setTitle2(getString(R.string.com_add_water_dispenser));
                this.tv_power_on_title.setText(getString(R.string.add_wake_battery));
                this.tv_power_on_des.setText(getString(R.string.com_ensure_device_connected_power_source) + "\n\n" + getString(R.string.com_add_4g_device_tip4));
                this.tv_next.setEnabled(true);
                // Passes only the Bluetooth bit. This case sets no image, so the default IPC image
                // is shown.
                setupRightButton(64);
                break;
            case 101:
                setTitle2(getString(R.string.add_camera));
                updateDistributionFlags(false);
                imageRes = R.mipmap.add_power_on_baby;
                break;
            case 102:
                setTitle2(getString(R.string.add_camera));
                updateDistributionFlags(false);
                break;
            case 103:
                setTitle2(getString(R.string.add_camera));
                showSmartPlugTips();
                // Series 35 also clears the background of the sketch's parent view, so the laser
                // image is drawn without it.
                if (this.seriesId == 28) {
                    imageRes = R.drawable.add_power_on_pet_camera2;
                } else if (this.seriesId == 35) {
                    ((View) this.sdv_sketch.getParent()).setBackground(null);
                    imageRes = R.drawable.add_power_on_pet_laser;
                } else {
                    imageRes = R.mipmap.add_power_on_pet_camera;
                }
                updateDistributionFlags(false);
                break;
            case 104:
                setTitle2(getString(R.string.add_camera));
                int type = this.distributionType;
                // Distribution types 1, 2 and 6 get the clickable red-light instructions and a
                // right button. Any other type gets the cable/PoE text and image with no right
                // button.
                if (type == 1 || type == 2 || type == 6) {
                    String formatBulletedText2 = CommonUtils.formatBulletedText(getString(R.string.com_red_light_flashing));
                    setClickableDes(getString(R.string.add_search_smart_tips) + "\n\n" + formatBulletedText2 + "\n\n" + CommonUtils.stripBullets(getString(R.string.com_dalrolor_next)), formatBulletedText2);
                    updateDistributionFlags(false);
                    imageRes = R.mipmap.add_power_on_ipc;
                } else {
                    this.tv_power_on_des.setText(getString(R.string.add_nvr_step_power));
                    imageRes = R.mipmap.add_wire_poe_power_on;
                }
                this.tv_next.setEnabled(true);
                break;
            case 105:
                setTitle2(getString(R.string.add_camera));
                showSmartPlugTips();
                updateDistributionFlags(false);
                imageRes = R.drawable.add_power_on_bulb_camera;
                break;
            default:
                setTitle2(getString(R.string.add_camera));
                break;
        }
        // Runs after the switch so that the image chosen by the matching case is the one loaded.
        loadSketchImage(imageRes);
        // The listener is installed before setChecked(false). A box left checked by an earlier run
        // is therefore unchecked with a callback. If the box is already unchecked, CompoundButton
        // fires no callback.
        this.cb_confirm.setOnCheckedChangeListener(new CheckedNextToggleListener(this, 1));
        this.cb_confirm.setChecked(false);
        // soundName is the path later passed to VideoPlayerActivity. Without it, the row that
        // opens the video is hidden.
        if (TextUtils.isEmpty(this.presenter.soundName)) {
            this.layout_play.setVisibility(8);
        }
        // Disposing first keeps repeated runs from onNewIntent from stacking subscriptions to the
        // same RxBus events.
        DeviceUtils.dispose(this.statusSubscription);
        Observable statusEvents = RxBus.getInstance().toObservable(EmptyStateR.class).observeOn(Schedulers.mainThread());
        // Each EmptyStateR event is delivered on the main thread to ActivityCallbackDispatcher
        // with code 5. Errors and completion use the shared no-op handlers.
        EventSubscriber statusSubscriber = new EventSubscriber(new ActivityCallbackDispatcher(this, 5), ObjectHelper.ON_ERROR, ObjectHelper.EMPTY_ACTION);
        statusEvents.subscribe(statusSubscriber);
        this.statusSubscription = statusSubscriber;
        if (startCountdown) {
            // Ticks every second while the next button stays disabled
            String string = getString(R.string.com_next);
            // The button is disabled here, and nothing else in this method enables it again.
            this.tv_next.setEnabled(false);
            // Zero initial delay and a one-second period emit 0, 1, 2, ... take(4) stops after
            // 0..3, so the last tick arrives about three seconds after start.
            Observable interval = Observable.interval(0L, 1L, TimeUnit.SECONDS, SchedulerProvider.DEFAULT);
            // Each tick is mapped through ConfigHandler(29) and then moved to the main thread,
            // because the consumer receives the view together with the "next" label.
            Observable countdown = interval.take(4L).map(new ConfigHandler(29)::apply).observeOn(Schedulers.mainThread());
            EventSubscriber countdownSubscriber = new EventSubscriber(new ButtonCountdownConsumer(this, string, 0), ObjectHelper.ON_ERROR, ObjectHelper.EMPTY_ACTION);
            countdown.subscribe(countdownSubscriber);
            this.delayedSubscription = countdownSubscriber;
        }
    }

    /**
     * Loads resId unless region testing is on and the stored current device names its own power-on
     * image. A name ending in ".mp4" is played in the video view in place of the image.
     */
    public final void loadSketchImage(int resId) {
        if (ConfigUtils.isRegionTest()) {
            // In the South Asia region, the sketch's parent background is cleared for users that
            // DeviceManager2 does not report as China users.
            if (ConfigUtils.isSouthAsiaRegion()) {
                DeviceManager.getInstance();
                if (!DeviceManager2.isChinaUser()) {
                    ((View) this.sdv_sketch.getParent()).setBackground(null);
                }
            }
            // The device is stored as JSON under ADD_DEVICE_TO_SERVER_CURRENT_DEVICE. A null parse
            // result or an empty powerOnImage falls back to the bundled resource.
            Devices devices = (Devices) GsonUtil.fromJson(Devices.class, PreferenceStore.PasswordKeyHasher.getString("ADD_DEVICE_TO_SERVER_CURRENT_DEVICE"));
            if (devices != null) {
                if (TextUtils.isEmpty(devices.getPowerOnImage())) {
                    CommonUtils3.loadResourceNoOptions(this.sdv_sketch, resId);
                } else if (devices.getPowerOnImage().endsWith(".mp4")) {
                    this.sdv_sketch.setVisibility(8);
                    // The stored value is a relative path. For example, "a/b.mp4" is played from
                    // ScreenSize.stringSetting + "a/b.mp4", and the image view is hidden (GONE) so
                    // only the video shows.
                    this.vv_sketch.playMedia(ScreenSize.stringSetting + devices.getPowerOnImage());
                } else {
                    CommonUtils3.loadImageSimple(this.sdv_sketch, ScreenSize.stringSetting + devices.getPowerOnImage());
                }
            } else {
                CommonUtils3.loadResourceNoOptions(this.sdv_sketch, resId);
            }
        } else {
            CommonUtils3.loadResourceNoOptions(this.sdv_sketch, resId);
        }
    }

    /**
     * Collects the serial numbers of DeviceState.INSTANCE.pendingItems in list order. An empty
     * list gives an empty result, which the callers still save under DEVICE_LIST_FIRST_KEY.
     */
    public final ArrayList getCameraSnList() {
        List list = DeviceState.INSTANCE.pendingItems;
        ArrayList arrayList = new ArrayList();
        for (CameraInfo cameraInfo : (List<CameraInfo>) list) {
            arrayList.add(cameraInfo.getSnNum());
        }
        return arrayList;
    }

    /**
     * Shows the inherited toolbar rightText as an icon only; its text is emptied. flags is handed
     * to the click listener, which opens the connection-mode popup.
     */
    public final void setupRightButton(int flags) {
        this.rightText.setVisibility(0);
        this.rightText.setText("");
        // can_add_to_base takes precedence. add_To_Base_Type 3 shows the code icon, and any other
        // value shows the Bluetooth icon.
        if (this.presenter.arguments != null && this.presenter.arguments.getBoolean("can_add_to_base")) {
            if (this.presenter.arguments.getInt("add_To_Base_Type") == 3) {
                CommonUtils3.loadTextViewImageWithCallback(this.rightText, R.drawable.ic_add_device_select_connect_type_code_dark, CommonUtils.dpToPx(this, 25.0F));
            } else {
                CommonUtils3.loadTextViewImageWithCallback(this.rightText, R.drawable.ic_add_device_select_connect_type_bt_dark, CommonUtils.dpToPx(this, 25.0F));
            }
        } else {
            // The checks run in this order: type 1 (or base type 3) gives the code icon, then 5
            // wired, 2 AP and 6 Bluetooth. Any other type leaves the previous icon, but the button
            // stays visible and clickable.
            if (this.distributionType == 1 || (this.presenter.arguments != null && this.presenter.arguments.getInt("add_To_Base_Type") == 3)) {
                CommonUtils3.loadTextViewImageWithCallback(this.rightText, R.drawable.ic_add_device_select_connect_type_code_dark, CommonUtils.dpToPx(this, 25.0F));
            } else if (this.distributionType == 5) {
                CommonUtils3.loadTextViewImageWithCallback(this.rightText, R.drawable.ic_add_device_select_connect_type_wired_dark, CommonUtils.dpToPx(this, 25.0F));
            } else if (this.distributionType == 2) {
                CommonUtils3.loadTextViewImageWithCallback(this.rightText, R.drawable.ic_add_device_select_connect_type_ap_dark, CommonUtils.dpToPx(this, 25.0F));
            } else if (this.distributionType == 6) {
                CommonUtils3.loadTextViewImageWithCallback(this.rightText, R.drawable.ic_add_device_select_connect_type_bt_dark, CommonUtils.dpToPx(this, 25.0F));
            }
        }
        this.rightText.setOnClickListener(new PowerOnPopupClickListener(this, flags));
    }

    /**
     * Builds the bit mask for setupRightButton: 2 when qrSupported, 4 when AP is allowed, 32 when
     * wired, and 64 for Bluetooth. For example, wired false with QR and AP both allowed and no
     * Bluetooth gives 2 | 4 = 6. All extras are read from getIntent().
     */
    public final void updateDistributionFlags(boolean wired) {
        boolean qrSupported;
        boolean apSupported = false;
        int addApFlag = 1;
        // With no scanned code UUID, QR counts as supported. With one, it is supported only if a
        // digit in the scanned segment equals 2.
        if (getIntent().getExtras() == null || TextUtils.isEmpty(getIntent().getExtras().getString("SCAN_CODE_UUID", ""))) {
            qrSupported = true;
        } else {
            String strSubstring = SdkUtils.extractUrlSegment(getIntent().getExtras().getString("SCAN_CODE_UUID", ""));
            FileLogger.logWarn("TAG", "--->getDeviceStatus---2222-----" + strSubstring);
            qrSupported = false;
            // The segment must be longer than 16 characters. Characters 13 to 15 are taken as
            // three digits, so a segment with "021" at those positions contains a 2 and sets
            // qrSupported.
            if (!TextUtils.isEmpty(strSubstring) && strSubstring.length() > 16) {
                FileLogger.logWarn("TAG", "--->getDeviceStatus---3333-----" + strSubstring);
                String strSubstring2 = strSubstring.substring(13, 16);
                androidx.core.provider.OooO0o_2.OooOoo0("--->getDeviceStatus---", strSubstring2, "-----", strSubstring, "TAG");
                if (CommonUtils.isInteger(strSubstring2)) {
                    int iParseIntOrMinusOne = CommonUtils.parseIntOrMinusOne(strSubstring2.substring(0, 1));
                    int iParseIntOrMinusOne2 = CommonUtils.parseIntOrMinusOne(strSubstring2.substring(1, 2));
                    int iParseIntOrMinusOne3 = CommonUtils.parseIntOrMinusOne(strSubstring2.substring(2, 3));
                    if (iParseIntOrMinusOne == 2 || iParseIntOrMinusOne2 == 2 || iParseIntOrMinusOne3 == 2) {
                        qrSupported = true;
                    }
                }
            }
        }
        // An explicit DEVICE_SUPPORT_QR false overrides whatever the scanned code said.
        if (!getIntent().getBooleanExtra("DEVICE_SUPPORT_QR", true)) {
            qrSupported = false;
        }
        int flags = 0;
        if (qrSupported) {
            flags = 2;
        }
        // The AP digit check only applies to type 104 with a scanned UUID. It uses the same three
        // positions as above but looks for a 1. Every other case allows AP.
        if (this.presenter.deviceTypeId != 104 || getIntent().getExtras() == null || TextUtils.isEmpty(getIntent().getExtras().getString("SCAN_CODE_UUID", ""))) {
            apSupported = true;
        } else {
            String strSubstring3 = SdkUtils.extractUrlSegment(getIntent().getExtras().getString("SCAN_CODE_UUID", ""));
            if (!TextUtils.isEmpty(strSubstring3) && strSubstring3.length() > 16) {
                String strSubstring4 = strSubstring3.substring(13, 16);
                if (CommonUtils.isInteger(strSubstring4)) {
                    int iParseIntOrMinusOne4 = CommonUtils.parseIntOrMinusOne(strSubstring4.substring(0, 1));
                    int iParseIntOrMinusOne5 = CommonUtils.parseIntOrMinusOne(strSubstring4.substring(1, 2));
                    int iParseIntOrMinusOne6 = CommonUtils.parseIntOrMinusOne(strSubstring4.substring(2, 3));
                    if (iParseIntOrMinusOne4 == 1 || iParseIntOrMinusOne5 == 1 || iParseIntOrMinusOne6 == 1) {
                        apSupported = true;
                    }
                }
            }
        }
        // Any of these three conditions removes the AP bit, even when the scanned code allowed it.
        if (getIntent().getBooleanExtra("DEVICE_NOT_SUPPORT_AP", false) || getIntent().getBooleanExtra("can_add_to_base", false) || !apSupported) {
            addApFlag = 0;
        }
        if (addApFlag != 0) {
            flags |= 4;
        }
        if (wired) {
            flags |= 32;
        }
        // The Bluetooth bit is set either by distribution type 6 or by the SUPPORT_BT flag.
        if (getIntent().getIntExtra("DistributionType", 1) == 6 || getIntent().getBooleanExtra("SUPPORT_BT", false)) {
            flags |= 64;
        }
        setupRightButton(flags);
    }

    /**
     * Inserts the bulleted red-light text into the format slot of the smart-plug tips string, then
     * makes exactly that inserted text clickable.
     */
    public final void showSmartPlugTips() {
        Object[] objArr = new Object[1];
        String formatBulletedText = CommonUtils.formatBulletedText(getString(R.string.com_red_light_flashing));
        objArr[0] = formatBulletedText;
        setClickableDes(String.format(CommonUtils.stripBullets(getString(R.string.add_search_smart_plug_tips)), objArr), formatBulletedText);
    }

    /**
     * Only the first occurrence of clickablePart receives the span. If it is absent, indexOf
     * returns -1 and setSpan throws, so callers pass a part taken from text itself.
     */
    public final void setClickableDes(String text, String clickablePart) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        int iIndexOf = text.indexOf(clickablePart);
        int length = clickablePart.length() + iIndexOf;
        spannableStringBuilder.setSpan(new SpanClickHandler(this, 1), iIndexOf, length, 0);
        this.tv_power_on_des.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what routes taps on the text to clickable spans. The highlight
        // colour replaces the default highlight shown while a span is pressed.
        this.tv_power_on_des.setMovementMethod(LinkMovementMethod.getInstance());
        this.tv_power_on_des.setHighlightColor(getColor(R.color.bg_color_trans_black_00));
    }

    /**
     * Returns the sketch for case 2 and sets the description as a side effect. Distribution type 5
     * is treated as wired: it gets the cable text and the wired flag, while every other type gets
     * the smart-plug tips. Series 27 swaps in its own wired or non-wired image.
     */
    public final int getIpcImageRes(boolean updateFlags) {
        int imageRes = R.mipmap.add_power_on_ipc;
        if (this.distributionType == 5) {
            this.tv_power_on_des.setText(getString(R.string.com_link_and_insert_cable));
            if (this.seriesId == 27) {
                imageRes = R.drawable.add_power_on_ipc_wired;
            }
            if (updateFlags) {
                updateDistributionFlags(true);
            }
            return imageRes;
        }
        showSmartPlugTips();
        if (this.seriesId == 27) {
            imageRes = R.drawable.add_power_on_ipc_no_wired;
        }
        if (updateFlags) {
            updateDistributionFlags(false);
        }
        return imageRes;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 60) {
            if (resultCode == -1) {
                setResult(-1, intent);
                finish();
                return;
            }
            return;
        }
        if (resultCode == -1) {
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_power_on);
        setWhiteToolbar();
        this.presenter = new PowerOnSoundPlayer(this);
        this.distributionType = getIntent().getIntExtra("DistributionType", 1);
        this.seriesId = getIntent().getIntExtra("local_seriesId", 1);
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(new StringBuilder("--->scan--poweron---"), "tag", this.distributionType);
        this.extras = bundle == null ? getIntent().getExtras() : bundle;
        ArrayList cameraSnList = getCameraSnList();
        PreferenceStore.saveStringList(PreferenceStore.DEVICE_LIST_FIRST_KEY, cameraSnList);
        this.presenter.init(this, this.extras);
        runAfterLoad();
        // When the voice prompt setting is not 1, the speaker icon is hidden and no sound is
        // chosen or played.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) != 1) {
            this.iv_play_sound.setVisibility(8);
            return;
        }
        PowerOnSoundPlayer powerOnSoundPlayer = this.presenter;
        int deviceType = powerOnSoundPlayer.deviceTypeId;
        int soundResId;
        // Sound selection: NVR (1), battery camera (5) and chime (9) get fixed prompts. Special
        // types use the same IGNORE_SIM and DEV_TYPE_PLUG_TYPE keys as the 4G case: no SIM gives
        // the insert-SIM prompt, plug type 1 gives power-on, and otherwise power-start.
        if (deviceType == 1) {
            soundResId = R.raw.voice_0019_press_nvr_reset_button;
        } else if (deviceType == 5) {
            soundResId = R.raw.voice_0021_power_start_device;
        } else if (deviceType == 9) {
            soundResId = R.raw.voice_0001_power_on;
        } else if (ApiConfig.isSpecialDeviceType(deviceType)) {
            if (!powerOnSoundPlayer.arguments.getBoolean("IGNORE_SIM", false)) {
                soundResId = R.raw.voice_0027_insert_sim;
            } else if (powerOnSoundPlayer.arguments.getInt("DEV_TYPE_PLUG_TYPE", 0) != 1) {
                soundResId = R.raw.voice_0021_power_start_device;
            } else {
                soundResId = R.raw.voice_0001_power_on;
            }
        } else if (powerOnSoundPlayer.deviceTypeId == 4) {
            // For type 4, bell type 3 selects the battery prompt; any other value selects
            // the bell prompt.
            soundResId = powerOnSoundPlayer.bellTypeId == 3 ? R.raw.voice_0020_install_battery : R.raw.voice_0026_install_bell;
        } else {
            soundResId = R.raw.voice_0001_power_on;
        }
        powerOnSoundPlayer.soundResId = soundResId;
        // playOnLoad mirrors the app-wide play setting, so a user's mute choice carries across
        // screens.
        powerOnSoundPlayer.playOnLoad = AppSession.getInstance().playEnabled;
        // Playback starts here only if no pool exists yet.
        if (powerOnSoundPlayer.soundPool == null) {
            powerOnSoundPlayer.playPowerOnSound();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Audio is restored and both subscriptions are disposed, so no callback reaches this
        // activity after it is destroyed.
        this.presenter.restoreAudio();
        DeviceUtils.dispose(this.statusSubscription);
        EventSubscriber eventSubscriber = this.delayedSubscription;
        if (eventSubscriber != null && !eventSubscriber.isDisposed()) {
            DeviceUtils.dispose(this.delayedSubscription);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.distributionType = intent.getIntExtra("DistributionType", 1);
        this.seriesId = intent.getIntExtra("local_seriesId", 1);
        FileLogger.logWarn("tag", "--->scan--poweron--onNewIntent---" + this.distributionType);
        ArrayList cameraSnList = getCameraSnList();
        PreferenceStore.saveStringList(PreferenceStore.DEVICE_LIST_FIRST_KEY, cameraSnList);
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            this.extras = extras;
            this.presenter.init(this, extras);
        }
        runAfterLoad();
    }

    @Override
    public final void onPause() {
        // The SoundPool is released and nulled while paused. A later tap on the speaker then sees
        // null and calls playPowerOnSound again.
        super.onPause();
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            PowerOnSoundPlayer powerOnSoundPlayer = this.presenter;
            SoundPool soundPool = powerOnSoundPlayer.soundPool;
            if (soundPool != null) {
                soundPool.release();
                powerOnSoundPlayer.soundPool = null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming only refreshes the flag and the icon from the shared setting; it does not
        // restart playback.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            PowerOnSoundPlayer powerOnSoundPlayer = this.presenter;
            boolean playEnabled = AppSession.getInstance().playEnabled;
            powerOnSoundPlayer.playOnLoad = playEnabled;
            powerOnSoundPlayer.activity.setSoundIcon(playEnabled);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reported every time the screen becomes visible, including on return from child screens.
        EventReporter.submitEvent(EventReporter.EVENT_020201);
    }

    @OnClick({R.id.tv_next, R.id.iv_back, R.id.iv_play_sound, R.id.layout_play})
    public void onViewClicked(View view) {
        PowerOnSoundPlayer powerOnSoundPlayer;
        int id = view.getId();
        // The next button routes by presenter.deviceTypeId. Most routes reuse presenter.arguments
        // and mutate it in place, and the request codes 60, 61, 35 and 94 decide which results
        // come back to onActivityResult.
        if (id == R.id.tv_next) {
            PowerOnSoundPlayer powerOnSoundPlayer2 = this.presenter;
            PowerOnActivity powerOnActivity = powerOnSoundPlayer2.activity;
            if (powerOnSoundPlayer2.deviceTypeId == 1) {
                // getNetworkInfo(1) queries ConnectivityManager.TYPE_WIFI. Without a connected
                // Wi-Fi network, the NVR flow stops at a dialog.
                NetworkInfo networkInfo = ((ConnectivityManager) powerOnSoundPlayer2.activity.getSystemService("connectivity")).getNetworkInfo(1);
                if (networkInfo == null || !networkInfo.isConnected()) {
                    CommonUtils2.createMessageDialog(powerOnSoundPlayer2.activity, powerOnSoundPlayer2.activity.getString(R.string.device_nrv_network_set), powerOnSoundPlayer2.activity.getString(R.string.add_nvr_connect_wifi_des), powerOnSoundPlayer2.activity.getString(R.string.com_ok), new ChimeDialogClickListener(powerOnSoundPlayer2, 1), powerOnSoundPlayer2.activity.getString(R.string.com_cancel), new DialogDismissListener(15), true);
                    return;
                }
                // getSSID wraps UTF-8 network names in double quotes. The substringTrimmed(1, 1,
                // ...) result is what replaces "xxxx" in the confirmation message.
                String strSubstringTrimmed = MiscUtils.substringTrimmed(1, 1, CommonUtils.getWifiConnectionInfo(powerOnSoundPlayer2.activity).getSSID());
                CommonUtils2.createMessageDialog(powerOnSoundPlayer2.activity, powerOnSoundPlayer2.activity.getString(R.string.alert_tips), powerOnSoundPlayer2.activity.getString(R.string.add_nvr_wifi_des).replace("xxxx", strSubstringTrimmed), powerOnSoundPlayer2.activity.getString(R.string.com_ok), new DialogClickListener3(1, powerOnSoundPlayer2, strSubstringTrimmed), powerOnSoundPlayer2.activity.getString(R.string.com_cancel), new DialogDismissListener(14), true);
                return;
            }
            int deviceType = powerOnSoundPlayer2.deviceTypeId;
            if (deviceType == 4 || deviceType == 6) {
                Bundle bundle = powerOnSoundPlayer2.arguments;
                bundle.putInt("DistributionType", powerOnActivity.distributionType);
                powerOnActivity.startActivityDelayed(ConfigWifiActivity.class, bundle, 61);
                return;
            }
            if (powerOnSoundPlayer2.deviceTypeId == 9) {
                powerOnActivity.startActivityDelayed(ChimeProNetActivity.class, powerOnSoundPlayer2.arguments, 35);
                return;
            }
            if (powerOnSoundPlayer2.deviceTypeId == 16) {
                Bundle bundle2 = powerOnSoundPlayer2.arguments;
                // A SCAN_CODE of 1 goes straight to the BLE search without waiting for a result;
                // otherwise the network-mode chooser is opened with request 60.
                if (bundle2.getInt("SCAN_CODE", 0) == 1) {
                    powerOnActivity.startActivityWithBundle(BleSearchDeviceActivity.class, bundle2);
                    return;
                } else {
                    powerOnActivity.startActivityDelayed(ChooseNetModeActivity.class, bundle2, 60);
                    return;
                }
            } else {
                if (powerOnSoundPlayer2.deviceTypeId == 20) {
                    Bundle bundle3 = powerOnSoundPlayer2.arguments;
                    bundle3.putInt("DistributionType", powerOnActivity.distributionType);
                    powerOnActivity.startActivityDelayed(ResetDeviceActivity.class, bundle3, 60);
                    return;
                }
                Bundle bundle4 = powerOnSoundPlayer2.arguments;
                // With null arguments, the tap does nothing. Special types keep the
                // DistributionType already in their bundle; every other type gets the current
                // value.
                if (bundle4 != null) {
                    if (!ApiConfig.isSpecialDeviceType(powerOnActivity.presenter.deviceTypeId)) {
                        bundle4.putInt("DistributionType", powerOnActivity.distributionType);
                    }
                    // Special types past the SIM step choose by bell type 8, then by distribution
                    // type 6, then a default. Everything else goes to the reset screen.
                    if (ApiConfig.isSpecialDeviceType(powerOnActivity.presenter.deviceTypeId) && bundle4.getBoolean("IGNORE_SIM", false)) {
                        if (powerOnActivity.presenter.bellTypeId == 8) {
                            powerOnActivity.startActivityDelayed(SmartWiFiActivity.class, bundle4, 35);
                            return;
                        } else if (powerOnActivity.distributionType == 6) {
                            powerOnActivity.startActivityDelayed(BleSearchDeviceActivity.class, bundle4, 94);
                            return;
                        } else {
                            powerOnActivity.startActivityDelayed(DeviceOperationActivity.class, bundle4, 35);
                            return;
                        }
                    }
                    powerOnActivity.startActivityDelayed(ResetDeviceActivity.class, bundle4, 60);
                    return;
                }
                return;
            }
        }
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_play_sound) {
            if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
                PowerOnSoundPlayer powerOnSoundPlayer3 = this.presenter;
                PowerOnActivity powerOnActivity2 = powerOnSoundPlayer3.activity;
                // Toggles playback and writes the choice to AppSession so other screens and
                // onResume see it.
                if (powerOnSoundPlayer3.playOnLoad) {
                    AppSession.getInstance().setPlayEnabled(false);
                    powerOnSoundPlayer = powerOnSoundPlayer3;
                    powerOnSoundPlayer.playOnLoad = false;
                    powerOnActivity2.setSoundIcon(false);
                    SoundPool soundPool = powerOnSoundPlayer.soundPool;
                    if (soundPool != null) {
                        // bellType holds the stream ID returned by SoundPool.play, and stop needs
                        // that ID rather than the sound ID.
                        soundPool.stop(powerOnSoundPlayer.bellType);
                    }
                } else {
                    powerOnSoundPlayer = powerOnSoundPlayer3;
                    AppSession.getInstance().setPlayEnabled(true);
                    powerOnSoundPlayer.playOnLoad = true;
                    powerOnActivity2.setSoundIcon(true);
                    SoundPool soundPool2 = powerOnSoundPlayer.soundPool;
                    if (soundPool2 != null) {
                        // The arguments are full volume on both channels, priority 0, no loop (0)
                        // and normal rate (1.0).
                        powerOnSoundPlayer.bellType = soundPool2.play(powerOnSoundPlayer.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    } else {
                        powerOnSoundPlayer.playPowerOnSound();
                    }
                }
            }
        } else if (id == R.id.layout_play) {
            // Opens the tutorial video, using soundName as the video path.
            Bundle bundle5 = new Bundle();
            bundle5.putString("videoPath", this.presenter.soundName);
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtras(bundle5);
            startActivity(intent);
            com.android.billingclient.api.OooO00o_2.OooO00o();
        }
    }

    @Override
    public final void setSoundIcon(boolean soundOn) {
        if (soundOn) {
            this.iv_play_sound.setImageResource(R.mipmap.sound_img_on);
        } else {
            this.iv_play_sound.setImageResource(R.mipmap.sound_img_off);
        }
    }
}
