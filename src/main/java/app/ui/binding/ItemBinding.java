/*
 * Holds final references to an item's views under a LinearLayout root. These are three icons, an
 * info layout, title and subtitle texts, two RecyclerViews and five further texts. The constructor
 * stores each argument unchanged, with no null checks, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {

    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final LinearLayout infoLayout;
    public final RecyclerView listA;
    public final RecyclerView listB;
    public final TextView subtitleText;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;
    public final TextView titleText;

    /** Root view returned from {@link #getRoot()}. */
    public final LinearLayout rootLayout;


    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Arguments must follow this order, which differs from the field declarations. Swapping two of
     * the seven text views, or the two lists, compiles but binds them to the wrong fields.
     */
    public ItemBinding(LinearLayout root, ImageView iconA, ImageView iconB, ImageView iconC, LinearLayout infoLayout, TextView titleText, TextView subtitleText, RecyclerView listA, RecyclerView listB, TextView textA, TextView textB, TextView textC, TextView textD, TextView textE) {
        this.rootLayout = root;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listA = listA;
        this.listB = listB;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
    }
}
