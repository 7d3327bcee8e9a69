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

import operator.ChainedOperator;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

/**
 * @desc：chime环境选择设备子设备
 */

public class ChimeAddSuitActivity extends BaseActivity {
    /**
     * Unused in this file.
     */
    public static final int DEFAULT_INDEX = 0;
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
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        // A new request is built on every resume. It is subscribed on and observed on the same
        // default scheduler.
        io.reactivex.Observable request = EventBus.getInstance().toObservable(DistributionHolder.class);
        Scheduler scheduler = SchedulerProvider.DEFAULT;
        io.reactivex.Observable scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
        // Each ChainedOperator wraps the next step downstream, so results pass through zbHandler,
        // then zbNewHandler, then deleteHandler, then observer.
        MultiChannelHandler zbHandler = new MultiChannelHandler(20);
        MultiChannelHandler zbNewHandler = new MultiChannelHandler(21);
        CameraDeleteHandler deleteHandler = new CameraDeleteHandler(cameraInfo);
        ViewCallbacks callbacks = new ViewCallbacks(this, 10);
        EventSubscriber observer = new EventSubscriber(callbacks, ObjectHelper.ERROR_CONSUMER, ObjectHelper.EMPTY_ACTION);
        // Each layer is one chained operator's subscribe: NullPointerExceptions pass through,
        // anything else is reported and rethrown wrapped in a NullPointerException
        try {
            ChainedOperator deleteStep = new ChainedOperator(observer, deleteHandler, 1);
            try {
                ChainedOperator zbNewStep = new ChainedOperator(deleteStep, zbNewHandler, 2);
                try {
                    scheduledRequest.subscribeActual(new ChainedOperator(zbNewStep, zbHandler, 1));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw subscribeFailure(e);
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw subscribeFailure(e);
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw subscribeFailure(e);
        }
        // Stored only after every layer subscribed; if one throws, the field keeps its previous
        // value.
        subscription = observer;
    }

    /**
     * Shared by the three subscribe layers. Fatal errors are rethrown by throwIfFatal before
     * logging; others are logged and returned wrapped, with the original kept as the cause.
     */
    private static NullPointerException subscribeFailure(Throwable cause) {
        ExceptionLogger.throwIfFatal(cause);
        ErrorLogger.onError(cause);
        NullPointerException exception = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
        exception.initCause(cause);
        return exception;
    }

    /**
     * Opens the first camera whose serial equals sn and closes this screen. If nothing matches,
     * nothing happens. A camera with a null serial before the match throws.
     */
    public final void openDeviceBySn(String sn,List<CameraInfo> list){
        for (CameraInfo cameraInfo : list ){
            if (cameraInfo.getSnNum().equals(sn)){
                ChimeMainActivity.start(this,cameraInfo);
                finish();
                break;
            }
        }

    }


    /**
     * Disposing here pairs with subscribing in onResume, so each visible period owns one request.
     */
    @Override
    public final void onStop() {
        super.onStop();
        EventSubscriber subscription = this.subscription;
        if (subscription != null){
            DeviceUtils.dispose(subscription);
        }
    }
}
