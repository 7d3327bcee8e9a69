/*
 * Fluent builder that collects GuideButton entries; each add method returns this so calls can be
 * chained.
 */
package app.guide;

import android.view.View;

import com.velrizo.smarteye.R;

import java.util.ArrayList;

public final class GuideButtonList {

    /**
     * Raw list, null until the first item is added, so readers must handle null when nothing was
     * added.
     */
    public ArrayList items;

    public final GuideButtonList addButton(int type, int iconResId, int position, View.OnClickListener listener) {
        return addItem(new GuideButton(type, iconResId, position, listener));
    }

    /**
     * Always uses type 0 and an empty label.
     */
    public final GuideButtonList addTextButton(int iconResId, int position, View.OnClickListener listener) {
        return addItem(new GuideButton(0, iconResId, position, "", listener));
    }

    /**
     * Returns this even when the condition is false, so a chain continues without adding anything.
     */
    public final GuideButtonList addButtonIf(int iconResId, int position, View.OnClickListener listener, boolean condition) {
        if (condition) {
            addTextButton(iconResId, position, listener);
        }
        return this;
    }

    /**
     * Fixed home drawable with type 0 and gravity 0.
     */
    public final GuideButtonList addHomeButton(String label, View.OnClickListener listener) {
        return addItem(new GuideButton(0, R.drawable.ic_label_home_manage, 0, label, listener));
    }

    public final GuideButtonList addItem(GuideButton item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(item);
        return this;
    }
}
