package app.thumbnail;

import com.fenrofen.sdk.FenrofenDeviceController;

/**
 * @ClassName DeviceControllerHolder
 */
public final class DeviceControllerHolder {

    /**
     * Read by RecordThumbnailProducer; a null value makes that request fail with
     * "FenrofenDeviceController is null".
     */
    public FenrofenDeviceController deviceController;
}
