/*
 * Drives playback of the videos attached to an alarm event, for a screen that is at once a
 * BaseActivity, a PlayerListener and a LockLogView. initPlayer reads the launch bundle. A push
 * launch fetches the event's video list from the server by device ID and event time. A normal
 * launch takes the camera, alarm message and video list from the bundle and builds a
 * CloudPlaybackController over the screen's video views. Afterwards loadRecordOptions turns the
 * camera's esd bits and SD record params into record options. The controller is the one play mode
 * handed out for every mode index, and releaseResources tears it down.
 */
package app.zaldavo;

import app.text2.MiscUtils;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.util.ArrayList;

import com.fenrofen.sdk.http.RequestParams;


import app.callbacks.VideoListCallback;

import com.fenrofen.base.util.db.AlertMsgDb;

import app.hunting.listener.SettingMessageHandler;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.MultiPlayerController;
import app.callback11.SettingsHelper;
import app.callback11.SinglePlayerController;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;

import app.playback.CloudPlaybackController;
import app.playback.MediaCaptureBase;

import app.dispatch6.CallbackAdapter;

import app.device.CameraInfoUtils;


/**
 * Plays back the event videos of an alarm message.
 */
public final class EventVideoPresenter extends PlayVideoControlMode {

    /**
     * The mode argument is ignored; every index maps to the single controller.
     */
    @Override
    public final MediaCaptureBase getPlayMode(int mode) {
        return videoController;
    }

    public final BaseActivity activity;
    /**
     * Current SD record setting: enable holds the record type, value the duration, and name the
     * option whose value matches that duration.
     */
    public SettingItemInfo recordSetting;
    /**
     * Filled by applyRecordSetting with one SettingItemInfo per record option name.
     */
    public ArrayList recordItems;
    public CloudPlaybackController videoController;
    public DeviceAlarmMessage alarmMessage;
    public int videoDuration;
    public boolean cloudServiceEnabled;
    /**
     * Defaults to true and is passed to the controller; the bundle's isNeedCache overrides it on a
     * normal launch.
     */
    public boolean needCache = true;
    public boolean historyMsg = false;
    public AlertMsgDb messageDialog;
    public boolean fromPush;
    public boolean supportsPlayback;

    public final Handler handler = new Handler(new SettingMessageHandler(this, 23));

    public EventVideoPresenter(LockLogView view) {
        super(view);
        // The view must also be a BaseActivity or the cast throws; the same object is later cast
        // to PlayerListener and LockLogView as well.
        this.activity = (BaseActivity) view;
    }

    /**
     * The default mode is the event's video duration from the bundle, 0 when it is not given.
     */
    @Override
    public final int getDefaultMode() {
        return videoDuration;
    }

    @Override
    public final void releaseResources() {
        CloudPlaybackController c = videoController;
        if (c != null) {
            // Outside playback mode the controller's playKey names a file, which is deleted here;
            // in playback mode the file is left alone.
            if (!c.isPlaybackMode && c.playKey != null) {
                File file = new File(c.playKey);
                file.delete();
            }

            // The interrupt is sent only for a non-zero handle, under the executor's monitor, and
            // before shutdownNow, so a running FFmpeg task is signalled first.
            synchronized (c.executor) {
                if (c.interruptHandle != 0) {
                    FenrofenFFmpeg.sendSignalInterrupt(c.interruptHandle);
                }
            }
            c.executor.shutdownNow();
            // Passing null removes every pending callback and message of the controller's handler.
            c.handler.removeCallbacksAndMessages(null);

            SinglePlayerController localPlayer = c.localPlayer;
            if (localPlayer != null) {
                localPlayer.stopOrEnterBackground();
            }

            MultiPlayerController multiPlayer = c.multiPlayer;
            if (multiPlayer != null) {
                multiPlayer.stopOrEnterBackground();
            }

            // Players are stopped first, then their underlying media players are released; each
            // level is null-checked because either controller or view may be absent.
            SinglePlayerController lp = c.localPlayer;
            if (lp != null && lp.player != null && lp.player.getMediaPlayer() != null) {
                c.localPlayer.player.getMediaPlayer().release();
            }

            MultiPlayerController mp = c.multiPlayer;
            // Only the first multi-view's media player is released here.
            if (mp != null
                    && mp.videoViews[0] != null
                    && mp.videoViews[0].getMediaPlayer() != null) {
                c.multiPlayer.videoViews[0].getMediaPlayer().release();
            }
        }
    }

    /**
     * Both arguments are ignored; any toggle just resumes the controller's playback.
     */
    @Override
    public final void onRecordToggle(int item, boolean recording) {
        CloudPlaybackController c = videoController;
        if (c != null) {
            c.resumePlayback();
        }
    }

    /**
     * Tells the screen about stream change 4, then passes mode to the controller's setSpeed;
     * without a controller nothing happens.
     */
    @Override
    public final void stopPlayMode(int mode) {
        if (videoController != null) {
            PlayerListener parent = (PlayerListener) activity;
            parent.onStreamChanged(4);
            videoController.setSpeed(mode);
        }
    }

    @Override
    public final void stopRecordVideo(int item) {
        // Nothing to stop for event video playback.
    }

    @Override
    public final MediaCaptureBase getPlayModeAt(int mode) {
        return videoController;
    }

    /**
     * Passes 2 to the controller's setSpeed when a controller exists.
     */
    @Override
    public final void refreshPreviewState() {
        CloudPlaybackController c = videoController;
        if (c != null) {
            c.setSpeed(2);
        }
    }

    @Override
    public final void initPlayer(BaseActivity activity, Bundle bundle) {
        this.context = activity;
        this.getArguments = bundle;
        // Created only when missing, so a repeated init keeps the existing setting and items.
        if (recordSetting == null) {
            recordSetting = new SettingItemInfo();
        }

        if (recordItems == null) {
            recordItems = new ArrayList();
        }
        this.fromPush = bundle.getBoolean("isFromPush", false);
        BaseActivity activity1 = this.activity;
        if (this.fromPush) {
            String deviceId = getArguments.getString("DEVICE_ID");
            String msgTime = getArguments.getString("eventTime");
            // The list request needs both the device ID and the event time; if either is empty,
            // the screen is asked to pause instead.
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(msgTime)) {
                DeviceManager manager = DeviceManager.getInstance();
                // The parsed list reaches CallbackRouter kind 2 through VideoListCallback, which
                // also gets the device ID.
                CallbackRouter callback = new CallbackRouter(this, 2);
                RequestParams requestParams = SettingsHelper.paramsOf("deviceID", deviceId, 5, "eventTime", msgTime);
                StringBuilder sb = new StringBuilder();
                String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/event/video/list", sb);
                HttpRequest request = new HttpRequest(url);
                request.setParams(OooO0o_2.OooOo00("/v1/app/event/video/list", request, requestParams));
                request.tag = manager;
                request.enqueue(new StringResponseHandler(new VideoListCallback(29, deviceId, callback)));
            } else {
                PlayerListener parent = (PlayerListener) activity1;
                parent.onPauseRequested();
            }
        } else {
            CameraInfo info = (CameraInfo) bundle.getSerializable("cameraInfo");
            cameraInfo = info;
            // Without a camera the screen is paused and loadRecordOptions is skipped, since
            // everything after this reads cameraInfo.
            if (info == null) {
                PlayerListener listener = (PlayerListener) activity1;
                listener.onPauseRequested();
                return;
            }

            supportsPlayback = CameraInfoUtils.hasFourMscEntries(info);
            timeText = bundle.getString("time", "");
            parseTimeString(timeText);
            // The sound flag comes from the SOUNDINFOS preferences, keyed by the camera serial and
            // off by default.
            soundPrefs = activity.getSharedPreferences("SOUNDINFOS", 0);
            isSoundEnabled = soundPrefs.getBoolean(cameraInfo.getSnNum(), false);
            alarmMessage = (DeviceAlarmMessage) bundle.getSerializable("deviceAlarmMessage");
            ArrayList eventVideoList = (ArrayList) bundle.getSerializable("videoInfoList");
            // A missing list becomes an empty one, so the controller is never given null.
            if (eventVideoList == null) {
                eventVideoList = new ArrayList();
            }

            videoDuration = bundle.getInt("videoDuration", 0);
            cloudServiceEnabled = bundle.getBoolean("isCloudServiceEnable", false);
            needCache = bundle.getBoolean("isNeedCache", true);
            historyMsg = bundle.getBoolean("history_msg", false);
            // The bundle's alarm message and list go straight to the controller; the alarm message
            // may be null.
            PlayerListener listener = (PlayerListener) activity1;
            // Multi-view activities get all of their video views (getSurfaceViews, the multi
            // layout's views); otherwise a one-element array with the single view is used.
            videoController = new CloudPlaybackController(this, listener,
                    activity,
                    needCache,
                    alarmMessage,
                    eventVideoList,
                    ((LockLogView) activity1).isMultiScreen() ? listener.getSurfaceViews() : new IjkVideoView[]{listener.getVideoView()}
            );
        }

        // Also runs on the push path, where cameraInfo may still be null and the method then does
        // nothing.
        loadRecordOptions();
    }

    /**
     * The record options of the camera's esd bits and its SD record setting, from the cached
     * params of this camera or, when none are cached, from a params query. A push launch has no
     * camera yet when the screen starts; its video list answer (CallbackRouter type 2) runs this
     * once the camera is known.
     */
    public final void loadRecordOptions() {
        String[] itemNames = this.context.getResources().getStringArray(R.array.event_item_low_power_name);
        int[] itemValues = this.context.getResources().getIntArray(R.array.event_item_low_power_value);
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Integer> values = new ArrayList<>();
        if (cameraInfo != null) {
            int esd = cameraInfo.getEsd();
            // Each set esd bit adds one option, in the order 128, 64, 16, 1, taken from resource
            // indexes 7, 0, 1 and 2. Example: esd 193 has bits 128, 64 and 1, giving the options
            // at indexes 7, 0 and 2. An esd of 0 or below gives none.
            if (esd > 0) {
                if (128 == (esd & 128)) {
                    names.add(itemNames[7]);
                    values.add(itemValues[7]);
                }

                if (64 == (esd & 64)) {
                    names.add(itemNames[0]);
                    values.add(itemValues[0]);
                }

                if (16 == (esd & 16)) {
                    names.add(itemNames[1]);
                    values.add(itemValues[1]);
                }

                if (1 == (esd & 1)) {
                    names.add(itemNames[2]);
                    values.add(itemValues[2]);
                }
            }

            DeviceParams params = DeviceManager.getInstance().deviceParams;
            // Cached params are used only when their serial equals this camera's; otherwise a
            // fresh query runs, with RecordSettingCallback carrying the collected names and
            // values.
            if (params == null || !cameraInfo.getSnNum().equals(params.getSnNum())) {
                DeviceManager manager = DeviceManager.getInstance();
                // The query keeps the params on DeviceManager; the answer applies them here.
                manager.queryDeviceState(new RecordSettingCallback(this, names, values));
            } else {
                applyRecordSetting(params, names, values);
            }
        }
    }

    /**
     * The SD record setting of the params (type and duration) and one record option per name and
     * value, the option whose value is the saved duration naming the current setting.
     */
    public final void applyRecordSetting(DeviceParams params, ArrayList<String> names, ArrayList<Integer> values) {
        // The type and duration are copied before the loop, because the loop compares each option
        // against this saved duration.
        recordSetting.setEnable(params.getSdRecordType());
        recordSetting.setValue(params.getSdRecordDuration());

        // names and values are parallel lists, so values must have at least as many entries as
        // names.
        for (int i = 0; i < names.size(); ++i) {
            SettingItemInfo setting = new SettingItemInfo();
            setting.setName(names.get(i));
            Integer value = values.get(i);

            // The result of setValueAndGet is compared with the saved duration. On a match the
            // option's name becomes the setting's name, and the last match wins. With no match the
            // setting keeps its earlier name.
            if (((Integer) SettingsHelper.setValueAndGet(value, setting, values, i)).intValue() == recordSetting.getValue()) {
                recordSetting.setName(names.get(i));
            }

            recordItems.add(setting);
        }
    }

    /**
     * Gets the AlertMsgDb instance on first use and hands the messages to deleteAlertMsgIsRead.
     */
    public final void showMessages(final ArrayList messages) {
        if (messageDialog == null) {
            messageDialog = AlertMsgDb.getInstance(context);
        }

        messageDialog.deleteAlertMsgIsRead(messages);
    }

    public final void updateRecordSetting(final SettingItemInfo item) {
        final DeviceParams params = DeviceManager.getInstance().deviceParams;
        // Nothing is sent until device params are cached on DeviceManager.
        if (params == null) {
            return;
        }
        // DeviceManager's camera is filled with this presenter's camera only when it has none; an
        // existing one is kept.
        if (DeviceManager.getInstance().cameraInfo == null) {
            DeviceManager.getInstance().cameraInfo = cameraInfo;
        }

        // Sends the cached record type unchanged together with the item's value; CallbackAdapter
        // kind 5 receives the result along with the item.
        DeviceManager.getInstance().setPlaybackRecordVideo(params.getSdRecordType(), item.getValue(), new CallbackAdapter(5, this, item));
    }

}
