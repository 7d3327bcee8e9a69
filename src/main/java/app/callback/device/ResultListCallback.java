/*
 * Delivers a raw List through onSuccess; failures go to the inherited onFailure.
 */
package app.callback.device;

import java.util.List;

public interface ResultListCallback extends ErrorCallback {
    void onSuccess(List ownerSpaceRespList);
}
