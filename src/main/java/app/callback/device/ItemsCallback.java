/*
 * Passes a raw List to onSuccess; errors reach the inherited onFailure method.
 */
package app.callback.device;

import java.util.List;

public interface ItemsCallback extends ErrorCallback {
    void onSuccess(List items);
}
