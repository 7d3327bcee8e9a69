/*
 * Reports a click on a home card's time entry to the owning HomeCardAdapter's listener as action
 * code 8, with the stored timestamp as text. Both switch branches do the same thing, and fast
 * repeat clicks are dropped.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import app.text2.MiscUtils;
import app.util.CommonUtils3;

import com.fenrofen.base.entity.app_bean.HomeCardBean;

public final class CardTimeClickListener implements View.OnClickListener {
    public final int actionType;
    public final HomeCardAdapter owner;
    public final HomeCardBean card;
    public final long timestamp;

    public CardTimeClickListener(HomeCardAdapter owner, int slot, HomeCardBean card, long timestamp, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.card = card;
        this.timestamp = timestamp;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    CardActionCallback callback = this.owner.listener;
                    if (callback != null) {
                        // MiscUtils.appendLongString turns the timestamp into the string sent as
                        // the extra argument, and actionId stays 0.
                        String time = MiscUtils.appendLongString(new StringBuilder(), this.timestamp, "");
                        callback.onCardAction(this.card, 8, 0, null, time);
                    }
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    CardActionCallback callback = this.owner.listener;
                    if (callback != null) {
                        String time = MiscUtils.appendLongString(new StringBuilder(), this.timestamp, "");
                        callback.onCardAction(this.card, 8, 0, null, time);
                    }
                }
        }

    }

}
