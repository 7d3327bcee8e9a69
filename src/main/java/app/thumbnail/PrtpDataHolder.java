/*
 * Request extras that send RecordThumbnailProducer into its first branch, run on its own pool.
 */
package app.thumbnail;

import app.callback11.CameraController;

/**
 * @ClassName PrtpDataHolder
 */
public final class PrtpDataHolder {

    public CameraController value;

}
