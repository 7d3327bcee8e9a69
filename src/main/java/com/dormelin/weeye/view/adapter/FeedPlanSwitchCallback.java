package com.dormelin.weeye.view.adapter;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.PetTodayFeedPlanData;
import com.fenrofen.sdk.bean.ValviViaListData;

import app.ui.adapter.SparseViewHolder;
import app.util.CommonUtils2;

/**
 * The answer of a today-feed-plan row's switch (PetRecordAdapter.updatePlanEnable, through
 * ChimeSongCallback case 24). The loading ends either way; on success the row's plan keeps the new
 * state, on failure the switch goes back without telling its listener and the error is shown.
 */
public final class FeedPlanSwitchCallback {
    public final SwitchButton buttonView;
    public final ValviViaListData info;
    public final PetRecordAdapter adapter;
    public final SparseViewHolder holder;
    public final boolean isChecked;

    public FeedPlanSwitchCallback(SwitchButton buttonView, ValviViaListData info, PetRecordAdapter adapter,
            SparseViewHolder holder, boolean isChecked) {
        this.buttonView = buttonView;
        this.info = info;
        this.adapter = adapter;
        this.holder = holder;
        this.isChecked = isChecked;
    }

    public void onSuccess() {
        adapter.getPresenter().playerView.showLoadingView(false);
        PetTodayFeedPlanData plan = info.getPetTodayFeedPlanData();
        if (plan != null) {
            plan.setEnable(isChecked ? 1 : 0);
        }
    }

    public void onFailure(int code, String message) {
        adapter.getPresenter().playerView.showLoadingView(false);
        buttonView.setmValue(!isChecked);
        CommonUtils2.showToast(message, true);
    }
}
