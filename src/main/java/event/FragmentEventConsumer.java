package event;

import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment;

import io.reactivex.functions.Consumer;

/**
 * An event of the bus handed to a fragment. Kind 16: the play screen's edit toolbar closed
 * (IntHolderD), so the cloud playback page leaves its edit mode and plays the cloud again.
 */
public final class FragmentEventConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public FragmentEventConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        PlaybackCloudNewBlackFragment fragment = (PlaybackCloudNewBlackFragment) target;
        PlaybackCloudNewBlackFragment.enterCloudPlayback(fragment);
    }
}
