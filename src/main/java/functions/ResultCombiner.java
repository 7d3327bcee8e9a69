package functions;

import java.util.Arrays;

import io.reactivex.functions.Function;

/**
 * The zip combiner of StorageManager.downloadAlertImages (kind 18): the results of the alert image
 * downloads, one per source, as one list, emitted once every download has answered.
 */
public final class ResultCombiner implements Function<Object[], Object> {
    public final int kind;

    public ResultCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object[] results) {
        return Arrays.asList(results);
    }
}
