/*
 * Returns 10 when iotType is 3, 3 when devTypeID is 1, and otherwise the factory value.
 */
package app.core;

import com.fenrofen.sdk.bean.CameraInfo;

public abstract class CameraTypeResolver {
    public static int resolve(CameraInfo camera) {
        if (camera.getIotType() == 3) {
            return 10;
        }
        return camera.getDevTypeID() == 1 ? 3 : camera.getFactory();
    }
}
