/*
 * A Kotlin Function1 whose int index picks how an observed value updates the receptacle header
 * binding. Index 0 takes an Integer status and sets the main icon, status text and colour, row
 * visibility, value-text colour and background mode to match. Index 1 writes the ceiling of a
 * Float, prefixed with "<", into labelTwo. Any other index does the same into labelFour. Every
 * branch returns Unit.INSTANCE, so the function is used only for its side effects on the view.
 */
package app.device.viewmodel2;

import android.widget.TextView;

import app.ui.binding2.SettingsHeaderBinding;

import com.velrizo.smarteye.R;
import com.fenrofen.device.receptacle.ReceptacleMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReceptacleStatusCallback implements Function1 {
    /**
     * Branch selector for invoke; it is set once in the constructor.
     */
    public final int i;
    public final ReceptacleMainActivity this_with;

    public ReceptacleStatusCallback(ReceptacleMainActivity receptacleMainActivity, int i2) {
        this.i = i2;
        this.this_with = receptacleMainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ReceptacleMainActivity receptacleMainActivity = this.this_with;
        switch (this.i) {
            case 0:
                Integer num = (Integer) obj;
                int i2 = ReceptacleMainActivity.DEFAULT_FLAG;
                // Status 1 is the only case that makes rowThree VISIBLE (0); the other three cases
                // use INVISIBLE (4), which hides the row but keeps its layout space.
                if (num != null && num.intValue() == 1) {
                    SettingsHeaderBinding settingsHeaderBinding = (SettingsHeaderBinding) receptacleMainActivity.binding;
                    settingsHeaderBinding.imageTwo.setImageResource(R.drawable.ic_iot_dev_big_offline);
                    TextView textView = settingsHeaderBinding.labelSix;
                    textView.setTextColor(textView.getContext().getColor(R.color.font_white));
                    textView.setText(R.string.receptacle_offline);
                    settingsHeaderBinding.rowThree.setVisibility(0);
                    settingsHeaderBinding.imageThree.setImageResource(R.drawable.ic_receptacle_switch_gray);
                    settingsHeaderBinding.valueText.setTextColor(receptacleMainActivity.getColor(R.color.font_gray));
                    receptacleMainActivity.updateBackground(0);
                } else if (num != null && num.intValue() == 2) {
                    SettingsHeaderBinding settingsHeaderBinding2 = (SettingsHeaderBinding) receptacleMainActivity.binding;
                    settingsHeaderBinding2.imageTwo.setImageResource(R.drawable.ic_receptacle_main_on);
                    TextView textView2 = settingsHeaderBinding2.labelSix;
                    textView2.setTextColor(textView2.getContext().getColor(R.color.font_dark));
                    textView2.setText(R.string.receptacle_on);
                    settingsHeaderBinding2.rowThree.setVisibility(4);
                    settingsHeaderBinding2.imageThree.setImageResource(R.drawable.ic_receptacle_switch_gray);
                    settingsHeaderBinding2.valueText.setTextColor(receptacleMainActivity.getColor(R.color.font_main));
                    receptacleMainActivity.updateBackground(1);
                } else if (num != null && num.intValue() == 3) {
                    SettingsHeaderBinding settingsHeaderBinding3 = (SettingsHeaderBinding) receptacleMainActivity.binding;
                    settingsHeaderBinding3.imageTwo.setImageResource(R.drawable.ic_receptacle_main_off);
                    TextView textView3 = settingsHeaderBinding3.labelSix;
                    textView3.setTextColor(textView3.getContext().getColor(R.color.font_white));
                    textView3.setText(R.string.receptacle_off);
                    settingsHeaderBinding3.rowThree.setVisibility(4);
                    settingsHeaderBinding3.imageThree.setImageResource(R.drawable.ic_receptacle_switch_gray);
                    settingsHeaderBinding3.valueText.setTextColor(receptacleMainActivity.getColor(R.color.font_gray));
                    receptacleMainActivity.updateBackground(0);
                } else {
                    SettingsHeaderBinding settingsHeaderBinding4 = (SettingsHeaderBinding) receptacleMainActivity.binding;
                    settingsHeaderBinding4.imageTwo.setImageResource(R.drawable.ic_iot_dev_big_offline);
                    TextView textView4 = settingsHeaderBinding4.labelSix;
                    textView4.setTextColor(textView4.getContext().getColor(R.color.font_white));
                    textView4.setText(R.string.device_connecting);
                    settingsHeaderBinding4.rowThree.setVisibility(4);
                    settingsHeaderBinding4.imageThree.setImageResource(R.drawable.ic_receptacle_switch_gray);
                    settingsHeaderBinding4.valueText.setTextColor(receptacleMainActivity.getColor(R.color.font_gray));
                    receptacleMainActivity.updateBackground(1);
                }
                return Unit.INSTANCE;
            case 1:
                int i3 = ReceptacleMainActivity.DEFAULT_FLAG;
                ((SettingsHeaderBinding) receptacleMainActivity.binding).labelTwo.setText("<" + Math.ceil((double) ((Float) obj).floatValue()));
                return Unit.INSTANCE;
            default:
                int i4 = ReceptacleMainActivity.DEFAULT_FLAG;
                ((SettingsHeaderBinding) receptacleMainActivity.binding).labelFour.setText("<" + Math.ceil((double) ((Float) obj).floatValue()));
                return Unit.INSTANCE;
        }
    }
}
