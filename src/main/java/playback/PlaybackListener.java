package playback;

/**
 * Marks a callback object that a playback screen hands its events to (ActionCallback,
 * AiSummaryListCallback); each implementer declares its own event methods.
 */
public interface PlaybackListener {
}
