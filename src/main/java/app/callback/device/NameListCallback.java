/*
 * Receives a name string and a raw ArrayList; declares no error method.
 */
package app.callback.device;

import java.util.ArrayList;

public interface NameListCallback {
    void onName(String name);
    void onList(ArrayList list);
}
