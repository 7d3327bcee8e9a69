/*
 * Keeps DeleteDeviceDialog's two delete-option check boxes opposite and records the choice in its
 * selectedMode. Mode 0 belongs to the all box and sets 1 when that box is checked; any other mode
 * sets 2 when its box is checked.
 */
package app.dialog2;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final DeleteDeviceDialog owner;
    // the other check box, kept opposite to this one
    public final CheckBox checkBox;

    public CheckBoxCheckedListener(DeleteDeviceDialog owner, CheckBox otherBox, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.checkBox = otherBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DeleteDeviceDialog dialog;
        switch(this.mode) {
            case 0:
                dialog = this.owner;
                // Flipping the other box runs that box's listener too, and CompoundButton notifies
                // only on a real change, so the chain stops. Example: checking the current box
                // turns the all box off; the all box's listener sets 2 and finds the current box
                // already on, and the outer call then sets 2 again.
                this.checkBox.setChecked(isChecked ^ true);
                dialog.selectedMode = isChecked ? 1 : 2;
                break;
            default:
                dialog = this.owner;
                this.checkBox.setChecked(isChecked ^ true);
                dialog.selectedMode = isChecked ? 2 : 1;
        }
    }
}
