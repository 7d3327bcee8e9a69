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
    /** An SD record download's screen (kinds 2 and 3: the fragment whose download it is), its
     *  device controller, the stream (channel) it is read from, and its start and end times. */
    public Object fragment;
    public Object controller;
    public int streamType;
    public String startTime;
    public String endTime;

    public FragmentHolder(int kind) {
        this.kind = kind;
    }

    /** The connection callback of an SD record download: kind 2 ControlPlaybackSdFragment's, 3
     *  PlaybackSdFragment's. */
    public FragmentHolder(Object fragment, Object controller, int streamType, String startTime, String endTime, int kind) {
        this.fragment = fragment;
        this.controller = controller;
        this.streamType = streamType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.kind = kind;
    }
}
