/*
 * Fans each dispatched view out to every ViewListener in its list, in insertion order. The list
 * starts with one MessageSender built from the context and options.
 */
package app.encoding;

import android.content.Context;

import com.elvifen.module_add_device.view.ChimeClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeViewListener implements ViewListener {
    public final ArrayList listeners = new ArrayList();

    public CompositeViewListener(Context context, LoggingOptions options) {
        this.listeners.add(new MessageSender(context, options));
    }

    @Override
    public final void dispatch(ChimeClickListener view) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ViewListener) it.next()).dispatch(view);
        }
    }
}
