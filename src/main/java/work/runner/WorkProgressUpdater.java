package work.runner;

import androidx.work.Logger;

public final class WorkProgressUpdater {

    static {
        // Calls Logger.tagWithPrefix once, when this class is first initialized.
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
