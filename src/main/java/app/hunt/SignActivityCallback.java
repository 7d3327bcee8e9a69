/*
 * Takes a location returned as JSON and stores it as the signLocation of the MapSignAddActivity
 * held by an ActivityMessageHandler. Type 0 only stores it. Any other type also shows signImage,
 * sets the cancel button text to com_cancel and turns isEditMode on, which makes
 * SignSaveClickListener add a new sign instead of updating one. Errors are not handled, and empty
 * data changes nothing.
 */
package app.hunt;

import android.view.View;

import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;

import app.core.GsonUtil;

import app.util.CommonUtils;

import app.main.callback.ActivityMessageHandler;

import app.callback.device.TextCallback;

public final class SignActivityCallback implements TextCallback {
    public final int type;
    public final ActivityMessageHandler handler;

    private final void ignoreError(int code, String errorMsg) {
    }

    private final void ignoreLocationError(int code, String errorMsg) {
    }

    public SignActivityCallback(ActivityMessageHandler activityMessageHandler, int i) {
        this.type = i;
        this.handler = activityMessageHandler;
    }

    @Override
    public final void onError(int code, String errorMsg) {
        int selectedType = this.type;
    }

    @Override
    public final void onSuccess(String data) {
        switch (this.type) {
            case 0:
                if (!CommonUtils.isEmptyOrNullString(data)) {
                    MapSignAddActivity activity = (MapSignAddActivity) this.handler.activity;
                    activity.signLocation = (NaviLatLng) GsonUtil.fromJson(NaviLatLng.class, data);
                    break;
                }
                break;
            default:
                if (!CommonUtils.isEmptyOrNullString(data)) {
                    ActivityMessageHandler handler = this.handler;
                    ((MapSignAddActivity) handler.activity).signImage.setVisibility(View.VISIBLE);
                    ((MapSignAddActivity) handler.activity).cancelButton.setText(R.string.com_cancel);
                    MapSignAddActivity activity2 = (MapSignAddActivity) handler.activity;
                    // This reverses what SignDetailCallback does when an existing sign is picked,
                    // since it turns edit mode off, hides signImage and sets the button to
                    // com_delete.
                    activity2.isEditMode = true;
                    activity2.signLocation = (NaviLatLng) GsonUtil.fromJson(NaviLatLng.class, data);
                    break;
                }
                break;
        }
    }
}
