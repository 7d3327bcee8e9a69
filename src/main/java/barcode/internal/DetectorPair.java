package barcode.internal;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

/**
 * Pairs a scanner task with its executor selector. The context provider argument is not kept.
 */
public final class DetectorPair {
    public final BarcodeScannerTask task;
    public final ExecutorSelector config;

    public DetectorPair(BarcodeScannerTask barcodeScannerTask, ExecutorSelector executorSelector, MlKitContext contextProvider) {
        this.task = barcodeScannerTask;
        this.config = executorSelector;
    }
}
