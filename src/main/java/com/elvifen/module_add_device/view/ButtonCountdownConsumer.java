/*
 * Updates the next button of a power-on or reset screen on each countdown tick, with type 0
 * selecting PowerOnActivity and any other type ResetDeviceActivity. While seconds remain, the
 * button shows the label with the count. At zero it shows the bare label and is enabled according
 * to the confirm checkbox.
 */
package com.elvifen.module_add_device.view;

import com.fenrofen.base.base.activity.BaseActivity;

import app.util.function.ValueConsumer;

public final class ButtonCountdownConsumer implements ValueConsumer {
    public final int type;
    public final BaseActivity activity;
    /**
     * Bare button label; the countdown suffix is appended to it for display and never stored.
     */
    public final String text;

    public ButtonCountdownConsumer(BaseActivity baseActivity, String text, int type) {
        this.type = type;
        this.activity = baseActivity;
        this.text = text;
    }

    @Override // app.util.function.ValueConsumer
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                PowerOnActivity powerOnActivity = (PowerOnActivity) this.activity;
                String label = this.text;
                // The value must be a Long; any other type throws ClassCastException.
                Long seconds = (Long) value;
                int zeroFlag = PowerOnActivity.ZERO_FLAG;
                if (seconds.longValue() > 0) {
                    // For label "Next" and 5 the text reads "Next (5s)"; %d formats the boxed Long
                    // directly.
                    powerOnActivity.tv_next.setText(String.format("%s (%ds)", label, seconds));
                    return;
                }
                powerOnActivity.tv_next.setText(label);
                // Visibility 0 is View.VISIBLE: a shown checkbox gates the button on its checked
                // state, while a hidden one leaves the button enabled.
                if (powerOnActivity.cb_confirm.getVisibility() == 0) {
                    powerOnActivity.tv_next.setEnabled(powerOnActivity.cb_confirm.isChecked());
                    return;
                } else {
                    powerOnActivity.tv_next.setEnabled(true);
                    return;
                }
            default:
                ResetDeviceActivity resetDeviceActivity = (ResetDeviceActivity) this.activity;
                String resetLabel = this.text;
                Long remaining = (Long) value;
                int resetFlag = ResetDeviceActivity.DEFAULT_REQUEST_CODE;
                // Same rule as case 0, applied to the reset screen's button and checkbox.
                if (remaining.longValue() > 0) {
                    resetDeviceActivity.tv_next.setText(String.format("%s (%ds)", resetLabel, remaining));
                    return;
                } else {
                    resetDeviceActivity.tv_next.setText(resetLabel);
                    if (resetDeviceActivity.cb_confirm.getVisibility() == 0) {
                        resetDeviceActivity.tv_next.setEnabled(resetDeviceActivity.cb_confirm.isChecked());
                        return;
                    } else {
                        resetDeviceActivity.tv_next.setEnabled(true);
                        return;
                    }
                }
        }
    }
}
