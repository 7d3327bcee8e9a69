/*
 * Delivers a raw ArrayList with three strings in one call; failures go via onFailure.
 */
package app.callback.device;

import java.util.ArrayList;

public interface ListWithStringsCallback extends ErrorCallback {
    void onListAndStrings(ArrayList list, String first, String second, String third);
}
