/*
 * Switches the label of the activity's seeButton as focus moves between the longitude and latitude
 * fields. Gaining focus sets the view-location text; losing it restores the input text only when
 * the other field is not focused, so moving straight from one field to the other keeps the
 * view-location label, which matches the preview click path in MapLocationClickListener.
 */
package app.hunt;

import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.map.MapLocationActivity;

public final class MapLocationFocusListener implements View.OnFocusChangeListener {

    public final int action;
    public final MapLocationActivity activity;

    public MapLocationFocusListener(MapLocationActivity mapLocationActivity, int action) {
        this.action = action;
        this.activity = mapLocationActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Action 0 checks latitudeEdit when focus is lost and any other action checks
        // longitudeEdit, so each instance is paired with the opposite field.
        switch (action) {
            case 0:
                MapLocationActivity mapLocationActivity = this.activity;
                if (z) {
                    mapLocationActivity.seeButton.setText(mapLocationActivity.getString(R.string.com_view_location));
                    return;
                } else if (!mapLocationActivity.latitudeEdit.hasFocus()) {
                    mapLocationActivity.seeButton.setText(mapLocationActivity.getString(R.string.com_wifi_input));
                    return;
                } else {
                    return;
                }
            default:
                MapLocationActivity mapLocationActivity2 = this.activity;
                if (z) {
                    mapLocationActivity2.seeButton.setText(mapLocationActivity2.getString(R.string.com_view_location));
                    return;
                } else if (!mapLocationActivity2.longitudeEdit.hasFocus()) {
                    mapLocationActivity2.seeButton.setText(mapLocationActivity2.getString(R.string.com_wifi_input));
                    return;
                } else {
                    return;
                }
        }
    }
}
