/*
 * Receives either a message string, or a string, a boolean and a raw ArrayList together.
 */
package app.callback.device;

import java.util.ArrayList;

public interface StringBoolListCallback {
    void onMessage(String message);
    void onStatusList(String value,boolean flag,ArrayList list);
}
