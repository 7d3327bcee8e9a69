/*
 * Holds typed references to the views of a settings card rooted in a NestedScrollView. bind(View)
 * casts the root, looks up twenty-five views by id for the constructor's final fields, then
 * assigns twenty-eight mutable fields one by one. Those mutable fields are null on a binding made
 * by calling the constructor directly. Many ids, such as row_a, switch_a and label_a, match ones
 * AlarmSettingsBinding looks up, so each resolves against whichever root is passed.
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

public final class MoreSettingsBinding implements ViewBinding {

    /**
     * Final references set once by the constructor. In the argument list, rowA comes before the
     * switch and icons while rowB to rowI follow them, so this declaration order is not the
     * argument order.
     */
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
    /**
     * A second NestedScrollView found by id inside the root; it is distinct from scrollRoot, which
     * getRoot returns.
     */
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
     * bind passes its arguments by position in exactly this order. Any change to the signature
     * must be mirrored there, or same-typed views such as the eight rows or seven labels would
     * land in the wrong fields without error.
     */
    public MoreSettingsBinding(NestedScrollView scrollRoot, TextView textA, TextView textB, ConstraintLayout rowA, SwitchButton switchA, ImageView iconA, ImageView iconB, ImageView iconC, ConstraintLayout rowB, ConstraintLayout rowC, ConstraintLayout rowD, ConstraintLayout rowE, ConstraintLayout rowF, ConstraintLayout rowG, ConstraintLayout rowH, ConstraintLayout rowI, NestedScrollView contentScroll, LinearLayout sectionA, LinearLayout sectionB, TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF, TextView labelG) {
        this.scrollRoot = scrollRoot;
        this.textA = textA;
        this.textB = textB;
        this.rowA = rowA;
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
        this.contentScroll = contentScroll;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
    }

    /**
     * Returns the exact view given to bind, not contentScroll.
     */
    @Override
    public final View getRoot() {
        return scrollRoot;
    }

    // The views of the cloud plan screen's card (R.layout.layout_plan_more_settings) that cloud.ChimeClickListener and
    // app.cloud.callback.CloudPlanCallback drive; set by bind(View).
    public TextView btnMonthly;
    /**
     * These three texts and the price texts below are separate TextView fields, so code that
     * treats them as one group must name each field.
     */
    public TextView btnQuarterly;
    public TextView btnYearly;
    public LinearLayout layoutMonthly;
    public LinearLayout layoutSelector;
    public LinearLayout layoutDetail;
    public TextView priceMonthly;
    public TextView priceQuarterly;
    public TextView priceYearly;
    public TextView priceLifetime;
    public LinearLayout rowNotice;
    public LinearLayout rowExtra;
    /**
     * Typed as SwitchButton, so the view under iv_base_check_1 must be that type, or its
     * assignment in bind throws ClassCastException.
     */
    public SwitchButton ivBaseCheck1;
    /**
     * priceText2 and priceText3 use the same ids as AlarmSettingsBinding, while priceText1 reads
     * price_text_1 where that binding reads price_text.
     */
    public TextView priceText1;
    public TextView priceText2;
    public TextView priceText3;
    /**
     * Eleven constraint layouts, layoutFirst through layoutEleventh, each found by its own id.
     * They are independent fields rather than an indexed collection, so code that walks them must
     * list each one explicitly.
     */
    public ConstraintLayout layoutFirst;
    public ConstraintLayout layoutSecond;
    public ConstraintLayout layoutThird;
    public ConstraintLayout layoutFourth;
    public ConstraintLayout layoutFifth;
    public ConstraintLayout layoutSixth;
    public ConstraintLayout layoutSeventh;
    public ConstraintLayout layoutEighth;
    public ConstraintLayout layoutNinth;
    public ConstraintLayout layoutTenth;
    public ConstraintLayout layoutEleventh;
    public LinearLayout bottomLayout;

    /** Binds the plan-period card (an included NestedScrollView) by its views' ids. */
    public static MoreSettingsBinding bind(View root) {
        // The cast runs first, so a root that is not a NestedScrollView throws ClassCastException
        // before any lookup. Each later lookup returns the root or a descendant with that id, or
        // null if none exists.
        MoreSettingsBinding binding = new MoreSettingsBinding((NestedScrollView) root,
                root.findViewById(R.id.text_a),
                root.findViewById(R.id.text_b),
                root.findViewById(R.id.row_a),
                root.findViewById(R.id.switch_a),
                root.findViewById(R.id.icon_a),
                root.findViewById(R.id.icon_b),
                root.findViewById(R.id.icon_c),
                root.findViewById(R.id.row_b),
                root.findViewById(R.id.row_c),
                root.findViewById(R.id.row_d),
                root.findViewById(R.id.row_e),
                root.findViewById(R.id.row_f),
                root.findViewById(R.id.row_g),
                root.findViewById(R.id.row_h),
                root.findViewById(R.id.row_i),
                root.findViewById(R.id.content_scroll),
                root.findViewById(R.id.section_a),
                root.findViewById(R.id.section_b),
                root.findViewById(R.id.label_a),
                root.findViewById(R.id.label_b),
                root.findViewById(R.id.label_c),
                root.findViewById(R.id.label_d),
                root.findViewById(R.id.label_e),
                root.findViewById(R.id.label_f),
                root.findViewById(R.id.label_g));
        // Assigned after construction because these fields are not constructor parameters. A
        // missing id leaves its field null, while a view of the wrong type throws
        // ClassCastException at that assignment and aborts the rest of bind.
        binding.btnMonthly = root.findViewById(R.id.btn_monthly);
        binding.btnQuarterly = root.findViewById(R.id.btn_quarterly);
        binding.btnYearly = root.findViewById(R.id.btn_yearly);
        binding.layoutMonthly = root.findViewById(R.id.layout_monthly);
        binding.layoutSelector = root.findViewById(R.id.layout_selector);
        binding.layoutDetail = root.findViewById(R.id.layout_detail);
        binding.priceMonthly = root.findViewById(R.id.price_monthly);
        binding.priceQuarterly = root.findViewById(R.id.price_quarterly);
        binding.priceYearly = root.findViewById(R.id.price_yearly);
        binding.priceLifetime = root.findViewById(R.id.price_lifetime);
        binding.rowNotice = root.findViewById(R.id.row_notice);
        binding.rowExtra = root.findViewById(R.id.row_extra);
        binding.ivBaseCheck1 = root.findViewById(R.id.iv_base_check_1);
        binding.priceText1 = root.findViewById(R.id.price_text_1);
        binding.priceText2 = root.findViewById(R.id.price_text_2);
        binding.priceText3 = root.findViewById(R.id.price_text_3);
        // The eleven layouts are looked up in order, but nothing depends on that order; each is
        // found by its own id alone.
        binding.layoutFirst = root.findViewById(R.id.layout_first);
        binding.layoutSecond = root.findViewById(R.id.layout_second);
        binding.layoutThird = root.findViewById(R.id.layout_third);
        binding.layoutFourth = root.findViewById(R.id.layout_fourth);
        binding.layoutFifth = root.findViewById(R.id.layout_fifth);
        binding.layoutSixth = root.findViewById(R.id.layout_sixth);
        binding.layoutSeventh = root.findViewById(R.id.layout_seventh);
        binding.layoutEighth = root.findViewById(R.id.layout_eighth);
        binding.layoutNinth = root.findViewById(R.id.layout_ninth);
        binding.layoutTenth = root.findViewById(R.id.layout_tenth);
        binding.layoutEleventh = root.findViewById(R.id.layout_eleventh);
        binding.bottomLayout = root.findViewById(R.id.bottom_layout);
        // Every call builds a fresh binding and repeats all fifty-three lookups, since nothing is
        // cached.
        return binding;
    }
}
