/*
 * Same shape as StringListCallback: a string plus a raw ArrayList, with failures via onFailure.
 */
package app.callback.device;

import java.util.ArrayList;

public interface StringListResultCallback extends ErrorCallback {
    void onStringList(String value, ArrayList list);
}
