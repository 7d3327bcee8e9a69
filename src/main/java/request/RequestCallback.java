package request;

/**
 * Told when playback is reset; implemented by
 * com.dormelin.weeye.view.fragment.FragmentActionCallback.
 */
public interface RequestCallback {
    void onPlaybackReset();
}
