/*
 * Handles the three buttons of the map-location screen, with the behaviour picked by the action
 * number fixed at construction. Action 0 checks the typed longitude and latitude, stores them in
 * the activity's location and sends them to the server. Action 1 runs the same checks but only
 * moves the map camera. Any other action adopts the activity's selectedLatLng. Every branch reads
 * and writes fields of the passed MapLocationActivity, so its edit fields, map module and camera
 * info must be set before a click arrives, and a click that CommonUtils3.isFastClick reports as
 * fast does nothing.
 */
package app.hunt;

import app.text2.MiscUtils;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;
import com.dormelin.weeye.view.activity.setting.map.MapLocationActivity;

import com.fenrofen.sdk.http.RequestParams;

import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.ToastLogUploader;

import app.callback11.UserRequestManager;
import app.callback11.RequestCallback;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;

import app.device.FileLogger;

public final class MapLocationClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 saves to the server, 1 previews on the map, and any other
     * value uses the selected map point.
     */
    public final int action;
    public final MapLocationActivity activity;

    public MapLocationClickListener(MapLocationActivity mapLocationActivity, int action) {
        this.action = action;
        this.activity = mapLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        // Becomes true when either coordinate fails the checks below; each case reads it only
        // after running its own checks.
        boolean z = false;
        switch (action) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    MapLocationActivity mapLocationActivity = this.activity;
                    // If either field is empty the click ends silently, with no toast and no
                    // request.
                    if (!TextUtils.isEmpty(mapLocationActivity.longitudeEdit.getText().toString()) && !TextUtils.isEmpty(mapLocationActivity.latitudeEdit.getText().toString())) {
                        // A NaviLatLng is created on first use so that the setters after
                        // validation have an object to write into.
                        if (mapLocationActivity.location == null) {
                            mapLocationActivity.location = new NaviLatLng();
                        }
                        // Text that does not parse as a number, such as "abc", is treated as an
                        // invalid coordinate and is not saved.
                        double roundCoordinate = MapLocationActivity.formatCoordinate(mapLocationActivity, CommonUtils.parseDoubleOrZero(mapLocationActivity.longitudeEdit.getText().toString()));
                        // Both values pass through formatCoordinate before the range test, so the
                        // numbers stored and sent are the formatted ones; for example, a typed
                        // longitude of 200 fails the test and only the com_invalid_lonlat toast
                        // appears.
                        double roundCoordinate2 = MapLocationActivity.formatCoordinate(mapLocationActivity, CommonUtils.parseDoubleOrZero(mapLocationActivity.latitudeEdit.getText().toString()));
                        // longitude must lie within [-180, 180] and latitude within [-90, 90]
                        if (roundCoordinate < -180.0d || roundCoordinate > 180.0d || roundCoordinate2 < -90.0d || roundCoordinate2 > 90.0d
                                || notANumber(mapLocationActivity.longitudeEdit.getText().toString()) || notANumber(mapLocationActivity.latitudeEdit.getText().toString())) {
                            z = true;
                        }
                        // The location is written only when both values are valid, so an invalid
                        // entry leaves the previous location unchanged.
                        if (!z) {
                            mapLocationActivity.location.setLongitude(roundCoordinate);
                            mapLocationActivity.location.setLatitude(roundCoordinate2);
                            // The loading indicator is shown before the request and is never
                            // hidden in this method, so hiding it is left to the reply path.
                            mapLocationActivity.showLoading(true);
                            DeviceManager deviceManager = DeviceManager.getInstance();
                            String deviceID = mapLocationActivity.cameraInfo.getDeviceID();
                            // The parameters are read back from location after the setters and
                            // turned into text by concatenation, so a latitude of 31.5 is sent as
                            // "31.5"; str holds the latitude and str2 the longitude.
                            String str = "" + mapLocationActivity.location.getLatitude();
                            String str2 = "" + mapLocationActivity.location.getLongitude();
                            // The server reply is handed to a RequestCallback together with an
                            // ActivityItemClickListener for this activity with action 1.
                            ActivityItemClickListener activityItemClickListener = new ActivityItemClickListener(mapLocationActivity, 1);
                            deviceManager.getClass();
                            UserRequestManager userRequestManager = UserRequestManager.getInstance();
                            RequestParams params = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID);
                            params.put("latitude", str);
                            params.put("longitude", str2);
                            FileLogger.logWarn("UserRequestManager", "--->updateGeog:--" + str + "---" + str2);
                            // The URL joins AppConfig2.userId with the geog update path, and the
                            // same path is passed again to OooO0o_2.OooOo00 when the params are
                            // set.
                            String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/device/geog/update", new StringBuilder());
                            HttpRequest httpRequest = new HttpRequest(appendTwo);
                            httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/device/geog/update", httpRequest, params));
                            // The request is tagged with the DeviceManager instance obtained
                            // above.
                            httpRequest.tag = deviceManager;
                            httpRequest.execute(new StringResponseHandler(new RequestCallback(userRequestManager, activityItemClickListener, 1)));
                            return;
                        }
                        ToastLogUploader.getInstance().sendToastMessage(0, mapLocationActivity.getString(R.string.com_invalid_lonlat));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    MapLocationActivity mapLocationActivity2 = this.activity;
                    // When neither coordinate field has focus, the first press only focuses the
                    // longitude field and opens the keyboard; the camera moves on a later press,
                    // once a field is focused.
                    if (mapLocationActivity2.longitudeEdit.hasFocus() || mapLocationActivity2.latitudeEdit.hasFocus()) {
                        if (!TextUtils.isEmpty(mapLocationActivity2.longitudeEdit.getText().toString()) && !TextUtils.isEmpty(mapLocationActivity2.latitudeEdit.getText().toString())) {
                            if (mapLocationActivity2.location == null) {
                                mapLocationActivity2.location = new NaviLatLng();
                            }
                            double roundCoordinate3 = MapLocationActivity.formatCoordinate(mapLocationActivity2, CommonUtils.parseDoubleOrZero(mapLocationActivity2.longitudeEdit.getText().toString()));
                            double roundCoordinate4 = MapLocationActivity.formatCoordinate(mapLocationActivity2, CommonUtils.parseDoubleOrZero(mapLocationActivity2.latitudeEdit.getText().toString()));
                            if (roundCoordinate3 < -180.0d || roundCoordinate3 > 180.0d || roundCoordinate4 < -90.0d || roundCoordinate4 > 90.0d
                                    || notANumber(mapLocationActivity2.longitudeEdit.getText().toString()) || notANumber(mapLocationActivity2.latitudeEdit.getText().toString())) {
                                z = true;
                            }
                            // Invalid input shows the same toast as the save action and leaves the
                            // location unchanged.
                            if (z) {
                                ToastLogUploader.getInstance().sendToastMessage(0, mapLocationActivity2.getString(R.string.com_invalid_lonlat));
                                return;
                            }
                            mapLocationActivity2.location.setLongitude(roundCoordinate3);
                            mapLocationActivity2.location.setLatitude(roundCoordinate4);
                            // Only the map camera moves here; no request is sent, so nothing is
                            // saved to the server by this action.
                            FileLogger.logInfo("location----2", roundCoordinate3 + "---" + roundCoordinate4);
                            ((MapFragmentInterface) mapLocationActivity2.mapModule).moveCamera(mapLocationActivity2.location);
                            return;
                        }
                        return;
                    }
                    mapLocationActivity2.longitudeEdit.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) mapLocationActivity2.getSystemService("input_method");
                    // Flag 2 is InputMethodManager.SHOW_FORCED.
                    inputMethodManager.showSoftInput(mapLocationActivity2.longitudeEdit, 2);
                    return;
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    MapLocationActivity mapLocationActivity3 = this.activity;
                    NaviLatLng naviLatLng = mapLocationActivity3.selectedLatLng;
                    // Without a selected point the click does nothing; otherwise the same
                    // NaviLatLng object becomes the current location, the camera moves to it and
                    // MapLocationActivity.showLocation is called.
                    if (naviLatLng != null) {
                        mapLocationActivity3.location = naviLatLng;
                        ((MapFragmentInterface) mapLocationActivity3.mapModule).moveCamera(naviLatLng);
                        MapLocationActivity.showLocation(mapLocationActivity3);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Returns true for any text that Double.parseDouble rejects, so "abc" counts as invalid even
     * when its parsed fallback value would pass the range test.
     */
    private static boolean notANumber(String text) {
        try {
            Double.parseDouble(text);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
