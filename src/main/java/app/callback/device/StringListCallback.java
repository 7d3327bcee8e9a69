/*
 * Delivers a string with a raw ArrayList; failures go to the inherited onFailure.
 */
package app.callback.device;

import java.util.ArrayList;

public interface StringListCallback extends ErrorCallback {
    void onStringList(String value, ArrayList list);
}
