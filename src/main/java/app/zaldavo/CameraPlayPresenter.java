/*
 * Presenter for the camera play screen: one PlaybackController2 serves both the live page (0) and
 * the SD page (1), and an optional CloudPlaybackPresenter2 serves the cloud page (2); the getters
 * and the stop, pause and toggle methods route by that page index. initPlayer must run first. It
 * reads the camera and start time from the Bundle, fills modeList, and builds the cloud message
 * adapter and the AlarmLoader. The alarm-list methods refill the reused messageFilter from the
 * selected filters and the calendar before each refresh or load-more. releaseResources stops the
 * handlers, the worker looper and both play modes, and drops the views and the loader.
 */
package app.zaldavo;

import app.text2.MiscUtils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.CloudPlayBackTask;
import com.dormelin.weeye.view.adapter.ControlPlayBackCloudAdapter;
import com.dormelin.weeye.view.adapter.PlayFragmentAdapter;
import com.dormelin.weeye.view.fragment.AlarmQueryParams;
import com.dormelin.weeye.view.fragment.AlarmLoader;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;
import app.core.ChannelUtils;

import app.cache2.EventReporter;

import app.guide.Calendar2Dialog;

import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

import com.fenrofen.base.util.db.AlertMsgDb;

import app.device.callbacks.UiActionRunnable;

import app.callback11.UserRequestManager;
import app.callback11.SinglePlayerController;
import app.callback11.DeviceManager;
import app.callback11.CallbackDispatcher6;
import app.callback11.CallbackRouter2;

import http.HttpRequestBase;

import app.playback.TaskQueueHandler;
import app.playback.CloudPlaybackPresenter2;
import app.playback.PlaybackController2;
import app.playback.MediaCaptureBase;

import dispatch6.EnableCallback;
import app.dispatch6.ActionDispatcher;

import app.alarm.ui.FilterOption;
import app.alarm.ui.FilterBounds;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import tools.DeviceUtils;

import subscribers.EventSubscriber;

/**
 * 摄像头回放控制器，管理本地回放、云回放模式以及告警消息的加载。
 */
public final class CameraPlayPresenter extends PlayVideoControlMode {

    /**
     * Created in initPlayer only when the region is not 999 or the camera has the Mrda feature, so
     * it may stay null; releaseResources clears it.
     */
    public PlayFragmentAdapter tabAdapter;
    /**
     * Built in initPlayer from cameraInfo; its device ID keys the custom AI list and every alarm
     * query, and its evt picks the query type in loadAlarmMessages.
     */
    public DeviceMessageStatus deviceMessageStatus;
    /**
     * The alarm list's day; loadAlarmMessages formats it as yyyyMM and refreshAlarmList copies its
     * time into the loader, so it must be set before either runs.
     */
    public Calendar calendar;
    /**
     * Null when the device ID is not above zero or after releaseResources; refreshAlarmList then
     * reports an empty finished load instead of querying.
     */
    public AlarmLoader alarmMsgLoader;
    /**
     * Fetched lazily by fetchAlarmMessages on its first call and reused by onAlarmMessageDeleted.
     */
    public AlertMsgDb alarmDataSource;
    public ControlPlayBackCloudAdapter playbackAdapter;
    /**
     * Null unless cloud storage is enabled, and null again after releaseResources, so page 2
     * lookups can return null.
     */
    public CloudPlaybackPresenter2 cloudPlayer;
    public int alarmTypeIndex;
    public boolean isPlaybackStarted;
    public int alarmIndex;
    /**
     * One query object reused for every load; refreshAlarmList overwrites its type arrays each
     * time, but readFilter only while selectedFilter is 0.
     */
    public AlarmQueryParams messageFilter = new AlarmQueryParams(false);
    public List pendingAlarms;
    /**
     * The chosen time of day; when above zero it becomes the HHmm part of the loader's selectTime
     * and of CommonUtils2.defaultStreamId.
     */
    public long selectTime;
    public int playType;
    /**
     * Passed to the alarm query as its serviceTypes string array.
     */
    public List selectedAiTypes = new ArrayList<>();
    /** The third list of the message-type filter dialog (its confirmed items), stored with selectedFilter and objectList; nothing reads it yet. */
    public ArrayList filterTypeList;
    /** Whether the opened alarm clip needs caching; the play activity sets it from the message age. */
    public boolean needCache = true;
    /** The camera-off flag; the play activity clears it on state -1 and reads it when the lens state changes. */
    public boolean isCameraOff;
    /** The SD playback page's event filters, rebuilt from the record types of the day. */
    public final ArrayList filterItems = new ArrayList();
    /** Event type to filter icon, filled by the SD playback page and handed to its time ruler. */
    public final HashMap eventIconMap = new HashMap();
    public boolean hasNextPage;
    /** The alarm list's read filter (0 or 1), sent as the query's readFilter while selectedFilter is 0. */
    public int speedLevel;
    /** The playback time last shown (hour, minute, second), kept for the ruler when playback resumes. */
    public int playHour, playMinute, playSecond;
    /** The cloud message list position that the play activity last started. */
    public int currentPosition;
    /** The SD card state; -1 (no card) makes the play activity refuse music playback. */
    public int sdStatus;
    /** Whether the floating preview may start when the play activity finishes. */
    public boolean previewAvailable;
    /** Whether the play activity was opened from a message. */
    public boolean isFromMessage;
    /** Puts the SD page's TimeRecordAdapter in event mode, as the global retryCount 1 does. */
    public boolean compactMode;
    /** True when the SD playback page has no record data; its event filter then shows a toast. */
    public boolean noRecordData;
    // Initial state the play screen gives the presenter when it builds it (CameraPlayActivity.onCreate):
    // no play started yet, no channel selected (-1), not recording, and empty task and record lists
    public boolean firstPlay;
    public int selectedChannel;
    public boolean recording;
    public ArrayList pendingTasks;
    public ArrayList recordItems;

    /**
     * Only hands the listener to the base class; no player or loader exists until initPlayer runs.
     */
    public CameraPlayPresenter(PlayerListener listener) {
        super(listener);
    }

    @Override
    public final CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    @Override
    public final int getDefaultMode() {
        return playType;
    }

    @Override
    public final MediaCaptureBase getPlayMode(int videoMode) {
        // Pages 0 and 1 share the one local controller; page 2 gives the cloud player, and any
        // other value gives null.
        switch (videoMode) {
            case 0:
                return this.videoMode;
            case 1:
                return this.videoMode;
            case 2:
                return cloudPlayer;
            default:
                return null;
        }
    }

    @Override
    public final ArrayList getDetectedObjects() {
        // The list reference is taken before the reload, but loadDetectResults clears and refills
        // that same list in place, so the caller still gets the fresh entries; no reload happens
        // without a player view or while it reports position 1.
        ArrayList objects = detectedObjects;
        if (playerView != null && playerView.getCurrentPosition() != 1) {
            loadDetectResults();
        }
        return objects;
    }

    @Override
    public final MediaCaptureBase getPlayModeAt(int index) {
        // Unlike getPlayMode, every index other than 0 and 1 (for example -1 or 5) maps to the
        // cloud player here.
        if (index == 0) {
            return videoMode;
        } else if (index == 1) {
            return videoMode;
        } else {
            return cloudPlayer;
        }
    }


    @Override
    public final void showDatePickerDialog(int mode) {

        // The cloud page and cameras on an NVR channel (non-empty NvrUUID) get no calendar.
        if (mode == 2 || (!TextUtils.isEmpty(cameraInfo.getNvrUUID()))) {
            return;
        }

        PlaybackController2 player = videoMode;
        if (player == null) return;

        // The current month's data is read before any neighbour loads start, so the check further
        // down sees the state as it was on entry.
        ArrayList currentData = player.getMonthData(player.owner.year, player.owner.month);
        PlayVideoControlMode daoyan = player.owner;

        // Loads the previous month if it has no records; month 1 wraps to month 12 of the year
        // before, and every other month just subtracts one.
        if (daoyan.month == 1) {
            ArrayList newArray = player.getMonthData(daoyan.year - 1, 12);
            if (newArray == null || newArray.size() == 0) {
                int year = player.owner.year - 1;
                player.loadMonthRecords(year, 12);
            }
        } else {
            ArrayList newArray = player.getMonthData(daoyan.year, daoyan.month - 1);
            if (newArray == null || newArray.size() == 0) {
                PlayVideoControlMode d1 = player.owner;
                int year = d1.year;
                int month = d1.month - 1;
                player.loadMonthRecords(year, month);
            }
        }
        PlayVideoControlMode d2 = player.owner;
        // The following month is preloaded the same way, with month 12 wrapping to month 1 of the
        // next year.
        if (d2.month == 12) {
            ArrayList newArray = player.getMonthData(d2.year + 1, 1);
            if (newArray == null || newArray.size() == 0) {
                int year = player.owner.year + 1;
                player.loadMonthRecords(year, 1);
            }
        } else {
            ArrayList newArray = player.getMonthData(d2.year, d2.month + 1);
            if (newArray == null || newArray.size() == 0) {
                PlayVideoControlMode d = player.owner;
                int year = d.year;
                int month = d.month + 1;
                player.loadMonthRecords(year, month);
            }
        }


        // 如果没有当前月的数据，再拉取一次当前月
        if (currentData == null || currentData.size() == 0) {
            PlayVideoControlMode daoyan12 = player.owner;
            player.loadMonthRecords(daoyan12.year, daoyan12.month);
        }

        try {
            // Any earlier calendar is dismissed first, so only one dialog is shown at a time.
            Dialog oldDialog = player.dialog;
            if (oldDialog != null) {
                oldDialog.dismiss();
            }

            // 创建日历对话框
            player.dialog = new Calendar2Dialog(player.context, player, player.dateListener);

            // 计算对话框宽度（扣除 56dp 边距）
            int screenWidth = Math.min(
                    player.context.getResources().getDisplayMetrics().widthPixels,
                    player.context.getResources().getDisplayMetrics().heightPixels
            );
            // The width uses the shorter screen side, so it is the same in portrait and landscape;
            // at 1080 pixels and density 3, 56dp is 168px, giving 912.
            screenWidth -= DisplayUtils.dpToPx(player.context, 56f);

            // 高度按 465:540 比例计算
            int h = screenWidth * 465 / 540;
            // Height keeps a 465:540 ratio; for the 912 width this is 912*465/540 = 785 after
            // integer division.
            player.dialog.getWindow().setLayout(screenWidth, h);

            player.dialog.setCanceledOnTouchOutside(true);

            // extendedMode is set in initPlayer for HNT-two devices and switches the calendar to
            // its dark theme.
            if (player.owner.extendedMode) {
                ((Calendar2Dialog) player.dialog).applyDarkTheme(player.context);
            }

            // 设置当前日期
            ((Calendar2Dialog) player.dialog).setDate(player.owner.year, player.owner.month, player.owner.day);

            // 底部固定定位
            Window window = player.dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // 0x51 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, so the dialog sits at the bottom
            // center.
            params.gravity = 0x51;
            // The height set by setLayout above is replaced with WRAP_CONTENT, and only the
            // computed width is kept; y lifts the dialog 34dp off the bottom edge.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.y = DisplayUtils.dpToPx(player.context, 34f);

            window.setAttributes(params);
            window.setWindowAnimations(R.style.mystyle);

            player.dialog.show();
        } catch (Exception e) {
             // Any failure while building or showing the dialog is only printed, and the calendar
             // is then simply not shown.
             System.err.println(e.getMessage());
        }
    }

    @Override
    public final void stopRecordVideo(int playPosition) {
        // Pages 0 and 1 stop recording on the shared local controller and page 2 on the cloud
        // player; other values do nothing.
        switch (playPosition) {
            case 0:
                videoMode.stopRecordVideo();
                break;
            case 1:
                videoMode.stopRecordVideo();
                break;
            case 2:
                cloudPlayer.stopRecordVideo();
                break;
        }
    }

    @Override
    public final void pauseCurrentVideo(int playPosition) {
        // The cloud page pauses through setPaused(true) rather than pause(); values other than 0
        // to 2 are ignored.
        switch (playPosition) {
            case 0:
                videoMode.pause();
                break;
            case 1:
                videoMode.pause();
                break;
            case 2:
                cloudPlayer.setPaused(true);
                break;
        }
    }

    @Override
    public final void releaseResources() {


        FileLogger.logError("tag", "CameraPlayPresenter onDestroy");

        // 清除 Handler 消息，避免泄漏
        uiHandler.removeCallbacksAndMessages(null);

        // Pending worker tasks are dropped and the handler is flagged paused before its looper is
        // quit, which ends that thread's message loop.
        TaskQueueHandler workerHandler2 = workerHandler;
        workerHandler2.removeCallbacksAndMessages(null);
        workerHandler2.paused = true;

        Looper looper = workerHandler2.getLooper();
        if (looper != null) {
            looper.quit();
        }


        // After this, page-change notices reach no play mode; the cloud player is also nulled, so
        // getPlayMode(2) returns null from then on.
        modeList.clear();
        PlaybackController2 v2 = videoMode;
        if (v2 != null) {
            v2.release();
        }

        if (cloudPlayer != null) {
            cloudPlayer.destroy();
            cloudPlayer = null;
        }


        EventSubscriber eventSubscriber = scheduledTask;
        if (eventSubscriber != null) {
            DeviceUtils.dispose(eventSubscriber);
        }

        // Dropping the context, view and adapter references keeps the finished screen from being
        // held by the presenter.
        retryCount = 0;
        context = null;
        playerView = null;
        tabAdapter = null;

        AlarmLoader alarmMsgLoader = this.alarmMsgLoader;
        if (alarmMsgLoader != null) {
            alarmMsgLoader.release();
            this.alarmMsgLoader = null;
        }

        DeviceManager deviceManager = DeviceManager.getInstance();
        UserRequestManager.getInstance();
        // Cancels outstanding HTTP requests tagged with the DeviceManager instance.
        HttpRequestBase.cancelTag(deviceManager);

    }

    @Override
    public final void refreshPreviewState() {
        // Reapplies the current audioOn flag to the local controller and sets the cloud player's
        // speed to 2.
        PlaybackController2 v = videoMode;
        if (v != null) {
            v.setAudioEnabled(audioOn);
        }
        if (cloudPlayer != null) {
            cloudPlayer.setSpeed(2);
        }
    }


    @Override
    public final List loadCustomAiList() {
        // The key is the user-prefixed device ID followed by "customAiList"; a missing or empty
        // stored value returns a new empty list, and otherwise the JSON is parsed with
        // StringListTypeToken.
        String key = MiscUtils.concat(CommonUtils2.prefixWithUserId("" + deviceMessageStatus.getDeviceID()), "customAiList");
        String jsonString = PreferenceStore.defaultStore.decodeString(key);

        List arrayList = new ArrayList();

        if (!TextUtils.isEmpty(jsonString)) {
            return (List) GsonUtil.fromJsonWithType(jsonString, new StringListTypeToken());
        }
        return arrayList;
    }


    @Override
    public final void loadAiResults() {
        // After the base class fills aiResults, each option's firstValue is mapped to its
        // selectedSecond in aiCategoryMap.
        super.loadAiResults();
        for (int i = 0; i < aiResults.size(); i++) {
            FilterOption opt = (FilterOption) aiResults.get(i);
            Integer type = opt.firstValue;
            Integer itemData = opt.selectedSecond;
            aiCategoryMap.put(type, itemData);
        }
    }

    @Override
    public final void initPlayer(BaseActivity baseActivity, Bundle bundle) {

        // Context and Bundle are stored first; if the Bundle has no cameraInfo the method returns
        // here, leaving videoMode, the adapters and the loader unset.
        context = baseActivity;
        getArguments = bundle;

        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");

        if (cameraInfo == null) {
            FileLogger.logWarn("PlayVideoControlMode", "presenter cameraInfo == null ");
            return;
        }
        parsePlayTestCase(bundle);

        // Each play screen starts with a fresh DeviceParams on the shared DeviceManager.
        DeviceManager.getInstance().deviceParams = new DeviceParams();

        // Type 0 reports EventReporter.PREVIEW_EVENT and type 2 reports CLOUD_PLAYBACK_EVENT, each
        // with the device ID under "devid"; other types report nothing.
        this.type = bundle.getInt("type", 0);
        if (type == 0) {
            OooOo00.OooOo00(EventReporter.PREVIEW_EVENT, "devid", cameraInfo.getDeviceID());
        } else if (type == 2) {
            OooOo00.OooOo00(EventReporter.CLOUD_PLAYBACK_EVENT, "devid", cameraInfo.getDeviceID());
        }
        String recordTime = bundle.getString("time", "");
        timeText = recordTime;
        parseTimeString(recordTime);

        // Defaults to true when the key is absent and is handed to the local controller's
        // needWakeup below.
        boolean swortcamBoolean = bundle.getBoolean("KEY_NEED_WAKEUP", true);
        soundPrefs = baseActivity.getSharedPreferences("SOUNDINFOS", 0);
        // Sound is stored per serial number in the "SOUNDINFOS" preferences and defaults to off.
        this.isSoundEnabled = soundPrefs.getBoolean(cameraInfo.getSnNum(), false);

        if (CameraInfoUtils.isHntTwo(cameraInfo)) {
            specialDevice = true;
        }

        // pageCount is static, so it is reset on every init and set to 1 only for HNT-two devices.
        CommonUtils2.pageCount = 0;
        if (this.specialDevice) {
            this.extendedMode = true;
            CommonUtils2.pageCount = 1;
        }
        // AOV is on only when the camera key plus "extend" holds the string "1"; a missing entry
        // reads as "0".
        if (CameraInfoUtils.hasMzs(cameraInfo)) {
            SharedPreferences sharedPreferences = baseActivity.getSharedPreferences("videoType_AOV_Preference", 0);
            boolean aov;
            if (sharedPreferences != null) {
                String s = sharedPreferences.getString(CommonUtils2.getCameraKey(cameraInfo) + "extend", "0");
                aov = s.equals("1");
            } else {
                aov = false;
            }
            this.aovEnabled = aov;
        }

        videoMode = new PlaybackController2(this, playerView, baseActivity);
        modeList.add(videoMode);

        // Any entry other than live preview (SD or cloud) turns off autoPlay on the local
        // controller.
        if (type != 0) {
            PlaybackController2 player = videoMode;
            if (player != null) {
                player.autoPlay = false;
            }
        }
        videoMode.needWakeup = swortcamBoolean;

        if (ConfigUtils.region != 999 || CameraInfoUtils.hasMrdaFeature(cameraInfo)) {
            tabAdapter = new PlayFragmentAdapter(baseActivity.getSupportFragmentManager(), this, getPlayModeNames(baseActivity), cameraInfo);
        }


        int cloudEnable = ConfigUtils.getCloudStorageEnable(baseActivity);
        if (cloudEnable == 1) {
            if (!TextUtils.isEmpty(timeText)) {
                // A non-empty start time is rebuilt as a zero-padded 14-digit yyyyMMddHHmmss
                // string from the year to second fields, so month 3, day 5 and hour 9 become 03,
                // 05 and 09.
                timeText = String.format(Locale.CHINA,
                        "%04d%02d%02d%02d%02d%02d",
                        year, month, day, hour, minute, second);
            }
            // The target time is passed only when the screen opened in cloud mode (type 2);
            // otherwise the cloud player starts with null.
            cloudPlayer = new CloudPlaybackPresenter2(this, playerView, baseActivity, (this.type == 2) ? timeText : null, playerView.getVideoView());
            modeList.add(cloudPlayer);
            // The Bundle's long under "historyEventEnable", 0 when absent, is handed to the cloud
            // player's updateTimestamp.
            cloudPlayer.updateTimestamp(bundle.getLong("historyEventEnable", 0));


        }

        new Thread(new UiActionRunnable(this, 23)).start();
        setSelectedIndex(selectedIndex);
        // Long.parseLong throws NumberFormatException if the device ID string is not numeric.
        long devid = Long.parseLong(cameraInfo.getDeviceID());
        String deviceName = cameraInfo.getDeviceName();

        String deviceUUID = cameraInfo.getDeviceUUID();

        DeviceMessageStatus deviceMessageStatus = new DeviceMessageStatus();
        deviceMessageStatus.setDeviceID(devid);
        deviceMessageStatus.setDeviceName(deviceName);
        deviceMessageStatus.setDeviceUUID(deviceUUID);
        deviceMessageStatus.setEvt(cameraInfo.getEvt());
        deviceMessageStatus.setChannel(cameraInfo.getNvrChannelId());

        this.deviceMessageStatus = deviceMessageStatus;

        // Clicks on cloud message items and the loader's listener are both routed to a
        // DeviceListClickHandler on this presenter.
        ControlPlayBackCloudAdapter controlPlayBackCloudAdapter = new ControlPlayBackCloudAdapter(baseActivity, playerView);
        this.playbackAdapter = controlPlayBackCloudAdapter;
        controlPlayBackCloudAdapter.cameraInfo = cameraInfo;
        controlPlayBackCloudAdapter.setOnItemClickListener(new DeviceListClickHandler(this));
        playbackAdapter.dispatcher = new ActionDispatcher(6, this, baseActivity);

        DeviceMessageStatus deviceMessageStatus2 = this.deviceMessageStatus;
        AlarmLoader alarmDataLoader = null;
        // The loader is built from the device's evt, ID and NVR channel only when the ID is above
        // zero.
        if (deviceMessageStatus2 != null && deviceMessageStatus2.getDeviceID() > 0) {
            AlarmLoader alarmMsgLoader = new AlarmLoader(this.deviceMessageStatus.getEvt(),
                    String.valueOf(this.deviceMessageStatus
                            .getDeviceID()),
                    this.deviceMessageStatus.getChannel(),
                    new EnableCallback(this, 2));
            alarmMsgLoader.listener = new DeviceListClickHandler(this);
            alarmDataLoader = alarmMsgLoader;
        }

        this.alarmMsgLoader = alarmDataLoader;


        // Requests the device's custom AI list, which is handled by CustomAiHandlerOther.
        DeviceManager.getInstance().getCustomAiList("" + this.deviceMessageStatus.getDeviceID(), new CustomAiHandlerOther(this));
    }

    @Override
    public final void onRecordToggle(int mode, boolean fromUser) {
        // Mode 1 restarts local playback unless the camera is on an NVR channel; every other mode
        // goes to the cloud player.
        if (mode == 1) {
            if (TextUtils.isEmpty(cameraInfo.getNvrUUID())) {

                PlaybackController2 player = videoMode;
                if (player != null) {
                    player.restartPreview(getVideoId(), fromUser);
                }
            }
            return;
        }

        CloudPlaybackPresenter2 player = cloudPlayer;
        if (player != null) {

            // While the cloud player is in list mode, the day's records for the device's current
            // date are reloaded instead of toggling.
            if (player.isPlayingList) {
                FileLogger.logWarn("tag", "cameraPlayer-云回放开始-重新获取 mCurUrl为空");
                PlayVideoControlMode o = player.device;
                player.loadDayRecords(o.year, o.month, o.day, false);
                return;
            }

            // With a current URL, the same call toggles: an existing media player is cancelled,
            // and a missing one is restarted on curUrl from position 0.
            if (player.curUrl != null) {
                SinglePlayerController singlePlayerController = player.playerController;

                if (singlePlayerController != null) {
                    IjkVideoView videoView = singlePlayerController.player;
                    if (videoView != null && videoView.getMediaPlayer() != null) {
                        player.cancel();
                        return;
                    }
                    videoView = player.playerController.player;
                    if (videoView != null && videoView.getMediaPlayer() == null) {
                        player.playVideoUrl(0L, player.curUrl);
                    }
                }
            }
        }
    }

    @Override
    public final void loadDetectResults() {

        // The list is cleared and refilled in place, which is why getDetectedObjects can return a
        // reference taken before this call.
        detectedObjects.clear();

        if (cameraInfo != null) {


            // Fills detectedObjects with the camera's event types plus the stored custom AI list.
            ChannelUtils.INSTANCE.addEventTypes(cameraInfo, detectedObjects, loadCustomAiList());


            for (int i = 0; i < detectedObjects.size(); i++) {

                FilterBounds eventEntry = (FilterBounds) detectedObjects.get(i);
                int type = eventEntry.selected;
                int step = eventEntry.id;
                // For an entry with a non-zero selected value, every message type from
                // getMatchedMsgTypes(id) maps to that value; aiNotifyMap is not cleared here, so
                // keys from earlier calls remain unless overwritten.
                if (type != 0) {

                    int[] msgTypes = ChannelUtils.INSTANCE.getMatchedMsgTypes(step);
                    int j = 0;

                    while (j < msgTypes.length) {
                        aiNotifyMap.put(msgTypes[j], eventEntry.selected);

                        j++;
                    }

                } else {
                    // Entries whose selected value is 0 are only logged with their id and step.
                    FileLogger.logInfo("timeSlot---0----",
                            MiscUtils.buildWithInt(step, "miss iconResId6 type:", " name:").append(eventEntry.step).toString());
                }
            }

        }

    }


    public final void loadAlarmMessages() {

        // Devices with evt of 1 or higher query month alarms for the calendar's yyyyMM; others
        // ask which days have alert messages (getAlertMsgHas) instead.
        if (deviceMessageStatus.getEvt() >= 1) {

            // 获取当前显示的日期，格式为 yyyyMM
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.CHINA);
            // Formats the calendar month as yyyyMM, the month key that getWarnEventList is given.
            String currentDate = sdf.format(calendar.getTime());

            DeviceManager.getInstance().getWarnEventList(String.valueOf(deviceMessageStatus.getDeviceID()),
                    currentDate, new CallbackRouter2(this, 26));
            return;
        }

        DeviceManager.getInstance().getCloudStatus(deviceMessageStatus.getDeviceID(), new CallbackDispatcher6(this, 29));
    }


    /**
     * Synchronized, so concurrent callers see a single lazily fetched database instance.
     */
    public final synchronized ArrayList fetchAlarmMessages(int msgType) {

        if (alarmDataSource == null) {
            alarmDataSource = AlertMsgDb.getInstance(context);
        }
        AlertMsgDb dataSource = alarmDataSource;
        long devid2 = deviceMessageStatus.getDeviceID();
        long userid = cameraInfo.getUserID();
        long userid2 = 0L;
        // For a camera the user does not own, the current user's ID is passed as the second user;
        // for the owner it stays 0.
        if (!cameraInfo.isMaster()) {
            userid2 = DeviceManager.getInstance().getCurrentUser().getUserID();
        }

        return (ArrayList) dataSource.getDays(devid2, userid, userid2, msgType);

    }

    public final void onAlarmMessageDeleted(ArrayList alarms, DeviceAlarmMessage msg) {

        // The given messages are removed from the local store first; the adapter's list is then
        // split by delMsgFlag, where 2 marks a deleted entry.
        alarmDataSource.deleteAlertMsgIsRead(alarms);

        ControlPlayBackCloudAdapter adapter = playbackAdapter;

        ArrayList<DeviceAlarmMessage> newList = new ArrayList<>();

        ArrayList deletedList = new ArrayList();

        for (DeviceAlarmMessage eventData : adapter.getData()) {

            if (eventData.getDelMsgFlag() != 2) {

                newList.add(eventData);


            } else {
                deletedList.add(eventData);


            }
        }
        // The deleted entries are handed to a CloudPlayBackTask on a separate thread, so that work
        // stays off the caller's thread.
        new Thread(new CloudPlayBackTask(adapter, deletedList, 1)).start();

        // The old data is cleared before the kept list is set, so the adapter holds only the
        // surviving messages.
        adapter.getData().clear();
        adapter.setNewData(newList);


        // The selection is restored only when the deleted message was the selected one; a position
        // past the new end falls back to 0, so five items at position 4 with two deleted select
        // item 0.
        if (!newList.isEmpty() && adapter.selectedMsgId != 0) {
            if (adapter.selectedMsgId == msg.getMsgID()) {
                if (adapter.selectedPosition >= newList.size()) {
                    adapter.selectItem(0);
                } else {
                    adapter.selectItem(adapter.selectedPosition);
                }

            }
        }
    }

    public final void refreshAlarmList(boolean loadMore) {

        AlarmQueryParams listCallback3 = messageFilter;

        AlarmLoader alarmService = alarmMsgLoader;
        // messageFilter is filled in place before each load, so its values persist between calls.
        if (alarmService != null) {
            // messageFilter is the presenter's own query, filled here before each load.
            listCallback3.eventTypes = getCachedIntArray(selectedFilter);
            // 获取当前选中的AI类型

            listCallback3.subEventTypes = PlayVideoControlMode.toIntArray(objectList);


            listCallback3.serviceTypes = PlayVideoControlMode.toStringArray(selectedAiTypes);

            int mode = 0;
            // 根据 selectedFilter 设置查询模式
            if (selectedFilter == 0) {
                // Only while selectedFilter is 0: a speedLevel of 0 sends readFilter 0, and any
                // other value sends 1; otherwise the previous readFilter stays.
                if (speedLevel == 0) {
                    mode = 0;
                } else {

                    mode = 1;
                }

                listCallback3.readFilter = mode;
            }


            // The loader's date comes from the calendar.
            alarmMsgLoader.selectedDate = calendar.getTime();


            AlarmLoader alarmMsgLoader2 = alarmMsgLoader;
            long selectTime3 = selectTime;
            FileLogger.logError("wwk", "AlarmMsgLoader setRequestIndex selectTime = " + selectTime3);


            alarmMsgLoader2.selectTimeLong = selectTime3;

            // The loader's selectTime is the day as yyyyMMdd, then HHmm from selectTime, then
            // "00", so a time of 14:30 ends in 143000.
            String sdfTime = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(alarmMsgLoader2.selectedDate);


            String formatHHmmTime = CommonUtils.formatTimeHHmm(selectTime3);
            String concat3 = MiscUtils.concat3(sdfTime, formatHHmmTime, "00");

            alarmMsgLoader2.selectTime = concat3;


            // The static defaultStreamId gets the composed time when a time is selected; a
            // selectTime of zero or below stores "0".
            if (selectTime3 > 0) {
                CommonUtils2.defaultStreamId = concat3;
            } else {
                CommonUtils2.defaultStreamId = "0";

            }

            FileLogger.logError("wwk", "AlarmMsgLoader setRequestIndex CommonUtils selectTime = " + CommonUtils2.defaultStreamId);

            // The filter is pushed to the loader before paging, so both loads below use it.
            alarmMsgLoader.updatePageData(listCallback3);
            StringBuilder msgBuilder = new StringBuilder("msgTypeArr=");
            int[] msgTypeArr = (int[]) listCallback3.eventTypes;
            StringBuilder logBuilder = msgBuilder.append(msgTypeArr != null ? Arrays.toString(msgTypeArr) : "null").append(" aiTypeArr=");

            int[] aiTypeArr = (int[]) listCallback3.subEventTypes;
            CommonHelper.appendAndSend(aiTypeArr != null ? Arrays.toString(aiTypeArr) : "null", "MessgageFilter postDeviceAlarmMessageData:", logBuilder);


            // loadMore and refresh both start at 0 and get the adapter's current data.
            if (loadMore) {
                alarmMsgLoader.loadMore(0, playbackAdapter.getData());

            } else {
                alarmMsgLoader.refresh(0, playbackAdapter.getData());

            }
        } else {
            // Without a loader, the view is told the load finished with both result flags false.
            this.playerView.finishCloudMessageLoad(loadMore, false, false);

        }
    }


    public final int getNextMonth() {
        // The calendar's yyyyMM is read as an integer and one is added, so the month digits 05
        // become 06.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        String currentDate = sdf.format(calendar.getTime());
        int nextMonth = Integer.parseInt(currentDate) + 1;
        return nextMonth;
    }

    /**
     * The play screen switched to page playMode (0 live, 1 SD card, 2 cloud): each play mode is told
     * the active page, as the cloud mode's onProgress keeps only its own page (2) or -1 as active.
     */
    public final void onPlayModeChanged(int playMode) {
        // Every play mode in modeList is told the new page, including modes that are not shown.
        for (MediaCaptureBase mode : (ArrayList<MediaCaptureBase>) this.modeList) {
            mode.onProgress(playMode);
        }
    }

    /** The live tool bar's starting state, given by the play screen when it builds the presenter. */
    public com.dormelin.weeye.view.fragment.LiveToolState toolState;
}
