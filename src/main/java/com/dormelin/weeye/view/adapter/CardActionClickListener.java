/*
 * Turns a click on a home card icon into an onCardAction call on the owning HomeCardAdapter's
 * listener. The action code comes from actionType and, in one case, from the icon's Integer tag.
 * Each branch first drops clicks that CommonUtils3.isFastClick reports as too fast.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;

import app.util.CommonUtils3;

import com.fenrofen.base.entity.app_bean.HomeCardBean;

public final class CardActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final HomeCardAdapter owner;
    public final HomeCardBean card;
    public final ImageView icon;

    public CardActionClickListener(HomeCardAdapter owner, int slot, HomeCardBean card, ImageView icon, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.card = card;
        this.icon = icon;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    CardActionCallback callback = this.owner.listener;
                    if (callback != null) {
                        // The icon's tag must be an Integer, and it becomes the actionId. Example:
                        // tag 3 sends onCardAction(card, 1, 3, null, "").
                        int position = (Integer) this.icon.getTag();
                        callback.onCardAction(this.card, 1, position, null, "");
                    }
                }
                break;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    if (this.owner.listener != null) {
                        // Tag 1 sends code 5 and any other tag sends code 2, both with actionId 0.
                        if (((Integer) this.icon.getTag()).intValue() == 1) {
                            this.owner.listener.onCardAction(this.card, 5, 0, null, "");
                        } else {
                            this.owner.listener.onCardAction(this.card, 2, 0, null, "");
                        }
                    }
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    CardActionCallback callback = this.owner.listener;
                    if (callback != null) {
                        // Like case 0, but with code 3. Any actionType other than 0 or 1 lands
                        // here.
                        int position = (Integer) this.icon.getTag();
                        callback.onCardAction(this.card, 3, position, null, "");
                    }
                }
        }
    }

    /**
     * This constructor fixes actionType to 1, so its clicks always take the tag 1 → 5, otherwise 2
     * branch.
     */
    public CardActionClickListener(HomeCardAdapter owner, ImageView icon, int slot, HomeCardBean card) {
        this.actionType = 1;
        this.owner = owner;
        this.icon = icon;
        this.card = card;
    }
}
