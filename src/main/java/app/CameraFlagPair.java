/*
 * Pairs a CameraInfo with a boolean flag, both fixed once in the constructor and unchangeable
 * afterwards.
 */
package app;

import com.fenrofen.sdk.bean.CameraInfo;

public final class CameraFlagPair {
    public final CameraInfo camera;
    public final boolean flag;

    public CameraFlagPair(CameraInfo cameraInfo, boolean flag) {
        this.camera = cameraInfo;
        this.flag = flag;
    }
}
