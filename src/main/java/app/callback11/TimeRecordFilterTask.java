/*
 * One AsyncTask class serves five kinds of owner, chosen by the constructor and kept in taskType.
 * For kinds 1 to 4, doInBackground gets lists of VideoTimeRecord and keeps in this task's records
 * list those the owner accepts by start time, or a replacement record for power-managed cameras.
 * onPostExecute then runs on the main thread, copies that list into the owner's record list and
 * notifies its listeners. Kinds 1, 3 and 4 check the owner's isFinished or stopped flag both
 * before filtering and before publishing. Kind 0 only carries a fixed message to an ErrorCallback.
 */
package app.callback11;

import android.os.AsyncTask;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.playback.PlaybackPresenter;
import app.playback.PlaybackController2;
import app.playback.DeviceController2;
import app.playback.DeviceFragmentHost;

import app.zaldavo.PlaybackView;
import app.zaldavo.PlaybackManager;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

public final class TimeRecordFilterTask extends AsyncTask {
    /**
     * The owner whose fields are read and updated; its runtime class must match taskType, since
     * every branch casts it without checking.
     */
    public final Object target;
    // 0: error callback, 1: PlaybackPresenter, 2: DeviceController2, 3: DeviceFragmentHost,
    // 4: PlaybackController2
    public final int taskType;
    /**
     * For kinds 1 to 4, a list created by the constructor that collects the filtered records; for
     * kind 0, the string passed in.
     */
    public final Serializable records;

    @Override
    public final Object doInBackground(Object[] packed) {
        // Every list branch returns Boolean.TRUE whatever happens, and any exception during
        // filtering is swallowed, leaving records with whatever was added before the failure.
        switch (taskType) {
            case 0: {
                // Kind 0 ignores its arguments and always yields this fixed text, which
                // onPostExecute hands to the error callback.
                return "AWSMqttService is null";
            }
            case 1: {
                Boolean result = Boolean.TRUE;
                java.util.List[] params = (java.util.List[]) packed;
                ArrayList filtered = (ArrayList) this.records;
                PlaybackPresenter playbackPresenter = (PlaybackPresenter) this.target;
                try {
                    if (!playbackPresenter.isFinished) {
                        // Cleared first so the buffer holds only this run's matches.
                        filtered.clear();
                        // Each argument is a separate list; matches from all of them are appended
                        // in argument order into the one buffer.
                        for (java.util.List list : params) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                VideoTimeRecord record = (VideoTimeRecord) it.next();
                                // Power-managed cameras do not drop records; they replace each one
                                // with whatever matchRecord returns. A null return means the
                                // record is left out.
                                if (CameraInfoUtils.isPowerManaged(playbackPresenter.device.getCameraInfo())) {
                                    VideoTimeRecord abut = PlaybackPresenter.matchRecord(playbackPresenter, record);
                                    if (abut != null) {
                                        filtered.add(abut);
                                    }
                                } else {
                                    FileLogger.logWarn("time-------", "3");
                                    // Otherwise the record is kept unchanged when its start hour,
                                    // minute and second pass the presenter's availability check.
                                    if (playbackPresenter.isTimeAvailable(record.StartHour, record.StartMinute, record.StartSecond)) {
                                        filtered.add(record);
                                    }
                                }
                            }
                        }
                        // When nothing matched and the presenter holds no records yet, empty
                        // message 4147 goes to the UI handler; if either list is non-empty, no
                        // message is sent.
                        if (filtered.size() == 0 && playbackPresenter.dayRecords.size() == 0) {
                            playbackPresenter.uiHandler.sendEmptyMessage(4147);
                        }
                    }
                } catch (Exception ignored) {
                }
                return result;
            }
            case 2: {
                Boolean result = Boolean.TRUE;
                java.util.List[] params = (java.util.List[]) packed;
                ArrayList filtered = (ArrayList) this.records;
                DeviceController2 ctrl = (DeviceController2) this.target;
                try {
                    // Unlike kinds 1, 3 and 4, this branch checks no finished or stopped flag
                    // before filtering.
                    filtered.clear();
                    for (java.util.List list : params) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            VideoTimeRecord record = (VideoTimeRecord) it.next();
                            if (CameraInfoUtils.isPowerManaged(((PlaybackManager) ctrl.view).cameraInfo)) {
                                VideoTimeRecord abut = DeviceController2.findAdjacentRecord(ctrl, record);
                                if (abut != null) {
                                    filtered.add(abut);
                                }
                            } else if (ctrl.isDayAvailable(record.StartHour, record.StartMinute, record.StartSecond)) {
                                filtered.add(record);
                            }
                        }
                    }
                    if (filtered.size() == 0 && ctrl.recordList.size() == 0) {
                        ctrl.handler.sendEmptyMessage(4147);
                    }
                } catch (Exception ignored) {
                }
                return result;
            }
            case 3: {
                Boolean result = Boolean.TRUE;
                java.util.List[] params = (java.util.List[]) packed;
                ArrayList filtered = (ArrayList) this.records;
                DeviceFragmentHost deviceController = (DeviceFragmentHost) this.target;
                try {
                    // Here the flag is named stopped: when it is set, the task does no
                    // filtering and no publishing.
                    if (!deviceController.stopped) {
                        filtered.clear();
                        for (java.util.List list : params) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                VideoTimeRecord record = (VideoTimeRecord) it.next();
                                if (CameraInfoUtils.isPowerManaged(deviceController.deviceState.cameraInfo)) {
                                    // Power-managed cameras here keep the original record when
                                    // isInRecordRange accepts its start time; no replacement
                                    // record is built, unlike kinds 1, 2 and 4.
                                    if (DeviceFragmentHost.isInRecordRange(deviceController, record.StartHour, record.StartMinute, record.StartSecond)) {
                                        filtered.add(record);
                                    }
                                } else if (deviceController.isTimeInRecord(record.StartHour, record.StartMinute, record.StartSecond)) {
                                    filtered.add(record);
                                }
                            }
                        }
                        if (filtered.size() == 0 && deviceController.pendingRecords.size() == 0) {
                            deviceController.handler.sendEmptyMessage(4147);
                        }
                    }
                } catch (Exception ignored) {
                }
                return result;
            }
            // Kind 4, and any other value: the same steps as kind 1 against PlaybackController2,
            // with adjustRecordStart supplying the replacement record.
            default: {
                Boolean result = Boolean.TRUE;
                java.util.List[] params = (java.util.List[]) packed;
                ArrayList filtered = (ArrayList) this.records;
                PlaybackController2 p = (PlaybackController2) this.target;
                try {
                    if (!p.isFinished) {
                        filtered.clear();
                        for (java.util.List list : params) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                VideoTimeRecord record = (VideoTimeRecord) it.next();
                                if (CameraInfoUtils.isPowerManaged(p.controlMode.getCameraInfo())) {
                                    VideoTimeRecord abut = PlaybackController2.adjustRecordStart(p, record);
                                    if (abut != null) {
                                        filtered.add(abut);
                                    }
                                } else {
                                    FileLogger.log(2, "time-------", null, "3");
                                    if (p.isTimeAvailable(record.StartHour, record.StartMinute, record.StartSecond)) {
                                        filtered.add(record);
                                    }
                                }
                            }
                        }
                        if (filtered.size() == 0 && p.records.size() == 0) {
                            p.handler.sendEmptyMessage(4147);
                        }
                    }
                } catch (Exception ignored) {
                }
                return result;
            }
        }
    }

    @Override
    public void onCancelled(Object arg) {
        // Kinds 1, 3 and 4 cast the result to Boolean before passing it on; kind 0, whose result
        // is a String, and kind 2 fall to the default and pass it unchanged.
        switch (taskType) {
            case 1: {
                super.onCancelled((Boolean) arg);
                break;
            }
            case 3: {
                super.onCancelled((Boolean) arg);
                break;
            }
            case 4: {
                super.onCancelled((Boolean) arg);
                break;
            }
            default:
                super.onCancelled(arg);
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        int taskType2 = this.taskType;
        switch (taskType2) {
            case 0: {
                // A null callback makes kind 0 do nothing.
                ErrorCallback errorCallback = (ErrorCallback) this.target;
                if (errorCallback != null) {
                    errorCallback.onError((String) obj);
                    return;
                }
                return;
            }
            case 1: {
                Boolean result = (Boolean) obj;
                Serializable records = this.records;
                super.onPostExecute(result);
                PlaybackPresenter playbackPresenter = (PlaybackPresenter) this.target;
                // The owner's list is replaced unless it already has records and this run found
                // none, so an empty result never wipes shown records. Example: 5 held and 0 found
                // keeps the 5 and notifies nobody; 0 held and 0 found clears, then notifies with
                // an empty list.
                if (!playbackPresenter.isFinished && (playbackPresenter.dayRecords.size() <= 0 || ((ArrayList) records).size() != 0)) {
                    playbackPresenter.dayRecords.clear();
                    playbackPresenter.dayRecords.addAll((Collection) records);
                    PlayerListener listener = playbackPresenter.device.playerView;
                    if (listener != null) {
                        listener.onRecordsUpdated(playbackPresenter.dayRecords);
                    }
                    // The player is told with code 1 after the optional view listener; both
                    // receive the presenter's own list.
                    playbackPresenter.player.onRecordListLoaded(1, playbackPresenter.dayRecords);
                    return;
                }
                return;
            }
            case 2: {
                Boolean result = (Boolean) obj;
                Serializable records = this.records;
                super.onPostExecute(result);
                DeviceController2 ctrl = (DeviceController2) this.target;
                ArrayList allRecords = ctrl.recordList;
                PlaybackView view = (PlaybackView) ctrl.presenter;
                // Same replace rule as kind 1 but with no finished check; the view first gets the
                // full list through setAlarmRecords.
                if (allRecords.size() <= 0 || ((ArrayList) records).size() != 0) {
                    allRecords.clear();
                    allRecords.addAll((Collection) records);
                    ((BasePlayBackFragment) view).setAlarmRecords(allRecords);
                    BaseDeviceInfo info = ((PlaybackManager) ctrl.view).cameraInfo;
                    // With no camera info or a ppc value of 0 or below, the whole list goes out
                    // unfiltered with code 0.
                    if (info == null || info.getPpc() <= 0) {
                        view.onListLoaded(0, allRecords);
                        return;
                    }
                    // An empty record list is reported as a fresh empty list
                    ArrayList filtered = new ArrayList();
                    if (!allRecords.isEmpty()) {
                        // A currentIndex2 of -1 means no type filter, and then the owner's own
                        // list object is passed; any other value keeps only records whose
                        // recordType equals it. Example: types 1, 2, 1 with currentIndex2 of 1
                        // give two records.
                        if (ctrl.currentIndex2 == -1) {
                            filtered = allRecords;
                        } else {
                            for (int i = 0; i < allRecords.size(); i++) {
                                VideoTimeRecord record = (VideoTimeRecord) allRecords.get(i);
                                if (record.recordType == ctrl.currentIndex2) {
                                    filtered.add(record);
                                }
                            }
                        }
                    }
                    view.onListLoaded(0, filtered);
                    return;
                }
                return;
            }
            case 3: {
                Boolean result = (Boolean) obj;
                Serializable records = this.records;
                super.onPostExecute(result);
                DeviceFragmentHost deviceController = (DeviceFragmentHost) this.target;
                // Kind 3 only refreshes pendingRecords under the same replace rule and stopped
                // check; it notifies no one.
                if (!deviceController.stopped && (deviceController.pendingRecords.size() <= 0 || ((ArrayList) records).size() != 0)) {
                    deviceController.pendingRecords.clear();
                    deviceController.pendingRecords.addAll((Collection) records);
                    return;
                }
                return;
            }
            default: {
                Boolean result = (Boolean) obj;
                Serializable records = this.records;
                super.onPostExecute(result);
                PlaybackController2 p = (PlaybackController2) this.target;
                // Kind 4 combines kind 1's finished check and listener call with kind 2's ppc and
                // type filtering, using recordTypeFilter in place of currentIndex2 and reporting
                // with code 1.
                if (!p.isFinished && (p.records.isEmpty() || !((ArrayList) records).isEmpty())) {
                    p.records.clear();
                    p.records.addAll((Collection) records);
                    PlayerListener listener = p.controlMode.playerView;
                    if (listener != null) {
                        listener.onRecordsUpdated(p.records);
                    }
                    BaseDeviceInfo info = p.playControl.getCameraInfo();
                    if (info == null || info.getPpc() <= 0) {
                        p.playerListener.onRecordListLoaded(1, p.records);
                        return;
                    }
                    // An empty record list is reported as a fresh empty list
                    ArrayList filtered = new ArrayList();
                    if (!p.records.isEmpty()) {
                        if (p.recordTypeFilter == -1) {
                            filtered = p.records;
                        } else {
                            for (int i = 0; i < p.records.size(); i++) {
                                VideoTimeRecord record = (VideoTimeRecord) p.records.get(i);
                                if (record.recordType == p.recordTypeFilter) {
                                    filtered.add(record);
                                }
                            }
                        }
                    }
                    p.playerListener.onRecordListLoaded(1, filtered);
                    return;
                }
                return;
            }
        }
    }

    public TimeRecordFilterTask(String reactAppContext, ErrorCallback cb) {
        this.taskType = 0;
        // Kind 0 stores the given string in records instead of a buffer list.
        this.records = reactAppContext;
        this.target = cb;
    }

    public TimeRecordFilterTask(PlaybackPresenter p) {
        this.taskType = 1;
        this.target = p;
        // Each list-filtering kind gets its own fresh buffer, which onPostExecute copies into the
        // owner's list rather than handing it over.
        this.records = new ArrayList();
    }

    public TimeRecordFilterTask(PlaybackController2 p) {
        this.taskType = 4;
        this.target = p;
        this.records = new ArrayList();
    }

    public TimeRecordFilterTask(DeviceController2 p) {
        this.taskType = 2;
        this.target = p;
        this.records = new ArrayList();
    }

    public TimeRecordFilterTask(DeviceFragmentHost d) {
        this.taskType = 3;
        this.target = d;
        this.records = new ArrayList();
    }
}
