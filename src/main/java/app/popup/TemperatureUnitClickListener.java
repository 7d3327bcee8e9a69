/*
 * Click handler for a TemperatureUnitPopup: unit 0 passes one unit symbol and any other value
 * passes the other to the popup's onUnitChanged callback. The popup is then dismissed.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TemperatureUnitClickListener implements View.OnClickListener {
    public final int unit;
    public final TemperatureUnitPopup dialog;

    public TemperatureUnitClickListener(TemperatureUnitPopup dialog, int unit) {
        this.unit = unit;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(unit) {
            case 0: {
                Function1 callback = dialog.onUnitChanged;
                // A missing callback only skips the report; the dismiss below still runs.
                if (callback != null) {
                    callback.invoke("\u2103");
                }
                dialog.dismiss();
                break;
            }
            default: {
                Function1 callback = dialog.onUnitChanged;
                if (callback != null) {
                    callback.invoke("\u2109");
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
