package app.zaldavo;

import com.binioter.guideview.OooOO0_2;

import app.callback.device.ResultCallback5;

import app.reading.SessionCorruptionException;
import androidx.datastore.core.Serializer;
/**
 * Bundles several callback interfaces whose callbacks are ignored, so one instance can be passed
 * wherever any of them is required.
 */
public final class NoOpCallback implements ResultCallback5, OooOO0_2, Serializer {
    @Override
    public void onDismiss() {
    }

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
