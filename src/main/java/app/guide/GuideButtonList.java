package app.guide;

import android.view.View;

import com.velrizo.smarteye.R;

import java.util.ArrayList;

public final class GuideButtonList {

    /**
     * Null until the first add; readers must handle null as an empty list.
     */
    public ArrayList items;

    public final void addButton(int type, int iconResId, int position, View.OnClickListener listener) {
        addItem(new GuideButton(type, iconResId, position, listener));
    }

    public final void addTextButton(int iconResId, int position, View.OnClickListener listener) {
        // Passes an empty label and type 0.
        addItem(new GuideButton(0, iconResId, position, "", listener));
    }

    /**
     * Adds nothing when condition is false.
     */
    public final void addButtonIf(int iconResId, int position, View.OnClickListener listener, boolean condition) {
        if (condition) {
            addTextButton(iconResId, position, listener);
        }
    }

    public final void addHomeButton(String label, View.OnClickListener listener) {
        // Fixed home icon at position 0 with the caller's label.
        addItem(new GuideButton(0, R.drawable.ic_label_home_manage, 0, label, listener));
    }

    /**
     * Creates the list lazily; duplicates are kept in insertion order.
     */
    public final void addItem(GuideButton item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(item);
    }
}
