/*
 * Holds the views of two layout variants in one set of fields. The first constructor takes
 * relative-layout rows with six SwitchButtons and sets kind to 0. The second takes image, layout
 * and text views and sets kind to 1. Fields are typed by what both variants share, such as View or
 * TextView. Callers must check kind before casting, for example switchB to SwitchButton, which
 * holds only when kind is 0.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrofen.base.view.SwitchButton;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {

    public final LinearLayout bottomRow;
    public final RelativeLayout headerRow;
    public final View rowA;
    public final View rowB;
    public final View rowC;
    public final View switchA;
    public final TextView switchB;
    public final TextView switchC;
    public final TextView switchD;
    public final TextView switchE;
    public final TextView switchF;

    /** A relative layout in the switch variant, a constraint layout in the other one. */
    public final ViewGroup rowD;

    /** Root view of the switch variant. */
    public final LinearLayout topRow;
    /** Layout variant: 0 for the switch rows, otherwise the image and text rows rooted at {@link #headerRow}. */
    public final int kind;

    public SettingsBinding(LinearLayout topRow, LinearLayout bottomRow, RelativeLayout headerRow, RelativeLayout rowA, RelativeLayout rowB, RelativeLayout rowC, RelativeLayout rowD, SwitchButton switchA, SwitchButton switchB, SwitchButton switchC, SwitchButton switchD, SwitchButton switchE, SwitchButton switchF) {
        // kind is fixed by the constructor that runs rather than passed in, so it always matches
        // the argument types stored.
        this.kind = 0;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.headerRow = headerRow;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.switchA = switchA;
        this.switchB = switchB;
        this.switchC = switchC;
        this.switchD = switchD;
        this.switchE = switchE;
        this.switchF = switchF;
    }

    @Override
    public final View getRoot() {
        // Kind 0 returns topRow; any other value returns headerRow. In the second variant topRow
        // is therefore a plain inner layout, not the root.
        switch (kind) {
            case 0:
                return topRow;
            default:
                return headerRow;
        }
    }

    /**
     * In this variant the three rows are images, rowD is a ConstraintLayout, switchA is a
     * LinearLayout and the remaining switch fields are plain text views. headerRow becomes the
     * root that getRoot returns.
     */
    public SettingsBinding(RelativeLayout headerRow, ImageView rowA, ImageView rowB, ImageView rowC, ConstraintLayout rowD, LinearLayout topRow, LinearLayout bottomRow, LinearLayout switchA, TextView switchB, TextView switchC, TextView switchD, TextView switchE, TextView switchF) {
        this.kind = 1;
        this.headerRow = headerRow;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.switchA = switchA;
        this.switchB = switchB;
        this.switchC = switchC;
        this.switchD = switchD;
        this.switchE = switchE;
        this.switchF = switchF;
    }
}
