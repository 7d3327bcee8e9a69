/*
 * Applies a location returned as JSON to the MapLocationActivity held by an
 * ActivityMessageHandler, with type choosing how. Type 0 treats the data as the current position:
 * it sets both location and selectedLatLng to the parsed point and redraws with showLocation. Any
 * other type treats it as the map's moved centre: it logs the data, passes each coordinate through
 * formatCoordinate and sets only location before redrawing. Empty data, or JSON that fromJsonSafe
 * cannot turn into a NaviLatLng, leaves the activity unchanged.
 */
package app.hunt;

import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.dormelin.weeye.view.activity.setting.map.MapLocationActivity;

import app.util.CommonUtils;

import app.device.FileLogger;

import app.callback.device.TextCallback;

import app.main.callback.ActivityMessageHandler;

public final class GuideClickListener implements TextCallback {
    public final int type;
    /**
     * Its activity field is cast to MapLocationActivity on each use, so it must hold one.
     */
    public final ActivityMessageHandler handler;

    private final void ignoreError(int code, String errorMsg) {
    }

    public GuideClickListener(ActivityMessageHandler activityMessageHandler, int i) {
        this.type = i;
        this.handler = activityMessageHandler;
    }

    @Override
    public final void onError(int code, String errorMsg) {
        switch (this.type) {
            case 0:
                if (((MapLocationActivity) this.handler.activity).handler != null) {
                    ((MapLocationActivity) this.handler.activity).isFinishingOrDestroyed();
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(String data) {
        switch (this.type) {
            case 0: {
                ActivityMessageHandler handler = this.handler;
                // The activity must be alive and have a handler, and the data must be non-empty,
                // before any parsing happens.
                if (((MapLocationActivity) handler.activity).handler != null && !((MapLocationActivity) handler.activity).isFinishingOrDestroyed() && !CommonUtils.isEmptyOrNullString(data)) {
                    NaviLatLng current = (NaviLatLng) CommonUtils.fromJsonSafe(NaviLatLng.class, data);
                    if (current == null) {
                        break;
                    }
                    ((MapLocationActivity) handler.activity).location = current;
                    MapLocationActivity activity = (MapLocationActivity) handler.activity;
                    // selectedLatLng and location now refer to the same NaviLatLng object.
                    activity.selectedLatLng = activity.location;
                    MapLocationActivity.showLocation((MapLocationActivity) this.handler.activity);
                    break;
                } else {
                    break;
                }
            }
            default: {
                // The centre is logged even when the data turns out to be empty.
                FileLogger.logInfo("location---", "移动的中心点" + data);
                if (!CommonUtils.isEmptyOrNullString(data)) {
                    NaviLatLng latLng = (NaviLatLng) CommonUtils.fromJsonSafe(NaviLatLng.class, data);
                    if (latLng == null) {
                        break;
                    }
                    ActivityMessageHandler handler = this.handler;
                    ((MapLocationActivity) handler.activity).location = new NaviLatLng(MapLocationActivity.formatCoordinate((MapLocationActivity) handler.activity, latLng.getLatitude()), MapLocationActivity.formatCoordinate((MapLocationActivity) this.handler.activity, latLng.getLongitude()));
                    MapLocationActivity.showLocation((MapLocationActivity) this.handler.activity);
                    break;
                }
                break;
            }
        }
    }
}
