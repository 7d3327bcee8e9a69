/*
 * Turns an incoming value into a RequestCallback notification on the holder's callback. The value
 * itself is ignored. Type 0 reports success with an empty string, and any other type reports error
 * code 0 with an empty message.
 */
package app.util;

import app.api.RequestCallback;
import app.util.function.ValueConsumer;

public final class RequestResultConsumer implements ValueConsumer {
    public final int type;
    /**
     * The holder's callback must be a RequestCallback, or the cast in accept throws.
     */
    public final CallbackHolder holder;

    public RequestResultConsumer(final CallbackHolder holder, final int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void accept(final Object result) {
        switch (this.type) {
            case 0: {
                ((RequestCallback) this.holder.callback).onSuccess("");
                return;
            }
            default: {
                ((RequestCallback) this.holder.callback).onError(0, "");
                return;
            }
        }
    }
}
