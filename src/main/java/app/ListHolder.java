/*
 * Stores the raw ArrayList passed in as-is; the reference itself is never reassigned.
 */
package app;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items;

    public ListHolder(ArrayList arrayList) {
        this.items = arrayList;
    }
}
