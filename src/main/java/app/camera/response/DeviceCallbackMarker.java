/*
 * An empty final class whose only role is to implement HasDefaults.
 */
package app.camera.response;

import app.event.HasDefaults;

public final class DeviceCallbackMarker implements HasDefaults {}
