package app.callback11;

import analytics.upload.HostConfig;
import analytics.upload.ResponseCallback;
import java.util.Map;

/**
 * Second copy (outside the build): MultiCallbackAdapter's type 18, the measurement upload's
 * result (a copy of the Play measurement SDK's upload callback, analytics/upload), which no file of
 * the app constructs; moved unchanged from src/main/java/app/callback11/MultiCallbackAdapter.java.
 */
public final class MultiCallbackAdapter implements ResponseCallback {
    public final int type;
    public final Object target;

    @Override
    public void onResult(String data, int code, Throwable t, byte[] bytes, Map responseMap) {
        ((HostConfig) target).handleUploadResult(data, code, t, bytes, responseMap);
    }

    /**
     * Type 18 wraps the upload task's settings rather than the task itself.
     */
    public MultiCallbackAdapter(HostConfig uploadTask) {
        this.type = 18;
        this.target = uploadTask.settings;
    }
}
