/*
 * Routes callback results by kind. Kind 0 logs restoration-data errors and, on success, stores the
 * byte array given at construction into a field of source. Every other kind answers a
 * platform-channel reply target: it encodes success or error envelopes with the codec reached
 * through source's hub, or replies null when done.
 */
package app.restore;

import android.util.Log;

import androidx.appcompat.widget.o00oO0o_2;

import app.flutter.FlutterChannelHub;

import app.codec.MessageCodec;

import app.reply.DataInfo;

import app.dispatch6.ChannelHolder;

public final class TaggedCallback {
    public final Object source;
    /**
     * Holds a byte array in kind 0 and a DataInfo reply target in every other kind.
     */
    public final Object wifiCount;
    public final int kind;

    public TaggedCallback(int kind, Object source, Object sink) {
        this.kind = kind;
        this.source = source;
        this.wifiCount = sink;
    }

    public final void onError(String errorCode, String errorMessage, Object details) {
        switch (kind) {
            case 0:
                Log.e("RestorationChannel", "Error " + errorCode + " while sending restoration data to framework: " + errorMessage);
                return;
            default:
                ((DataInfo) wifiCount).reply(((MessageCodec) ((FlutterChannelHub) ((ChannelHolder) source).hub).executor).encodeErrorEnvelope(errorCode, errorMessage, details));
                return;
        }
    }

    private final void reset() {}

    public final void onResult(Object result) {
        switch (kind) {
            case 0:
                ((o00oO0o_2) source).OooO0oO_2 = (byte[]) wifiCount;
                return;
            default:
                ((DataInfo) wifiCount).reply(((MessageCodec) ((FlutterChannelHub) ((ChannelHolder) source).hub).executor).encodeSuccessEnvelope(result));
                return;
        }
    }

    public final void onDone() {
        switch (kind) {
            case 0:
                return;
            default:
                ((DataInfo) wifiCount).reply(null);
                return;
        }
    }
}
