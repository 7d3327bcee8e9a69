package com.dormelin.weeye.view.activity.device;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ruler.RulerView;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.CameraLiveToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackToolFragment;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.dormelin.weeye.widget.media.IjkVideoView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.encoding.StringFormatter;
import app.core.StoredSettings;

import app.callback11.DeviceManager;
import app.playback.PlaybackController2;
import app.playback.BasePlaybackPlayer;

import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.cache2.EventReporter;
import app.util.CommonUtils;
import app.util.DialogUtils;
import app.util.DisplayUtils;

import app.event.EventSubscriber;

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback {

    public CameraPlayPresenter deviceController;

    @BindView(R.id.ll_baby_top_view)
    LinearLayout ll_baby_top_view;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.noSdView)
    View noSdView;
    @BindView(R.id.getRecordErrorView)
    View getRecordErrorView;
    @BindView(R.id.ll_tip)
    View ll_tip;
    @BindView(R.id.ll_camera_info)
    View ll_camera_info;
    @BindView(R.id.ll_rec)
    View ll_rec;
    @BindView(R.id.tr_playback)
    public RulerView tr_playback;

    @BindView(R.id.rl_time)
    View rl_time;
    @BindView(R.id.tvSleep)
    TextView tvSleep;
    @BindView(R.id.tv_wifi_name)
    TextView tv_wifi_name;
    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;
    @BindView(R.id.iv_wifi2)
    ImageView iv_wifi2;
    @BindView(R.id.tvCloudOpenTip)
    TextView tvCloudOpenTip;
    @BindView(R.id.ll_left_info)
    View ll_left_info;
    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;
    @BindView(R.id.iv_electricity)
    ImageView iv_electricity;
    @BindView(R.id.tv_electricity)
    TextView tv_electricity;
    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;
    @BindView(R.id.v_hunt_top)
    View v_hunt_top;
    @BindView(R.id.cloudEncryptedLl)
    View cloudEncryptedLl;

    @BindView(R.id.video_view)
    IjkVideoView video_view;

    public PPSGLSurfaceView glSurfaceView;

    public boolean charging;
    public boolean isBabyDevice;
    public boolean isLiveMode;
    public boolean isBabyDeviceShown;

    public CameraLiveToolFragment liveToolFragment;
    public CameraPlaybackToolFragment playbackToolFragment;
    public CameraPlaybackCloudToolFragment playbackCloudToolFragment;
    public BasePlayToolFragment currentToolFragment;

    @Override
    public final void onScaleChanged(int percent) {
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(percent, "RulerView--scale: ", TAG);
        tr_playback.setZoom(percent);
    }

    public ScaleRulePop scaleRulePop;
    public boolean isPaused;

    public boolean closePreview;
    public EventSubscriber connectionSubscription;

    public int playMode;

    public boolean isAlarmShown = false;

    /* whether the time ruler has been styled for playback */
    public boolean rulerStyled;

    /**
     * playMode values are 0 for live, 1 for SD-card playback and 2 for cloud playback. Every
     * branch below relies on this mapping.
     */
    public final void updatePlayModeUi(int playMode) {
        deviceController.onPlayModeChanged(playMode);
        isAlarmShown = false;
        ivMulti.setVisibility(View.GONE);
        isBabyDeviceShown = false;
        if (playMode == 0) {
            ll_camera_info.setVisibility(View.VISIBLE);
            rl_time.setVisibility(View.GONE);
            rl_time.setEnabled(false);
            chk_playback_playing.setVisibility(View.GONE);
            if (isLiveMode) {
                isBabyDeviceShown = true;
            }
            if (charging) {
                if (iv_electricity.getVisibility() == View.GONE) {
                    iv_electricity.setVisibility(View.VISIBLE);
                }
            }
            if (deviceController.isHunting) {
                v_hunt_top.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_electricity.getVisibility() == View.VISIBLE) {
                iv_electricity.setVisibility(View.GONE);
                tv_electricity.setVisibility(View.GONE);
            }
            // The ruler is styled, zoomed and given its bar-move listener only once per activity.
            // Baby devices override the default colours with a single blue.
            if (!rulerStyled) {
                rulerStyled = true;
                tr_playback.setAlarmBg(getResources().getColor(R.color.color_main));
                tr_playback.setVisitorBg(getColor(R.color.alarm_visitor_color));
                tr_playback.setVideoBg(getColor(R.color.color_main));
                if (isBabyDevice) {
                    tr_playback.setAlarmBg(getColor(R.color.color_baby_blue));
                    tr_playback.setVisitorBg(getColor(R.color.color_baby_blue));
                    tr_playback.setVideoBg(getColor(R.color.color_baby_blue));
                    tr_playback.setVideoAreaBg(getColor(R.color.color_baby_blue));
                }
                tr_playback.setZoom(-300);
                if (deviceController.isDarkMode) {
                    tr_playback.setBackgroundColor(getResources().getColor(R.color.color_dark_1));
                } else {
                    tr_playback.setBackgroundColor(getResources().getColor(R.color.color_divide_gray));
                }
                tr_playback.setOnBarMoveListener(new CameraPlayCallbacks(this, 2));
                // The start position is in milliseconds since midnight. For example, 01:02:03
                // gives 3,600,000 + 120,000 + 3,000 = 3,723,000. With no playbackTime, it starts
                // at 24 h, the end of the day.
                if (!TextUtils.isEmpty(deviceController.playbackTime)) {
                    tr_playback.setCurrentTimeMillis(deviceController.hour * 3600 * 1000 + deviceController.minute * 60 * 1000 + deviceController.second * 1000);
                } else {
                    tr_playback.setCurrentTimeMillis(24 * 3600 * 1000);
                }
            }

            scaleRulePop.dismiss();
            ll_camera_info.setVisibility(View.GONE);
            rl_time.setVisibility(View.VISIBLE);
            rl_time.setEnabled(true);
            v_hunt_top.setVisibility(View.GONE);
        }
        // Cloud playback (mode 2) renders through the IjkVideoView, while live and SD playback
        // render through the GL surface. Each branch brings its own view to the front and hides
        // the other.
        if (playMode == 2) {
            glSurfaceView.setVisibility(View.GONE);
            video_view.setVisibility(View.VISIBLE);
            video_view.bringToFront();
            if (video_view.mRenderView != null && video_view.mRenderView.getView() != null) {
                video_view.mRenderView.getView().setVisibility(View.VISIBLE);
            }

        } else {
            tvCloudOpenTip.setVisibility(View.GONE);
            if (glSurfaceView != null) {
                glSurfaceView.bringToFront();
                glSurfaceView.setVisibility(View.VISIBLE);
            } else {
                // With no GL surface, the method stops here. Time slots, the tool fragment, tip
                // views and the latches below are then not updated for modes 0 and 1.
                return;
            }
            video_view.setVisibility(View.GONE);
            if (video_view.mRenderView != null && video_view.mRenderView.getView() != null) {
                video_view.mRenderView.getView().setVisibility(View.GONE);
            }
        }

        if (playMode != 0) {
            BasePlaybackPlayer player = deviceController.getPlayer(playMode);
            // For devices with getPpc() > 0 in SD playback (mode 1), the player is cast to
            // PlaybackController2. Any other player type in that case would throw
            // ClassCastException.
            if (deviceController.cameraInfo.getPpc() > 0 && playMode == 1) {
                ((PlaybackController2) player).toolBackView = -1;
            }
            // The save path is the selected date formatted as yyyyMMdd. For example, 2024-3-5
            // becomes "20240305".
            player.setSavePath(String.format("%04d%02d%02d", deviceController.year, deviceController.month, deviceController.day));
            if (deviceController.cameraInfo.getPpc() > 0) {
                // In SD playback on these devices, the ruler colours slots by type through a color
                // map. Other playback modes clear the map and turn it off.
                HashMap<Integer, Integer> timeMap = new HashMap<>();
                timeMap.put(1, Color.parseColor("#FFB54E"));
                timeMap.put(-1, -19122);
                tr_playback.getLayoutParams().width = -1;
                if (playMode == 1) {
                    if (tr_playback.timeAdapter != null) {
                        tr_playback.timeAdapter.useColorMap = true;
                        tr_playback.timeAdapter.colorMap = timeMap;
                    }
                } else if (tr_playback.timeAdapter != null) {
                    tr_playback.timeAdapter.useColorMap = false;
                    tr_playback.timeAdapter.colorMap = new HashMap<>();
                }
            }

            // An empty or null list clears the ruler slots so that the previous mode's or day's
            // slots are not left on screen.
            if (player.getFileList() != null && player.getFileList().size() > 0) {
                if (playMode == 1)
                    onItemsUpdated(player.getFileList(), true);
                else
                    onItemsUpdated(player.getFileList(), false);
            } else {
                tr_playback.setVideoTimeSlot(new ArrayList<>());
            }
            if (player.getRecordFiles() != null && player.getRecordFiles().size() > 0) {
                onRecordsUpdated(player.getRecordFiles());
            } else {
                tr_playback.setAlarmTimeSlot(new ArrayList<>());
            }
        }


        if (ll_rec.getVisibility() == View.VISIBLE) {
            onAutoChanged(false);
        }
        // Fragment transactions are skipped once the activity is finishing or destroyed. Each tool
        // fragment is created only once and reused on later mode switches.
        if (!isFinishing() && !isDestroyed()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.OooO00o_2 transaction = androidx.fragment.app.o00OOO0_2.OooO0O0(fragmentManager, fragmentManager);
            if (playMode == 0) {
                if (liveToolFragment == null) {
                    Bundle bundle = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(0, "mode");
                    CameraLiveToolFragment fragment = new CameraLiveToolFragment();
                    fragment.setArguments(bundle);
                    liveToolFragment = fragment;
                }
                currentToolFragment = liveToolFragment;
            } else if (playMode == 1) {
                if (playbackToolFragment == null) {
                    CameraPlaybackToolFragment fragment = new CameraPlaybackToolFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", playMode);
                    fragment.setArguments(bundle);
                    playbackToolFragment = fragment;
                }
                currentToolFragment = playbackToolFragment;
            } else {
                if (playbackCloudToolFragment == null) {
                    CameraPlaybackCloudToolFragment fragment = new CameraPlaybackCloudToolFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", playMode);
                    fragment.setArguments(bundle);
                    playbackCloudToolFragment = fragment;
                }
                currentToolFragment = playbackCloudToolFragment;
            }
            transaction.OooO0oO(R.id.fl_tools_l, currentToolFragment, null);
            // The commit flag depends on whether the fragment manager's state check passes. This
            // avoids committing the same way when the state may already be saved.
            if (!fragmentManager.OoooO00()) {
                transaction.OooOO0(false);
            } else {
                transaction.OooOO0(true);
            }
        }

        if (noSdView.getVisibility() == View.VISIBLE) {
            noSdView.setVisibility(View.GONE);
        }
        if (getRecordErrorView.getVisibility() == View.VISIBLE) {
            getRecordErrorView.setVisibility(View.GONE);
        }
        if (ll_tip.getVisibility() == View.VISIBLE) {
            ll_tip.setVisibility(View.GONE);
        }
        // Entering cloud mode (2) and leaving it are paired through backgroundPaused. Leaving mode
        // 2 records whether cloudEncryptedLl was showing and hides it. Coming back to mode 2 then
        // paints a black foreground over video_view only if it had been showing. The flag makes
        // repeated calls in the same mode do nothing.
        if (playMode != 2) {
            if (!backgroundPaused) {
                backgroundPaused = true;
                isLoading = cloudEncryptedLl.getVisibility() == View.VISIBLE;
                if (isLoading) {
                    cloudEncryptedLl.setVisibility(View.GONE);
                }
            }
        } else {
            if (backgroundPaused) {
                backgroundPaused = false;
                if (isLoading) {
                    video_view.setForeground(new ColorDrawable(Color.BLACK));
                }
            }
        }

        // This is the same latch pattern for img_black. Leaving live mode (0) hides it and
        // remembers whether it was visible. Returning to live mode restores it only in that case.
        if (playMode != 0) {
            if (!isBlackViewHandled) {
                isBlackViewHandled = true;
                wasBlackViewVisible = img_black.getVisibility() == View.VISIBLE;
                if (wasBlackViewVisible) {
                    img_black.setVisibility(View.GONE);
                }
            }
        } else {
            if (isBlackViewHandled) {
                isBlackViewHandled = false;
                if (wasBlackViewVisible) {
                    img_black.setVisibility(View.VISIBLE);
                }
            }
        }
        deviceController.updateState();
    }

    public final Handler uiHandler;

    /**
     * Limits the title width so that it leaves room for the bar icons beside it.
     */
    public final void adjustTitleMaxWidth() {
        ImageView cloudBar = findViewById(R.id.ivCloudBar);
        int cloudnum = (cloudBar != null && cloudBar.getVisibility() == View.VISIBLE) ? 1 : 0;
        ImageView _4GBar = findViewById(R.id.iv4GBar);
        cloudnum = _4GBar != null && _4GBar.getVisibility() == View.VISIBLE ? cloudnum + 1 : cloudnum;
        // Each visible bar icon adds 48 dp, on top of a base of 48 dp. The total is reserved on
        // both sides of the title. For example, with both icons visible: 144 dp each side, so the
        // max width is screenWidth − 2 × px(144).
        int paddingDp = cloudnum * 48 + 48;
        int paddingPx = DisplayUtils.dpToPxInt(paddingDp, this);
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null)
            titleView.setMaxWidth(StoredSettings.screenWidth - paddingPx * 2);
    }

    /**
     * The tool fragment is looked up in the container, not through currentToolFragment, so the
     * fragment actually attached there is the one hidden.
     */
    public final void hideControls() {
        dismissPopup();

        BasePlayToolFragment toolsLFragment = (BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
        if (toolsLFragment != null) {
            toolsLFragment.hideToolView();
        }
        if (isBabyDevice) {
            ll_baby_top_view.setVisibility(View.GONE);
        }
    }

    public final void toggleCloudControl() {
        setCloudControlVisible(rl_cloud_control.getVisibility() == View.GONE);
    }

    /**
     * playMode is stored before the UI update because methods called during the update, such as
     * onToolsClicked, read the field.
     */
    public final void switchPlayMode(int playMode) {
        this.playMode = playMode;
        updatePlayModeUi(playMode);
        if (uiHandler != null) {
            // Pending 4098 messages belong to the previous mode and are dropped on every switch.
            uiHandler.removeMessages(4098);
        }
        int i;
        // The torch follows the live tool fragment's state only in live mode and only on devices
        // for which hasFey is true. SD playback always reports it as off.
        if (playMode == 0) {
            if (CameraInfoUtils.hasFey(deviceController.cameraInfo)) {
                if (liveToolFragment != null) {
                    onTorchChanged(liveToolFragment.torchOn);
                }
            }
            i = 0;
        } else if (playMode == 1) {
            onTorchChanged(false);
            i = 1;
        } else if (playMode == 2) {
            i = 2;
        } else {
            i = -1;
        }
        // Unknown modes send -1 to every player.
        for (BasePlaybackPlayer player : (ArrayList<BasePlaybackPlayer>) deviceController.players) {
            player.onProgress(i);
        }
        // updateVideoType gets a different encoding: live is 1, SD playback is 2 and cloud is 0.
        deviceController.updateVideoType(playMode == 0 ? 1 : playMode == 1 ? 2 : 0);
    }

    public final void onToolsClicked() {
        FileLogger.logInfo("click----", "0");
        BasePlayToolFragment toolsLFragment = (BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
        if (toolsLFragment != null) {
            toolsLFragment.dealToolsView();
            if (rl_cloud_control.getVisibility() == View.VISIBLE) {
                rl_cloud_control.setVisibility(View.GONE);
            }
            if (isBabyDevice) {
                //屏幕方向
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (ll_baby_top_view.getVisibility() == View.VISIBLE) {
                        ll_baby_top_view.setVisibility(View.GONE);
                    }
                } else {
                    // If the view is visible, it is hidden. Otherwise it is shown in mode 0 and
                    // stays hidden in other modes.
                    ll_baby_top_view.setVisibility(ll_baby_top_view.getVisibility() == View.VISIBLE ? View.GONE : playMode == 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    public int retryCount;
    public int dotCount;

    /**
     * Only live (0) and cloud (2) modes report an event. Mode 1 reports nothing.
     */
    public final void reportDeviceIdEvent(int mode) {
        if (mode == 0) {
            String devId = deviceController.cameraInfo.getDeviceID();
            com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.LIVE_PREVIEW, "devid", devId);
        } else if (mode == 2) {
            String devId = deviceController.cameraInfo.getDeviceID();
            com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.CLOUD_PLAYBACK, "devid", devId);
        }
    }

    /**
     * This repeats the time-slot refresh from updatePlayModeUi without switching views, and it
     * also hides the sleep tip. Live mode (0) is ignored.
     */
    public final void refreshTimeSlots(int playMode) {
        if (playMode != 0) {
            tvSleep.setVisibility(View.GONE);
            BasePlaybackPlayer player = deviceController.getPlayer(playMode);
            player.setSavePath(String.format("%04d%02d%02d", deviceController.year, deviceController.month, deviceController.day));
            if (player.getFileList() != null && player.getFileList().size() > 0) {
                if (playMode == 1)
                    onItemsUpdated(player.getFileList(), true);
                else
                    onItemsUpdated(player.getFileList(), false);
            } else {
                tr_playback.setVideoTimeSlot(new ArrayList<>());
            }
            if (player.getRecordFiles() != null && player.getRecordFiles().size() > 0) {
                onRecordsUpdated(player.getRecordFiles());
            } else {
                tr_playback.setAlarmTimeSlot(new ArrayList<>());
            }
        }
    }

    public boolean isLoading;
    public boolean hasCloudEncryption;
    public boolean hasCloudRecord;

    public final void updateSignalStrength(int strength) {
        if (strength <= 3 && deviceController.cameraInfo.isMaster() && hasCloudEncryption) {
            // the weak 4G signal tip is shown at most once a day
            long dev4gNoSignalTime = System.currentTimeMillis() - PreferenceStore.getLong("DEVICE_4G_NO_SIGNAL" + deviceController.cameraInfo.getSnNum());
            // If no time was ever stored, this difference is the whole current epoch time, which
            // is far above 24 h, so the tip is allowed.
            if (dev4gNoSignalTime < 86400000L) {
                hasCloudEncryption = false;
            }

            if (hasCloudEncryption) {
                hasCloudEncryption = false;
                String tip = String.format(Locale.CHINA, getString(R.string.com_weak_4g_signal_tip), deviceController.cameraInfo.getDeviceName());
                // The saved timestamp must go under the same key that is read above, which is
                // "DEVICE_4G_NO_SIGNAL" followed by the SN number. If the two keys drift apart,
                // the once-a-day limit stops working.
                String key = StringFormatter.appendSnNum(deviceController.cameraInfo, new StringBuilder("DEVICE_4G_NO_SIGNAL"));
                PreferenceStore.putLong(System.currentTimeMillis(), key);

                DialogUtils.showConfirmDialog(
                        this,
                        getString(R.string.privacy_policy_kind_tips),
                        tip,
                        getString(R.string.device_setting_network_diagnostic),
                        new CameraPlayCallbacks(this, 4),
                        new CameraPlayCallbacks(this, 5)
                );
            }
        }

        // sim stays 0 unless the device reports getSdc() > 0. In that case the generic 4G icons
        // are used instead of the per-SIM icons.
        int sim = 0;
        if (deviceController.cameraInfo.getSdc() > 0) {
            sim = DeviceManager.getInstance().networkInfo.getSimIndex();
        }

        if (strength < 8) {
            if (sim == 1) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_4_sim1);
            } else if (sim == 2) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_4_sim2);
            } else {
                iv_wifi.setImageResource(R.drawable.ic_single_new_4g_4);
            }
        } else if (strength < 16) {
            if (sim == 1) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_3_sim1);
            } else if (sim == 2) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_3_sim2);
            } else {
                iv_wifi.setImageResource(R.drawable.ic_single_new_4g_3);
            }
        } else if (strength < 24) {
            if (sim == 1) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_2_sim1);
            } else if (sim == 2) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_2_sim2);
            } else {
                iv_wifi.setImageResource(R.drawable.ic_single_new_4g_2);
            }
        } else if (strength <= 32) {
            if (sim == 1) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_1_sim1);
            } else if (sim == 2) {
                iv_wifi.setImageResource(R.drawable.ic_camera_4g_1_sim2);
            } else {
                iv_wifi.setImageResource(R.drawable.ic_single_new_4g_1);
            }
        }
        // With a cloud record, the signal is shown in the left info block through iv_wifi2 and
        // iv_wifi is hidden. Without one, the block is hidden and iv_wifi is shown again.
        if (hasCloudRecord) {
            ll_left_info.setVisibility(View.VISIBLE);
            iv_wifi.setVisibility(View.GONE);
            if (strength < 8) {
                if (sim == 1) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_4_sim1);
                } else if (sim == 2) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_4_sim2);
                } else {
                    iv_wifi2.setImageResource(R.drawable.ic_single_new_4g_4);
                }
            } else if (strength < 16) {
                if (sim == 1) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_3_sim1);
                } else if (sim == 2) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_3_sim2);
                } else {
                    iv_wifi2.setImageResource(R.drawable.ic_single_new_4g_3);
                }
            } else if (strength < 24) {
                if (sim == 1) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_2_sim1);
                } else if (sim == 2) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_2_sim2);
                } else {
                    iv_wifi2.setImageResource(R.drawable.ic_single_new_4g_2);
                }
            } else if (strength <= 32) {
                if (sim == 1) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_1_sim1);
                } else if (sim == 2) {
                    iv_wifi2.setImageResource(R.drawable.ic_camera_4g_1_sim2);
                } else {
                    iv_wifi2.setImageResource(R.drawable.ic_single_new_4g_1);
                }
            }

            // On SIM 2 with no operator name, operators becomes "" so the SIM 1 name is never
            // shown by mistake. An empty name leaves tv_wifi_name exactly as it was; it is not
            // hidden here.
            String operators = DeviceManager.getInstance().networkInfo.getSim1Operators();
            if (sim == 2) {
                if (!CommonUtils.isEmptyOrNullString(DeviceManager.getInstance().networkInfo.getSim2Operators())) {
                    operators = DeviceManager.getInstance().networkInfo.getSim2Operators();
                } else {
                    operators = "";
                }
            }

            if (!CommonUtils.isEmptyOrNullString(operators)) {
                tv_wifi_name.setVisibility(View.VISIBLE);
                tv_wifi_name.setText(operators);
            }
        } else {
            ll_left_info.setVisibility(View.GONE);
            iv_wifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Progress 0 resets retryCount and -1 sets it to 100. Progress 1 and all other values leave it
     * unchanged.
     */
    public final void setRecordProgress(int progress) {
        if (progress == 0) {
            retryCount = 0;
        } else if (progress == 1) {
        } else if (progress == -1) {
            retryCount = 100;
        }
    }

    public boolean isBlackViewHandled;
    public boolean wasBlackViewVisible;
    public boolean backgroundPaused;

}
