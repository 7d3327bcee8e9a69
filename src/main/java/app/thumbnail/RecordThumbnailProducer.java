/*
 * Image-pipeline producer that picks how to fetch a thumbnail from the type of the extras object
 * on the request's producer context. Requests carrying PrtpDataHolder or ThumbnailKeyPair run as
 * tasks on this class's three-thread pool. DeviceControllerHolder requests are checked, reduced to
 * an id parsed from a record_thumbnail URI, and submitted to the controller's own executor. Any
 * other extras fall back to the parent's behavior. Each dispatched path registers a cancellation
 * callback on the context that holds its future and consumer. enqueueThumbnail routes through
 * produceThumbnail, so both entry points behave the same.
 */
package app.thumbnail;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.EventBus;
import app.callback5.MultiListener;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.photography.TimeLapseViewModel;

import com.elvifen.module_add_device.view.ChimeClickListener;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.imagepipeline.producers.OooO0o_2;
import com.facebook.imagepipeline.producers.o000O0Oo_2;
import com.facebook.imagepipeline.producers.o0OO00O_2;
import com.facebook.imagepipeline.producers.TimedFetchState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import memory.DeviceSettingUtil;

import pool.AiSettingCallback;
import pool.PoolSizeParams;
import bitmappool.ReleaseCallback;
import com.fenrofen.sdk.FenrofenDeviceController;

/**
 * @ClassName RecordThumbnailProducer
 */
public final class RecordThumbnailProducer extends ChimeClickListener {

    /**
     * Shared by the first two branches, so at most three such fetches run at once and the rest
     * wait in the queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);

    public RecordThumbnailProducer() {
        // The parent gets the real-time-since-boot clock.
        super(RealtimeSinceBootClock.get());
        DeviceSettingUtil instance = DeviceSettingUtil.getInstance();
        SparseIntArray levelsSetArray = new SparseIntArray();
        int tempLevel = 3;
        int minTemp = 16777216;
        int maxTemp = 18874368;
        levelsSetArray.put(minTemp, tempLevel);
        int humValue = -1;
        PoolSizeParams tempAlarmParamBean = new PoolSizeParams(minTemp, maxTemp, levelsSetArray, humValue);
        ReleaseCallback create = ReleaseCallback.create();
        AiSettingCallback aiSettingCallback = new AiSettingCallback(instance, tempAlarmParamBean, create);
    }

    @Override
    public final void produceThumbnail(TimedFetchState fetchState, EventBus consumer) {
        o000O0Oo_2 soFarAdapter = fetchState.producerContext;
        Object originExtras = ((OooO0o_2) soFarAdapter).OooO0Oo;
        if (originExtras instanceof PrtpDataHolder) {
            PrtpDataHolder prtpValue = (PrtpDataHolder) originExtras;
            // The returned future is kept so the registered callback can cancel the task later.
            Future<?> future = executor.submit(new androidx.core.provider.Oooo0_2(prtpValue, consumer, fetchState, 10, false));
            o0OO00O_2 cancelable = new o0OO00O_2(future, consumer, 2);
            ((OooO0o_2) soFarAdapter).OooO00o(cancelable);
        } else if (originExtras instanceof ThumbnailKeyPair) {
            ThumbnailKeyPair thumbnailKeyPair = (ThumbnailKeyPair) originExtras;
            // Runs on the same three-thread pool as the branch above; only the task and its
            // trailing argument differ.
            Future<?> future = executor.submit(new TimeLapseViewModel(fetchState, thumbnailKeyPair, consumer, 22));
            o0OO00O_2 cancelable = new o0OO00O_2(future, consumer, 1);
            ((OooO0o_2) soFarAdapter).OooO00o(cancelable);
        } else if (originExtras instanceof DeviceControllerHolder) {
            DeviceControllerHolder holder = (DeviceControllerHolder) originExtras;
            FenrofenDeviceController deviceController = holder.deviceController;
            // Logged before any check, so requests that fail later still leave a log line.
            FileLogger.logWarn("FenrofenRecordThumbnail", "deviceController=" + deviceController + "_" + fetchState.sourceUri());
            // Each failure below calls onFailure and returns without registering a cancellation
            // callback.
            if (null == deviceController){
                consumer.onFailure(new Throwable("FenrofenDeviceController is null"));
                return;
            }
            Uri uri = fetchState.sourceUri();
            if (null == uri){
                consumer.onFailure(new Throwable("uri is null"));
                return;
            }
            String uriStr = uri.toString();
            // This prefix is exactly 25 characters, which is why substring(25) below strips it.
            String prefix = "https://record_thumbnail/";
            if (!uriStr.startsWith(prefix)) {
                consumer.onFailure(new Throwable("uri error! [recordThumbnailToFrescoUri]"));
                return;
            }
            String substring = uriStr.substring(25);
            if (TextUtils.isEmpty(substring) || !substring.contains("/")) {
                consumer.onFailure(new Throwable("uri error! [recordThumbnailToFrescoUri]"));
                return;
            }
            int xieIndex = substring.indexOf("/");
            if (0 == xieIndex) {
                consumer.onFailure(new Throwable("uri error! [recordThumbnailToFrescoUri]"));
                return;
            }
            // The id is everything before the first slash: "abc/123" gives "abc".
            String thumbnailId = substring.substring(0, xieIndex);
            // Results and errors reach the consumer through this listener; the negative codes mark
            // requests that were never submitted.
            MultiListener listener = new MultiListener(consumer, 9);
            ExecutorService recordThumbnailHandlerExecutors = deviceController.cameraPlayer.getRecordThumbnailHandlerExecutors();
            boolean isStopped = recordThumbnailHandlerExecutors.isShutdown();
            Future<?> future = null;
            // A shut-down executor gets no task, so future stays null and the error goes to the
            // listener with code -1.
            if (isStopped){
                String logTemp = "isShutdown_";
                String tags3 = "FenrofenRecordThumbnail";
                CommonHelper.sendConcat(logTemp, thumbnailId, tags3);
                listener.onError2(-1, "isShutdown");
            } else if (TextUtils.isEmpty(thumbnailId)) {
                listener.onError2(-2, "id null");
            } else {
                future = recordThumbnailHandlerExecutors.submit(new androidx.appcompat.view.menu.OooOO0O_2(deviceController
                        , recordThumbnailHandlerExecutors, thumbnailId, listener, 3));
            }
            // Registered even when future is null, in which case the callback's cancellation does
            // nothing.
            RecordThumbnailCancelable recordThumbnailCancelable = new RecordThumbnailCancelable(future, consumer, deviceController, thumbnailId);
            ((OooO0o_2) soFarAdapter).OooO00o(recordThumbnailCancelable);
        } else {
            // Other extras, including null, take the parent's default path.
            super.produceThumbnail(fetchState, consumer);
        }
    }


    @Override
    public final void enqueueThumbnail(TimedFetchState fetchState, EventBus consumer) {
        // Enqueuing does not defer anything; the request is dispatched right away.
        produceThumbnail(fetchState, consumer);
    }
}
