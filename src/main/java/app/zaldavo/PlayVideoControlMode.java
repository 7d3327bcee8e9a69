/*
 * Runs the camera play screen as a presenter between the PlayerListener view, the live
 * PlaybackController2 and the optional PlaybackCloudControlMode, which are created by initPlayer
 * (or, live only, by initSinglePlayer) from the launch Bundle and kept in modeList. Most view
 * actions arrive with a page index, where 0 and 1 reach the live controller and 2 the cloud one.
 * Device commands go through the DeviceManager singleton, and its callback objects report back to
 * the controllers or the view. The shared date fields (year, month, day, hour, minute, second) are
 * parsed from the Bundle and read by both record calendars. release stops both handlers, frees the
 * modes and nulls context and playerView, so methods that touch those fields fail after it.
 */
package app.zaldavo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.text2.MiscUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Window;
import android.view.WindowManager;

import androidx.preference.OooO_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ApiCallback;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.facebook.imagepipeline.producers.o0OoOo0;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.view.adapter.PlayFragmentAdapter;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;
import app.core.ChannelUtils;

import app.cache2.EventReporter;

import app.util.CommonUtils;
import app.util.ConfigUtils;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import app.util.CommonUtils2;

import app.device.callbacks.UiActionRunnable;

import app.hunting.listener.DispatchTask;
import app.hunting.listener.ActivityMessageCallback;

import app.callback11.UserRequestManager;
import app.callback11.SettingsHelper;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;
import app.callback11.CallbackRouter2;

import app.playback.ControllerCallback;
import app.playback.TaskQueueHandler;
import app.playback.LocalPlaybackListener;
import app.playback.PlaybackController2;
import app.playback.MediaCaptureBase;
import app.playback.PreviewCallback;
import app.playback.PlaybackCloudControlMode;
import app.playback.LicenseDownloadCallback;
import app.playback.LightAndPlaybackCallback;

import dispatch6.EnableCallback;

import com.dormelin.weeye.test.TestCaseType;

import app.alarm.ui.FilterBounds;
import app.alarm.ui.FilterOption;
import app.alarm.ui.IntQuad;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import tools.DeviceUtils;
import functions.ObjectHelper;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

import io.reactivex.Observable;

import app.guide.CalendarDialog;


import app.ResultCallback;

import app.json.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayVideoControlMode {

    /**
     * Last tilt reading on the first axis; onTilt stores it with tiltY before testing either
     * against the threshold of 10.
     */
    public float tiltX;

    /**
     * Device this screen plays, read from the Bundle's "cameraInfo" entry by either init method;
     * most methods dereference it without a check, so they need a successful init first.
     */
    public CameraInfo cameraInfo;

    /**
     * Mode the screen opened in, from the Bundle's "type" (default 0): any non-zero value turns
     * off autoPlay on the live controller, and only 2 passes the start time to the cloud playback.
     */
    public int type;

    /**
     * Start time from the Bundle's "time" (empty when absent); once parseTimeString has filled the
     * date fields, initPlayer rewrites a non-empty value as fourteen zero-padded digits for the
     * cloud playback.
     */
    public String timeText;

    /**
     * Lock data from the Bundle's "LOCK_CONTROL_INFO" entry, null when the launcher gave none.
     */
    public LockControlInfo lockControlInfo;

    /**
     * Pager of play-mode fragments; left null when region is 999 and the device lacks the MRDA
     * feature, and release clears it.
     */
    public PlayFragmentAdapter pagerAdapter;

    /**
     * Latches after the first qualifying tilt so onTilt queues tiltTask only once; onTilt sets it
     * but never clears it.
     */
    public boolean tiltDetected;

    public float tiltY;

    /**
     * Lets showUpgradeDialog run its dot and prompt logic only for the first report that passes
     * the protocol-version check.
     */
    public boolean updateNotified;

    /**
     * Last firmware report that passed the protocol-version check in showUpgradeDialog.
     */
    public DeviceUpgradeInfo upgradeInfo;

    /**
     * Per-device sound switch, restored from the SOUNDINFOS preferences under the serial number
     * (default false) and written back by setSoundEnabled.
     */
    public boolean isSoundEnabled;
    /** True while the live preview plays; the players' callbacks set and clear it. */
    public boolean audioOn;

    /**
     * SOUNDINFOS preference file, opened by either init method; setSoundEnabled before init would
     * dereference null.
     */
    public SharedPreferences soundPrefs;

    public int state;

    public boolean statusFlag;

    /**
     * Month of the shared date, 1 to 12: parseTimeString adds 1 to Calendar's zero-based month,
     * and the date pickers step from it to the neighbouring months.
     */
    public int month;

    public int year;

    public int day;

    /**
     * Turned on in initPlayer exactly when specialDevice is.
     */
    public boolean extendedMode;

    /**
     * hour, minute and second are filled only from a non-empty time string; an empty one leaves
     * their previous values (0 on a new object).
     */
    public int minute;

    public int hour;

    public int second;

    /**
     * True when CameraInfoUtils.isHntTwo holds; it makes loadAiResults and loadDetectResults also
     * fill aiNotifyMap and aiCategoryMap.
     */
    public boolean specialDevice;

    /**
     * Live preview controller, created by either init method and returned for page indexes 0 and
     * 1.
     */
    public PlaybackController2 videoMode;

    /**
     * Cloud playback controller for page index 2; null unless cloud storage is enabled and the
     * device can show cloud video, and release nulls it after destroying it.
     */
    public PlaybackCloudControlMode playbackMode;

    /**
     * Created empty by initPlayer if still null.
     */
    public ArrayList aiFilterList;

    /**
     * Subscription of the PREVIEW_AND_PLAYBACK test-case timer; release disposes it.
     */
    public EventSubscriber scheduledTask;

    /**
     * Lazy per-video-id cache of getMatchedMsgTypes results, created with capacity 16 on first
     * use.
     */
    public SparseArray pointCache;

    /**
     * Runtime simple class name, so a subclass logs under its own name.
     */
    public final String tag = this.getClass().getSimpleName();

    /**
     * Play modes in creation order, the live controller first and the cloud one second when
     * present; setSelectedIndex pushes the page index to each of them, and release empties it.
     */
    public final ArrayList modeList = new ArrayList<>();

    /**
     * Worker queue for delayed tasks such as tiltTask; release pauses it and quits its looper, so
     * it serves only one screen lifetime.
     */
    public final TaskQueueHandler workerHandler = TaskQueueHandler.create();

    /**
     * Passed to the live controller by refreshPreviewState; nothing in this class sets it after
     * its false start.
     */
    public boolean previewFlag = false;

    /**
     * Read only for devices with PVM or SFI: true when the "videoType_AOV_Preference" file holds
     * "1" under the camera key plus "extend" (default "0").
     */
    public boolean aovEnabled = false;

    public boolean hasCloudCache = false;

    /** Set by the play activity as it sizes the video view; the cloud playback pages read it. */
    public boolean backPlayEnabled;

    /**
     * Upper bound for defaultIndex when adjustAiIndex steps the zoom; initPlayer sets it from the
     * MZR list or from the MEZ level, and it stays 0 otherwise.
     */
    public int maxIndex = 0;

    /**
     * Current page index, pushed to every mode by setSelectedIndex.
     */
    public int selectedIndex = 0;

    /**
     * Launch Bundle kept from the last init call.
     */
    public Bundle getArguments = null;

    /**
     * Automated test-case kind from the Bundle; stays null on a normal launch.
     */
    public TestCaseType testCaseType = null;

    public long caseCreateTime = 0L;

    /**
     * Reset to 0 by release.
     */
    public int retryCount = 0;
    // The play test case's tick counter (the scheduledTask's ticks, reset when the case ends)
    public int lastStatus;

    /**
     * Two DelayedTask objects bound to this presenter and told apart by their second argument;
     * onTilt queues tiltTask (1) on workerHandler.
     */
    public final DelayedTask quietTask = new DelayedTask(this, 0);

    public final DelayedTask tiltTask = new DelayedTask(this, 1);

    /**
     * Built with the Handler(Callback) constructor, so it runs on the looper of the thread that
     * creates this object; it carries message 4104 for voice mail and the test-case timers, and
     * release removes all its callbacks and messages.
     */
    public final Handler uiHandler = new Handler(new ActivityMessageCallback(this, 28));

    /**
     * Cancel and confirm actions of the firmware prompts built by showUpgradeDialog.
     */
    public final OooO_2 cancelListener = new OooO_2(this, 13);

    public final ChimeDialogClickListener confirmListener = new ChimeDialogClickListener(this, 16);

    /**
     * Zoom position that adjustAiIndex sends as key "371": 0 or 1 on MZR devices, 1 to maxIndex on
     * MEZ devices.
     */
    public int defaultIndex = 0;

    /**
     * Filled once by getAiFilterOptions and returned as the same list afterwards.
     */
    public final ArrayList aiFilterOptions = new ArrayList<>();

    public int selectedFilter = -1;

    /** The object ids picked with selectedFilter in the message-type filter of the playback page. */
    public ArrayList objectList = new ArrayList<>();

    /**
     * Emptied and refilled by loadDetectResults on each getDetectedObjects call.
     */
    public final ArrayList detectedObjects = new ArrayList<>();

    /**
     * Emptied and refilled by loadAiResults.
     */
    public final ArrayList aiResults = new ArrayList<>();

    public int filterCount = 0;

    /**
     * Alarm type id to switch value, filled by loadDetectResults for special devices; entries are
     * added or overwritten there but never removed.
     */
    public final HashMap aiCategoryMap = new HashMap<>();

    /**
     * Option first value to its second selection, filled by loadAiResults for special devices;
     * entries are never removed there.
     */
    public final HashMap aiNotifyMap = new HashMap<>();

    public ArrayList pendingList = new ArrayList<>();

    /**
     * Host context: taken from the listener when it is a Context, replaced by either init method,
     * and nulled by release.
     */
    public Context context;

    public PlayerListener playerView;

    /**
     * When the listener is also a Context, such as the hosting activity, it serves as context
     * until an init call replaces it.
     */
    public PlayVideoControlMode(PlayerListener listener) {
        if (listener instanceof Context) {
            context = (Context) listener;
        }
        playerView = listener;
    }

    /**
     * Sends a raw device config only once the singleton has deviceParams; initPlayer installs an
     * empty DeviceParams, so a call before any init is dropped silently.
     */
    public static void sendConfig(String config) {
        if (DeviceManager.getInstance().deviceParams == null) {
            return;
        }
        DeviceManager.getInstance().setDeviceConfig(config, new EventHandler(4));
    }

    /**
     * Returns the alarm type ids matched to a video id, computing each id once; -1 means no id and
     * yields null. Example: two calls with id 3 run getMatchedMsgTypes once and return the same
     * array.
     */
    public final int[] getCachedIntArray(int videoId) {
        if (videoId == -1) {
            return null;
        }
        if (this.pointCache == null) {
            this.pointCache = new SparseArray(16);
        }
        // A null result is stored as null, so the same id is computed again on the next call.
        if (this.pointCache.get(videoId) == null)
            this.pointCache.put(videoId, ChannelUtils.INSTANCE.getMatchedMsgTypes(videoId));
        return (int[]) this.pointCache.get(videoId);
    }

    /**
     * Chooses the voice-mail path from the camera's features: IVR devices play the URL through the
     * device manager; HMS 1 posts message 4104 with an empty path after 500 ms; HMS 2 with SPP 1
     * posts 4104 with the voice URL; HMS 2 without it asks the device to play the bell voice by
     * id. Any other HMS value does nothing.
     */
    public final void playVoiceMail(VoiceMailInfo voiceMailInfo) {
        if (this.cameraInfo.getIvr() > 0) {
            DeviceManager.getInstance().playIvrVoiceMail(voiceMailInfo.getVoiceUrl(), this.cameraInfo, new DialogCallback());
        } else if (this.cameraInfo.getHms() == 1) {
            if (this.uiHandler != null) {
                // A pooled message; the uiHandler's callback reads the path from obj when it
                // handles 4104.
                Message msg = Message.obtain();
                msg.what = 4104;
                msg.obj = "";
                this.uiHandler.sendMessageDelayed(msg, 500);
            }
        } else if (this.cameraInfo.getHms() == 2) {
            if (this.cameraInfo.getSpp() == 1) {
                String path = voiceMailInfo.getVoiceUrl();
                if (this.uiHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = 4104;
                    msg.obj = path;
                    this.uiHandler.sendMessageDelayed(msg, 500);
                }
            } else {
                DeviceManager.getInstance()
                        .playBellVoice(this, cameraInfo.getDeviceID(), voiceMailInfo.getVoiceId(), new com.dormelin.weeye.view.adapter.NoOpCallback());
                return;
            }
        }
    }

    /**
     * Type 1 restarts the live preview on the current video id, and only for cameras without an
     * NVR UUID; any other type makes the cloud playback query records again for its own year,
     * month and day, with false as the last argument.
     */
    public void onRecordToggle(final int type, final boolean isStart) {
        if (type == 1) {
            if (TextUtils.isEmpty(this.cameraInfo.getNvrUUID())) {
                if (this.videoMode != null)
                    this.videoMode.restartPreview(getVideoId(), isStart);
            }
        } else if (this.playbackMode != null) {
            FileLogger.logWarn("tag", "cameraPlayer-云回放开始-重新获取 mCurUrl为空");
            PlayVideoControlMode mode = this.playbackMode.device;
            this.playbackMode.queryRecords(mode.year, mode.month, mode.day, false);
        }
    }

    /**
     * The live screens' close-camera switch: the device's sleep mode ("118") is 0 while the camera
     * is open and 1 while it is closed, as the pair preview's switch sends it; once set, the preview
     * restarts or stops (onRecordToggle type 1), and a failure is shown.
     */
    public void toggleRecord(final boolean enabled) {
        DeviceManager.getInstance().setSleepMode(enabled ? 0 : 1, new app.callback.device.ResultCallback() {
            @Override
            public void onError2(int code, String message) {
                playerView.showToast(R.string.toast_setting_fail);
            }

            @Override
            public void onSuccess() {
                onRecordToggle(1, enabled);
            }
        });
    }

    /**
     * Types 0 and 1 both pause the live preview and type 2 pauses the cloud playback; the matching
     * controller must exist, as there is no null check.
     */
    public void pauseCurrentVideo(int type) {
        if (type == 0) {
            videoMode.pausePreview();
        } else if (type == 1) {
            videoMode.pausePreview();
        } else if (type == 2) {
            playbackMode.setPaused(true);
        }
    }

    /**
     * Copies a string list into an array; an empty list gives null rather than an empty array, and
     * a non-String element throws ClassCastException.
     */
    public static String[] toStringArray(List aiList) {
        if (aiList.isEmpty()) {
            return null;
        }
        String[] aiArray = new String[aiList.size()];
        for (int i = 0; i < aiList.size(); i++) {
            aiArray[i] = (String) aiList.get(i);
        }
        return aiArray;
    }

    /**
     * Reads the device's custom AI list, stored as JSON under the user-prefixed device id plus
     * "customAiList"; an absent or empty entry yields a new empty list.
     */
    public List loadCustomAiList() {
        String snNum = cameraInfo.getDeviceID();
        String customKey = MiscUtils.concat(CommonUtils2.prefixWithUserId(snNum), "customAiList");
        String aiList = PreferenceStore.defaultStore.decodeString(customKey);
        List customAiList = new ArrayList();
        if (!TextUtils.isEmpty(aiList)) {
            return (List) GsonUtil.fromJsonWithType(aiList, new StringListTypeToken());
        }
        return customAiList;
    }

    public final void refreshDeviceState() {
        if (videoMode != null) {
            // The device's state read (signal, light, siren, RGB light); the preview controller's
            // refresh answer posts each reported value to its handler.
            DeviceManager.getInstance().queryDeviceAbilities(new PreviewCallback(videoMode, 29));
        }
    }

    /**
     * The stream switch runs only while the live controller, its view (not destroyed) and its
     * device controller all exist; otherwise the request is dropped.
     */
    public final void requestVideoIndex(int videoId) {
        if (videoMode != null && videoMode.playerView != null && !videoMode.playerView.isDestroyed() && videoMode.deviceController != null) {
            // The controller switches the stream of its surfaces and answers its player listener.
            videoMode.changePairStream(videoMode.surfaceViews, videoId);
        }
    }

    /**
     * Steps the zoom position and sends it as key "371" to the device. MZR devices toggle: dir 1
     * gives 1, any other value 0. MEZ devices step one level and clamp to 1..maxIndex: with
     * maxIndex 4, defaultIndex 4 and dir 1 the value becomes 5 and is clamped back to 4. Devices
     * with neither send the unchanged index.
     */
    public final void adjustAiIndex(int dir) {
        if (!TextUtils.isEmpty(cameraInfo.getMzr())) {
            if (dir == 1) {
                defaultIndex = 1;
            } else {
                defaultIndex = 0;
            }
        } else {
            if (cameraInfo.getMez() > 0) {
                if (dir == 1) {
                    defaultIndex++;
                } else {
                    defaultIndex--;
                }
                if (defaultIndex < 1) {
                    defaultIndex = 1;
                }
                // The lower clamp runs first, so with maxIndex 0 the index ends at 0.
                if (defaultIndex > maxIndex) {
                    defaultIndex = maxIndex;
                }
            }
        }

        DeviceManager manager = DeviceManager.getInstance();
        int pos = defaultIndex;
        EventHandler eventHandler = new EventHandler(3);
        UserRequestManager.getInstance();
        // The serial comes from the DeviceManager's current camera, not from this.cameraInfo.
        String devID = manager.cameraInfo.getSnNum();
        SafeJsonObject params = new SafeJsonObject();
        params.put("371", pos);
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(devID, eventHandler, params);
    }

    public void setSoundEnabled(boolean enabled) {
        FileLogger.logInfo("sound----", "1");
        isSoundEnabled = enabled;
        // apply writes asynchronously under the serial number, so the next init restores the
        // switch.
        soundPrefs.edit().putBoolean(cameraInfo.getSnNum(), enabled).apply();
    }

    public boolean isSoundOn() {
        return isSoundEnabled;
    }

    /**
     * Rebuilds the list on each call and returns the shared field, so a caller's earlier reference
     * sees the new contents.
     */
    public ArrayList getDetectedObjects() {
        loadDetectResults();
        return this.detectedObjects;
    }

    public void setPlayerLayout(int left, int top, int right, int bottom) {
        playerView.updateLayout(left, top, right, bottom);
    }

    /**
     * The live controller gets previewFlag, and the cloud playback gets setSpeed(2).
     */
    public void refreshPreviewState() {
        if (videoMode != null) {
            videoMode.refreshPreview(previewFlag);
        }
        if (playbackMode != null) {
            playbackMode.setSpeed(2);
        }
    }

    /**
     * Builds, on the first call only, the five AI filter choices as IntQuad(aiType, selected icon,
     * normal icon, title): person 20, car 17, fire 39, bicycle 56, animal 55. Fire, bicycle and
     * animal use one icon for both states. Later calls return the same list unchanged.
     */
    public final ArrayList getAiFilterOptions() {
        ArrayList result = aiFilterOptions;
        if (result.size() == 0) {
            for (int i = 0; i < 5; i++) {
                int iconSelected;
                int iconNormal;
                int titleRes;
                int aiType;
                if (i == 0) {
                    iconSelected = R.mipmap.ic_message_ai_filter_person2;
                    iconNormal = R.mipmap.ic_message_ai_filter_person;
                    titleRes = R.string.com_person;
                    aiType = 20;
                } else if (i == 1) {
                    iconSelected = R.mipmap.ic_message_ai_filter_car2;
                    iconNormal = R.mipmap.ic_message_ai_filter_car;
                    titleRes = R.string.com_car;
                    aiType = 17;
                } else if (i == 2) {
                    iconSelected = R.mipmap.ic_alarm_playback_fire_p;
                    titleRes = R.string.com_smart_fire;
                    aiType = 39;
                    iconNormal = iconSelected;
                } else if (i == 3) {
                    iconSelected = R.drawable.icon_bicycle_ai;
                    titleRes = R.string.com_bicycle;
                    aiType = 56;
                    iconNormal = iconSelected;
                } else if (i != 4) {
                    iconSelected = 0;
                    iconNormal = 0;
                    titleRes = 0;
                    aiType = 0;
                } else {
                    iconSelected = R.drawable.ic_animal;
                    titleRes = R.string.com_normal_animal;
                    aiType = 55;
                    iconNormal = iconSelected;
                }
                if (!ConfigUtils.isLiteVersion() || i != 14 && i != 10) {
                    result.add(new IntQuad(aiType, iconSelected, iconNormal, titleRes));
                }
            }
        }
        return result;
    }

    /**
     * Type 2 opens the cloud calendar after loading missing months; any other type opens the live
     * record calendar, but only for cameras without an NVR UUID, after loading the missing current
     * and neighbouring months. An NVR camera with another type gets no dialog.
     */
    public void showDatePickerDialog(int type) {
        if (type == 2) {
            if (playbackMode == null) {
                return;
            }
            PlayVideoControlMode mode = playbackMode.device;
            // A null or empty month counts as missing and is loaded again.
            ArrayList temp = playbackMode.getMonthData(mode.year, mode.month);
            if (temp == null || temp.size() == 0) {
                playbackMode.loadMonth(mode.year, mode.month);
            }

            // Neighbouring months are prefetched only for the old cloud version (30-minute
            // segments); the new version (20-minute segments) loads the current month alone.
            if (!playbackMode.is20MinSegments) {
                // January's previous month is December of the year before: year Y, month 1 loads
                // Y-1, month 12; any other month loads month-1 of the same year.
                if (mode.month == 1) {
                    ArrayList temp1 = playbackMode.getMonthData(mode.year - 1, 12);
                    if (temp1 == null || temp1.size() == 0) {
                        playbackMode.loadMonth(mode.year - 1, 12);
                    }
                } else {
                    ArrayList temp1 = playbackMode.getMonthData(mode.year, mode.month - 1);
                    if (temp1 == null || temp1.size() == 0) {
                        playbackMode.loadMonth(mode.year, mode.month - 1);
                    }
                }
            }
            if (!playbackMode.is20MinSegments) {
                // December's next month is January of the following year, so year Y, month 12
                // loads Y+1, month 1.
                if (mode.month == 12) {
                    ArrayList temp2 = playbackMode.getMonthData(mode.year + 1, 1);
                    if (temp2 == null || temp2.size() == 0) {
                        playbackMode.loadMonth(mode.year + 1, 1);
                    }
                } else {
                    ArrayList temp2 = playbackMode.getMonthData(mode.year, mode.month + 1);
                    if (temp2 == null || temp2.size() == 0) {
                        playbackMode.loadMonth(mode.year, mode.month + 1);
                    }
                }
            }

            playbackMode.showDatePicker(false);
            return;
        }

        if (TextUtils.isEmpty(this.cameraInfo.getNvrUUID())) {
            if (this.videoMode == null) {
                return;
            }
            PlayVideoControlMode mode = videoMode.controlMode;
            // Read before the neighbour loads; the current month is loaded last, and only if it
            // was missing at this point.
            ArrayList recordData = videoMode.getRecordDays(mode.year, mode.month);
            if (mode.month == 1) {
                ArrayList recordData1 = videoMode.getRecordDays(mode.year - 1, 12);
                if (recordData1 == null || recordData1.size() == 0) {
                    videoMode.loadRecordDays(mode.year - 1, 12);
                }
            } else {
                ArrayList recordData1 = videoMode.getRecordDays(mode.year, mode.month - 1);
                if (recordData1 == null || recordData1.size() == 0) {
                    videoMode.loadRecordDays(mode.year, mode.month - 1);
                }
            }

            if (mode.month == 12) {
                ArrayList recordData1 = videoMode.getRecordDays(mode.year + 1, 1);
                if (recordData1 == null || recordData1.size() == 0) {
                    videoMode.loadRecordDays(mode.year + 1, 1);
                }
            } else {
                ArrayList recordData1 = videoMode.getRecordDays(mode.year, mode.month + 1);
                if (recordData1 == null || recordData1.size() == 0) {
                    videoMode.loadRecordDays(mode.year, mode.month + 1);
                }
            }

            if (recordData == null || recordData.size() == 0) {
                videoMode.loadRecordDays(mode.year, mode.month);
            }

            try {
                if (videoMode.calendarDialog != null) {
                    videoMode.calendarDialog.dismiss();
                }
                videoMode.controlMode.getCameraInfo().getDevTypeID();
                videoMode.calendarDialog = new CalendarDialog(videoMode.context,
                        videoMode, videoMode.datePickCallback);
                int screenWidth = videoMode.context.getResources().getDisplayMetrics().widthPixels;
                int screenHeight = videoMode.context.getResources().getDisplayMetrics().heightPixels;
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. In portrait on a 1080 by
                // 2340 screen the layout is 1080 wide and 2340*465/540 = 2015 high; in landscape
                // (2340 by 1080) the shorter side 1080 gives 1080 by 930.
                if (videoMode.context.getResources().getConfiguration().orientation != 1) {
                    // landscape: size the dialog from the shorter screen side
                    if (screenWidth < screenHeight) {
                        screenHeight = videoMode.context.getResources().getDisplayMetrics().widthPixels;
                    }
                    videoMode.calendarDialog.getWindow().setLayout(screenHeight, screenHeight * 465 / 540);
                } else {
                    videoMode.calendarDialog.getWindow().setLayout(screenWidth, screenHeight * 465 / 540);
                }

                videoMode.calendarDialog.setCanceledOnTouchOutside(true);

                PlayVideoControlMode dateSource = videoMode.controlMode;
                videoMode.calendarDialog.setDate(dateSource.year, dateSource.month, dateSource.day);

                Window dialogWindow = videoMode.calendarDialog.getWindow();
                WindowManager.LayoutParams paramsForDialog = dialogWindow.getAttributes();
                // 81 is Gravity.BOTTOM (80) with CENTER_HORIZONTAL (1), and -2 is WRAP_CONTENT,
                // which replaces the height computed above.
                paramsForDialog.gravity = 81;
                paramsForDialog.height = -2;
                dialogWindow.setAttributes(paramsForDialog);
                dialogWindow.setWindowAnimations(R.style.mystyle);
                videoMode.calendarDialog.show();
            } catch (Exception e) {
                System.err.println(e.getMessage());
            }

            return;
        }
    }

    /**
     * Talk button. Without audio permission it requests it and stops. Otherwise, while the player
     * is still stopping its voice, message 4182 is sent to the live handler after 1 s; otherwise
     * switchTalk(1) starts talk at once. Once permission is held the talk view is shown, even with
     * no controller.
     */
    public void retryPreview() {
        if (!playerView.onCheckAudioPermissionClick()) {
            playerView.requestAudioPermissionClick();
            return;
        }
        if (videoMode != null) {
            FenrofenDeviceController deviceController = videoMode.deviceController;
            if (deviceController != null) {
                CameraPlayer player = deviceController.cameraPlayer;
                if (player != null && player.isStopVoicing()) {
                    if (videoMode.handler != null) {
                        videoMode.handler.sendEmptyMessageDelayed(4182, 1000L);
                    }
                } else {
                    videoMode.switchTalk(1);
                }
            }
        }
        playerView.showTalkView(true);
    }

    public int getDefaultMode() {
        return 0;
    }

    /**
     * Sends a named command for this camera by serial number; the ApiCallback gets the command
     * string with the result. Nothing is sent before cameraInfo is set.
     */
    public final void sendDeviceSetting(String commandType) {
        if (cameraInfo == null) {
            return;
        }
        CameraInfo info = cameraInfo;
        String snNum = info.getSnNum();
        ApiCallback eventHandler = new ApiCallback(18, this, commandType);
        DeviceManager.sendDeviceRequest(info, commandType, snNum, false, eventHandler);
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Page index to mode: 0 and 1 give the live controller, 2 the cloud one (possibly null), any
     * other value null.
     */
    public MediaCaptureBase getPlayMode(int mode) {
        if (mode == 0) {
            return videoMode;
        }
        if (mode == 1) {
            return this.videoMode;
        }
        if (mode == 2) {
            return this.playbackMode;
        }
        return null;
    }

    /**
     * Wraps one key and value in a JSON object, e.g. key "118" with 1 gives {"118":1}, and sends
     * it as device params; a JSONException is rethrown unchecked.
     */
    public static void sendIntSetting(int value, String key) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(key, value);
        } catch (JSONException exception) {
            throw new RuntimeException(exception);
        }
        String str = extra.toString();
        DeviceManager.getInstance()
                .setDeviceParams(str, new EventHandler(2));
    }

    /**
     * Unlike getPlayMode, every index other than 0 and 1, including negatives, gives the cloud
     * controller.
     */
    public MediaCaptureBase getPlayModeAt(int index) {
        if (index == 0) {
            return videoMode;
        }
        if (index == 1) {
            return videoMode;
        }
        return playbackMode;
    }

    /**
     * The page titles depend on whether CameraInfoUtils.hasSdCard holds for this camera.
     */
    public final String[] getPlayModeNames(BaseActivity activity) {
        if (!CameraInfoUtils.hasSdCard(this.cameraInfo)) {
            return activity.getResources().getStringArray(R.array.play_mode_no_back_list);
        }
        return activity.getResources().getStringArray(R.array.play_mode_cloud_list);
    }

    /**
     * Slot of the live controller, or 0 before one exists.
     */
    public final int getPreviewSlot() {
        if (this.videoMode != null) {
            return videoMode.currentSlot;
        }
        return 0;
    }

    /**
     * Only cameras without an NVR UUID ask the live controller to refresh its NVR state.
     */
    public void notifyNvrSync() {
        if (TextUtils.isEmpty(this.cameraInfo.getNvrUUID()) && videoMode != null)
            videoMode.refreshNvrState();
    }

    /**
     * Sets the upgrade dot from the cached firmware report: shown only when the protocol version
     * is non-empty, parses to at most 17 and the upgrade status is 1, and hidden otherwise.
     * Without a cached report or a view nothing changes.
     */
    public final void checkUpgradeState() {
        DeviceUpgradeInfo info = CommonUtils2.getCachedFirmwareInfo(this.cameraInfo.getSnNum());
        if (info != null && this.playerView != null) {
            if (!TextUtils.isEmpty(info.getAppProtocolVer()) && CommonUtils.parseIntOrMinusOne(info.getAppProtocolVer()) <= 17) {
                if (info.getUpgradeStatus() == 1) {
                    this.playerView.showUpgradeDot(true);
                    return;
                }
                this.playerView.showUpgradeDot(false);
                return;
            }
            this.playerView.showUpgradeDot(false);
        }
    }

    /**
     * Stores the tilt and, the first time either axis exceeds 10 in magnitude while the
     * DeviceManager has deviceController2, queues tiltTask on the worker and wakes it with message
     * 0. Example: (3, -12) qualifies; (10, 10) does not, because the test is strict.
     */
    public final void onTilt(float tiltX, float tiltY) {
        this.tiltX = tiltX;
        this.tiltY = tiltY;
        boolean moved = Math.abs(tiltY) > 10.0F || Math.abs(tiltX) > 10.0F;
        if (DeviceManager.getInstance().deviceController2 != null && moved && !this.tiltDetected) {
            TaskQueueHandler handler = this.workerHandler;
            DelayedTask task = this.tiltTask;
            // After release the worker is paused, so the task is not queued, yet tiltDetected
            // still latches below.
            if (!handler.paused) {
                handler.queue.add(task);
                handler.sendEmptyMessage(0);
            }
            this.tiltDetected = true;
        }
    }

    /**
     * Requests the leave-message list for this device and its NVR channel; CallbackRouter2 28
     * carries the answer back to this presenter.
     */
    public final void queryDeviceSetting() {
        DeviceManager manager = DeviceManager.getInstance();
        String deviceId = this.cameraInfo.getDeviceID();
        int channelId = this.cameraInfo.getNvrChannelId();
        CallbackRouter2 callback = new CallbackRouter2(this, 28);
        manager.getLeaveMessageList(deviceId, channelId, this, callback);
    }

    /**
     * IVR devices fetch the doorbell reply list; all others fall back to the leave-message list.
     */
    public final void queryIvrSetting() {
        if (this.cameraInfo.getIvr() > 0) {
            DeviceManager manager = DeviceManager.getInstance();
            String deviceId = this.cameraInfo.getDeviceID();
            this.cameraInfo.getNvrChannelId();
            EnableCallback callback = new EnableCallback(this, 4);
            manager.getDoorBellReplyList(deviceId, this, callback);
            return;
        }
        queryDeviceSetting();
    }

    /**
     * Acts only with a live controller, which receives the result through LightAndPlaybackCallback
     * 3 or ControllerCallback 3.
     */
    public final void startRelay() {
        PlaybackController2 controller = this.videoMode;
        if (controller != null) {
            DeviceParams params = DeviceManager.getInstance().deviceParams;
            // When params exist and relay is not enabled, the relay is switched on; otherwise,
            // including when params are still null, it is triggered at once.
            if (params != null && params.getRelayEnable() <= 0) {
                DeviceManager.getInstance().setRelayEnable(null, 1, new LightAndPlaybackCallback(controller, 3));
                return;
            }
            DeviceManager.getInstance().setRelayStatus(null, new ControllerCallback(controller, 3));
        }
    }

    /**
     * Starts a feed call; success and failure are both ignored.
     */
    public void startFeedCall() {
        DeviceManager.getInstance().startFeedCall(new app.callback.device.ResultCallback() {
            @Override
            public void onError2(int code, String message) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * True only for device types 4 and 5 whose PWM value is non-zero.
     */
    public boolean isPwmDevice() {
        if (this.cameraInfo.getDevTypeID() == 4 || this.cameraInfo.getDevTypeID() == 5) {
            return this.cameraInfo.getPwm() != 0;
        }
        return false;
    }

    /**
     * Hands the position to the live controller's view as its play state; ignored before the
     * controller exists.
     */
    public final void setAiPosition(int pos) {
        if (videoMode != null) {
            videoMode.playerView.setPlayState(pos);
        }
    }

    public void stopPlayMode(int paramInt) {
        // Play is stopped unless the hosting BaseActivity is finishing.
        if (!(this.context instanceof BaseActivity) || !((BaseActivity) this.context).isFinishing()) {
            // The same value picks the mode and is passed to its setSpeed.
            MediaCaptureBase mode = getPlayMode(paramInt);
            if (mode != null) {
                mode.setSpeed(paramInt);
            }
        }
    }

    /**
     * Unboxes Integer ids into an array; an empty list gives null, and a null element throws
     * NullPointerException.
     */
    public static int[] toIntArray(ArrayList ids) {
        if (ids.size() == 0) {
            return null;
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            result[i] = ((Integer) ids.get(i)).intValue();
        }
        return result;
    }

    /**
     * Strips spaces, dashes and colons, then reads fixed digit ranges, so "yyyy-MM-dd HH:mm:ss"
     * becomes "yyyyMMddHHmmss" read at 0-4, 4-6, 6-8, 8-10, 10-12 and 12-14. An empty string takes
     * today's date and leaves the time fields as they were.
     */
    public final void parseTimeString(String time) {
        if (!TextUtils.isEmpty(time)) {
            String t = time.replace(" ", "");
            t = t.replace("-", "");
            t = t.replace(":", "");
            this.year = SettingsHelper.parseIntRange(0, 4, t);
            this.month = SettingsHelper.parseIntRange(4, 6, t);
            this.day = SettingsHelper.parseIntRange(6, 8, t);
            this.hour = SettingsHelper.parseIntRange(8, 10, t);
            this.minute = SettingsHelper.parseIntRange(10, 12, t);
            this.second = SettingsHelper.parseIntRange(12, 14, t);
        } else {
            Calendar calendar = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, hence the +1) and
            // DAY_OF_MONTH.
            this.year = calendar.get(1);
            this.month = calendar.get(2) + 1;
            this.day = calendar.get(5);
        }
    }

    /**
     * Forwards only the four direction words to DeviceManager.movePtz, and only while the live
     * controller exists; any other string is ignored.
     */
    public final void ptzMove(String action) {
        if (videoMode != null) {
            switch (action) {
                case "up":
                    DeviceManager.getInstance().movePtz("up");
                    return;
                case "down":
                    DeviceManager.getInstance().movePtz("down");
                    return;
                case "left":
                    DeviceManager.getInstance().movePtz("left");
                    return;
                case "right":
                    DeviceManager.getInstance().movePtz("right");
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Same four directions as ptzMove, but sent to the live controller's ptzClick instead of the
     * device manager.
     */
    public void ptzClick(String action) {
        if (videoMode != null) {
            switch (action) {
                case "up":
                    videoMode.ptzClick("up");
                    return;
                case "down":
                    videoMode.ptzClick("down");
                    return;
                case "left":
                    videoMode.ptzClick("left");
                    return;
                case "right":
                    videoMode.ptzClick("right");
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * The light switch of the live view (ControlLiveFragment, LiveFragment): a success sends
     * nothing, a failure posts 4176 with arg1 1 to the live controller (LicenseDownloadCallback 1),
     * as the twin com.dormelin.weeye.play.PlayVideoControlMode.setFlightSwitch does.
     */
    public final void setLightOn(boolean on) {
        if (videoMode != null) {
            DeviceManager.getInstance().setFlightLightStatus(on ? 1 : 0, new LicenseDownloadCallback(videoMode, 1));
        }
    }

    /**
     * Takes the picture of a new preset point once the device has reported its PTZ position
     * (LivePtzListener, PtzChangeCallback, PetFoodPtzCallback): a snapshot of the live player to a
     * new photo of the device, uploaded and handed to the view by PresetPictureCallback. Without a
     * live connection the loading view is hidden with the snapshot failure toast.
     */
    public final void savePrefabricationPoint() {
        PlaybackController2 mode = this.videoMode;
        if (mode == null || mode.deviceController == null) {
            // With no live connection the failure path runs at once, with a null path and a
            // message instead of a snapshot.
            new PresetPictureCallback(this, null, 0).onName("FenrofenDeviceController is null");
            return;
        }
        String path = mode.createPhotoPath(this.cameraInfo.getDeviceID());
        mode.deviceController.snapshot(path, new PresetPictureCallback(this, path, 0));
    }

    /**
     * Refills aiResults for devices whose AI level is at least 1, adding the custom AI list; a
     * camera without AI leaves it empty. For special devices each option with a non-zero second
     * selection is stored in aiNotifyMap under its first value, overwriting an earlier entry.
     */
    public void loadAiResults() {
        ArrayList list = this.aiResults;
        list.clear();
        BaseDeviceInfo info = this.cameraInfo;
        if (info != null && info.getAi() >= 1) {
            ChannelUtils.INSTANCE.addAiTypes(this.cameraInfo, list, loadCustomAiList());
            if (this.specialDevice) {
                for (int i = 0; i < list.size(); i++) {
                    FilterOption option = (FilterOption) list.get(i);
                    if (option.selectedSecond != 0) {
                        this.aiNotifyMap.put(option.firstValue, option.selectedSecond);
                    }
                }
            }
        }
    }

    /**
     * Refills detectedObjects with the camera's event types plus the custom AI list; a null camera
     * leaves it empty.
     */
    public void loadDetectResults() {
        ArrayList list = this.detectedObjects;
        list.clear();
        CameraInfo info = this.cameraInfo;
        if (info != null) {
            ChannelUtils.INSTANCE.addEventTypes(info, list, loadCustomAiList());
            if (this.specialDevice) {
                for (int i = 0; i < list.size(); i++) {
                    FilterBounds option = (FilterBounds) list.get(i);
                    if (option.selected != 0) {
                        // every alarm type id of this option shares the option's switch value
                        int[] ids = ChannelUtils.INSTANCE.getMatchedMsgTypes(option.id);
                        for (int id : ids) {
                            Integer key = id;
                            Integer value = option.selected;
                            this.aiCategoryMap.put(key, value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Snapshots the live player under a key built from the device id, with the NVR channel id
     * appended for NVR channels, and LicenseDownloadCallback 0 handles the result. videoMode must
     * already exist.
     */
    public final void loadCloudRecordList() {
        if (videoMode.deviceController == null) {
            return;
        }
        String uniqueId = videoMode.buildRecordKey(videoMode.controlMode.getCameraInfo().getDeviceID());
        if (CameraInfoUtils.isNvrChannel(videoMode.controlMode.getCameraInfo())) {
            uniqueId = videoMode.buildRecordKey(videoMode.controlMode.getCameraInfo().getDeviceID() + videoMode.controlMode.getCameraInfo().getNvrChannelId());
        }
        videoMode.deviceController.snapshot(uniqueId, new LicenseDownloadCallback(videoMode, 0));
    }

    /**
     * A device without control permission only hides the dot. Otherwise the version is stored and,
     * when online with a non-empty version lacking "1.0.0", a cached firmware report goes to
     * showUpgradeDialog and a missing one is queried with CallbackAdapter 3. Offline, nothing more
     * happens.
     */
    public void onDeviceVersionChanged(String appVersion) {
        if (!this.cameraInfo.isAllowControl()) {
            this.playerView.showUpgradeDot(false);
            return;
        }
        this.cameraInfo.setDeviceVersionID(appVersion);
        if (CommonUtils.isNetworkConnected(this.context)) {
            if (TextUtils.isEmpty(appVersion) || appVersion.contains("1.0.0")) {
                this.playerView.showUpgradeDot(false);
            } else {
                String snNum = this.cameraInfo.getSnNum();
                String productKey = this.cameraInfo.getTp();
                // NVR channels check the recorder itself, using firmware code, serial and product
                // key from deviceParams.
                if (CameraInfoUtils.isNvrChannel(this.cameraInfo)) {
                    appVersion = DeviceManager.getInstance().deviceParams.getFirmwareCode();
                    snNum = DeviceManager.getInstance().deviceParams.getSnNum();
                    productKey = DeviceManager.getInstance().deviceParams.getTp();
                }
                DeviceUpgradeInfo upgradeInfo = CommonUtils2.getCachedFirmwareInfo(snNum);
                if (upgradeInfo != null) {
                    showUpgradeDialog(upgradeInfo);
                } else {
                    DeviceManager.getInstance().getDeviceVersion(appVersion, snNum, productKey, new CallbackAdapter(this, 3));
                }
            }
        }
    }

    /**
     * Same loading and layout as showDatePickerDialog, except that the cloud picker gets true and
     * the live calendar is set to dark mode.
     */
    public final void showDatePickerFullscreen(int mode) {
        if (mode == 2) {
            if (this.playbackMode == null) {
                return;
            }
            PlayVideoControlMode dateSource = this.playbackMode.device;
            ArrayList temp = this.playbackMode.getMonthData(dateSource.year, dateSource.month);
            if (temp == null || temp.size() == 0) {
                this.playbackMode.loadMonth(dateSource.year, dateSource.month);
            }
            if (!this.playbackMode.is20MinSegments) {
                if (dateSource.month == 1) {
                    ArrayList temp2 = this.playbackMode.getMonthData(dateSource.year - 1, 12);
                    if (temp2 == null || temp2.size() == 0) {
                        this.playbackMode.loadMonth(dateSource.year - 1, 12);
                    }
                } else {
                    ArrayList temp3 = this.playbackMode.getMonthData(dateSource.year, dateSource.month - 1);
                    if (temp3 == null || temp3.size() == 0) {
                        this.playbackMode.loadMonth(dateSource.year, dateSource.month - 1);
                    }
                }
            }
            if (!this.playbackMode.is20MinSegments) {
                if (dateSource.month == 12) {
                    ArrayList temp4 = this.playbackMode.getMonthData(dateSource.year + 1, 1);
                    if (temp4 == null || temp4.size() == 0) {
                        this.playbackMode.loadMonth(dateSource.year + 1, 1);
                    }
                } else {
                    ArrayList temp5 = this.playbackMode.getMonthData(dateSource.year, dateSource.month + 1);
                    if (temp5 == null || temp5.size() == 0) {
                        this.playbackMode.loadMonth(dateSource.year, dateSource.month + 1);
                    }
                }
            }
            this.playbackMode.showDatePicker(true);
            return;
        }
        if (TextUtils.isEmpty(this.cameraInfo.getNvrUUID())) {
            if (this.videoMode == null) {
                return;
            }
            PlayVideoControlMode dateSource = this.videoMode.controlMode;
            ArrayList recordData = this.videoMode.getRecordDays(dateSource.year, dateSource.month);
            if (dateSource.month == 1) {
                ArrayList recordData2 = this.videoMode.getRecordDays(dateSource.year - 1, 12);
                if (recordData2 == null || recordData2.size() == 0) {
                    this.videoMode.loadRecordDays(dateSource.year - 1, 12);
                }
            } else {
                ArrayList recordData3 = this.videoMode.getRecordDays(dateSource.year, dateSource.month - 1);
                if (recordData3 == null || recordData3.size() == 0) {
                    this.videoMode.loadRecordDays(dateSource.year, dateSource.month - 1);
                }
            }
            if (dateSource.month == 12) {
                ArrayList recordData4 = this.videoMode.getRecordDays(dateSource.year + 1, 1);
                if (recordData4 == null || recordData4.size() == 0) {
                    this.videoMode.loadRecordDays(dateSource.year + 1, 1);
                }
            } else {
                ArrayList recordData5 = this.videoMode.getRecordDays(dateSource.year, dateSource.month + 1);
                if (recordData5 == null || recordData5.size() == 0) {
                    this.videoMode.loadRecordDays(dateSource.year, dateSource.month + 1);
                }
            }
            if (recordData == null || recordData.size() == 0) {
                this.videoMode.loadRecordDays(dateSource.year, dateSource.month);
            }
            try {
                if (this.videoMode.calendarDialog != null) {
                    this.videoMode.calendarDialog.dismiss();
                }
                this.videoMode.controlMode.getCameraInfo().getDevTypeID();
                this.videoMode.calendarDialog = new CalendarDialog(this.videoMode.context, this.videoMode, this.videoMode.datePickCallback);
                this.videoMode.calendarDialog.darkMode = true;
                int widthPixels = this.videoMode.context.getResources().getDisplayMetrics().widthPixels;
                int heightPixels = this.videoMode.context.getResources().getDisplayMetrics().heightPixels;
                if (this.videoMode.context.getResources().getConfiguration().orientation != 1) {
                    if (widthPixels < heightPixels) {
                        heightPixels = this.videoMode.context.getResources().getDisplayMetrics().widthPixels;
                    }
                    this.videoMode.calendarDialog.getWindow().setLayout(heightPixels, (heightPixels * 465) / 540);
                } else {
                    this.videoMode.calendarDialog.getWindow().setLayout(widthPixels, (heightPixels * 465) / 540);
                }
                this.videoMode.calendarDialog.setCanceledOnTouchOutside(true);
                PlayVideoControlMode current = this.videoMode.controlMode;
                this.videoMode.calendarDialog.setDate(current.year, current.month, current.day);
                Window window = this.videoMode.calendarDialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = 81;
                attributes.height = -2;
                window.setAttributes(attributes);
                window.setWindowAnimations(R.style.mystyle);
                this.videoMode.calendarDialog.show();
            } catch (Exception error) {
                System.err.println(error.getMessage());
            }
        }
    }

    /**
     * Stores the index and pushes it to every created mode, in modeList order.
     */
    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        for (MediaCaptureBase temp : (ArrayList<MediaCaptureBase>) this.modeList) {
            temp.setScreenIndex(index);
        }
    }

    /**
     * Full setup; it must run before most other methods. It reads cameraInfo (stopping early if
     * absent), starts any test case, resets deviceParams, reads type, time and sound, creates the
     * live controller, the pager and the optional cloud controller, starts a UiActionRunnable
     * thread, pushes the page index, then queries the custom AI list, relay license features and
     * zoom limits.
     */
    public void initPlayer(BaseActivity activityContext, Bundle args) {
        this.context = activityContext;
        this.getArguments = args;
        this.cameraInfo = (CameraInfo) args.getSerializable("cameraInfo");
        if (this.cameraInfo == null) {
            FileLogger.logWarn("PlayVideoControlMode", "presenter cameraInfo == null ");
            return;
        }

        FileLogger.logWarn(this.tag, ("cloudStatus-" + this.cameraInfo.getCloudStatus()) + "; name: " + this.cameraInfo.getDeviceName() + "; " + this.cameraInfo.getDeviceID());
        parsePlayTestCase(args);
        // A new empty DeviceParams replaces whatever the singleton held for an earlier device, so
        // sendConfig works from here on.
        DeviceManager.getInstance().deviceParams = new DeviceParams();

        this.type = args.getInt("type", 0);
        if (this.type == 0) {
            // Type 0 reports a preview event and type 2 a cloud playback event, each with the
            // device id; type 1 reports none.
            OooOo00.OooOo00(EventReporter.PREVIEW_EVENT, "devid", this.cameraInfo.getDeviceID());
        } else if (this.type != 1 && this.type == 2) {
            OooOo00.OooOo00(EventReporter.CLOUD_PLAYBACK_EVENT, "devid", this.cameraInfo.getDeviceID());
        }
        this.lockControlInfo = (LockControlInfo) args.getSerializable("LOCK_CONTROL_INFO");
        SettingsHelper.appendAndLog(new StringBuilder("type ="), "dbg", this.type);

        if (this.aiFilterList == null) {
            this.aiFilterList = new ArrayList();
        }
        this.timeText = args.getString("time", "");
        // Parsed before the cloud controller is built, because its start time is rebuilt from
        // these fields.
        parseTimeString(this.timeText);
        boolean needWakeup = args.getBoolean("KEY_NEED_WAKEUP", true);

        this.soundPrefs = activityContext.getSharedPreferences("SOUNDINFOS", 0);
        this.isSoundEnabled = this.soundPrefs.getBoolean(this.cameraInfo.getSnNum(), false);
        if (CameraInfoUtils.hasPvmOrSfi(this.cameraInfo)) {
            SharedPreferences aovPrefs = activityContext.getSharedPreferences("videoType_AOV_Preference", 0);
            if (aovPrefs != null) {
                this.aovEnabled = aovPrefs.getString(CommonUtils2.getCameraKey(this.cameraInfo) + "extend", "0").equals("1");
            } else {
                this.aovEnabled = false;
            }
        }
        if (CameraInfoUtils.isHntTwo(this.cameraInfo)) {
            this.specialDevice = true;
        }
        if (this.specialDevice) {
            this.extendedMode = true;
        }

        this.cameraInfo.getBrc();
        PlaybackController2 playbackMode = new PlaybackController2(this, this.playerView, activityContext);
        this.videoMode = playbackMode;
        this.modeList.add(playbackMode);
        if (this.type != 0 && this.videoMode != null) {
            this.videoMode.autoPlay = false;
        }
        this.videoMode.needWakeup = needWakeup;

        // The pager is skipped only when region is 999 and the device has no MRDA feature (the
        // same test as CameraPlayPresenter's).
        if (ConfigUtils.region != 999 || CameraInfoUtils.hasMrdaFeature(this.cameraInfo)) {
            this.pagerAdapter = new PlayFragmentAdapter(activityContext.getSupportFragmentManager(), this, getPlayModeNames(activityContext), this.cameraInfo);
        }

        if (ConfigUtils.getCloudStorageEnable(activityContext) == 1 && FenrofenDeviceUtil.canShowCloudVideo(this.cameraInfo)) {
            if (!TextUtils.isEmpty(this.timeText)) {
                // The date fields are zero-padded to fixed widths: month 5, day 6 and 07:08:09
                // give "0506070809" after the four year digits.
                this.timeText = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", year, month, day, this.hour, this.minute, this.second);
            }
            this.playbackMode = new PlaybackCloudControlMode(this, this.playerView, activityContext, this.type == 2 ? this.timeText : null, this.playerView.getVideoView());
            this.modeList.add(this.playbackMode);
            // "historyEventEnable" is read as a long, 0 when absent.
            this.playbackMode.updateTimestamp(args.getLong("historyEventEnable", 0L));
        }

        new Thread(new UiActionRunnable(this, 24)).start();

        // Runs after both modes exist, so each receives the index.
        setSelectedIndex(this.selectedIndex);

        DeviceManager.getInstance().getCustomAiList(this.cameraInfo.getDeviceID(), new CustomAiHandler(this));
        if (!TextUtils.isEmpty(this.cameraInfo.getRelayLicenseID())) {
            DeviceManager.queryDeviceFeature(this.cameraInfo.getRelayLicenseID(), new DpValueCallback(this, 1));
        }
        if (CameraInfoUtils.hasMezOrMzr(this.cameraInfo)) {
            if (!TextUtils.isEmpty(this.cameraInfo.getMzr())) {
                this.defaultIndex = 0;
                ArrayList zoomLevels = CameraInfoUtils.parseIntList(this.cameraInfo);
                if (!zoomLevels.isEmpty()) {
                    // Taken from the zoom list through listItemFromEnd; returning here skips
                    // nothing after it, and an empty list leaves maxIndex 0.
                    this.maxIndex = ((Integer) MiscUtils.listItemFromEnd(1, zoomLevels)).intValue();
                    return;
                }
            } else if (this.cameraInfo.getMez() > 0) {
                this.defaultIndex = 1;
                this.maxIndex = CameraInfoUtils.getMezLevel(this.cameraInfo);
            }
        }
    }

    /**
     * Lighter setup for a lone live preview: a missing cameraInfo finishes the activity, there is
     * no test case, pager or cloud controller, and autoPlay and recording are off.
     */
    public final void initSinglePlayer(BaseActivity activityContext, Bundle args) {
        this.context = activityContext;
        this.getArguments = args;
        this.cameraInfo = (CameraInfo) args.getSerializable("cameraInfo");
        if (this.cameraInfo == null) {
            this.playerView.finishActivity();
            return;
        }
        FileLogger.logWarn(this.tag, ("cloudStatus-" + this.cameraInfo.getCloudStatus()) + "; name: " + this.cameraInfo.getDeviceName() + "; " + this.cameraInfo.getDeviceID());
        this.soundPrefs = activityContext.getSharedPreferences("SOUNDINFOS", 0);
        this.isSoundEnabled = this.soundPrefs.getBoolean(this.cameraInfo.getSnNum(), false);
        this.videoMode = new PlaybackController2(this, this.playerView, activityContext);
        this.videoMode.initSinglePreview();
        PlaybackController2 controller = this.videoMode;
        controller.autoPlay = false;
        controller.recordEnabled = false;
        this.modeList.add(controller);
        setSelectedIndex(this.selectedIndex);
    }

    /**
     * Frees what the play screen holds; presenters that hold more (a cloud player, a download)
     * override it with their own teardown.
     */
    public void releaseResources() {
        release();
    }

    /**
     * Tears down in order: UI messages, the worker (paused before its looper quits so no new task
     * queues), the mode list, the live and cloud controllers and the test-case subscription, then
     * nulls context, playerView and pagerAdapter. Later calls that touch playerView or context
     * throw.
     */
    public void release() {
        this.uiHandler.removeCallbacksAndMessages(null);
        TaskQueueHandler handler = this.workerHandler;
        handler.removeCallbacksAndMessages(null);
        handler.paused = true;
        Looper looper = handler.getLooper();
        if (looper != null) {
            looper.quit();
        }
        this.modeList.clear();
        if (this.videoMode != null) {
            this.videoMode.release();
        }
        if (this.playbackMode != null) {
            this.playbackMode.destroy();
            this.playbackMode = null;
        }
        if (this.scheduledTask != null) {
            DeviceUtils.dispose(this.scheduledTask);
        }
        this.retryCount = 0;
        this.context = null;
        this.playerView = null;
        this.pagerAdapter = null;
    }

    /**
     * Uses the tool fragment's current video id, showing its record view first; without a fragment
     * it uses the camera's default stream id, which must parse as an int.
     */
    public void switchToPreview() {
        if (this.videoMode != null) {
            if (this.playerView.getToolFragment() != null) {
                BasePlayToolFragment playToolFragment = this.playerView.getToolFragment();
                playToolFragment.showRecordView(true, false);
                int videoId = playToolFragment.getCurVideoId();
                this.videoMode.switchVideo(videoId);
                return;
            }
            String defaultVideoId = CommonUtils2.getDefaultStreamId(this.cameraInfo);
            CommonHelper.sendConcat("deviceController-videoId = defaultId", defaultVideoId, this.tag);
            this.videoMode.switchVideo(Integer.parseInt(defaultVideoId));
        }
    }

    /**
     * The current tool fragment's video id, else the camera's default stream id parsed as an int.
     */
    public final int getVideoId() {
        if (this.playerView.getCurrentToolFragment() != null) {
            return this.playerView.getCurrentToolFragment().getCurVideoId();
        }
        return Integer.parseInt(CommonUtils2.getDefaultStreamId(this.cameraInfo));
    }

    /**
     * Same choice of video id as switchToPreview, but binds the given surfaces to the live
     * controller.
     */
    public void bindSurfaceViews(PPSGLSurfaceView[] views) {
        if (this.videoMode != null) {
            if (this.playerView.getToolFragment() != null) {
                BasePlayToolFragment playToolFragment = this.playerView.getToolFragment();
                playToolFragment.showRecordView(true, false);
                int videoId = playToolFragment.getCurVideoId();
                this.videoMode.bindViews(views, videoId);
                return;
            }
            String defaultVideoId = CommonUtils2.getDefaultStreamId(this.cameraInfo);
            CommonHelper.sendConcat("deviceController-videoId = defaultId", defaultVideoId, this.tag);
            this.videoMode.bindViews(views, Integer.parseInt(defaultVideoId));
        }
    }

    /**
     * Tags surfaces from the camera's MSC list: vId 3 goes to views[0] and vId 4 to views[1], each
     * with its PTZ value; other vIds are ignored, and a missing slot is skipped. The multi preview
     * then starts on all views.
     */
    public void bindMscSurfaces(PPSGLSurfaceView[] views, int paramInt) {
        ArrayList su = CameraInfoUtils.parseMscList(getCameraInfo());
        for (int i = 0; i < su.size(); i++) {
            Integer vId = ((MscInfo) su.get(i)).getVId();
            Integer ptz2 = ((MscInfo) su.get(i)).getPtz2();
            if (vId.intValue() == 3) {
                if (views[0] != null) {
                    views[0].setvId(vId);
                    views[0].setPtz(ptz2);
                }
            } else if (vId.intValue() == 4 && views[1] != null) {
                views[1].setvId(vId);
                views[1].setPtz(ptz2);
            }
        }
        if (this.videoMode != null) {
            this.videoMode.startMultiPreview(views, paramInt);
        }
    }

    public void startPlaybackMode() {
        if (this.videoMode != null) {
            // Passes 2 to switchTalk, where retryPreview passes 1.
            this.videoMode.switchTalk(2);
        }
    }

    /**
     * Starts a recording on the page's player at that position, as stopRecordVideo(int) stops it:
     * 0 and 1 the live preview, 2 the cloud playback (which starts its recording with type 2).
     */
    public void startRecordVideo(int paramInt) {
        if ((paramInt == 0) || (paramInt == 1)) {
            this.videoMode.startRecordVideo();
            return;
        }
        if (paramInt != 2) {
            return;
        }
        this.playbackMode.setQuality(2);
    }

    /** A snapshot of the page's player at that position: 0 and 1 the live preview, 2 the cloud playback. */
    public void takeScreenshot(int paramInt) {
        if ((paramInt == 0) || (paramInt == 1)) {
            this.videoMode.takeSnapshot();
            return;
        }
        if (paramInt != 2) {
            return;
        }
        this.playbackMode.takeSnapshot();
    }

    /**
     * 0 and 1 stop the live recording, 2 the cloud one; other values do nothing.
     */
    public void stopRecordVideo(int paramInt) {
        if ((paramInt == 0) || (paramInt == 1)) {
            this.videoMode.stopRecordVideo();
            return;
        }
        if (paramInt != 2) {
            return;
        }
        this.playbackMode.stopRecordVideo();
    }

    public void stopPreviewMode() {
        if (this.videoMode != null) {
            // Passes 1 to switchListen, where startCloudPlayback passes 2.
            this.videoMode.switchListen(1);
        }
    }

    /**
     * Skipped while the view is in the background or the activity reports its view closed; the
     * check applies only when context is a BaseActivity.
     */
    public void startPreview(PPSGLSurfaceView paramPPSGLSurfaceView, int paramInt) {
        FileLogger.logWarn("PlayVideoControlMode", "startPreview3 ");
        if ((this.context instanceof BaseActivity)) {
            BaseActivity localBaseActivity = (BaseActivity) this.context;
            if ((this.playerView.isBackground()) || (localBaseActivity.isViewClose())) {
                return;
            }
        }
        if (this.videoMode != null) {
            FileLogger.logWarn("PlayVideoControlMode", "playVideoMode not null ");
            this.videoMode.startPreview(paramPPSGLSurfaceView, paramInt);
        } else {
            FileLogger.logWarn("PlayVideoControlMode", "startPreview3 playVideoMode null");
        }
    }

    public void stopStream() {
        if (this.videoMode != null) {
            // Stops PTZ movement on the device, and only while the live controller exists.
            DeviceManager.getInstance().stopPtz();
        }
    }

    /**
     * Forwards progress only when it equals the page shown, so it acts as the page index: 0 and 1
     * reach the live controller, 2 the cloud one.
     */
    public void notifyPositionChanged(int progress) {
        MediaCaptureBase mode;
        if (this.playerView.getCurrentPosition() == progress && (mode = getPlayMode(progress)) != null) {
            mode.onProgress(progress);
        }
    }

    public void startCloudPlayback() {
        if (this.videoMode != null) {
            this.videoMode.switchListen(2);
        }
    }

    /**
     * Skipped with no view or a finishing activity. An empty protocol version or one above 17
     * hides the dot. Otherwise the report is stored and cameraInfo records "Y" or "N" for forced
     * and whether status is 1; on the first such call a status other than 1 hides the dot, and 1
     * shows it and may prompt.
     */
    public final void showUpgradeDialog(DeviceUpgradeInfo upgradeInfo) {
        if (this.playerView != null && (!(this.context instanceof Activity) || !((Activity) this.context).isFinishing())) {
            if (TextUtils.isEmpty(upgradeInfo.getAppProtocolVer()) || CommonUtils.parseIntOrMinusOne(upgradeInfo.getAppProtocolVer()) > 17) {
                this.playerView.showUpgradeDot(false);
                return;
            }

            FileLogger.logWarn("update----", upgradeInfo.getAppProtocolVer());
            this.upgradeInfo = upgradeInfo;
            this.cameraInfo.setUpdatePersion(upgradeInfo.isForceUpgrade() ? "Y" : "N");
            this.cameraInfo.setUpdateVersion(this.upgradeInfo.getUpgradeStatus() == 1);
            if (!this.updateNotified) {
                this.updateNotified = true;

                if (upgradeInfo.getUpgradeStatus() != 1) {
                    this.playerView.showUpgradeDot(false);
                    return;
                }
                FileLogger.logWarn("update----", "2-----" + upgradeInfo.getUpgradeStatus());
                this.playerView.showUpgradeDot(true);

                if (upgradeInfo.isForceUpgrade()) {
                    // SN_UPGRADE_TIME holds serials as one string; a match suppresses the forced
                    // prompt for this device.
                    if (!PreferenceStore.defaultStore.getString("SN_UPGRADE_TIME", "").contains(this.cameraInfo.getSnNum())) {
                        Context context2 = this.context;
                        CommonUtils2.createMessageDialog(context2, context2.getString(R.string.alert_tips), this.context.getString(R.string.alert_device_version_low_must), this.context.getString(R.string.com_ok), this.confirmListener, this.context.getString(R.string.com_cancel), this.cancelListener, false);
                        return;
                    }
                    return;
                }
                // The optional prompt appears once per serial per application run, tracked in the
                // application's updateSnList.
                if (!upgradeInfo.isCloseRemind() && !FenrofenApplication.instance.updateSnList.contains(this.cameraInfo.getSnNum())) {
                    Context context3 = this.context;
                    CommonUtils2.createMessageDialog(context3, context3.getString(R.string.alert_tips), this.context.getString(R.string.alert_device_version_low), this.context.getString(R.string.com_ok), this.confirmListener, this.context.getString(R.string.com_cancel), this.cancelListener, true);
                    FenrofenApplication.instance.updateSnList.add(this.cameraInfo.getSnNum());
                }
            }
        }
    }

    /**
     * Starts an automated test case when the Bundle has both its type and entity.
     * PREVIEW_STABILITY posts a DispatchTask after "duration" ms; the three exit types post
     * app.text2.DispatchTask after "test_case_interval" seconds (5 gives 5000 ms);
     * PREVIEW_AND_PLAYBACK runs a repeating timer; other types only record the creation time.
     */
    public final void parsePlayTestCase(Bundle localBundle) {
        if ((localBundle.getSerializable("test_case_type") != null)) {
            this.testCaseType = ((TestCaseType) localBundle.getSerializable("test_case_type"));
            CaseEntity localCaseEntity = (CaseEntity) localBundle.getSerializable("test_case_entity");
            if ((this.testCaseType != null) && (localCaseEntity != null)) {
                this.caseCreateTime = localCaseEntity.getCreateTime();
                if (this.testCaseType == TestCaseType.PREVIEW_STABILITY) {
                    long l = localBundle.getLong("duration");
                    CommonUtils2.showToast("开始预览稳定性测试，请勿离开预览页面", true);
                    this.uiHandler.postDelayed(new DispatchTask(15, this, localCaseEntity), l);
                } else if ((this.testCaseType != TestCaseType.PREVIEW_AND_EXIT) && (this.testCaseType != TestCaseType.PLAYBACK_AND_EXIT) && (this.testCaseType != TestCaseType.CLOUD_PLAYBACK_AND_EXIT)) {
                    if (this.testCaseType == TestCaseType.PREVIEW_AND_PLAYBACK) {
                        int i = localBundle.getInt("test_case_times");
                        long j = localBundle.getInt("test_case_interval");
                        // Ticks on the io scheduler and is observed on the main thread: with
                        // interval 10 the first tick comes after 10 s and then every 10 s, each
                        // driving the runner with the run count.
                        Observable observable = Observable.interval(j, j, TimeUnit.SECONDS, SchedulerProvider.io).observeOn(AndroidSchedulers.mainThread());
                        o0OoOo0 caseRunner = new o0OoOo0(this, i, localCaseEntity, 6);
                        EventSubscriber subscriber = new EventSubscriber(caseRunner, ObjectHelper.ERROR_CONSUMER, ObjectHelper.EMPTY_ACTION);
                        observable.subscribe(subscriber);
                        // Stored so release can dispose it.
                        this.scheduledTask = subscriber;
                    }
                } else {
                    int k = localBundle.getInt("test_case_times");
                    int m = localBundle.getInt("test_case_interval");
                    this.uiHandler.postDelayed(new app.text2.DispatchTask(this, k, localCaseEntity, 13), m * 1000L);
                }
            }
        }
    }
}
