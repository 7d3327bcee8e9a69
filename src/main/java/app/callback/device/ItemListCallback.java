/*
 * Delivers a raw List through onSuccess; failures go via the inherited onFailure.
 */
package app.callback.device;

import java.util.List;

public interface ItemListCallback extends ErrorCallback {
    void onSuccess(List list);
}
