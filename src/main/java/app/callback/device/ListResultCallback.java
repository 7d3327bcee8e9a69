/*
 * Delivers a raw List via onSuccess; errors go to onFailure from ErrorCallback.
 */
package app.callback.device;

import java.util.List;

public interface ListResultCallback extends ErrorCallback {
    void onSuccess(List list);
}
