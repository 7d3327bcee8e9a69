/*
 * Single callback through which the home card listeners report a card action, with its codes and
 * an extra string.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.base.entity.app_bean.HomeCardBabyBean;
import com.fenrofen.base.entity.app_bean.HomeCardBean;

public interface CardActionCallback {
    void onCardAction(HomeCardBean card, int actionType, int actionId, HomeCardBabyBean metadata, String extra);
}
