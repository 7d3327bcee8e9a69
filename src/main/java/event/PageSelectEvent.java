package event;

/**
 * Posted on the app's EventBus to turn the single-video screen's pager to another page (0 live,
 * 1 SD playback, 2 cloud playback); SingleVideoPlayCallbacks reads position and selects that page.
 */
public final class PageSelectEvent {
    public final int position;

    public PageSelectEvent(int position) {
        this.position = position;
    }
}
