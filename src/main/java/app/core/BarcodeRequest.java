/*
 * Groups the config, header and payload read from a DeviceActionHandler's primary, secondary and
 * tertiary slots, casting each one; LogTransport puts a BarcodeConfig into primary just before
 * building one.
 */
package app.core;

import app.device.ui.DeviceActionHandler;

public final class BarcodeRequest {
    public final BarcodeConfig config;
    public final RequestHeader header;
    public final RequestPayload payload;

    public BarcodeRequest(DeviceActionHandler builder) {
        this.config = (BarcodeConfig) builder.primary;
        this.header = (RequestHeader) builder.secondary;
        this.payload = (RequestPayload) builder.tertiary;
    }
}
