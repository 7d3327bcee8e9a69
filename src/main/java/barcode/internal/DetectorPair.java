package barcode.internal;

import app.media.ContextProvider;
import app.media.DetectorSettings;

/**
 * Pairs a scanner task with its detector settings. The context provider argument is not kept.
 */
public final class DetectorPair {
    public final BarcodeScannerTask task;
    public final DetectorSettings config;

    public DetectorPair(BarcodeScannerTask barcodeScannerTask, DetectorSettings detectorSettings, ContextProvider contextProvider) {
        this.task = barcodeScannerTask;
        this.config = detectorSettings;
    }
}
