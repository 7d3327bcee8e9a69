package androidx.recyclerview.widget;

import com.dormelin.weeye.view.activity.setting.HuntNewPhotoActivity;

/**
 * Scroll listener of the lists that load more as they are scrolled; kind selects which screen
 * target is (kind 1: HuntNewPhotoActivity's device album).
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
        }
    }
}
