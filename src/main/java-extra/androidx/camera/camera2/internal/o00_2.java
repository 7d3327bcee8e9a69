package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import adapter.ImageRequestFactory;
import app.pay.wechat.ActionCallback;
import compat.OpenSessionException;
import compat.SessionOpener;
import app.dispatch.ActionDispatcher;
import encoding.Logger2;
import executor.ExecutorHolder;
import futures.ApiConstants;
import futures.DeviceClickListener;
import app.EventBus;
import app.player.ClientSettings;
import session.SessionCompleter;
import app.tasks.CameraFutureUtils;
import app.tasks.DispatchRunnable;
import tasks.FailedFuture;
import transform.AsyncTransform;
import app.billing.TaskExecutor;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import focus.ResultWrapper;
import focus.TapFocusHandler;
import overlay.AiSelectionListener;
import recording.DayRecordTask;
import tasks.ConnectFailDialogListener;
import app.dispatch.ActionDispatcher2;
import java.util.Collection;

/**
 * The roles of {@code o00_2} (src/main/java) that only copies of CameraX's capture-session
 * internals use (the session opener's completer and its async open transform): kept here,
 * outside the build, with the interfaces they implement.
 */
public final class o00_2 implements ApiConstants, AsyncTransform, ConnectFailDialogListener {
    public final int o000oOoO;
    public final Object OoooOOO;
    public final Object OoooOo0;
    public final Object OoooOoO;
    public final Object OoooOOo;

    /**
     * Runs while the open future is set up: releases the surfaces held from an earlier attempt,
     * takes the new ones, records the completer and starts the open.
     */
    @Override
    public Object attachSessionCompleter(EventBus eventBus) throws OpenSessionException, androidx.camera.core.impl.o0000O00_2 {
        o00O0000_2 captureSession = (o00O0000_2) this.OoooOOO;
        final List list = (List) this.OoooOo0;
        final ActionCallback actionCallback = (ActionCallback) this.OoooOoO;
        final SessionCompleter sessionCompleter = (SessionCompleter) this.OoooOOo;
        synchronized (captureSession.OooO00o) {
            synchronized (captureSession.OooO00o) {
                synchronized (captureSession.OooO00o) {
                    List list2 = captureSession.OooOO0O;
                    if (list2 != null) {
                        Iterator it = list2.iterator();
                        while (it.hasNext()) {
                            ((androidx.camera.core.impl.o0000oo_2) it.next()).OooO0O0();
                        }
                        captureSession.OooOO0O = null;
                    }
                }
                // Each surface is taken in list order; if one fails, those taken before it are
                // released in reverse order and the error is rethrown, so no partial set is kept.
                if (!list.isEmpty()) {
                    int i = 0;
                    while (true) {
                        try {
                            ((androidx.camera.core.impl.o0000oo_2) list.get(i)).OooO0Oo();
                            i++;
                            if (i >= list.size()) {
                                break;
                            }
                        } catch (androidx.camera.core.impl.o0000O00_2 e) {
                            // Undo the surfaces taken so far
                            for (int i2 = i - 1; i2 >= 0; i2--) {
                                ((androidx.camera.core.impl.o0000oo_2) list.get(i2)).OooO0O0();
                            }
                            throw e;
                        }
                    }
                }
                // The list is stored only after every surface was taken.
                captureSession.OooOO0O = list;
            }
            // Logs a warning if a completer was already set; the new one still replaces it.
            Logger2.warn("The openCaptureSessionCompleter can only set once!", captureSession.OooO == null);
            captureSession.OooO = eventBus;
            ((SessionOpener) actionCallback.first).openSession(sessionCompleter);
            return "openCaptureSession[session=" + captureSession + "]";
        }
    }

    /**
     * Closes other sessions first when that option is on, then registers this session and starts
     * the open; the open future is stored on the session before a listener is added to it.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        o00O0000_2 captureSession = (o00O0000_2) this.OoooOOO;
        CameraDevice cameraDevice = (CameraDevice) this.OoooOoO;
        SessionCompleter sessionCompleter = (SessionCompleter) this.OoooOOo;
        List list = (List) this.OoooOo0;
        List list2 = (List) obj;
        if (captureSession.OooOo0O.enabled) {
            Iterator it = captureSession.OooO0O0.snapshot().iterator();
            while (it.hasNext()) {
                ((o00O0000_2) it.next()).OooO0O0();
            }
        }
        captureSession.OooO0Oo("start openCaptureSession");
        synchronized (captureSession.OooO00o) {
            // A disabled opener returns a failed future with a cancellation and registers nothing.
            if (captureSession.OooOOO0) {
                return new FailedFuture(new CancellationException("Opener is disabled"), 1);
            }
            ClientSettings clientSettings = captureSession.OooO0O0;
            synchronized (clientSettings.lock) {
                ((LinkedHashSet) clientSettings.sessions).add(captureSession);
            }
            Handler handler = captureSession.OooO0OO;
            ActionCallback actionCallback = new ActionCallback(cameraDevice, handler);
            DeviceClickListener openFuture = ImageRequestFactory.getFuture(new o00_2(captureSession, list, actionCallback, sessionCompleter, 0));
            captureSession.OooO0oo = openFuture;
            ActionDispatcher actionDispatcher = new ActionDispatcher(captureSession, 5);
            TaskExecutor taskExecutor = ExecutorHolder.get();
            openFuture.addListener(new DispatchRunnable(0, openFuture, actionDispatcher), taskExecutor);
            return CameraFutureUtils.wrap(captureSession.OooO0oo);
        }
    }

    // Built only by camera/TouchEventSink (kind 7, the QR scan while recording), which the program
    // does not reach; its types (recording, overlay, focus, tasks.ConnectFailDialogListener) exist nowhere.
    /**
     * Takes the next result for a day record; on null or an empty collection the byte array goes
     * back on the queue so it can be retried, and the dispatcher is posted null instead of a
     * result.
     */
    @Override
    public void handleResult(Object obj) {
        final DayRecordTask daytask = (DayRecordTask) this.OoooOOO;
        final byte[] bArr = (byte[]) this.OoooOo0;
        final ActionDispatcher2 actionDispatcher2 = (ActionDispatcher2) this.OoooOoO;
        final AiSelectionListener aiSelectionListener = (AiSelectionListener) this.OoooOOo;
        // An empty result puts the data back in the queue and posts no result
        if (obj == null || (obj instanceof Collection ? ((Collection) obj).isEmpty() : false)) {
            ((ConcurrentLinkedQueue) daytask.queue).add(bArr);
            TapFocusHandler tapFocusHandler = (TapFocusHandler) actionDispatcher2.payload;
            tapFocusHandler.dispatcher.post(null);
            return;
        }
        // On a real result the completer is finished and the busy flag cleared before posting, so
        // the next task can start while the wrapped result is delivered.
        aiSelectionListener.completer.complete();
        ((AtomicBoolean) daytask.busy).set(false);
        TapFocusHandler tapFocusHandler2 = (TapFocusHandler) actionDispatcher2.payload;
        ResultWrapper resultWrapper = new ResultWrapper(obj);
        tapFocusHandler2.dispatcher.post(resultWrapper);
    }

}
