/*
 * Defines barcode detection backends: detecting on an image, checking availability (may throw),
 * and releasing resources.
 */
package barcode.internal;

import java.util.ArrayList;

import com.google.mlkit.common.MlKitException;

import vision.image.InputImage;

public interface BarcodeDetector {
    ArrayList detect(InputImage inputImage);

    boolean isAvailable() throws MlKitException;

    void release();
}
