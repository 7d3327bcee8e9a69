package barcode.internal;

import java.util.ArrayList;

import common.ModuleException;

import vision.image.InputImage;

/**
 * BarcodeScannerTask picks the implementation by dynamite module and Play services version.
 */
public interface BarcodeDetector {
    ArrayList detect(InputImage inputImage);

    boolean isAvailable() throws ModuleException;

    void release();
}
