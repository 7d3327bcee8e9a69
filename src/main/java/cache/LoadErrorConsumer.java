package cache;

import app.device.FileLogger;
import app.util.function.ValueConsumer;

/**
 * Kind 7: the error end of the image pager's multi-image load (bus.RxBus kind 16); the failure is
 * written to the log and the pager stays as it is.
 */
public final class LoadErrorConsumer implements ValueConsumer {
    public final int kind;

    public LoadErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        FileLogger.logError("ImagePagerActivity", "multi image load failed: " + error.getMessage());
    }
}
