package app.zaldavo;

import download.task.DownloadTask;

/**
 * Second copy (outside the build): EventVideoPresenter's download helper field, which no file
 * assigns, and its cancel on release (releaseResources), calling a DownloadTask member that
 * exists nowhere; moved unchanged from src/main/java/app/zaldavo/EventVideoPresenter.java.
 */
public final class EventVideoPresenter {
    public DownloadTask netHelper;

    public final void releaseResources() {
        if (netHelper != null) {
            netHelper.cancel();
        }
    }
}
