package work.runner;

import common.Logger;

public final class WorkProgressUpdater {

    static {
        // Calls Logger.tag once, when this class is first initialized.
        Logger.tag("WorkProgressUpdater");
    }
}
