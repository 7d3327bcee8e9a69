/*
 * Shows the screen for choosing a chime sub-device and listens for DistributionHolder events while
 * it is in front. Each onResume drops any earlier subscriber and builds a new event-bus chain that
 * runs on SchedulerProvider.DEFAULT and ends in an EventSubscriber wrapping ViewCallbacks. onStop
 * disposes that subscriber. openDeviceBySn opens ChimeMainActivity for the device whose serial
 * matches and then closes this screen.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import app.core.ExceptionLogger;
import app.core.ErrorLogger;

import app.EventBus;

import app.DistributionHolder;

import app.util.ConfigUtils;

import app.callback11.DeviceManager;

import app.alarm.ui.CameraDeleteHandler;

import app.cloud.select.MultiChannelHandler;

import app.callback15.ViewCallbacks;

import tools.DeviceUtils;

import io.reactivex.Scheduler;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

/**
 * @desc：chime环境选择设备子设备
 */

public class ChimeAddSuitActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the subscriber from the latest onResume so that the next onResume and onStop can
     * dispose it; it is null until the first resume.
     */
    public EventSubscriber subscription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_add_suit);
        ConfigUtils.setDefaultStatusBar(this);
        setTitle2(getString(R.string.device_add_gateway_title));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // onResume can run many times in one activity's life, so the old subscriber is passed to
        // DeviceUtils.dispose before a new chain is built. Without this, earlier chains would stay
        // attached to the bus.
        if (subscription != null){
            DeviceUtils.dispose(subscription);
        }
        // The camera is read again on every resume, so the serial check in deleteHandler uses
        // whichever camera DeviceManager holds at that moment.
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        io.reactivex.Observable request = EventBus.getInstance().toObservable(DistributionHolder.class);
        Scheduler scheduler = SchedulerProvider.DEFAULT;
        // Both subscription and delivery use the same scheduler, SchedulerProvider.DEFAULT.
        io.reactivex.Observable scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
        // The event passes when its license flag is set (zbHandler), is mapped to the relay
        // license ID (zbNewHandler) and passes only when that ID is this camera's serial
        // (deleteHandler), before it reaches observer.
        MultiChannelHandler zbHandler = new MultiChannelHandler(20);
        MultiChannelHandler zbNewHandler = new MultiChannelHandler(21);
        CameraDeleteHandler deleteHandler = new CameraDeleteHandler(cameraInfo);
        ViewCallbacks callbacks = new ViewCallbacks(this, 10);
        // Errors go to ObjectHelper.ERROR_CONSUMER and completion to ObjectHelper.EMPTY_ACTION, so
        // only onNext reaches callbacks.
        EventSubscriber observer = new EventSubscriber(callbacks, ObjectHelper.ERROR_CONSUMER, ObjectHelper.EMPTY_ACTION);
        scheduledRequest.filter(zbHandler).map(zbNewHandler::apply).filter(deleteHandler).subscribe(observer);
        // Stored once subscribed; if subscribe throws, the field keeps its previous value.
        subscription = observer;
    }

    /**
     * Scans the list in order and calls equals on each device's serial, so a null sn matches
     * nothing. If no serial matches, the activity stays open. For example, with devices A and B
     * and sn equal to B's serial, B's ChimeMainActivity starts and this screen finishes.
     */
    public final void openDeviceBySn(String sn,List<CameraInfo> list){
        for (CameraInfo cameraInfo : list ){
            if (cameraInfo.getSnNum().equals(sn)){
                ChimeMainActivity.start(this,cameraInfo);
                finish();
                // Stops at the first match, so duplicate serials still open only one screen.
                break;
            }
        }

    }


    @Override
    public final void onStop() {
        super.onStop();
        // The field is not cleared here, so the next onResume passes the same subscriber to
        // dispose again.
        EventSubscriber subscription = this.subscription;
        if (subscription != null){
            DeviceUtils.dispose(subscription);
        }
    }
}
