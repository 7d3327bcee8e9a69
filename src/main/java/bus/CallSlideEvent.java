package bus;

/** Posted when the bell call is accepted by sliding the answer bar (ProgressSeekBarListener kind 1). */
public final class CallSlideEvent {
}
