/*
 * Drives the reset-and-prepare step of the add-device flow, choosing its title, guide images or
 * video, instructions and voice prompt from the device type and related ids held by an
 * AddDeviceNavigator presenter. onCreate builds the presenter from the saved state or intent
 * extras, then runs onBeforeLoad and runAfterLoad in that order, since the screen layout reads the
 * ids copied in the first step. The presenter calls back through the open* methods, which start
 * the next activity with a request code, and onActivityResult passes a RESULT_OK back to the
 * caller and closes this screen. Voice prompts follow the activity lifecycle: the sound pool is
 * released in onPause and reloaded in onResume.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.MyVideoView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.Devices;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

import app.devicesetup.adapter.ImagePagerAdapter;
import app.cache2.EventReporter;
import app.AppSession;
import app.EmptyStateR;
import app.EventBus;
import com.fenrofen.base.common.RxBus;
import app.device.PreferenceStore;
import app.device.DeviceState;
import api.config.ApiConfig;
import app.base.callback.ScanCodeView;
import app.base.callback.SoundStateListener;
import app.core.GsonUtil;
import app.core.ScreenSize;
import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;
import tools.DeviceUtils;
import helpers.ObjectHelper;
import schedulers.Schedulers;
import app.adddevice.AddDeviceNavigator;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import app.util.function.ValueConsumer;
import provider.SchedulerProvider;
import subscribers.EventSubscriber;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

/**
 * @Description 机器复位
 */
public class ResetDeviceActivity extends BaseActivity implements ScanCodeView {
    /**
     * Set to 0 in the static block; onActivityResult checks for the same value as a literal when
     * deciding to start the repeating deferred task.
     */
    public static final int DEFAULT_REQUEST_CODE;
    /**
     * Copied from presenter.bellTypeId in onBeforeLoad; for device type 4 the value 2 picks a
     * different guide image.
     */
    public int subDeviceType;
    public int deviceModel;
    /**
     * Created only when first needed, in onActivityResult (request code 0) or by the next button
     * on the hotspot path; checkApConnectedState does nothing while it is still null.
     */
    public com.google.firebase.messaging.o00Ooo_2 wifiManager;
    /**
     * Holds the flow state read across the screen (device ids, distributionType, bundle, sound
     * pool and stream ids, wifiConnector); rebuilt in onCreate and re-initialised in onNewIntent.
     */
    public AddDeviceNavigator presenter;
    public int deviceType;
    /**
     * Subscription to EmptyStateR bus events made in runAfterLoad; disposed in onDestroy.
     */
    public EventSubscriber deviceSubscriber;
    public EventSubscriber timerSubscriber;
    /**
     * Replaced by a new Timer on each request-code-0 result; DeferredActionTask is scheduled on it
     * every 1000 ms.
     */
    public Timer countdownTimer;
    /**
     * Reset to 5 before each schedule in onActivityResult, so every return starts from the same
     * starting value.
     */
    public int countdownSeconds = 5;
    /**
     * Kept so that showNoApConnectDialog can skip opening a second dialog while this one is still
     * showing.
     */
    public MessageDialog connectApDialog;
    public final Handler handler8 = new Handler(new ActivityMessageHandler(this, 10));

    @BindView(R.id.iv_forget_admin)
    ImageView iv_forget_admin;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_problem)
    TextView tv_problem;
    @BindView(R.id.cb_confirm)
    CheckBox cb_confirm;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.vv_sketch)
    MyVideoView vv_sketch;
    @BindView(R.id.iv_play_sound)
    ImageView iv_play_sound;
    @BindView(R.id.tv_forget_admin)
    TextView tv_forget_admin;
    @BindView(R.id.tv_des_title)
    TextView tv_des_title;
    @BindView(R.id.ll_forget_admin)
    LinearLayout ll_forget_admin;
    @BindView(R.id.ll_problem)
    View ll_problem;

    static {
        DEFAULT_REQUEST_CODE = 0;
    }

    /**
     * Static helper that takes the activity as a parameter. It returns at once if wifiManager was
     * never created. When OooOoO("STRN_XXXXXXXXX") returns true it opens NewApWifiListActivity
     * with the presenter bundle and request code 35; when it returns false it shows the no-hotspot
     * dialog instead.
     */
    public static void checkApConnectedState(ResetDeviceActivity activity) {
        if (activity.wifiManager == null) {
            return;
        }
        if (activity.wifiManager.OoooOoO("STRN_XXXXXXXXX")) {
            activity.startActivityDelayed(NewApWifiListActivity.class, activity.presenter.bundle, 35);
            return;
        }
        activity.showNoApConnectDialog();
    }

    /**
     * Request code 61 has its own branch in onActivityResult, and there a RESULT_OK from the Wi-Fi
     * config screen is forwarded and this screen finishes.
     */
    @Override
    public final void openConfigWifi(Bundle bundle) {
        startActivityDelayed(ConfigWifiActivity.class, bundle, 61);
    }

    @Override
    public final void openNoSenseApConnect(Bundle bundle) {
        startActivityDelayed(NoSenseApConnectActivity.class, bundle, 35);
    }

    @Override
    public final void openDeviceConnect(Bundle bundle) {
        // Distribution type 5 goes to ConnectDeviceActivity with request code 93; every other type
        // reuses the SmartWiFi screen with code 35.
        if (presenter.distributionType == 5) {
            startActivityDelayed(ConnectDeviceActivity.class, bundle, 93);
        } else {
            startActivityDelayed(SmartWiFiActivity.class, bundle, 35);
        }
    }

    @Override
    public final void openBleSearch(Bundle bundle) {
        startActivityDelayed(BleSearchDeviceActivity.class, bundle, 94);
    }

    @Override
    public final void openSmartWifi(Bundle bundle) {
        startActivityDelayed(SmartWiFiActivity.class, bundle, 35);
    }

    @Override
    public final void openDeviceOperation(Bundle bundle) {
        // Special device types go to SmartWiFi when distributionType is 8 or 6 and to
        // DeviceOperation otherwise, both with code 35; other device types go to DeviceOperation
        // with code 57.
        if (ApiConfig.isSpecialDeviceType(deviceType)) {
            if (presenter.distributionType == 8 || presenter.distributionType == 6) {
                startActivityDelayed(SmartWiFiActivity.class, bundle, 35);
            } else {
                startActivityDelayed(DeviceOperationActivity.class, bundle, 35);
            }
        } else {
            startActivityDelayed(DeviceOperationActivity.class, bundle, 57);
        }
    }

    @Override
    public final void showNotResetDialog() {
        // Built with only an OK button: the negative text and listener are passed as null.
        CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.com_devcie_not_reset_tip), getString(R.string.com_ok), new DialogDismissClickListener(15), null, null, true);
    }

    @Override
    public final void setSoundIcon(boolean enable) {
        if (enable) {
            iv_play_sound.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_play_sound.setImageResource(R.mipmap.sound_img_off);
        }
    }

    @Override
    public final void scheduleDelayedSetup(Bundle bundle) {
        // Posts an o0000O0_2 task carrying this activity and the bundle to handler with a 200 ms
        // delay, so it runs later on the handler's thread rather than during this call.
        handler.postDelayed(new com.google.common.util.concurrent.o0000O0_2(24, this, bundle, false), 200);
    }

    @Override
    public final void onBeforeLoad() {
        // These copies must be set before runAfterLoad, which switches on deviceType and reads
        // deviceModel and subDeviceType.
        deviceType = presenter.deviceTypeId;
        deviceModel = presenter.seriesId;
        subDeviceType = presenter.bellTypeId;
        //存储添加设备之前所有的设备列表
        List<CameraInfo> cameraInfos = (List<CameraInfo>) DeviceState.INSTANCE.pendingItems;
        // Collects the serial of each pending CameraInfo in list order; an empty pending list
        // stores an empty list under the key.
        ArrayList<String> eventDeviceList = new ArrayList<>();
        for (CameraInfo cameraInfo : cameraInfos) {
            eventDeviceList.add(cameraInfo.getSnNum());
        }
        PreferenceStore.saveStringList(PreferenceStore.DEVICE_LIST_FIRST_KEY, eventDeviceList);
    }

    @Override
    public final void runAfterLoad() {
        ArrayList<String> imageResList = new ArrayList<>();
        //为 true 时下一步按钮需要倒计时
        boolean showCountdown = true;
        // Default description, applied before the device switch; many cases below overwrite
        // tv_des, so this text only remains for types whose case leaves tv_des unchanged.
        if (ConfigUtils.isRegionTest()) {
            setHighlightedDescription(CommonUtils.stripBullets(getString(R.string.add_camera_des1)), CommonUtils.formatBulletedText(getString(R.string.add_reset_des2)));
        } else {
            tv_des.setText(CommonUtils.stripBullets(getString(R.string.add_camera_des)));
        }

        //图片以 "res://" 加资源ID的形式加入列表
        switch (deviceType) {
            // Type 102 only changes the button text when the screen is opened as help, then falls
            // into case 1 for the title and image.
            case 102:
                if (presenter.isHelp) {
                    tv_next.setText(getString(R.string.com_done));
                }
                //继续执行下面的步骤
            case 1:
                setTitle2(getString(R.string.add_camera));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623957", imageResList);
                break;

            case 2:
                // The red-highlighted two-part tip replaces the default description; model 27
                // swaps the guide image.
                setDualHighlightDescription();
                setTitle2(getString(R.string.add_camera));
                if (deviceModel == 27) {
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131230826", imageResList);
                } else {
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623957", imageResList);
                }
                break;

            case 3:
            case 101:
                setTitle2(getString(R.string.add_camera));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623952", imageResList);
                tv_des.setText(CommonUtils.stripBullets(getString(R.string.add_camera_des2)));
                break;

            case 4:
                //门铃
                setTitle2(getString(R.string.add_doorbell));
                // Types 4 and 15 share their text handling; type 4 alone chooses its image by sub
                // type, with 2 taking a separate image.
                if (subDeviceType == 2) {
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623954", imageResList);
                } else {
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623959", imageResList);
                }
                tv_des_title.setText(getString(R.string.add_reset_des_title));
                if (ConfigUtils.isRegionTest()) {
                    setHighlightedDescription(CommonUtils.stripBullets(getString(R.string.add_reset_des1)), CommonUtils.formatBulletedText(getString(R.string.add_reset_des2)));
                } else {
                    tv_des.setText(CommonUtils.stripBullets(getString(R.string.add_reset_des)));
                }
                indicator.setVisibility(View.GONE);
                break;

            case 5:
                setTitle2(getString(R.string.add_battery_camera_add));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623953", imageResList);
                tv_des_title.setText(getString(R.string.add_reset_des_title));
                indicator.setVisibility(View.GONE);
                break;

            case 7:
            case 18:
                setTitle2(getString(R.string.add_4G_camera));

                // 4G devices: plug type 1 (default 0 when missing) and reset4gType 2 pick between
                // a reset image with reset text and a power-on image whose text depends on
                // distribution type and SIM.
                if (presenter.bundle.getInt("DEV_TYPE_PLUG_TYPE", 0) == 1) {
                    if (presenter.reset4gType == 2) {
                        androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623983", imageResList);
                        tv_des_title.setText(getString(R.string.add_reset_des_title));
                        String aa = String.format(getString(R.string.add_reset_click_des3_1), "");
                        tv_des.setText(MiscUtils.newBuilderPair(aa, "\n\n").append(getString(R.string.com_add_4g_device_tip6)).toString());
                    } else {
                        androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131230845", imageResList);

                        tv_des_title.setText(getString(R.string.add_power_on_des_title));
                        // Distribution type 6 overrides the title just set; IGNORE_SIM (default
                        // false) drops the tip12 paragraph, for example giving tip10, blank line,
                        // tip13.
                        if (presenter.distributionType == 6) {
                            tv_des_title.setText(getString(R.string.com_add_4g_power_on_title3));
                            if (presenter.bundle.getBoolean("IGNORE_SIM", false)) {
                                tv_des.setText(getString(R.string.com_add_4g_device_tip10) + "\n\n" + getString(R.string.com_add_4g_device_tip13));
                            } else {
                                tv_des.setText(getString(R.string.com_add_4g_device_tip10) + "\n\n" + getString(R.string.com_add_4g_device_tip12) + "\n\n" + getString(R.string.com_add_4g_device_tip13));
                            }
                        } else {
                            if (presenter.bundle.getBoolean("IGNORE_SIM", false)) {
                                tv_des.setText(getString(R.string.com_add_4g_device_tip6));
                            } else {
                                tv_des.setText(getString(R.string.com_add_4g_device_tip2) + "\n\n" + getString(R.string.com_add_4g_device_tip6));
                            }
                        }
                    }
                } else {
                    if (presenter.reset4gType == 2) {
                        androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623982", imageResList);
                        tv_des_title.setText(getString(R.string.add_reset_des_title));
                        String aa = CommonUtils.stripBullets(String.format(getString(R.string.add_reset_click_des3_1), ""));
                        tv_des.setText(MiscUtils.newBuilderPair(aa, "\n\n").append(getString(R.string.com_add_4g_device_tip6)).toString());
                    } else {
                        androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623990", imageResList);
                        tv_des_title.setText(getString(R.string.com_add_4g_power_on_title));
                        if (presenter.distributionType == 6) {
                            tv_des_title.setText(getString(R.string.com_add_4g_power_on_title2));
                            if (presenter.bundle.getBoolean("IGNORE_SIM", false)) {
                                tv_des.setText(getString(R.string.com_add_4g_device_tip11) + "\n\n" + getString(R.string.com_add_4g_device_tip13));
                            } else {
                                tv_des.setText(getString(R.string.com_add_4g_device_tip11) + "\n\n" + getString(R.string.com_add_4g_device_tip12) + "\n\n" + getString(R.string.com_add_4g_device_tip13));
                            }
                        } else {
                            if (presenter.bundle.getBoolean("IGNORE_SIM", false)) {
                                tv_des.setText(getString(R.string.com_add_4g_device_tip1) + "\n\n" + getString(R.string.com_add_4g_device_tip6));
                            } else {
                                tv_des.setText(getString(R.string.com_add_4g_device_tip1) + "\n\n" + getString(R.string.com_add_4g_device_tip2) + "\n\n" + getString(R.string.com_add_4g_device_tip6));
                                // A hard-reset status of 1 from the scan result removes the
                                // trailing tip6 paragraph from the text set just above.
                                if (presenter.scanDeviceStatus != null) {
                                    if (presenter.scanDeviceStatus.getHardReset() == 1) {
                                        tv_des.setText(getString(R.string.com_add_4g_device_tip1) + "\n\n" + getString(R.string.com_add_4g_device_tip2));
                                    }
                                }
                            }
                        }
                    }
                }

                // Except for distribution type 6 and reset4gType 1, the problem link and confirm
                // checkbox are shown and tv_next starts disabled; the checkbox listener attached
                // after the switch is what reacts to the box.
                if (presenter.distributionType != 6 && presenter.reset4gType != 1) {
                    ll_problem.setVisibility(View.VISIBLE);
                    tv_problem.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv_problem.getPaint().setAntiAlias(true);
                    cb_confirm.setVisibility(View.VISIBLE);
                    cb_confirm.setText(getString(R.string.add_blue_light_check));
                    tv_next.setEnabled(false);
                    tv_problem.setOnClickListener(new MultiActionClickListener(this, 8));
                }
                // 4G devices never get the timed next button; here enabling depends on the
                // checkbox or nothing.
                showCountdown = false;
                break;

            case 8:
                setTitle2(getString(R.string.add_flight_camera));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623956", imageResList);
                tv_des_title.setText(getString(R.string.add_reset_des_title));
                setDualHighlightDescription();
                indicator.setVisibility(View.GONE);
                break;

            case 9:
                setTitle2(getString(R.string.add_chime_pro));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623955", imageResList);
                break;

            case 15:
                //门铃
                setTitle2(getString(R.string.add_doorbell));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623959", imageResList);
                tv_des_title.setText(getString(R.string.add_reset_des_title));
                if (ConfigUtils.isRegionTest()) {
                    setHighlightedDescription(CommonUtils.stripBullets(getString(R.string.add_reset_des1)), CommonUtils.formatBulletedText(getString(R.string.add_reset_des2)));
                } else {
                    tv_des.setText(CommonUtils.stripBullets(getString(R.string.add_reset_des)));
                }
                indicator.setVisibility(View.GONE);
                break;

            case 20:
                // Lock screens: switchWifi shows the Bluetooth wake instructions,
                // forgetAdminPassword the 15 s reset text with the forgot-password row hidden, and
                // the default the 5 s text with that row and its two click listeners shown.
                if (presenter.switchWifi) {
                    setTitle2(getString(R.string.add_lock));
                    tv_des_title.setText(getString(R.string.device_wake_bluetooth));
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623962", imageResList);
                    tv_des.setText(getString(R.string.device_press_reset_once));
                    indicator.setVisibility(View.GONE);
                } else if (presenter.forgetAdminPassword) {
                    setTitle2(getString(R.string.device_forgot_admin_password));
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623962", imageResList);
                    tv_des.setText(getString(R.string.device_reset_15s));
                    indicator.setVisibility(View.GONE);
                    ll_forget_admin.setVisibility(View.GONE);
                } else {
                    setTitle2(getString(R.string.add_lock));
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623962", imageResList);
                    tv_des.setText(getString(R.string.device_reset_5s));
                    indicator.setVisibility(View.GONE);
                    ll_forget_admin.setVisibility(View.VISIBLE);

                    tv_forget_admin.setOnClickListener(new ResetDeviceClickListener(this, 0));
                    iv_forget_admin.setOnClickListener(new ResetDeviceClickListener(this, 1));
                }
                showCountdown = false;
                break;

            case 22:
                setTitle2(getString(R.string.com_add_water_dispenser));

                tv_des_title.setText(getString(R.string.add_reset_des_title));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623958", imageResList);
                tv_des.setText(CommonUtils.stripBullets(getString(R.string.add_camera_des)));
                indicator.setVisibility(View.GONE);
                break;

            case 17:
                setTitle2(getString(R.string.add_base_neutral));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623941", imageResList);
                tv_des_title.setText(getString(R.string.add_nvr_step_indicator));
                tv_des.setVisibility(View.GONE);
                cb_confirm.setVisibility(View.GONE);
                break;

            case 11:
                setTitle2(getString(R.string.add_nvr_neutral));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623972", imageResList);
                tv_des_title.setText(getString(R.string.add_nvr_step_indicator));
                tv_des.setVisibility(View.GONE);
                cb_confirm.setVisibility(View.GONE);
                break;

            case 12:
                setTitle2(getString(R.string.device_add_jing4));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623960", imageResList);
                tv_des.setText(CommonUtils.stripBullets(getString(R.string.add_reset_click_des3)));
                break;

            case 13:
                setTitle2(getString(R.string.device_add_jing4));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623961", imageResList);
                tv_des.setText(CommonUtils.stripBullets(getString(R.string.add_reset_click_des3)));
                break;

            case 103:
                setDualHighlightDescription();
                setTitle2(getString(R.string.add_camera));
                if (deviceModel == 28) {
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131230827", imageResList);
                } else if (deviceModel == 35) {
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131230828", imageResList);
                    ((View) vv_sketch.getParent()).setBackground(null);
                } else {
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623963", imageResList);
                }
                indicator.setVisibility(View.GONE);
                break;

            case 104: {
                setTitle2(getString(R.string.add_camera));
                // Distribution types 1, 2 and 6 keep the standard reset image and the two-part
                // highlighted tip; any other type shows an indicator-light image and a title
                // chosen from the light colour and frequency.
                int distributionType = presenter.distributionType;
                if (distributionType != 1 && distributionType != 2 && distributionType != 6) {
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623993", imageResList);
                    //根据设备指示灯颜色和闪烁频率显示提示
                    String lightTitle = getString(R.string.com_blue_light_flashing_sure);
                    // getInt returns 0 for a missing key, so a bundle without these values matches
                    // no branch and keeps the blue-flashing default title.
                    int lightType = presenter.bundle.getInt("DEVICE_STATUS_LIGHT_COLOR");
                    int lightStatus = presenter.bundle.getInt("DEVICE_STATUS_LIGHT_FREQUENCY");
                    // Colour 1 with frequency 1 gives the red-flashing title and sets
                    // presenter.insertReticle; onCreate reads that flag after this method returns
                    // to choose the red indicator voice prompt.
                    if (lightType == 1 && lightStatus == 1) {
                        lightTitle = getString(R.string.com_red_light_flashing_sure);
                        presenter.insertReticle = true;
                    } else if (lightType == 1 && lightStatus == 2) {
                        lightTitle = getString(R.string.device_sure_red_light);
                    } else if (lightType == 2 && lightStatus == 1) {
                        lightTitle = getString(R.string.device_sure_blue_light);
                    } else if (lightType == 2 && lightStatus == 2) {
                        lightTitle = getString(R.string.com_blue_light_flashing_sure);
                    }
                    tv_des_title.setText(lightTitle);
                    tv_des.setVisibility(View.GONE);
                } else {
                    setDualHighlightDescription();
                    androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623957", imageResList);
                }
                cb_confirm.setVisibility(View.GONE);
                break;
            }

            case 105:
                setDualHighlightDescription();
                setTitle2(getString(R.string.add_camera));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131230821", imageResList);
                indicator.setVisibility(View.GONE);
                break;

            default:
                setTitle2(getString(R.string.add_camera));
                androidx.core.provider.OooO0o_2.OooOoO(this, new StringBuilder("res://"), "/2131623958", imageResList);
                indicator.setVisibility(View.GONE);
                break;
        }

        // In the region-test build, a server-supplied image stored as Devices JSON can replace the
        // built-in guide image.
        if (ConfigUtils.isRegionTest()) {
            if (ConfigUtils.isSouthAsiaRegion()) {
                if (!DeviceManager2.isChinaUser()) {
                    ((View) vv_sketch.getParent()).setBackground(null);
                }
            }
            // Read from the default preference store; GsonUtil turns it into a Devices object or
            // null, and each branch below checks for null before use.
            String currentDeviceJson = PreferenceStore.defaultStore.decodeString("ADD_DEVICE_TO_SERVER_CURRENT_DEVICE");
            Devices currentDevice = (Devices) GsonUtil.fromJson(Devices.class, currentDeviceJson);
            // Special device types prefer the wake-up image and fall back to the reset image;
            // other types only look at the reset image. When neither is set, the built-in list is
            // kept.
            if (ApiConfig.isSpecialDeviceType(presenter.deviceTypeId)) {
                if (currentDevice != null && !TextUtils.isEmpty(currentDevice.getWakeUpImage())) {
                    imageResList.clear();
                    imageResList.add(ScreenSize.stringSetting + currentDevice.getWakeUpImage());
                } else if (currentDevice != null && !TextUtils.isEmpty(currentDevice.getResetImage())) {
                    imageResList.clear();
                    imageResList.add(ScreenSize.stringSetting + currentDevice.getResetImage());
                }
            } else {
                if (currentDevice != null && !TextUtils.isEmpty(currentDevice.getResetImage())) {
                    imageResList.clear();
                    imageResList.add(ScreenSize.stringSetting + currentDevice.getResetImage());
                }
            }

        }

        // Guide images go into the pager; the dot indicator is attached only when there is more
        // than one page.
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, imageResList, 0);
        viewPager.setAdapter(imagePagerAdapter);
        if (imageResList.size() > 1) {
            indicator.setViewPager(viewPager);
        }
        viewPager.addOnPageChangeListener(new GuideStepListener(this, 2));

        //如果是单张图片而且是视频资源
        if (1 == imageResList.size()
                && !TextUtils.isEmpty(imageResList.get(0))
                && !imageResList.get(0).startsWith("res://")
                && imageResList.get(0).endsWith(".mp4")) {
            viewPager.setVisibility(View.GONE);
            vv_sketch.playMedia(imageResList.get(0));
        }

        // The listener is attached before setChecked(false), so the reset to unchecked also
        // reaches it.
        cb_confirm.setOnCheckedChangeListener(new CheckedNextToggleListener(this, 3));
        cb_confirm.setChecked(false);
        //监听添加设备事件
        Observable eventObservable = EventBus.getInstance().bus.ofType(EmptyStateR.class)
                .observeOn(Schedulers.mainThread());
        io.reactivex.functions.Consumer<Throwable> errorConsumer = ObjectHelper.ERROR_CONSUMER;
        Action emptyAction = ObjectHelper.EMPTY_ACTION;
        // Bus events reach ActivityCallbackDispatcher on the main thread; failures go to the
        // shared error consumer, and the subscription is kept for onDestroy.
        EventSubscriber eventSubscriber = new EventSubscriber(new ActivityCallbackDispatcher(this, 6), errorConsumer, emptyAction);
        eventObservable.subscribe(eventSubscriber);
        deviceSubscriber = eventSubscriber;
        // Only types that did not clear showCountdown get the timed next button: it is disabled
        // first, then fed by the countdown below.
        if (showCountdown) {
            String showText = getString(R.string.com_next);
            tv_next.setEnabled(false);
            //下一步按钮倒计时
            Observable intervalObservable = Observable.interval(0L, 1L, TimeUnit.SECONDS, SchedulerProvider.BACKGROUND);
            // interval(0, 1 s) emits 0, 1, 2, 3 at 0 s, 1 s, 2 s and 3 s; take(4) then completes,
            // and each mapped value is passed on the main thread to ButtonCountdownConsumer with
            // the "next" label.
            Observable countdownObservable = intervalObservable.take(4L).map(new CallbackDispatcher(1)::apply)
                    .observeOn(Schedulers.mainThread());
            EventSubscriber countdownSubscriber = new EventSubscriber(new ButtonCountdownConsumer(this, showText, 1), errorConsumer, emptyAction);
            countdownObservable.subscribe(countdownSubscriber);
            timerSubscriber = countdownSubscriber;
        }
    }

    /**
     * Also dismisses the loading indicator, so a message ends a loading state such as the one
     * shown in onActivityResult.
     */
    @Override
    public final void showToastMessage(String msg) {
        super.showToastMessage(msg);
        dismissLoading();
    }

    /**
     * 设置提示文字并高亮
     *
     * @param hightPart
     */
    public final void setHighlightedDescription(String des, String hightPart) {
        // des must contain a %s for hightPart. Example: "Press %s now" with "RESET" gives "Press
        // RESET now", start 6, coloured span 6 to 11.
        String strDes = String.format(des, hightPart);
        int startNum = strDes.indexOf(hightPart);
        SpannableStringBuilder style = new SpannableStringBuilder(strDes);
        // A highlight found at index 0, or not found (-1), is left uncoloured.
        if (startNum > 0) {
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), startNum, startNum + hightPart.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv_des.setText(style);
    }

    /**
     * 设置提示红色文字高亮
     */
    public final void setDualHighlightDescription() {
        int highPartStart[] = new int[2];

        String highPart1 = CommonUtils.formatBulletedText(getString(R.string.com_red_light_flashing_sure));
        String highPart2 = CommonUtils.formatBulletedText(getString(R.string.com_red_light_flashing));
        // Both highlighted parts are inserted by format and then found with indexOf; the spans are
        // set without a check, so the template needs both placeholders.
        String strDes = String.format(CommonUtils.stripBullets(getString(R.string.add_search_smart_plug_two_tips)), highPart1, highPart2);
        highPartStart[0] = strDes.indexOf(highPart1);
        highPartStart[1] = strDes.indexOf(highPart2);
        SpannableStringBuilder style = new SpannableStringBuilder(strDes);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), highPartStart[0], highPartStart[0] + highPart1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), highPartStart[1], highPartStart[1] + highPart2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_des.setText(style);
    }

    /**
     * 没有ap连接框
     */
    public final void showNoApConnectDialog() {
        // Skips creation while an earlier dialog is on screen, so repeated failed checks do not
        // stack dialogs.
        if (connectApDialog != null) {
            if (connectApDialog.isShowing()) {
                return;
            }
        }
        // The positive button goes to DialogSettingsClickListener and the cancel button only
        // dismisses; the dialog is stored for the guard above.
        connectApDialog = CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.com_no_get_connect_ap), getString(R.string.com_change_other_ways), new DialogSettingsClickListener(this, 2), getString(R.string.com_cancel), new DialogDismissClickListener(16), true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An extra back_home value of 3 returns at once, neither finishing nor starting the check,
        // so a flow that already completed elsewhere passes through untouched.
        super.onActivityResult(requestCode, resultCode, data);
        //其他页面添加成功后直接返回
        if (data != null && data.getExtras() != null &&
                data.getExtras().getInt("back_home") == 3) {
            return;
        }
        // Request code 0 shows loading, makes sure wifiManager exists and starts
        // DeferredActionTask after 1 s, repeating every 1 s on a fresh Timer.
        if (requestCode == 0) {
            this.showLoading(true);
            countdownTimer = new Timer();
            if (wifiManager == null) {
                wifiManager = new com.google.firebase.messaging.o00Ooo_2(this);
            }
            countdownSeconds = 5;
            countdownTimer.schedule(new DeferredActionTask(this, 1), 1000, 1000);
        } else if (requestCode == 61) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            // Every remaining request code is handled the same way: RESULT_OK is forwarded and
            // this screen finishes.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_device);
        setWhiteToolbar();
        presenter = new AddDeviceNavigator(this);
        // Saved state takes precedence over intent extras, so a recreated activity restores the
        // flow from its own saved bundle.
        presenter.init(this, savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        onBeforeLoad();
        runAfterLoad();
        // With voice prompts off, the sound icon is hidden and no pool is loaded.
        boolean isOpenSound = ConfigUtils.getAddDeviceVoicePrompt(this) == 1;
        if (isOpenSound) {
            int deviceTypeId = presenter.deviceTypeId;
            int soundRes = R.raw.voice_0025_nvr_red_flashing;
            // NVR types 17 and 11 and camera types 12 and 13 get fixed clips; the rest are chosen
            // below.
            if (deviceTypeId == 17 || deviceTypeId == 11) {
                soundRes = R.raw.voice_0025_nvr_red_flashing;
            } else if (deviceTypeId == 12 || deviceTypeId == 13) {
                soundRes = R.raw.voice_0028_reset_camera_light_blue;
            } else {
                if (ApiConfig.isSpecialDeviceType(deviceTypeId)) {
                    // For special types reset4gType 2 is tested first, so it wins over plug type
                    // 1; otherwise plug type 1 gives the power-on clip and any other value the
                    // power-start clip.
                    if (presenter.reset4gType == 2) {
                        soundRes = R.raw.voice_0024_4g_camera;
                    } else if (presenter.bundle.getInt("DEV_TYPE_PLUG_TYPE", 0) == 1) {
                        soundRes = R.raw.voice_0001_power_on;
                    } else {
                        soundRes = R.raw.voice_0021_power_start_device;
                    }
                } else {
                    // Type 104 with distribution type 3, for example, and a red flashing light
                    // recorded by runAfterLoad gets voice_0031; with distribution types 1, 2 or 6
                    // it gets the general reset clip.
                    if (presenter.deviceTypeId == 104) {
                        int distributionType = presenter.distributionType;
                        if (distributionType == 1
                                || distributionType == 2
                                || distributionType == 6) {
                            soundRes = R.raw.voice_0002_reset_camera;
                        } else {
                            if (presenter.insertReticle) {
                                soundRes = R.raw.voice_0031_red_indicator;
                            } else {
                                soundRes = R.raw.voice_0030_blue_indicator;
                            }
                        }
                    } else {
                        if (presenter.deviceTypeId == 20 && presenter.switchWifi) {
                            soundRes = R.raw.voice_0029_lock_awaken;
                        } else {
                            soundRes = R.raw.voice_0002_reset_camera;
                        }
                    }
                }
            }
            // The chosen clip and the stored play preference go to the presenter before loadSound,
            // which runs only when no pool exists yet.
            presenter.soundResId = soundRes;
            AppSession appSession = AppSession.getInstance();
            presenter.playOnLoad = appSession.playEnabled;
            if (presenter.soundPool == null) {
                presenter.loadSound();
            }
        } else {
            iv_play_sound.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The bus subscription is always created in runAfterLoad; the countdown one exists only on
        // the timed-button path, hence the null check.
        DeviceUtils.dispose(deviceSubscriber);
        if (timerSubscriber != null && !timerSubscriber.isDisposed()) {
            DeviceUtils.dispose(timerSubscriber);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // Only the presenter state is refreshed from the new extras; the views built by
        // runAfterLoad are not rebuilt.
        presenter.init(this, bundle);
    }

    @Override
    public final void onPause() {
        super.onPause();
        boolean isOpenSound = ConfigUtils.getAddDeviceVoicePrompt(this) == 1;
        if (isOpenSound) {
            if (presenter.soundPool != null) {
                // The pool is released and nulled so the null check in onResume loads a fresh one
                // on return.
                presenter.soundPool.release();
                presenter.soundPool = null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean isOpenSound = ConfigUtils.getAddDeviceVoicePrompt(this) == 1;
        if (isOpenSound) {
            AppSession appSession = AppSession.getInstance();
            // Re-reads the shared play preference each time, so a toggle made on another screen is
            // reflected in the icon here.
            presenter.playOnLoad = appSession.playEnabled;
            ((SoundStateListener) presenter.activity).setSoundIcon(presenter.playOnLoad);
            if (presenter.soundPool == null) {
                presenter.loadSound();
            }
        }
        // The receiver is registered here and unregistered in onStop.
        presenter.wifiConnector.registerWifiReceiver();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reports a fixed analytics event each time the screen becomes visible.
        EventReporter.submitEvent(EventReporter.EVENT_020301);
    }

    @Override
    public final void onStop() {
        super.onStop();
        presenter.wifiConnector.unregisterWifiReceiver();
    }

    @OnClick({R.id.tv_next, R.id.iv_play_sound, R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            // Help mode navigates by route to the NVR QR code screen instead of continuing the add
            // flow.
            if (presenter.isHelp) {
                CommonUtils3.navigate("/module_device/nvr/qrcode");
            } else if (presenter.distributionType == 2 && CommonUtils.getWifiConnectionInfo(this).getSSID().startsWith("\"STRN_")) {
                // Access point, the phone already on a camera's hotspot: the camera's Wi-Fi list
                // (the wifi helper made once and reused, as on the return from Wi-Fi settings).
                if (wifiManager == null) {
                    wifiManager = new com.google.firebase.messaging.o00Ooo_2(this);
                }
                // This path runs only when distributionType is 2 and the phone's SSID, which
                // Android reports in quotes, starts with "STRN_".
                checkApConnectedState(this);
            } else {
                // Chime devices open their own hotspot screen with request code 60; all others let
                // the presenter pick the next step, which comes back through one of the open*
                // methods.
                if (!presenter.isChime) {
                    presenter.goNext();
                } else {
                    startActivityDelayed(ChimeApConnectActivity.class, presenter.bundle, 60);
                }
            }
        } else if (id == R.id.iv_play_sound) {
            // With voice prompts off in settings the button does nothing.
            boolean voice = ConfigUtils.getAddDeviceVoicePrompt(this) == 1;
            if (voice) {
                BaseActivity activity = presenter.activity;
                AppSession appSession = AppSession.getInstance();
                // Toggles the shared preference, the presenter flag and the icon together so all
                // three stay in step.
                if (!presenter.playOnLoad) {
                    appSession.setPlayEnabled(true);
                    presenter.playOnLoad = true;
                    ((SoundStateListener) activity).setSoundIcon(true);
                    // When the pool is missing it is only loaded and the method returns; otherwise
                    // the loaded sound is played once (loop 0) and its stream id is kept so the
                    // off branch can stop it.
                    if (presenter.soundPool == null) {
                        presenter.loadSound();
                        return;
                    }
                    //key：加载的id
// leftVolume: 左耳机音量（范围=0.0到1.0）
// rightVolume: 右耳机音量（范围=0.0到1.0）
// priority: 流的优先级（值越大优先级高，不能为负数）
// rate: 播放速度（范围0.5-2.0之间，1为正常速度）
                    presenter.streamId = presenter.soundPool.play(presenter.soundId, 1F, 1F, 0, 0, 1F);
                } else {
                    // Stops only the stream started by the last play call, identified by
                    // presenter.streamId.
                    appSession.setPlayEnabled(false);
                    presenter.playOnLoad = false;
                    ((SoundStateListener) activity).setSoundIcon(false);
                    if (presenter.soundPool != null) {
                        presenter.soundPool.stop(presenter.streamId);
                    }
                }
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public final void openRouterWifi(Bundle bundle) {
        // Request code 60 is handled by the generic branch of onActivityResult: RESULT_OK is
        // forwarded and this screen finishes.
        startActivityDelayed(RouterWiFiActivity.class, bundle, 60);
    }
}
