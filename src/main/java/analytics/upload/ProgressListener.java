/*
 * Callback receiving a response's status, code, optional error, body bytes and headers.
 */
package analytics.upload;

import java.util.Map;

public interface ProgressListener {
    void onResponse(String status, int code, Throwable error, byte[] data, Map headers);
}
