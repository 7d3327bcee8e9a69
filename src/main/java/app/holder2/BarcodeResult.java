/*
 * Wraps a FrameMetadata and reads its bounding box and corner points once when constructed.
 */
package app.holder2;

import vision.metadata.FrameMetadata;

public final class BarcodeResult {
    public final FrameMetadata delegate;

    public BarcodeResult(FrameMetadata delegate) {
        this.delegate = delegate;

        delegate.getBoundingBox();
        delegate.getCornerPoints();
    }
}
