package app.frame;

/**
 * A frame that its loader posts with a delay (what 1 of SnackbarMessageCallback kind 3); when the
 * message comes due, the frame is handed back to that loader.
 */
public class FrameTarget {
    public final Loader loader;

    public FrameTarget(Loader loader) {
        this.loader = loader;
    }

    /** Takes a frame back once its delay has passed. */
    public interface Loader {
        void onTargetReady(FrameTarget target);
    }
}
