/*
 * Delivers a CameraInfo together with a raw ArrayList; failures use the inherited onFailure.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

public interface CameraAndListCallback extends ErrorCallback {

    void onCameraList(CameraInfo cameraInfo, ArrayList deviceAbilityList);
}
