package app.bind;

import app.camera.response.DeviceCallbackMarker;
import kotlin.jvm.functions.Function0;

/**
 * Initializer of Defaults.defaultInstance: builds the default HasDefaults instance on first use.
 */
public final class BindArgs implements Function0<Object> {
    @Override
    public Object invoke() {
        return new DeviceCallbackMarker();
    }
}
