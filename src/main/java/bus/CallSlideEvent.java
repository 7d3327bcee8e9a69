package bus;

/** Posted when the bell call's answer bar is slid to the end (ProgressSeekBarListener kind 1). */
public final class CallSlideEvent {
}
