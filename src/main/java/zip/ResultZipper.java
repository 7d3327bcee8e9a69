package zip;

import io.reactivex.functions.Function;

/**
 * Combines the values of zipped Rx streams into one; kind picks how. Kind 29: each stream told
 * whether its request worked, and the whole worked only if every one did.
 */
public final class ResultZipper implements Function<Object[], Boolean> {
    public final int kind;

    public ResultZipper(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean apply(Object[] results) {
        switch (kind) {
            case 29:
                for (Object result : results) {
                    if (!(Boolean) result) {
                        return false;
                    }
                }
                return true;
            default:
                throw new IllegalStateException("ResultZipper kind " + kind);
        }
    }
}
