/*
 * Delivers a raw ArrayList through onList; failures arrive via onFailure, inherited from
 * ErrorCallback.
 */
package app.callback.device;

import java.util.ArrayList;

public interface GroupListCallback extends ErrorCallback {
    void onList(ArrayList tenantGroupCallList);
}
