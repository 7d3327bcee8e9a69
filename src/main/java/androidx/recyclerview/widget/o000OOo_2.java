package androidx.recyclerview.widget;

import com.dormelin.weeye.view.activity.setting.HuntNewPhotoActivity;
import com.dormelin.weeye.view.fragment.BaseControlPlaybackFragment;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.dormelin.weeye.view.fragment.PlaybackFragment;

/**
 * Scroll listener of the lists that load more as they are scrolled; kind selects which screen
 * target is (kind 1: HuntNewPhotoActivity's device album). Kinds 2 and 4 (ControlPlaybackSdFragment,
 * ControlPlayBackCloudFragmentNew), 5 (HuntPlaybackSdFragment) and 6 (PairSdPlayBackFragment) are
 * the playback record lists: while the user drags the list, the playing time no longer scrolls it
 * to the current record, and it does again once the list comes to rest (as PlaybackFragment's own
 * listener does; the same flag is what each screen's message 0x1234 sets back).
 */
public final class o000OOo_2 extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public o000OOo_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (kind) {
            case 1:
                // When the album comes to rest at its end, the next page is requested: page "1"
                // is appended after the last photo's event time (SettingTextResultCallback kind 3).
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    ((HuntNewPhotoActivity) target).loadPhotoPage("1");
                }
                break;
            case 2:
            case 4:
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((BaseControlPlaybackFragment) target).scrollEnabled = true;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ((BaseControlPlaybackFragment) target).scrollEnabled = false;
                }
                break;
            case 5:
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((PlaybackFragment) target).autoScroll = true;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ((PlaybackFragment) target).autoScroll = false;
                }
                break;
            case 6:
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((BasePlayBackFragment) target).layerVisible = true;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ((BasePlayBackFragment) target).layerVisible = false;
                }
                break;
        }
    }
}
