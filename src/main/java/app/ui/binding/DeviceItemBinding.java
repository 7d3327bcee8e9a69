/*
 * Holds final references to a list item's views under a RelativeLayout root. These are a Fresco
 * SimpleDraweeView for the image, two linear rows and twelve text views. The constructor only
 * stores its arguments and getRoot returns the root. Any view lookup or type check therefore
 * happens wherever the binding is created.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

public final class DeviceItemBinding implements ViewBinding {

    public final LinearLayout rowA;
    public final LinearLayout rowB;
    public final SimpleDraweeView avatarView;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;
    public final TextView textF;
    public final TextView textG;
    public final TextView textH;
    public final TextView textI;
    public final TextView textJ;
    public final TextView textK;
    public final TextView textL;

    /** Root view returned from {@link #getRoot()}. */
    public final RelativeLayout rootLayout;


    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Arguments are stored without checks, so a null argument leaves its field null. The order
     * (three texts, image, two rows, nine texts) differs from the field declarations. Callers must
     * follow this list, since text views passed in the wrong order bind silently to the wrong
     * fields.
     */
    public DeviceItemBinding(RelativeLayout root, TextView textA, TextView textB, TextView textC, SimpleDraweeView avatarView, LinearLayout rowA, LinearLayout rowB, TextView textD, TextView textE, TextView textF, TextView textG, TextView textH, TextView textI, TextView textJ, TextView textK, TextView textL) {
        this.rootLayout = root;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.avatarView = avatarView;
        this.rowA = rowA;
        this.rowB = rowB;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.textI = textI;
        this.textJ = textJ;
        this.textK = textK;
        this.textL = textL;
    }
}
