/*
 * Delivers a raw ArrayList via onList; failures go to the inherited onFailure.
 */
package app.callback.device;

import java.util.ArrayList;

public interface TimelineListCallback extends ErrorCallback {
    void onList(ArrayList list);
}
