/*
 * Holds typed references to the views of a settings card rooted in a NestedScrollView. bind(View)
 * looks up twenty-two views by id for the constructor's final fields, then fills thirteen mutable
 * fields one by one. Those mutable fields stay null on a binding created by calling the
 * constructor directly. Every lookup searches under the single root passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fenrofen.base.view.SwitchButton;

import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

public final class AlarmSettingsBinding implements ViewBinding {

    /**
     * Final references assigned once by the constructor. A lookup in bind that finds no matching
     * id leaves the field null, because no null check is made.
     */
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
    /**
     * A second NestedScrollView found by id inside the root; it is distinct from scrollRoot, which
     * getRoot returns.
     */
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
     * The parameter order (three texts, four rows, switch, icons, rowE, scroll, sections, labels)
     * differs from the field declaration order. bind passes its arguments by position, so a change
     * here must be mirrored there. Misordered views of the same type would swap silently, and a
     * view of another type would throw ClassCastException at runtime.
     */
    public AlarmSettingsBinding(NestedScrollView scrollRoot, TextView textA, TextView textB, TextView textC, ConstraintLayout rowA, ConstraintLayout rowB, ConstraintLayout rowC, ConstraintLayout rowD, SwitchButton switchA, ImageView iconA, ImageView iconB, ImageView iconC, ImageView iconD, ConstraintLayout rowE, NestedScrollView contentScroll, LinearLayout sectionA, LinearLayout sectionB, LinearLayout sectionC, TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE) {
        this.scrollRoot = scrollRoot;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.switchA = switchA;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.rowE = rowE;
        this.contentScroll = contentScroll;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
    }

    /**
     * Returns the exact root given to bind, not contentScroll.
     */
    @Override
    public final View getRoot() {
        return scrollRoot;
    }

    // The views of the cloud plan screen's card (R.layout.layout_plan_alarm_settings) that cloud.ChimeClickListener and
    // app.cloud.callback.CloudPlanCallback drive; set by bind(View).
    public ImageView btnPrimary;
    public ImageView layoutPrimary;
    public ImageView layoutSecondary;
    public ConstraintLayout btnOption1;
    public ConstraintLayout btnOption2;
    public ConstraintLayout btnOption3;
    public TextView priceText;
    public TextView priceText2;
    public TextView priceText3;
    public ConstraintLayout priceLayout;
    public ConstraintLayout priceLayout2;
    public ConstraintLayout priceLayout3;
    public SwitchButton ivBaseCheck;

    /** Binds the subscription-option card (an included NestedScrollView) by its views' ids. */
    public static AlarmSettingsBinding bind(View root) {
        // The root itself is cast to NestedScrollView, so any other view type throws
        // ClassCastException before a single lookup runs. Each findViewById returns the root or a
        // descendant carrying the id, or null when there is none.
        AlarmSettingsBinding binding = new AlarmSettingsBinding((NestedScrollView) root,
                root.findViewById(R.id.text_a),
                root.findViewById(R.id.text_b),
                root.findViewById(R.id.text_c),
                root.findViewById(R.id.row_a),
                root.findViewById(R.id.row_b),
                root.findViewById(R.id.row_c),
                root.findViewById(R.id.row_d),
                root.findViewById(R.id.switch_a),
                root.findViewById(R.id.icon_a),
                root.findViewById(R.id.icon_b),
                root.findViewById(R.id.icon_c),
                root.findViewById(R.id.icon_d),
                root.findViewById(R.id.row_e),
                root.findViewById(R.id.content_scroll),
                root.findViewById(R.id.section_a),
                root.findViewById(R.id.section_b),
                root.findViewById(R.id.section_c),
                root.findViewById(R.id.label_a),
                root.findViewById(R.id.label_b),
                root.findViewById(R.id.label_c),
                root.findViewById(R.id.label_d),
                root.findViewById(R.id.label_e));
        // These lookups run after construction because the fields are not constructor parameters.
        // If the layout lacks one of these ids, the binding still succeeds and only that field
        // stays null.
        binding.btnPrimary = root.findViewById(R.id.btn_primary);
        binding.layoutPrimary = root.findViewById(R.id.layout_primary);
        binding.layoutSecondary = root.findViewById(R.id.layout_secondary);
        binding.btnOption1 = root.findViewById(R.id.btn_option_1);
        binding.btnOption2 = root.findViewById(R.id.btn_option_2);
        binding.btnOption3 = root.findViewById(R.id.btn_option_3);
        // The price text ids here are price_text, price_text_2 and price_text_3, and the check id
        // is iv_base_check; MoreSettingsBinding uses price_text_1 and iv_base_check_1 instead.
        binding.priceText = root.findViewById(R.id.price_text);
        binding.priceText2 = root.findViewById(R.id.price_text_2);
        binding.priceText3 = root.findViewById(R.id.price_text_3);
        binding.priceLayout = root.findViewById(R.id.price_layout);
        binding.priceLayout2 = root.findViewById(R.id.price_layout_2);
        binding.priceLayout3 = root.findViewById(R.id.price_layout_3);
        binding.ivBaseCheck = root.findViewById(R.id.iv_base_check);
        // Every call builds a new binding and repeats all thirty-five lookups; nothing is cached.
        return binding;
    }
}
