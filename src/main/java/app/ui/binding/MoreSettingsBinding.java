package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fenrofen.base.view.SwitchButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for further settings; its root is a scroll view separate from contentScroll.
 */
public final class MoreSettingsBinding implements ViewBinding {

    public final ConstraintLayout rowA;
    public final ConstraintLayout rowB;
    public final ConstraintLayout rowC;
    public final ConstraintLayout rowD;
    public final ConstraintLayout rowE;
    public final ConstraintLayout rowF;
    public final ConstraintLayout rowG;
    public final ConstraintLayout rowH;
    public final ConstraintLayout rowI;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final TextView textA;
    public final TextView textB;
    public final SwitchButton switchA;
    public final NestedScrollView contentScroll;
    public final LinearLayout sectionA;
    public final LinearLayout sectionB;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final TextView labelE;
    public final TextView labelF;
    public final TextView labelG;

    /** Root view returned from {@link #getRoot()}. */
    public final NestedScrollView scrollRoot;

    /**
     * Twenty-six views in fixed order; rowA is passed before the switch while rowB to rowI follow
     * the icons.
     */
    public MoreSettingsBinding(NestedScrollView scrollRoot, TextView textA, TextView textB, ConstraintLayout rowA, SwitchButton switchA, ImageView iconA, ImageView iconB, ImageView iconC, ConstraintLayout rowB, ConstraintLayout rowC, ConstraintLayout rowD, ConstraintLayout rowE, ConstraintLayout rowF, ConstraintLayout rowG, ConstraintLayout rowH, ConstraintLayout rowI, NestedScrollView contentScroll, LinearLayout sectionA, LinearLayout sectionB, TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF, TextView labelG) {
        // scrollRoot is the root; contentScroll is another nested scroll view of the same type.
        this.scrollRoot = scrollRoot;
        this.textA = textA;
        this.textB = textB;
        this.rowA = rowA;
        // The only switch in this layout; its position right after rowA must be kept.
        this.switchA = switchA;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.rowG = rowG;
        this.rowH = rowH;
        this.rowI = rowI;
        // Same type as scrollRoot, so swapping the two arguments compiles but changes the root.
        this.contentScroll = contentScroll;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        // The seven labels are the trailing arguments, after both sections.
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
    }

    @Override
    public final View getRoot() {
        return scrollRoot;
    }
}
