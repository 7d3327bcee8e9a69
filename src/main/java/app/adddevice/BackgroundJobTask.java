/*
 * Runs one of eight background jobs, chosen by an integer type, each against its own target
 * object. The jobs are: joining the Wi-Fi network named by an AP-connect presenter, listing saved
 * screenshots and videos, deleting filtered alarm messages, reloading device message lists,
 * reporting an unsupported shadow update, and filtering cloud playback records for two playback
 * screens. The constructor fixes taskType and target. doInBackground, onPreExecute, onPostExecute
 * and onCancelled each switch on taskType and cast target to the class that branch expects, so a
 * type paired with the wrong target throws ClassCastException. doInBackground writes its results
 * into fields of the target, and the matching onPostExecute branch reads those fields on the main
 * thread to update views.
 */
package app.adddevice;

import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ApConnectActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.user.BrowseActivity;
import com.dormelin.weeye.view.adapter.FileBrowseAdapter;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.EmptyPlaceholder;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;
import com.dormelin.weeye.view.fragment.MessageDeviceHistoryFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlaybackManager;
import app.zaldavo.PlaybackView;
import app.zaldavo.PlayerListener;

import app.callback11.ErrorCallback;

import com.fenrofen.base.util.db.AlertMsgDb;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.devicesetup.adapter.CommonHelper;

import app.EmptyStateS;
import app.EventBus;

import app.playback.CloudPlaybackPresenter;
import app.playback.PlaybackCloudControlMode;

import app.comparators.PresetComparator;

import app.text2.MiscUtils;

import app.util.CommonUtils;
import app.util.StorageManager;
import app.util.WifiConnector;

/**
 * Raw AsyncTask: params and result are plain Object, so each branch casts params to Void[] or
 * List[] and its result to Boolean or String.
 */
public final class BackgroundJobTask extends AsyncTask {
    /**
     * Values 0 to 6 have named branches in doInBackground. Any other value runs the
     * PlaybackCloudControlMode branch there, and 7 is the value onPostExecute and onCancelled
     * handle for that branch.
     */
    public final int taskType;
    /**
     * The job's owner; its runtime class must match what the branches for taskType cast it to.
     */
    public final Object target;

    public BackgroundJobTask(Object target, int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * This constructor always creates taskType 5. That job sends nothing and returns a failure
     * message, which onPostExecute hands to the callback's onError.
     */
    public BackgroundJobTask(ErrorCallback callback) {
        super();
        this.taskType = 5;
        this.target = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.taskType) {
            case 0: {
                Void[] voids = (Void[]) params;
                ApConnectPresenter presenter = (ApConnectPresenter) this.target;
                FileLogger.logWarn(presenter.tag, "APConnect--PPSAPModel--连回原来wifi--start");
                WifiConnector connector = presenter.wifiManagerHolder;
                String ssid = presenter.pendingSsid;
                String password = presenter.lastSsid;
                // Joins the network named pendingSsid, using lastSsid as its key. A failure in
                // addNetwork or enableNetwork is only logged, and the wait below still runs.
                WifiConfiguration config = WifiConnector.createWifiConfiguration(3, ssid, password);
                WifiManager manager = connector.wifiManager;

                try {
                    manager.enableNetwork(manager.addNetwork(config), true);
                } catch (Exception e) {
                    Log.e("wifiReceiver", e.toString());
                }

                // Polls every 2 seconds, at most 10 times, so the job waits up to about 20
                // seconds. An interrupted sleep is logged and polling goes on.
                for (int i = 0; i < 10; i++) {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        FileLogger.logError(BackgroundJobTask.class.getName(), e.getMessage());
                    }
                    WifiInfo info = presenter.wifiManagerHolder.wifiManager.getConnectionInfo();
                    // getSSID reports a UTF-8 name wrapped in double quotes, so the comparison
                    // string starts with a quote and hands pendingSsid and a closing quote to
                    // appendTwo.
                    StringBuilder sb = new StringBuilder("\"");
                    String expected = MiscUtils.appendTwo(presenter.pendingSsid, "\"", sb);
                    if (CommonUtils.isNetworkConnected(presenter.connectActivity) && info != null && info.getSSID().equals(expected)) {
                        break;
                    }
                }
                // Returns null whether or not the phone joined the network, so onPostExecute moves
                // on to SmartWiFiActivity either way.
                return null;
            }
            case 1: {
                Void[] voids = (Void[]) params;
                String folderPath = StorageManager.getInstance().getScreenshotsVideosDir();
                BrowseActivity activity = (BrowseActivity) this.target;
                // If the folder is missing, nothing is scanned, fileList keeps its earlier entries
                // and the task still returns TRUE.
                if (new File(folderPath).exists()) {
                    HashMap map = activity.selectionMap;

                    try {
                        // Cleared before the scan so that a rerun does not add every file twice.
                        activity.fileList.clear();
                        // If listFiles returns null, files.length throws. The catch below logs
                        // that, and the task returns FALSE.
                        File[] files = new File(folderPath).listFiles();
                        for (int position = 0; position < files.length; ++position) {
                            String fileName = files[position].getName();
                            // Only plain files are listed, and endsWith is case-sensitive, so a
                            // name ending in .JPG or .MP4 is skipped.
                            if (!files[position].isDirectory() && (fileName.endsWith(".jpg") || fileName.endsWith(".mp4"))) {
                                FileInfo fileInfo = new FileInfo();
                                fileInfo.setPath(files[position].getPath());
                                fileInfo.setChangeTime(files[position].lastModified());
                                long modified = files[position].lastModified();
                                Date date = new Date(modified);
                                // The pattern comes from the com_format_time string with
                                // Locale.CHINA. The formatted text is also the grouping key below,
                                // so files whose times format alike share a section.
                                SimpleDateFormat format = new SimpleDateFormat(activity.getString(R.string.com_format_time), Locale.CHINA);
                                String formattedTime = format.format(date);
                                fileInfo.setTime(formattedTime);
                                activity.fileList.add(fileInfo);
                            }
                        }

                        // Sorting must happen before numbering, because sections are handed out in
                        // list order.
                        Collections.sort(activity.fileList, new PresetComparator(12));
                        ListIterator iterator = activity.fileList.listIterator();

                        // Files sharing the same formatted time share one section index
                        while (iterator.hasNext()) {
                            FileInfo fileInfo = (FileInfo) iterator.next();
                            String time = fileInfo.getTime();
                            // selectionMap is not cleared here and loadMode keeps counting, so a
                            // time seen in an earlier run keeps its old section. Example with an
                            // empty map and loadMode 0: times A, A, B get sections 0, 0, 1 and
                            // leave loadMode at 2.
                            if (!map.containsKey(time)) {
                                fileInfo.setSection(activity.loadMode);
                                map.put(time, activity.loadMode);
                                ++activity.loadMode;
                            } else {
                                Object section = map.get(time);
                                fileInfo.setSection((Integer) section);
                            }
                        }
                    } catch (Exception e) {
                        FileLogger.logError(BackgroundJobTask.class.getName(), String.valueOf(e));
                        return Boolean.FALSE;
                    }
                }

                return Boolean.TRUE;
            }
            case 2: {
                Void[] voids = (Void[]) params;
                ControlPlayBackCloudFragmentNew fragment = (ControlPlayBackCloudFragmentNew) this.target;
                CameraPlayPresenter playPresenter = fragment.presenter;
                if (playPresenter.alarmDataSource == null) {
                    // The alert database helper is fetched once and kept on the presenter for
                    // later runs.
                    playPresenter.alarmDataSource = AlertMsgDb.getInstance(playPresenter.context);
                }
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(playPresenter.calendar.getTime());
                int[] types = playPresenter.getCachedIntArray(playPresenter.selectedFilter);
                int[] ids = PlayVideoControlMode.toIntArray(playPresenter.objectList);
                String[] names = PlayVideoControlMode.toStringArray(playPresenter.selectedAiTypes);
                long deviceId = playPresenter.deviceMessageStatus.getDeviceID();
                int channel = playPresenter.deviceMessageStatus.getChannel();
                long recordDeviceId = deviceId;
                // A positive channel moves the id into its own range. Example: deviceId 5001 on
                // channel 3 gives 5001 + 3 × 10000000 = 30005001; channel 0 keeps 5001.
                if (channel > 0) {
                    recordDeviceId = deviceId + (long) channel * 10000000L;
                }
                AlertMsgDb alarmDbHelper = playPresenter.alarmDataSource;
                Long userId = playPresenter.cameraInfo.getUserID();

                Long sharedUserId;
                // The delete passes the current user's id as sharedUserId only for a non-master camera.
                // A master uses 0.
                if (!playPresenter.cameraInfo.isMaster()) {
                    sharedUserId = CommonHelper.getUserId();
                } else {
                    sharedUserId = 0L;
                }
                playPresenter.getNextMonth();
                playPresenter.calendar.get(Calendar.DAY_OF_MONTH);
                // This runs after the date string above is captured. So getNextMonth, called just
                // before, does not change the date being deleted.
                alarmDbHelper.deleteAlertMsgByFilter(types, ids, names, recordDeviceId, date, userId, sharedUserId);
                return null;
            }
            case 3: {
                // Types 3 and 4 only call loadMessages on the worker thread and return null. No UI
                // work for them is done in this class, because onPostExecute falls to its default.
                MessageDeviceFragment fragment = (MessageDeviceFragment) this.target;
                fragment.messagePresenter.loadMessages();
                return null;
            }
            case 4: {
                Void[] voids = (Void[]) params;
                MessageDeviceHistoryFragment fragment = (MessageDeviceHistoryFragment) this.target;
                fragment.presenter.loadMessages();
                return null;
            }
            case 5: {
                Void[] voids = (Void[]) params;
                // No shadow update is sent from here, so the failure goes back to the callback
                return "shadow update not supported";
            }
            case 6: {
                Boolean result = true;
                List[] lists = (List[]) params;
                CloudPlaybackPresenter presenter = (CloudPlaybackPresenter) this.target;

                try {
                    ArrayList selectedRecords = presenter.selectedRecords;
                    // Cleared first because onPostExecute hands this same list to the fragment and
                    // the view, and records from an earlier run would otherwise stay in it.
                    selectedRecords.clear();
                    int length = lists.length;
                    int index = 0;

                    while (index < length) {
                        List list = lists[index];
                        Iterator itr = list.iterator();
                        while (itr.hasNext()) {
                            VideoTimeRecord record = (VideoTimeRecord) itr.next();
                            // For a power-managed camera, addRecordIfInRange decides whether the
                            // record is added. Any other camera keeps a record only if
                            // isDayAvailable accepts its start hour, minute and second.
                            if (CameraInfoUtils.isPowerManaged(((PlaybackManager) presenter.view).cameraInfo)) {
                                CloudPlaybackPresenter.addRecordIfInRange(presenter, record);
                            } else {
                                boolean checked = presenter.isDayAvailable(record.StartHour, record.StartMinute, record.StartSecond);
                                if (checked) {
                                    presenter.selectedRecords.add(record);
                                }
                            }
                        }
                        ++index;
                    }
                    length = presenter.selectedRecords.size();
                    // An empty result posts message 4100 to uiHandler, and the task still returns
                    // TRUE.
                    if (length == 0) {
                        presenter.uiHandler.sendEmptyMessage(4100);
                    }
                } catch (Exception e) {
                }
                return result;
            }
            // Handles taskType 7 and any other value not listed above; the filtering mirrors type
            // 6 but writes into mode.alarmRecords.
            default: {
                Boolean result = true;
                List[] lists = (List[]) params;
                PlaybackCloudControlMode mode = (PlaybackCloudControlMode) this.target;
                // A task cancelled before this point does no work and leaves alarmRecords as they
                // were.
                if (this.isCancelled()) {
                    return result;
                } else {
                    try {
                        ArrayList alarmRecords = mode.alarmRecords;
                        alarmRecords.clear();
                        int len = lists.length;
                        int idx = 0;

                        // Iterate over each list of records
                        while (idx < len) {
                            Iterator iterator = lists[idx].iterator(); // iterate over VideoTimeRecord list
                            while (iterator.hasNext()) {
                                VideoTimeRecord record = (VideoTimeRecord) iterator.next();

                                // Check if the camera has power management
                                if (CameraInfoUtils.isPowerManaged(mode.device.getCameraInfo())) {
                                    PlaybackCloudControlMode.collectAlarmRecord(mode, record);
                                } else if (mode.isTimeAvailable(record.StartHour, record.StartMinute, record.StartSecond)) {
                                    mode.alarmRecords.add(record);
                                }
                            }
                            ++idx;
                        }

                        int size = mode.alarmRecords.size();
                        if (size == 0) {
                            mode.uiHandler.sendEmptyMessage(4100);
                        }
                    } catch (Exception e) {
                    }

                    return result;
                }
            }
        }
    }

    @Override
    public void onCancelled(Object value) {
        switch (this.taskType) {
            case 6: {
                Boolean b = (Boolean) value;
                super.onCancelled(b);
                break;
            }
            case 7: {
                Boolean b = (Boolean) value;
                super.onCancelled(b);
                break;
            }
            default:
                super.onCancelled(value);
        }
    }

    @Override
    public void onPostExecute(Object value) {
        switch (this.taskType) {
            case 0: {
                Boolean result = (Boolean) value;
                super.onPostExecute(result);
                ApConnectPresenter presenter = (ApConnectPresenter) this.target;
                ApConnectActivity activity = presenter.activity;
                // Nothing is started once the activity is finishing or destroyed, so a result that
                // arrives after the user has left is dropped.
                if (!activity.isFinishingOrDestroyed()) {
                    activity.hideStatusViews();
                    Intent intent = new Intent(presenter.connectActivity, SmartWiFiActivity.class);
                    presenter.extras.putString("wifi_name", presenter.pendingSsid);
                    presenter.extras.putString("wifi_pwd", presenter.lastSsid);
                    presenter.extras.putInt("wifi_mode", 0);
                    presenter.extras.putBoolean("smartConfig", false);
                    // These keys are read by SmartWiFiActivity. deviceTypeID is filled from
                    // retryCount, and addSnNum from the serial number the distribution event gave.
                    presenter.extras.putInt("deviceTypeID", presenter.retryCount);
                    presenter.extras.putInt("DistributionType", 2);
                    presenter.extras.putString("addSnNum", presenter.sn);
                    intent.putExtras(presenter.extras);
                    // The outcome comes back through the activity's onActivityResult under request
                    // code 35.
                    activity.startActivityForResult(intent, 35);
                }
                break;
            }
            case 1: {
                // loaded is not read, so after a failed scan the adapter still shows whatever
                // fileList holds.
                Boolean loaded = (Boolean) value;
                BrowseActivity activity = (BrowseActivity) this.target;
                // Closes the dialog that onPreExecute opened for this type.
                activity.dismissLoading();
                FileBrowseAdapter localAdapter = activity.adapter;
                ArrayList files = activity.fileList;
                // The adapter keeps its own list, so its items are replaced with the entries of
                // fileList rather than sharing that list.
                ArrayList items = localAdapter.items;
                items.clear();
                items.addAll(files);
                // ivSubmit is only made visible here; the empty branch leaves it as it was.
                if (activity.fileList.size() > 0) {
                    activity.ivSubmit.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.tv_pic_none).setVisibility(View.GONE);
                    activity.sghGridView.setVisibility(View.VISIBLE);
                } else {
                    activity.findViewById(R.id.tv_pic_none).setVisibility(View.VISIBLE);
                    activity.sghGridView.setVisibility(View.GONE);
                }

                activity.adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                String error = (String) value;
                ErrorCallback errorCallback = (ErrorCallback) this.target;
                // A null callback is skipped, and the message is dropped.
                if (errorCallback != null) {
                    errorCallback.onError(error);
                }
                break;
            }
            case 6: {
                Boolean result = (Boolean) value;
                super.onPostExecute(result);
                CloudPlaybackPresenter presenter = (CloudPlaybackPresenter) this.target;
                // presenter.presenter is the view that receives the list. When it is null, neither
                // the event nor any list update happens.
                Object view = presenter.presenter;

                if (view != null) {
                    EventBus.getInstance().post(new EmptyPlaceholder());

                    PlaybackManager context = (PlaybackManager) presenter.view;
                    ArrayList select = presenter.selectedRecords;
                    BasePlayBackFragment fragment = context.fragment;
                    if (fragment != null) {
                        // The fragment and the view both get the same selectedRecords instance,
                        // not copies.
                        fragment.setAlarmRecords(select);
                    }

                    ((PlaybackView) view).onListLoaded(1, presenter.selectedRecords);
                }
                break;
            }
            case 7: {
                Boolean result = (Boolean) value;
                // When player is null, no view is updated and loadTask keeps pointing at this
                // finished task.
                PlaybackCloudControlMode mode = (PlaybackCloudControlMode) this.target;

                super.onPostExecute(result);

                // Skip if the task is cancelled or the view is null
                if (!this.isCancelled() && mode.player != null) {
                    EventBus.getInstance().post(new EmptyStateS());

                    // Update the player view with alarm records
                    PlayVideoControlMode playVideoControlMode = mode.device;
                    PlayerListener playerListener = playVideoControlMode.playerView;
                    if (playerListener != null) {
                        playerListener.onRecordsUpdated(mode.alarmRecords);
                    }

                    mode.player.onRecordListLoaded(2, mode.alarmRecords);

                    // Set loadTask to null
                    mode.loadTask = null;
                }
                break;
            }
            default:
                super.onPostExecute(value);
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.taskType) {
            case 1: {
                BrowseActivity activity = (BrowseActivity) this.target;
                String message = activity.getString(R.string.toast_wait);
                activity.showLoadingDialog(message, true);
                break;
            }
            default:
                super.onPreExecute();
        }

    }
}
