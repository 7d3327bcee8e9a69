package babycard;

import com.fenrofen.base.entity.app_bean.HomeCardBabyBean;
import com.fenrofen.base.entity.app_bean.HomeCardBean;
import com.dormelin.weeye.view.adapter.CardActionCallback;
import com.dormelin.weeye.view.adapter.HomeCardAdapter;

import java.util.List;

import app.ui.adapter.OnIndexClickListener;

/**
 * The click on one mode of a home baby card while the card list is live (HomeCardAdapter
 * MODE_COMPLETE): the card's listener gets action 7 with id 1 and the tapped mode, which makes the
 * home screen show the baby card dialog where that mode is switched (ActionCallback.onMusicAction).
 */
public final class BabyModeClickListener implements OnIndexClickListener {
    public final HomeCardAdapter owner;
    public final List modes;
    public final int position;
    public final HomeCardBean card;

    public BabyModeClickListener(HomeCardAdapter owner, List modes, int position, HomeCardBean card) {
        this.owner = owner;
        this.modes = modes;
        this.position = position;
        this.card = card;
    }

    @Override
    public final void onIndexClick(int index) {
        CardActionCallback listener = owner.listener;
        // Nothing happens without a listener or for an index past the modes' end.
        if (listener == null || index < 0 || index >= modes.size()) {
            return;
        }
        listener.onCardAction(card, 7, 1, (HomeCardBabyBean) modes.get(index), "");
    }
}
