/*
 * Drives the chime SD-card screen, which covers the recording-duration choice and formatting.
 * initArgs reads the "fromPreview" flag and the chime CameraInfo from the bundle. From preview it
 * first queries the device state through route 4. Otherwise it builds the list at once in
 * setupRecordList, which fills setting items from DeviceManager's deviceParams and two resource
 * arrays, wires the activity's adapter and connects the device through route 7. formatSdCard sends
 * the format request, and startPolling runs two timers whose subscriptions are kept in delayedTask
 * and pollTask so that stopTimers can dispose them and clear the progress listener.
 */
package app.chime;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.nvr.settings.ProgressForwarder;

import app.callback11.UserRequestManager;
import app.callback11.DeviceManager;
import app.callback11.ResultCallbackDispatcher;

import app.dispatch6.CameraSettingBase;

import app.zaldavo.CallbackAdapter;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import app.zaldavo.CallbackRouter;

import app.callback15.ViewCallbacks;

import tools.DeviceUtils;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import functions.ObjectHelper;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

public final class ChimeSdFormatPresenter extends CameraSettingBase {
    /**
     * Subscription to the 1 s interval started by startPolling; stopTimers disposes it.
     */
    public EventSubscriber pollTask;
    public ChimeSDFormatActivity activity;
    public SettingItemInfo sdSettingInfo;
    public ArrayList recordItems;
    /**
     * Subscription to the 3 s one-shot timer started by startPolling; stopTimers disposes it too.
     */
    public EventSubscriber delayedTask;
    public Handler handler;
    /**
     * Listener that SdFormatTick id 1 installs on DeviceManager every second; stopTimers replaces
     * it with null.
     */
    public ProgressForwarder formatListener;
    /**
     * Comes from the "fromPreview" bundle key and stays false when the key or the bundle is
     * absent.
     */
    public boolean fromPreview;

    // Refreshes the device params once after 3 s and re-applies the progress listener every second.
    public static void startPolling(ChimeSdFormatPresenter presenter) {
        // The formatting state is shown before either timer starts.
        presenter.activity.showFormatting();
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = SchedulerProvider.io;
        Observable task = Observable.timer(3L, unit, scheduler);
        SdFormatTick tick = new SdFormatTick(presenter, 0);
        ErrorConsumer errorConsumer;
        EmptyActionCallback emptyAction;
        // Both subscriptions share ObjectHelper's default error and completion handlers; only the
        // SdFormatTick id differs, 0 here and 1 below.
        EventSubscriber subscription = new EventSubscriber(tick, errorConsumer = ObjectHelper.errorConsumer, emptyAction = ObjectHelper.emptyAction);
        task.subscribe(subscription);
        presenter.delayedTask = subscription;
        // The first tick comes after 1 s and then one every 1 s until disposed; each call
        // overwrites both stored subscriptions, so stopTimers reaches only the latest pair.
        Observable task1 = Observable.interval(1L, 1L, unit, scheduler);
        SdFormatTick tick1 = new SdFormatTick(presenter, 1);
        EventSubscriber subscription1 = new EventSubscriber(tick1, errorConsumer, emptyAction);
        task1.subscribe(subscription1);
        presenter.pollTask = subscription1;
    }

    @Override
    public final void initArgs(Context context, Bundle bundle) {
        super.initArgs(context, bundle);
        // A null bundle keeps fromPreview false, so the direct list path below runs.
        if (bundle != null) {
            this.fromPreview = bundle.getBoolean("fromPreview", false);
            this.cameraInfo = (CameraInfo) bundle.getSerializable("chimeInfo");
        }
        if (this.fromPreview) {
            CallbackAdapter callbackAdapter = new CallbackAdapter(this, 4);
            // The device params are queried (and kept on DeviceManager); route 4 builds the list.
            DeviceManager.getInstance().queryDeviceState(callbackAdapter);
            return;
        }
        // Not from preview: the list is built from whatever deviceParams DeviceManager already
        // holds.
        setupRecordList();
    }

    public final void setupRecordList() {
        this.sdSettingInfo = new SettingItemInfo();
        this.recordItems = new ArrayList<>();
        // The device's recording type sets the enabled flag and its recording duration sets the
        // value; the adapter gets this object alongside the items.
        this.sdSettingInfo.setEnable(DeviceManager.getInstance().deviceParams.getSdRecordType());
        this.sdSettingInfo.setValue(DeviceManager.getInstance().deviceParams.getSdRecordDuration());
        String[] stringArray = this.context.getResources().getStringArray(R.array.chime_record_name);
        int[] intArray = this.context.getResources().getIntArray(R.array.chime_record_name_value);
        // Names and values are paired by index, so a value array shorter than the name array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < stringArray.length; i++) {
            SettingItemInfo settingItemInfo3 = new SettingItemInfo();
            settingItemInfo3.setName(stringArray[i]);
            settingItemInfo3.setValue(intArray[i]);
            this.recordItems.add(settingItemInfo3);
        }
        ChimeSDFormatActivity chimeSDFormatActivity = this.activity;
        // The adapter reads sdSettingInfo and recordItems through activity.presenter, so it only
        // sees the fields just set when that presenter is this object.
        ItemSelectAdapter adapter = chimeSDFormatActivity.adapter = new ItemSelectAdapter(chimeSDFormatActivity, chimeSDFormatActivity.presenter.sdSettingInfo);
        chimeSDFormatActivity.recyclerView.setAdapter(adapter);
        OooO0o_2.OooOoO0(chimeSDFormatActivity.recyclerView);
        chimeSDFormatActivity.adapter.setNewData((List) chimeSDFormatActivity.presenter.recordItems);
        // Item clicks go to ViewCallbacks route 12 on the activity.
        chimeSDFormatActivity.adapter.setOnItemClickListener(new ViewCallbacks(chimeSDFormatActivity, 12));
        CallbackRouter callbackRouter = new CallbackRouter(this, 7);
        // After the list is shown the device is connected through route 7, the same route the 3 s
        // timer in startPolling uses.
        DeviceManager.getInstance().connectDevice(callbackRouter);
    }

    /**
     * Starts the SD format: route 17 starts the progress polling on success and shows the failure
     * state on error.
     */
    public final void formatSdCard() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        // cameraInfo has to be set, from the bundle or otherwise, or this line throws
        // NullPointerException.
        String snNum = this.cameraInfo.getSnNum();
        ResultCallbackDispatcher resultCallbackDispatcher = new ResultCallbackDispatcher(this, 17);
        UserRequestManager responseManager = UserRequestManager.getInstance();
        // The IoT type comes from DeviceManager's cameraInfo, while the serial number comes from
        // this presenter's own cameraInfo.
        int iotType = deviceManager.cameraInfo.getIotType();
        deviceManager.cameraInfo.getAwsThingName();
        // Sends the SD format request keyed by serial number and IoT type; the reply comes back
        // through dispatcher route 17.
        responseManager.syncTime(iotType, this, snNum, resultCallbackDispatcher);
    }

    public final void stopTimers() {
        // The listener is removed first, then each subscription that exists is disposed; the null
        // checks let this run even if startPolling never did.
        DeviceManager.getInstance().setProgressListener(null);
        EventSubscriber eventSubscriber = this.pollTask;
        if (eventSubscriber != null) {
            DeviceUtils.dispose(eventSubscriber);
        }
        EventSubscriber eventSubscriber2 = this.delayedTask;
        if (eventSubscriber2 != null) {
            DeviceUtils.dispose(eventSubscriber2);
        }
    }
}
