/*
 * Holds one mutable CameraInfo reference, null until a caller assigns it.
 */
package app;

import com.fenrofen.sdk.bean.CameraInfo;

public final class CameraRef {
    public CameraInfo camera;
}
