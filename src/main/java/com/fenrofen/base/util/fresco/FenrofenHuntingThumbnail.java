/*
 * Carries a device controller as a caller context so the fetcher reads thumbnails from the device.
 */
package com.fenrofen.base.util.fresco;

import com.fenrofen.sdk.PrtpDeviceController;

public class FenrofenHuntingThumbnail {

    PrtpDeviceController deviceController;

    public FenrofenHuntingThumbnail(PrtpDeviceController deviceController) {
        this.deviceController = deviceController;
    }
}
