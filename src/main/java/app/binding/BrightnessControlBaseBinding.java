/*
 * Holds typed references to the views of a brightness control screen, so callers can reach them
 * without looking them up by id. The constructor takes each view that a subclass has already found
 * and stores it in a final field. The included action bar is kept as its own binding in
 * controller. No binding logic lives here; subclasses supply invalidation and rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrofen.base.view.ManualRadioGroup;
import com.fenrofen.base.view.SwitchButton;

public abstract class BrightnessControlBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BrightnessControlBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ActionBarBinding layoutActions, ImageView device_icon, RelativeLayout laout_one, RelativeLayout laout_two, LinearLayout group_1, RadioButton rb_1, RadioButton rb_2, ManualRadioGroup radioGroup, SeekBar seekBar, SwitchButton switch_mode, TextView tv_title, TextView tv_subTitle) {
        // Reserves one local field slot in ViewDataBinding; the views themselves are passed in,
        // not looked up.
        super(bindingComponent, root, 1);
        controller = layoutActions;
        imageView = device_icon;
        primaryLayout = laout_one;
        secondaryLayout = laout_two;
        containerLayout = group_1;
        firstRadio = rb_1;
        secondRadio = rb_2;
        this.radioGroup = radioGroup;
        this.seekBar = seekBar;
        switchButton = switch_mode;
        titleText = tv_title;
        subtitleText = tv_subTitle;
    }

    /**
     * Binding of the included action bar layout, so its views and its rebinds are reached through
     * it.
     */
    public final ActionBarBinding controller;

    public final RelativeLayout primaryLayout;

    public final ImageView imageView;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final ManualRadioGroup radioGroup;

    public final SeekBar seekBar;

    public final SwitchButton switchButton;

    public final RelativeLayout secondaryLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final LinearLayout containerLayout;
}
