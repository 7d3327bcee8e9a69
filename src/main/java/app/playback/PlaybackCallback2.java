/*
 * Passes playback callback results for one index to a DeviceViewHost by posting message codes to
 * its uiHandler and, in mode 0, by notifying the host's PlayerListener. The mode field selects one
 * of three variants of onName and onSuccess. index is passed on to the listener or in the message,
 * and mode 2 of onName and onProgress act only when index is 1. Most messages are skipped when the
 * host is finished or has no handler, but the listener call in mode 0 depends on neither.
 */
package app.playback;

import playback.DeviceViewHost;

import android.os.Handler;
import android.os.Message;

import app.zaldavo.PlayerListener;
import app.callback13.StringCallback;
import app.callback13.StringIntCallback;

public final class PlaybackCallback2 implements StringCallback, StringIntCallback {
    /**
     * onName handles 0, 1 and 2 and ignores other values; onSuccess treats any value other than 0
     * and 1 as its default case.
     */
    public final int mode;
    public final DeviceViewHost host;
    /**
     * Passed to onTrackChanged and as arg1 of message 4115; only the value 1 lets onProgress and
     * mode 2 of onName act.
     */
    public final int index;

    public PlaybackCallback2(DeviceViewHost host, int index, int mode) {
        this.mode = mode;
        this.host = host;
        this.index = index;
    }

    private final void reportStatus(String status) {
    }

    @Override
    public final void onName(String ignored) {
        switch (mode) {
            case 0: {
                DeviceViewHost host = this.host;
                if (!host.finished && host.uiHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = 4105;
                    // Despite the parameter name, the received string is forwarded in obj.
                    msg.obj = ignored;
                    host.uiHandler.sendMessage(msg);
                }
                PlayerListener listener = host.player;
                if (listener != null) {
                    // The listener is told of the index with false as the last flag here and true
                    // in onSuccess.
                    listener.onTrackChanged(index, true, false);
                }
                break;
            }
            case 1: {
                DeviceViewHost host = this.host;
                if (host.uiHandler == null || host.finished) {
                    break;
                }
                Message msg = Message.obtain();
                msg.what = 4115;
                msg.obj = ignored;
                // arg1 carries index so the handler can tell which instance sent the text.
                msg.arg1 = index;
                host.uiHandler.sendMessage(msg);
                break;
            }
            case 2: {
                if (index == 1) {
                    DeviceViewHost host = this.host;
                    if (!host.finished) {
                        Handler h = host.uiHandler;
                        if (h != null) {
                            h.sendEmptyMessage(4120);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onProgress(int percent) {
        if (index != 1) {
            return;
        }
        DeviceViewHost host = this.host;
        if (host.finished || host.uiHandler == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 4121;
        // percent is boxed to an Integer in obj, so the receiver reads it as an object and not
        // from arg1.
        msg.obj = percent;
        host.uiHandler.sendMessage(msg);
    }

    @Override
    public void onSuccess(String ignored) {
        switch (mode) {
            case 0: {
                DeviceViewHost host = this.host;
                if (!host.finished) {
                    Handler h = host.uiHandler;
                    if (h != null) {
                        h.sendEmptyMessage(4112);
                    }
                }
                PlayerListener listener = host.player;
                if (listener != null) {
                    listener.onTrackChanged(index, true, true);
                }
                break;
            }
            case 1: {
                DeviceViewHost host = this.host;
                if (host.uiHandler != null && !host.finished) {
                    host.uiHandler.sendEmptyMessage(4114);
                }
                break;
            }
            // The default branch posts 4113 even after the host has finished, as long as a handler
            // exists.
            default: {
                DeviceViewHost host = this.host;
                Handler h = host.uiHandler;
                if (h != null) {
                    h.sendEmptyMessage(4113);
                    if (index == 2) {
                        host.getClass();
                    }
                }
                break;
            }
        }
    }
}
