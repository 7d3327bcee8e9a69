package tools;

import io.reactivex.disposables.Disposable;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Ends the subscription unless it has already ended.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
