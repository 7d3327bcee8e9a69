/*
 * Delivers a raw ArrayList via onList; errors reach onFailure from ErrorCallback.
 */
package app.callback.device;

import java.util.ArrayList;

public interface ShareListCallback extends ErrorCallback {
    void onList(ArrayList list);
}
