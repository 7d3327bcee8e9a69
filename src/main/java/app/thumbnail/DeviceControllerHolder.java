package app.thumbnail;

import app.callback11.DeviceController;

/**
 * @ClassName DeviceControllerHolder
 */
public final class DeviceControllerHolder {

    /**
     * Read by RecordThumbnailProducer; a null value makes that request fail with
     * "FenrofenDeviceController is null".
     */
    public DeviceController deviceController;
}
