package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.ChimeReminderView;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PlaybackFragment;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import java.util.Date;

import app.callback11.DeviceManager;
import app.control.view.PlayControlViews;

import app.playback.CloudPlaybackPresenter2;
import app.playback.PlaybackController2;
import app.playback.MediaCaptureBase;

import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;
import app.device.FileLogger;

import app.util.ListEmptyHelper;
import app.util.DialogUtils;
import app.util.ToastLogUploader;
import app.adddevice.BackgroundJobTask;
import app.state.StringSetStore;

import events.EventSubscriber;

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback {


    public boolean instance;
    public EventSubscriber timeoutTask;
    public View rightItems;
    public int playMode;
    public EventSubscriber controlHelper;

    public ImageView ivAlarmIndicator;
    public boolean isSnapshotPending;
    public CameraPlayPresenter deviceController;
    public int curVideoId;
    public int dotCount;
    public boolean batteryTextVisible;
    public boolean charging;
    public int bitrateLevel;
    public boolean isDataPlanChecked;
    @BindView
    ImageView iv_video_electricity;
    @BindView
    TextView tv_electricity;
    @BindView
    ImageView iv_electricity;
    @BindView
    View lowBatteryWarningTv;
    public SpeechVolumeDialog playController;


    @Override
    public final void onTalkStateChanged(boolean talking) {
        if (!deviceController.cameraInfo.isAllowControl()) {
            talking = false;
        }
        if (deviceController.useAltIcons) {
            if (talking) {
                ivSubmit.setImageResource(R.drawable.btn_camera_setting_r_baby_d);
            } else {
                ivSubmit.setImageResource(R.drawable.btn_camera_setting_baby_d);
            }
        } else {
            if (talking) {
                ivSubmit.setImageResource(R.drawable.btn_camera_setting_r_baby);
            } else {
                ivSubmit.setImageResource(R.drawable.btn_camera_setting_baby);
            }
        }
        refreshTalkState();
    }

    @Override
    public final void onStateUpdated(int battery, boolean isPlugIn) {
        if (deviceController.cameraInfo.getPbat() > 0) {
            if (battery < 0) {
                iv_video_electricity.setVisibility(View.GONE);
                return;
            }
            iv_video_electricity.setVisibility(View.VISIBLE);
            if (battery < 6) {
                iv_video_electricity.setImageResource(R.drawable.ic_pet_battery_5);
            } else if (battery < 36) {
                iv_video_electricity.setImageResource(R.drawable.ic_pet_battery_4);
            } else if (battery < 60) {
                iv_video_electricity.setImageResource(R.drawable.ic_pet_battery_3);
            } else if (battery < 81) {
                iv_video_electricity.setImageResource(R.drawable.ic_pet_battery_2);
            } else {
                iv_video_electricity.setImageResource(R.drawable.ic_pet_battery_1);
            }
        } else {
            charging = true;
            iv_electricity.setVisibility(View.VISIBLE);
            if (batteryTextVisible)
                tv_electricity.setVisibility(View.VISIBLE);
            if (isPlugIn) {
                if (battery < 10) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_10);
                } else if (battery < 20) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_20);
                } else if (battery < 45) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_40);
                } else if (battery < 70) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_60);
                } else if (battery < 90) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_80);
                } else {
                    iv_electricity.setImageResource(R.drawable.battery_ico_charging_new_100);
                }
                // While plugged in the percentage text is hidden, even though it may have been
                // made visible above.
                tv_electricity.setVisibility(View.GONE);
            } else {
                if (battery < 10) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_10);
                } else if (battery < 20) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_20);
                } else if (battery < 45) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_40);
                } else if (battery < 70) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_60);
                } else if (battery < 90) {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_80);
                } else {
                    iv_electricity.setImageResource(R.drawable.battery_ico_new_100);
                }
                if (batteryTextVisible) {
                    tv_electricity.setVisibility(View.VISIBLE);
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(battery, tv_electricity, "%");
                    // Below 20 the percentage text switches to the warning colour, which matches
                    // the 20 threshold of the low-battery banner.
                    if (battery < 20) {
                        tv_electricity.setTextColor(getResources().getColor(R.color.text_logout));
                    } else {
                        tv_electricity.setTextColor(getResources().getColor(R.color.font_des));
                    }

                }
            }
            if (deviceController.cameraInfo.getElt() > 0) {
                if (battery < deviceController.cameraInfo.getElt()) {
                    String deviceid = deviceController.cameraInfo.getDeviceID();
                    // The reminder is skipped when the id is already in set 0, yet the speaker
                    // state and both set entries are still updated on every call below the
                    // threshold.
                    if (!StringSetStore.contains(0, deviceid)) {
                        showLowPowerReminder(deviceController.cameraInfo.getElt());
                    }
                    setSpeakerEnabled(true);
                    StringSetStore.add(2, deviceid);
                    StringSetStore.add(0, deviceid);
                } else {
                    setSpeakerEnabled(false);
                }
            }
            // low power reminder
            if (!isPlugIn) {
                if (battery < 10) {
                    String deviceid = deviceController.cameraInfo.getDeviceID();
                    if (!StringSetStore.contains(2, deviceid)) {
                        showLowPowerReminder(10);
                        StringSetStore.add(2, deviceid);
                        StringSetStore.add(0, deviceid);
                    }
                } else if (battery < 20) {
                    String deviceid = deviceController.cameraInfo.getDeviceID();
                    if (!StringSetStore.contains(0, deviceid)) {
                        showLowPowerReminder(20);
                        StringSetStore.add(0, deviceid);
                    }
                }
                if (battery < 20) {
                    lowBatteryWarningTv.setVisibility(View.VISIBLE);
                } else {
                    lowBatteryWarningTv.setVisibility(View.GONE);
                }
            } else {
                lowBatteryWarningTv.setVisibility(View.GONE);
            }
            // Outside mode 0 the battery icon and text are hidden again after all the work above.
            // The reminders and the banner are still processed.
            if (playMode != 0) {
                iv_electricity.setVisibility(View.GONE);
                tv_electricity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onViewClicked2(int index, View containerView) {
        BasePlayFragment playbackFragment = deviceController.fragments.getFragment(2);
        if (playbackFragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) playbackFragment;
            ImageView icon = containerView.findViewById(R.id.select_img);
            DeviceAlarmMessage item = (DeviceAlarmMessage) cloudFragment.getListData().get(index);
            if (item.getDelMsgFlag() == 1) {
                icon.setImageResource(R.drawable.ic_mode_selected);
                item.setDelMsgFlag(2);
            } else {
                item.setDelMsgFlag(1);
                icon.setImageResource(R.drawable.ic_mode_select);
            }
            BaseQuickAdapter listAdapter = cloudFragment.controller.alarmAdapter;
            for (int j = 0; j < listAdapter.getDataCount(); j++) {
                // footer view
                if (listAdapter.getItemCount() != listAdapter.getData().size() && j == listAdapter.getItemCount() - 1) {
                    continue;
                }
                // The method stops without changing the select state if any item is still
                // unselected (flag 0 or 1), or if the list holds a single item alongside a footer.
                if ((listAdapter.getItemCount() != listAdapter.getData().size() && listAdapter.getData().size() == 1)
                        || ((DeviceAlarmMessage) listAdapter.getData().get(j)).getDelMsgFlag() == 1
                        || ((DeviceAlarmMessage) listAdapter.getData().get(j)).getDelMsgFlag() == 0) {
                    return;
                }
            }
            cloudFragment.controller.alarmAdapter.setSelectState(2);
            cloudFragment.controller.alarmAdapter.getDataCount();
        }
    }

    @Override
    public final void onDeviceOffline() {
        BasePlayFragment fragment = deviceController.fragments.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew)
            ((ControlPlayBackCloudFragmentNew) fragment).stopProgressDialog();
    }

    @Override
    public final void onSpeakerStateChanged(boolean state, boolean isDeviceStolen) {
        // The speaker indicator is enabled according to state. isDeviceStolen only selects which
        // of the two icons is shown.
        isSnapshotPending = state;
        if (ivAlarmIndicator != null) {
            ivAlarmIndicator.setEnabled(state);
            if (isDeviceStolen) {
                ivAlarmIndicator.setImageResource(R.drawable.ic_pet_speaker);
            } else {
                ivAlarmIndicator.setImageResource(R.drawable.ic_pet_speaker_d_d);
            }
        }
    }

    @Override
    public final void onRequestTimeout(int volumeLevel) {
        if (playController != null)
            playController.setVolumeLevel(volumeLevel);
    }

    @Override
    public final void onErrorReceived(int mode) {
        // Errors for a mode other than the current playMode are ignored. The alarm list is closed
        // on the UI thread because this callback may arrive from another thread.
        if (playMode != mode)
            return;
        BasePlayFragment fragment = deviceController.fragments.getFragment(playMode);
        if (fragment instanceof PlaybackFragment)
            runOnUiThread(new AlarmListCloseRunnable((PlaybackFragment) fragment, 0));
    }

    @Override
    public final void onHandleClick() {
        FileLogger.logWarn(className, "preview failed");
        // A failed preview is handled by switching to stream 1.
        onStreamChanged(1);
    }

    @Override
    public final void onDateSelected(Date date) {
    }

    @Override
    public final void onTitleChanged(String activityTitle) {
        BasePlayFragment fragment = deviceController.fragments.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            ListEmptyHelper adapter = cloudFragment.adapter2;
            if (adapter != null) {
                adapter.setLoading(false);
                adapter.setEmptyText(true, activityTitle, adapter.errorIcon);
                cloudFragment.hideProgressDialog();
            }
        }
    }

    @Override
    public final void onStatusCodeChanged(int statusCode) {
        BasePlayFragment playbackFragment = deviceController.fragments.getFragment(2);
        if (playbackFragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) playbackFragment;
            ToastLogUploader.getInstance().showCenterImageToast(R.mipmap.ic_toast_success, cloudFragment.getString(R.string.toast_delete_success));
            if (statusCode == 1) {
                new BackgroundJobTask(cloudFragment, 2).execute(new Void[0]);
                cloudFragment.toggleEditMode(false);
                cloudFragment.onRefresh();
                if (cloudFragment.isPlaybackMode) {
                    CameraPlayPresenter controller = cloudFragment.controller;
                    if (controller != null) {
                        CloudPlaybackPresenter2 cloudPlaybackPresenter2 = (CloudPlaybackPresenter2) controller.getController(2);
                        if (cloudPlaybackPresenter2 != null) {
                            cloudPlaybackPresenter2.setSpeed(0);
                            cloudPlaybackPresenter2.loadMonth(cloudFragment.controller.selectedYear,
                                    cloudFragment.controller.selectedMonth);
                            if (cloudFragment.calendar != null) {
                                cloudPlaybackPresenter2.seekToDate(cloudFragment.calendar.getTime());
                            }
                        }
                    }
                } else {
                    CameraPlayPresenter controller = cloudFragment.controller;
                    if (controller != null) {
                        CloudPlaybackPresenter2 cloudPlaybackPresenter2 = (CloudPlaybackPresenter2) controller.getController(2);
                        if (cloudPlaybackPresenter2 != null) {
                            cloudPlaybackPresenter2.setSpeed(0);
                        }
                    }
                }
                if (cloudFragment.playerListener != null)
                    cloudFragment.playerListener.onStreamChanged(4);
                cloudFragment.refreshFeatureViews();
            } else {
                cloudFragment.exitEditMode(true);
                if (cloudFragment.getListData() != null && cloudFragment.getListData().size() > 0) {
                } else {
                    ListEmptyHelper adapter = cloudFragment.adapter2;
                    if (adapter != null) {
                        adapter.showEmpty();
                    }
                    cloudFragment.onRefresh();
                    cloudFragment.editButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onZoomRequested(int newIndex, boolean silent) {
        // Zoom is refused for video ids 0 and 100. In that case an explanatory dialog is shown
        // unless the request is silent.
        if (curVideoId == 0 || curVideoId == 100) {
            if (!silent) {
                DialogUtils.showConfirmDialogWithResult(this, getString(R.string.privacy_policy_kind_tips), getString(R.string.com_electronic_zoom_tip), "", getString(R.string.com_i_see), null, null);
            }
        } else {
            deviceController.setZoom(newIndex);
        }
    }

    @Override
    public final void onStatusUpdated(boolean interactionReceived) {
        BasePlayFragment baseFragment = deviceController.fragments.getFragment(playMode);
        if (baseFragment instanceof ControlLiveFragment) {
            BasePlayControlView controlView = PlayControlViews.findByTag("charmView", ((ControlLiveFragment) baseFragment).featureViews);
            if (controlView != null && controlView instanceof ChimeReminderView)
                ((ChimeReminderView) controlView).updateCharmStyle(true, interactionReceived);
        }
    }

    @Override
    public final void onIndexChanged(int newIndex) {
        if (instance) {
            if (isItemSelected(0)) {
                onAutoChanged(false);
                MediaCaptureBase mediaCaptureBase = deviceController.getMediaCapture(playMode);
                if (mediaCaptureBase != null)
                    mediaCaptureBase.stopRecordVideo();
            }
        } else if (isDataPlanChecked) {
            toggleRecordState();
        }
        // The stream is switched only while the device is online. The playback controller must
        // have a live, non-closing listener and a player. Its play state is set to 1 before
        // switchStream.
        if (DeviceManager.getInstance().deviceState.isOnline()) {
            applyStreamIndex(streamIndex);
            if (deviceController.playbackController != null) {
                PlaybackController2 playbackContoller2 = deviceController.playbackController;
                if (playbackContoller2.listener != null && !playbackContoller2.listener.isClosing() && playbackContoller2.player != null) {
                    playbackContoller2.setPlayState(1);
                    playbackContoller2.switchStream(newIndex, false, false);
                }
            }
        }
    }


}
