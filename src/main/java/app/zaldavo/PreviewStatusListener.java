package app.zaldavo;

import app.callback13.IntCallback;
import app.device.FileLogger;
import com.dormelin.weeye.service.PreviewService;

/**
 * The stream-stop listener of the floating preview (kind 5), which UiActionRunnable kind 28 hands
 * to the controller when it binds the service's surface again. A stopped stream is treated as the
 * service treats a failed connection (EnableCallback kind 6): one retry through hideRunnable after
 * 2000 ms, and the service stops on the next one or once it is destroyed.
 */
public final class PreviewStatusListener implements IntCallback {
    public final PreviewService service;
    public final int kind;

    public PreviewStatusListener(PreviewService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onCode(int code) {
        PreviewService svc = this.service;
        FileLogger.logWarn("PreviewService", "deviceController-preview stopped: " + code);
        if (!svc.destroyed && svc.reconnectCount < 1) {
            svc.reconnectCount = svc.reconnectCount + 1;
            svc.handler.postDelayed(svc.hideRunnable, 2000L);
        } else {
            svc.stopSelf();
        }
    }
}
