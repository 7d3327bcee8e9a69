/*
 * Abstract adapter that reports an item count and builds tab and item views from a Context; each
 * instance owns one DataSetObservable for notifying registered observers.
 */
package app.playcontrol.adapter;

import android.content.Context;
import android.database.DataSetObservable;

public abstract class ItemAdapter {

    public final DataSetObservable observable = new DataSetObservable();


    public abstract int getCount();

    public abstract RangeListener createTab(int index, Context context);
    public abstract ItemsListener createItemView(Context boundView);

}
