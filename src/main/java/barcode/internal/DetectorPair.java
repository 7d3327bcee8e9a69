package barcode.internal;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import app.media.DetectorSettings;

/**
 * Pairs a scanner task with its detector settings. The context provider argument is not kept.
 */
public final class DetectorPair {
    public final BarcodeScannerTask task;
    public final DetectorSettings config;

    public DetectorPair(BarcodeScannerTask barcodeScannerTask, DetectorSettings detectorSettings, MlKitContext contextProvider) {
        this.task = barcodeScannerTask;
        this.config = detectorSettings;
    }
}
