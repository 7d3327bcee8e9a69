/*
 * A single-method callback that hands one CameraInfo to its implementer.
 */
package app.cloud.callback;

import com.fenrofen.sdk.bean.CameraInfo;

public interface CameraInfoCallback {
  void onCameraInfo(CameraInfo info);
}
