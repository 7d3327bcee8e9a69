package experiments;

import com.facebook.common.internal.Supplier;

/**
 * The image pipeline's experiments: enabledSupplier says whether data sources are made lazily,
 * experimentSupplier whether bitmap prefetching is suppressed.
 */
public final class PipelineExperiments {
    public final int kind;
    public Supplier<Boolean> enabledSupplier;
    public Supplier<Boolean> experimentSupplier;

    public PipelineExperiments(int kind) {
        this.kind = kind;
    }
}
