package cardlisteners;

import com.dormelin.weeye.view.adapter.HomeCardAdapter;

import app.ui.adapter.OnIndexActionListener;

/**
 * Long presses inside a home card. Kind 12: the long press on a mode of the baby card is the long
 * press on the card itself, so it goes on to the card adapter's own long-press listener (the
 * device's card menu).
 */
public final class CardLongClickListener implements OnIndexActionListener {
    public final HomeCardAdapter owner;
    public final int kind;

    public CardLongClickListener(HomeCardAdapter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onIndexClick(int index) {
        switch (kind) {
            case 12:
                if (owner.longClickListener != null) {
                    owner.longClickListener.onIndexClick(index);
                }
                return;
            default:
                return;
        }
    }
}
