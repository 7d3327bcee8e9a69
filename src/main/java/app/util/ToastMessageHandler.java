package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Custom {@link android.os.Handler.Callback} that shows Android toasts for
 * user-facing messages.
 *
 * <p>Cancels any visible toast before displaying a new one to avoid stacking.
 * Accepts the message as {@link android.os.Message#obj} and creates a
 * {@link android.widget.Toast} via {@link android.widget.Toast#makeText}.</p>
 *
 * <p>Members:</p>
 * <ul>
 *   <li>{@code owner} – {@link app.util.ToastLogUploader} instance that maintains
 *       the toast reference as well as application context.</li>
 *   <li>{@link #handleMessage(Message)} – render the toast and always return {@code false}.</li>
 * </ul>
 */
public final class ToastMessageHandler implements Handler.Callback {
    public final ToastLogUploader owner;

    public ToastMessageHandler(ToastLogUploader toastLogUploader) {
        this.owner = toastLogUploader;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ToastLogUploader toastManager = this.owner;
        // Cancels and clears the previous toast first, so it is gone even if creating the new one
        // fails.
        if (toastManager.toast != null) {
            ((Toast) toastManager.toast).cancel();
            toastManager.toast = null;
        }
        try {
            // obj must be a String and arg1 a Toast duration, as set by sendToastMessage.
            toastManager.toast = Toast.makeText((Context) toastManager.context, (String) message.obj, message.arg1);
            ((Toast) toastManager.toast).show();
            // Returns false whether it succeeds or fails, so the Handler's own handleMessage still
            // runs.
            return false;
        } catch (Throwable e) {
            return false;
        }
    }
}
