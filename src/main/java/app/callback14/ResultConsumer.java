package app.callback14;

import app.util.function.ValueConsumer;

/**
 * Forwards accepted values to a {@link ResultCallback}.
 */
public final class ResultConsumer implements ValueConsumer {

    /** 0: the value is a {@link String} result; otherwise the value is a failure and is reported without its payload. */
    public final int type;
    public final ResultCallback callback;

    /**
     * The type is fixed at construction, so one instance always takes the same branch.
     */
    public ResultConsumer(ResultCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0:
                // The cast throws ClassCastException if a type 0 consumer receives a non-string
                // value.
                callback.onSuccess((String) value);
                break;
            default:
                // Any non-zero type lands here, whatever the value is.
                callback.onFailure();
                break;
        }
    }
}
