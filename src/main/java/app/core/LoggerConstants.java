package app.core;

import java.util.logging.Logger;

public abstract class LoggerConstants {
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        // The logger is created for this class but not kept.
        Logger.getLogger(LoggerConstants.class.getName());
    }
}
