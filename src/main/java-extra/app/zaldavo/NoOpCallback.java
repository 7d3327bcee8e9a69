package app.zaldavo;

import app.callback.device.ResultCallback5;

import app.reading.SessionCorruptionException;
import androidx.datastore.core.Serializer;
/**
 * Second copy of NoOpCallback, outside the build: the roles that nothing uses it as, a
 * `ResultCallback5` (which exists nowhere) and Flutter's copy of a DataStore `Serializer` over
 * `app.reading.SessionCorruptionException` (which exists nowhere either).
 */
public final class NoOpCallback implements ResultCallback5, Serializer {
    @Override
    public Object runTask(SessionCorruptionException inputStream) {
        // Rethrows the exception without declaring it, as the interface declares no checked exceptions.
        try {
            throw inputStream;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError5(int i, String str) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onCancel() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
