/*
 * Forwards one stored integer to the owner's handler when run: as a code when mode is 0, otherwise
 * as an error code paired with a fixed failure message.
 */
package app.callback11;

public final class CommandRunnable implements Runnable {

    // 0 reports success, any other value reports a failed command.
    public final int mode;
    public final DownloadPlaybackCallback owner;
    public final int value;

    public CommandRunnable(DownloadPlaybackCallback owner, int value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.handler.onCode(value);
                break;
            default:
                // The stored value becomes the error code, so the receiver sees the failure's
                // number together with the fixed text.
                owner.handler.onError2(value, "Cmd request failed!");
                break;
        }
    }

}
