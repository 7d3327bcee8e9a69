package consumers;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/**
 * Hands each value it is given to a completer (a method reference `completer::set`), so the
 * completer's future finishes with that value.
 */
public final class CompleterConsumer implements Consumer<Object> {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public CompleterConsumer(CallbackToFutureAdapter.Completer<Object> completer, int kind) {
        this.completer = completer;
    }

    @Override
    public void accept(Object value) {
        completer.set(value);
    }
}
