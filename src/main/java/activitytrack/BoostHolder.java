package activitytrack;

import boostcallback.BoostInitCallback;

/**
 * The Flutter container's manager and its options; the app hands it the callback that runs once
 * the engine has started.
 */
public final class BoostHolder {

    public static final BoostHolder manager = new BoostHolder();

    private final Options options = new Options();

    private BoostHolder() {
    }

    public Options getOptions() {
        return options;
    }

    public static final class Options {
        public BoostInitCallback initCallback;
    }
}
