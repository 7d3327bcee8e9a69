/*
 * Callback receiving a loaded item list, plus progress given as an int and a float.
 */
package app.playcontrol.adapter;

import java.util.ArrayList;

public interface ItemsListener {
    void onItemsLoaded(ArrayList arrayList);

    void onProgress(int current, float total);
}
