/*
 * Runs refreshDays on the host's controller; mode 0 and every other mode value do the same thing.
 */
package app.playback;

public final class PlaybackRunnable implements Runnable {

    public final int mode;
    public final SdCardInfoCallback host;

    public PlaybackRunnable(SdCardInfoCallback callback, int type) {
        mode = type;
        host = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                host.controller.refreshDays();
                return;
            default:
                host.controller.refreshDays();
                return;
        }
    }
}
