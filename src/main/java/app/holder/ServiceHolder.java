package app.holder;

public final class ServiceHolder {
    public final PlaybackCallback service;

    /**
     * Stores the callback as given; null is not rejected.
     */
    public ServiceHolder(PlaybackCallback playbackCallback) {
        this.service = playbackCallback;
    }
}
