package app.callback11;

/**
 * Hands a playback command's answer to the listener's callback on the main thread: kind 0 passes
 * the success message to onSuccess, any other kind the failure message to onName.
 */
public final class PlaybackCommandListenerTask implements Runnable {
    public final int kind;
    public final PlaybackCommandListener owner;
    public final String message;

    public PlaybackCommandListenerTask(PlaybackCommandListener owner, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.owner.callback.onSuccess(this.message);
                return;
            default:
                this.owner.callback.onName(this.message);
                return;
        }
    }
}
