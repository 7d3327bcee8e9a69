/*
 * Holds typed references to a light control screen: the included action bar, a LightHsvView,
 * layouts for the rotate, light and timing sections, three lighting mode radio buttons and their
 * group, two switches, and the timing start and end texts. The constructor stores each view as
 * passed, and subclasses supply the rebind logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.view.ManualRadioGroup;
import com.fenrofen.base.view.widget.LightHsvView;
import com.fenrofen.base.view.widget.SwitchButton;

public abstract class LightControlBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public LightControlBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ActionBarBinding layoutAction, LightHsvView hsv_view, RelativeLayout layout_rotate, RelativeLayout layout_light_open, LinearLayout layout_timing_open, RadioButton rb_always, RadioButton rb_flow, RadioButton rb_breath, ManualRadioGroup rg_lighting_mode, SwitchButton switch_light_open, com.fenrofen.base.view.SwitchButton switch_timing_open, TextView tv_timing_start, TextView tv_timing_end) {
        // Reserves one local field slot in ViewDataBinding.
        super(bindingComponent, root, 1);

        controller = layoutAction;
        hsvView = hsv_view;
        rotateLayout = layout_rotate;
        lightLayout = layout_light_open;
        timingLayout = layout_timing_open;
        alwaysRadio = rb_always;
        flowRadio = rb_flow;
        breathRadio = rb_breath;
        lightingModeGroup = rg_lighting_mode;
        lightSwitch = switch_light_open;
        timingSwitch = switch_timing_open;
        timingStartText = tv_timing_start;
        timingEndText = tv_timing_end;
    }

    public final ActionBarBinding controller;

    public final LightHsvView hsvView;

    public final RelativeLayout lightLayout;

    public final RelativeLayout rotateLayout;

    /**
     * 始终打开
     */
    public final RadioButton alwaysRadio;

    /**
     * 呼吸
     */
    public final RadioButton breathRadio;

    /**
     * 流动
     */
    public final RadioButton flowRadio;

    public final ManualRadioGroup lightingModeGroup;

    /**
     * lightSwitch and timingSwitch are different SwitchButton classes: this one comes from the
     * imported widget package, and timingSwitch is named by its full package.
     */
    public final SwitchButton lightSwitch;

    public final LinearLayout timingLayout;

    public final com.fenrofen.base.view.SwitchButton timingSwitch;

    public final TextView timingEndText;

    public final TextView timingStartText;
}
