/*
 * Turns any move of the wheel it is attached to into a change notice on an OooO0OO_2. It logs the
 * old and new values and calls the WheelChangeCallback held in OooooO0 when one is set, without
 * refilling any wheel.
 */
package app.picker2;

import com.google.android.material.datepicker.OooO0OO_2;
import com.fenrofen.base.view.wheelview.WheelView;

import app.device.FileLogger;

import app.popup.WheelChangeCallback;

public final class TitleChangeListener implements WheelChangeListener {

    public final OooO0OO_2 picker;

    public TitleChangeListener(OooO0OO_2 dialog) {
        this.picker = dialog;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
        OooO0OO_2 countFunc = this.picker;
        FileLogger.logWarn("WheelTimeOptionsNew", "--->onChanged-wheel-title: oldValue: " + oldValue + "; newValue: " + newValue + countFunc);
        WheelChangeCallback onDismissListener = (WheelChangeCallback) countFunc.OooooO0;
        if (onDismissListener != null) {
            onDismissListener.notifyChanged();
        }
    }
}
