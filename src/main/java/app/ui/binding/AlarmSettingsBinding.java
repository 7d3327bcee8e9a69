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
 * Binding for alarm settings; the root is a scroll view distinct from contentScroll.
 */
public final class AlarmSettingsBinding implements ViewBinding {

    public final ConstraintLayout rowA;
    public final ConstraintLayout rowB;
    public final ConstraintLayout rowC;
    public final ConstraintLayout rowD;
    public final ConstraintLayout rowE;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final ImageView iconD;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final SwitchButton switchA;
    public final NestedScrollView contentScroll;
    public final LinearLayout sectionA;
    public final LinearLayout sectionB;
    public final LinearLayout sectionC;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final TextView labelE;

    /** Root view returned from {@link #getRoot()}. */
    public final NestedScrollView scrollRoot;

    /**
     * Twenty-three views in fixed order; rowE comes after the icons, not with the other rows.
     */
    public AlarmSettingsBinding(NestedScrollView scrollRoot, TextView textA, TextView textB, TextView textC, ConstraintLayout rowA, ConstraintLayout rowB, ConstraintLayout rowC, ConstraintLayout rowD, SwitchButton switchA, ImageView iconA, ImageView iconB, ImageView iconC, ImageView iconD, ConstraintLayout rowE, NestedScrollView contentScroll, LinearLayout sectionA, LinearLayout sectionB, LinearLayout sectionC, TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE) {
        // scrollRoot is what getRoot returns; contentScroll is a separate nested scroll view
        // inside it.
        this.scrollRoot = scrollRoot;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        // The single switch sits between the rows and icons in argument order.
        this.switchA = switchA;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.rowE = rowE;
        // Two NestedScrollView parameters of the same type, so swapping them still compiles.
        this.contentScroll = contentScroll;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        // The five labels are the last arguments, after the three sections.
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
    }

    @Override
    public final View getRoot() {
        return scrollRoot;
    }
}
