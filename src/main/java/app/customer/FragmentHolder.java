package app.customer;

/**
 * The state of a screen's device requests, kept apart from the screen: the screen (activity), the
 * handler that its results are posted to, the last SD card info read, and the counters of the
 * polls (count) and of the failed polls that were retried (retryCount). kind says which screen's.
 */
public class FragmentHolder {
    public final int kind;
    public int count;
    public int retryCount;
    public Object handler;
    public Object activity;
    public Object sdCardInfo;
    /** The last DeviceParams read for the screen, stored beside sdCardInfo. */
    public Object deviceParams;

    public FragmentHolder(int kind) {
        this.kind = kind;
    }
}
