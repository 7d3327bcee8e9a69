/*
 * Turns a device result into an empty message on the handler of an IndexedClickListener2. Kind 0
 * posts 2026 on success and 2027 on error; any other kind posts 2013 and 2014. The error code and
 * text are not passed on.
 */
package app.dispatch6;

import android.os.Handler;

import app.callback.device.ResultCallback;

import app.playback.ui.BaseLoadingActivity;

public final class PlaybackPageOwner implements ResultCallback {
    public final int kind;
    public final IndexedClickListener2 target;
    public PlaybackPageOwner(IndexedClickListener2 owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }
    @Override
    public final void onError2(int code, String msg) {
        switch (kind) {
            case 0:
                {
                    IndexedClickListener2 local = target;
                    Handler handler = local.handler;
                    // Nothing is posted when the handler is null or the owning screen is finishing
                    // or destroyed, so a late result cannot reach a closed screen; activity must
                    // be a BaseLoadingActivity or the cast throws.
                    if (handler != null && !((BaseLoadingActivity) local.activity).isFinishingOrDestroyed()) {
                        handler.sendEmptyMessage(2027);
                    }
                }
                return;
            default:
                {
                    IndexedClickListener2 local = target;
                    Handler handler = local.handler;
                    if (handler != null && !((BaseLoadingActivity) local.activity).isFinishingOrDestroyed()) {
                        handler.sendEmptyMessage(2014);
                    }
                }
        }
    }
    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                {
                    IndexedClickListener2 local = target;
                    Handler handler = local.handler;
                    // Same guard as the error path, with 2026 for kind 0 and 2013 otherwise.
                    if (handler != null && !((BaseLoadingActivity) local.activity).isFinishingOrDestroyed()) {
                        handler.sendEmptyMessage(2026);
                    }
                }
                return;
            default:
                {
                    IndexedClickListener2 local = target;
                    Handler handler = local.handler;
                    if (handler != null && !((BaseLoadingActivity) local.activity).isFinishingOrDestroyed()) {
                        handler.sendEmptyMessage(2013);
                    }
                }
        }
    }
}
