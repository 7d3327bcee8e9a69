/*
 * Runnable that sends a deferred player event to a listener: event type 0 goes to the prepared
 * listener and any other value to the completion listener.
 */
package com.dormelin.weeye.widget.media;

public final class PlayerEventTask implements Runnable {
    public final int eventType;
    public final PPSMediaPlayer player;

    public PlayerEventTask(PPSMediaPlayer player, int eventType) {
        this.eventType = eventType;
        this.player = player;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.eventType) {
            case 0:
                // Neither listener is checked for null, so the matching one must be set before the
                // task runs.
                this.player.preparedListener.onPrepared(this.player);
                return;
            default:
                this.player.completionListener.onCompletion(this.player);
                return;
        }
    }
}
