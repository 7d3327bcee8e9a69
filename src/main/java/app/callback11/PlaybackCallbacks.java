package app.callback11;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.billing.ScheduledCallableFuture;
import app.callback.device.ResultCallback;
import app.callback13.StringCallback;
import app.tasks.ProgressRunnable;

/**
 * One callback class for several requests; kind picks the branch. The three values given at
 * construction are kept as holder, payload and extra:
 * 0 (three-argument form): the stop-preview answer of the preview screen, handed on to the
 * StringCallback in extra;
 * 1: the completer of a ScheduledCallableFuture (holder) run on the Handler in payload, with the
 * Callable in extra;
 * 20: the queued job of DeviceManager.setLightingPlan, run once the FenrofenDeviceController in
 * holder is connected: it sends the plan (payload) with the kind-22 callback in extra;
 * 22: the answer to that lighting plan: the DeviceManager (holder) keeps the plan (payload) and
 * the ResultCallback in extra is told;
 * 28: the face name (payload) and file name (extra) of FaceAddPresenter's upload, read back when
 * the reply comes.
 */
public final class PlaybackCallbacks implements StringCallback, ResultCallback, CallbackToFutureAdapter.Resolver, com.dormelin.ppsplayer.PrtpDownloadCallback {
    public final int kind;
    public final Object holder;
    public final Object payload;
    public final Object extra;

    public PlaybackCallbacks(Object holder, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
        this.extra = extra;
    }

    public PlaybackCallbacks(Object controller, FenrofenDeviceController deviceController, StringCallback callback) {
        this(controller, deviceController, callback, 0);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Cancelling the future takes the task off the handler (ProgressRunnable kind 2).
        completer.addCancellationListener(new ProgressRunnable(this, 2), new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        ((ScheduledCallableFuture) holder).result.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) extra);
    }

    @Override
    public final void onSuccess(String data) {
        switch (kind) {
            case 20:
                ((FenrofenDeviceController) holder).setLightingPlan((String) payload, (ResultCallback) extra);
                return;
            case 4:
            case 5:
                // The access-point page's network handed over the TCP link (4: AddDeviceGetWifiListActivity,
                // 5: NewApWifiListActivity) was taken: the page goes on as the HTTP way's answer does.
                new task.DayRecordTask((com.fenrofen.base.base.activity.BaseActivity) holder, (String) payload, (String) extra, kind == 4 ? 3 : 4).onSuccess(data);
                return;
            default:
                ((StringCallback) extra).onSuccess(data);
        }
    }

    @Override
    public final void onName(String message) {
        switch (kind) {
            case 20:
                ((ResultCallback) extra).onError2(102, message);
                return;
            case 4:
                // The page's handler tries this way again while its budget lasts (4101).
                ((com.elvifen.module_add_device.view.AddDeviceGetWifiListActivity) holder).handler.sendEmptyMessage(4101);
                return;
            case 5:
                ((com.elvifen.module_add_device.view.NewApWifiListActivity) holder).timeoutHandler.sendEmptyMessage(4101);
                return;
            default:
                ((StringCallback) extra).onName(message);
        }
    }

    /** A failure found before the request went out (no device controller). */
    public final void onError(String message) {
        onName(message);
    }

    /**
     * Kind 18, HuntPlayBackActivity's download of a device file (payload, its name) over the hunting
     * camera's PRTP controller, the bytes collecting in extra (a ByteArrayOutputStream), as
     * DownloadFileCallback does for the SD shots: done, the bytes go to the album (a picture for
     * mediaType 1, else a video) through a cache file, the loading closes and the page says saved;
     * a write that fails says the save failed. Any other kind: the flight schedule was set.
     */
    @Override
    public final void onSuccess() {
        if (kind == 18) {
            final com.fenrofen.device.hunting.view.HuntPlayBackActivity activity = (com.fenrofen.device.hunting.view.HuntPlayBackActivity) holder;
            final boolean isVideo = activity.mediaType != 1;
            final String name = (String) payload;
            boolean saved;
            try {
                java.io.File file = new java.io.File(app.util.StorageManager.getInstance().getFileDir() + name + (isVideo ? ".mp4" : ".jpg"));
                java.io.FileOutputStream out = new java.io.FileOutputStream(file);
                try {
                    ((java.io.ByteArrayOutputStream) extra).writeTo(out);
                } finally {
                    out.close();
                }
                app.util.StorageManager.saveMediaToGallery(activity, isVideo, android.net.Uri.fromFile(file), name);
                saved = true;
            } catch (java.io.IOException e) {
                app.device.FileLogger.logWarn("downloadSource", "save failed: " + e.getMessage());
                saved = false;
            }
            final boolean success = saved;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.dismissLoading();
                    activity.showToastMessage(activity.getString(success ? com.velrizo.smarteye.R.string.save_success : com.velrizo.smarteye.R.string.save_fail));
                }
            });
            return;
        }
        DeviceParams deviceParams = ((DeviceManager) holder).deviceParams;
        if (deviceParams != null) {
            deviceParams.flightParams.setMultiSchedule((String) payload);
        }
        ((ResultCallback) extra).onSuccess();
    }

    @Override
    public final void onError2(int code, String message) {
        ((ResultCallback) extra).onError2(code, message);
    }

    /** Kind 18: the download begins. */
    @Override
    public final void onStart() {
        app.device.FileLogger.logWarn("downloadSource", "start: " + payload);
    }

    /** Kind 18: a piece of the file, added to the bytes collected so far. */
    @Override
    public final void onDataCallback(int progress, byte[] data) {
        try {
            ((java.io.ByteArrayOutputStream) extra).write(data);
        } catch (java.io.IOException e) {
            app.device.FileLogger.logWarn("downloadSource", "write failed: " + e.getMessage());
        }
    }

    /** Kind 18: the download stops on the device, the loading closes and the page says the save failed. */
    @Override
    public final void onFail(int code, String message) {
        app.device.FileLogger.logWarn("downloadSource", "failed: " + code + " " + message);
        DeviceManager.getInstance().cameraController.cameraPlayer.stopDownloadSource(0, (String) payload);
        final com.fenrofen.device.hunting.view.HuntPlayBackActivity activity = (com.fenrofen.device.hunting.view.HuntPlayBackActivity) holder;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoading();
                activity.showToastMessage(activity.getString(com.velrizo.smarteye.R.string.save_fail));
            }
        });
    }
}
