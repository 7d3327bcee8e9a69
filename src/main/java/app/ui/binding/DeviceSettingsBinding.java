/*
 * Collects the settings screen's views into one binding: a NestedScrollView root, a header, a
 * second scroll view, nine rows, nine icons, a switch, and title, subtitle, summary and twelve
 * value texts. A caller either builds it directly from views it has already resolved or calls
 * bind(View) on an inflated tree. bind resolves every view by its resource id and feeds the
 * constructor in its parameter order. It then fills the mutable plan-card fields. getRoot returns
 * the outer scroll view in both cases.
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

/**
 * Holds direct references to the settings screen's views so callers avoid repeated lookups. The
 * constructor's fields are final; the plan-card fields below them are set by bind(View).
 */
public final class DeviceSettingsBinding implements ViewBinding {

    /**
     * Rows and value texts are declared in pairs, yet the constructor and bind set each one
     * independently, so nothing here checks that a text actually sits inside the row declared
     * above it.
     */
    public final LinearLayout rowFirst;
    public final TextView valueText1;

    public final LinearLayout rowSecond;
    public final TextView valueText2;

    public final LinearLayout rowThird;
    public final TextView valueText3;

    public final LinearLayout rowFourth;
    public final TextView valueText4;

    public final LinearLayout rowFifth;
    public final TextView valueText5;

    public final SwitchButton enableSwitch;

    public final LinearLayout rowSixth;
    public final TextView valueText6;

    public final LinearLayout rowSeventh;
    public final TextView valueText7;

    public final LinearLayout rowEighth;
    public final TextView valueText8;

    public final LinearLayout rowNinth;
    public final TextView valueText9;
    /**
     * valueText10 to valueText12 have no row field of their own and are set like the others, with
     * no link to rowNinth in this code.
     */
    public final TextView valueText10;
    public final TextView valueText11;
    public final TextView valueText12;

    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final ImageView iconFifth;
    public final ImageView iconSixth;
    public final ImageView iconSeventh;
    public final ImageView iconEighth;
    public final ImageView iconNinth;

    public final TextView summaryText;
    /**
     * The class holds two NestedScrollView fields: scrollView is the root that getRoot returns and
     * that bind casts, while bodyScrollView is a separate view that bind finds by its own id.
     */
    public final NestedScrollView bodyScrollView;
    public final ConstraintLayout headerLayout;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * bind passes its lookups in exactly this order: root, title, subtitle, summary, rows one to
     * four, the switch, icons one to nine, header, body scroll view, rows five to nine, then value
     * texts one to twelve. Reordering parameters here without reordering bind can still compile
     * wherever neighbouring parameters share a type, such as two LinearLayouts, and would then
     * bind the wrong views.
     */
    public DeviceSettingsBinding(NestedScrollView scrollView, TextView titleText, TextView subtitleText,
                                  TextView summaryText, LinearLayout rowFirst, LinearLayout rowSecond,
                                  LinearLayout rowThird, LinearLayout rowFourth, SwitchButton enableSwitch,
                                  ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
                                  ImageView iconFourth, ImageView iconFifth, ImageView iconSixth,
                                  ImageView iconSeventh, ImageView iconEighth, ImageView iconNinth,
                                  ConstraintLayout headerLayout, NestedScrollView bodyScrollView,
                                  LinearLayout rowFifth, LinearLayout rowSixth, LinearLayout rowSeventh,
                                  LinearLayout rowEighth, LinearLayout rowNinth, TextView valueText1,
                                  TextView valueText2, TextView valueText3, TextView valueText4,
                                  TextView valueText5, TextView valueText6, TextView valueText7,
                                  TextView valueText8, TextView valueText9,
                                  TextView valueText10, TextView valueText11, TextView valueText12) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.enableSwitch = enableSwitch;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.headerLayout = headerLayout;
        this.bodyScrollView = bodyScrollView;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.rowEighth = rowEighth;
        this.rowNinth = rowNinth;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.valueText12 = valueText12;
    }

    @Override
    public final View getRoot() {
        // Returns the scrollView field; after bind(View) that is the very root passed in, so the
        // binding's root and the inflated tree's top view are the same object.
        return scrollView;
    }

    // The views of the cloud plan screen's card (R.layout.layout_plan_device_settings) that cloud.ChimeClickListener and
    // app.cloud.callback.CloudPlanCallback drive; set by bind(View).
    public ImageView markFirst;
    /**
     * These plan-card fields are not final, so any code holding the binding can overwrite them,
     * and a binding made with the constructor alone leaves all eleven of them null.
     */
    public ImageView markSecond;
    public ImageView markThird;
    public ConstraintLayout btnFirst;
    public ConstraintLayout btnSecond;
    public ConstraintLayout btnThird;
    public LinearLayout expandedPanel;
    public TextView btnExpand;
    public TextView btnCollapse;
    public SwitchButton ivBaseCheck;
    public LinearLayout tipsLayoutX;

    /** Binds the device-plan card (an included NestedScrollView) by its views' ids. */
    public static DeviceSettingsBinding bind(View root) {
        // The root is cast rather than looked up, so a root that is not a NestedScrollView throws
        // ClassCastException before anything else runs. Each findViewById result is cast to the
        // parameter's type at this call, so an id naming a view of another class also throws here.
        // An id absent from the tree gives null, which the constructor stores without complaint.
        DeviceSettingsBinding binding = new DeviceSettingsBinding((NestedScrollView) root,
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.subtitle_text),
                root.findViewById(R.id.summary_text),
                root.findViewById(R.id.row_first),
                root.findViewById(R.id.row_second),
                root.findViewById(R.id.row_third),
                root.findViewById(R.id.row_fourth),
                root.findViewById(R.id.enable_switch),
                root.findViewById(R.id.icon_first),
                root.findViewById(R.id.icon_second),
                root.findViewById(R.id.icon_third),
                root.findViewById(R.id.icon_fourth),
                root.findViewById(R.id.icon_fifth),
                root.findViewById(R.id.icon_sixth),
                root.findViewById(R.id.icon_seventh),
                root.findViewById(R.id.icon_eighth),
                root.findViewById(R.id.icon_ninth),
                root.findViewById(R.id.header_layout),
                root.findViewById(R.id.body_scroll_view),
                root.findViewById(R.id.row_fifth),
                root.findViewById(R.id.row_sixth),
                root.findViewById(R.id.row_seventh),
                root.findViewById(R.id.row_eighth),
                root.findViewById(R.id.row_ninth),
                root.findViewById(R.id.value_text_1),
                root.findViewById(R.id.value_text_2),
                root.findViewById(R.id.value_text_3),
                root.findViewById(R.id.value_text_4),
                root.findViewById(R.id.value_text_5),
                root.findViewById(R.id.value_text_6),
                root.findViewById(R.id.value_text_7),
                root.findViewById(R.id.value_text_8),
                root.findViewById(R.id.value_text_9),
                root.findViewById(R.id.value_text_10),
                root.findViewById(R.id.value_text_11),
                root.findViewById(R.id.value_text_12));
        // These lookups run only after the constructor returns, because these fields are not
        // constructor parameters. They search the same root, so the plan card's views must lie
        // within the tree passed to bind or they come back null.
        binding.markFirst = root.findViewById(R.id.mark_first);
        binding.markSecond = root.findViewById(R.id.mark_second);
        binding.markThird = root.findViewById(R.id.mark_third);
        binding.btnFirst = root.findViewById(R.id.btn_first);
        binding.btnSecond = root.findViewById(R.id.btn_second);
        binding.btnThird = root.findViewById(R.id.btn_third);
        binding.expandedPanel = root.findViewById(R.id.expanded_panel);
        binding.btnExpand = root.findViewById(R.id.btn_expand);
        binding.btnCollapse = root.findViewById(R.id.btn_collapse);
        binding.ivBaseCheck = root.findViewById(R.id.iv_base_check);
        binding.tipsLayoutX = root.findViewById(R.id.tips_layout_x);
        // Each call builds a new binding, so calling bind twice on one root yields two objects
        // that reference the same views.
        return binding;
    }
}
