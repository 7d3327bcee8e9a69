/*
 * Connects the message search fragment to pull-to-refresh widgets, guide overlays and an AI
 * capability query. Pull down and swipe both run the fragment's onRefresh, and pull up loads the
 * next page. Guide dismissal acts according to the mode given at construction, and a capability
 * result can reveal the AI feedback bar and wire its buttons.
 */
package com.dormelin.weeye.view.fragment;

import com.binioter.guideview.GuideBuilder;
import com.fenrofen.sdk.bean.AiCapabilityStatus;

import app.callback.device.AiCapabilityCallback;
import app.media.DialogCancelListener;
import app.guide.GuideLayoutFactory;
import app.device.CloudTracker;
import app.device.Logger2;
import pulltorefresh.OnRefreshListener2;
import app.util.CommonUtils2;

public final class MessageSearchListener implements AiCapabilityCallback, GuideBuilder.OnVisibilityChangedListener, OnRefreshListener2, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final int mode;
    public final MessageSearchFragment fragment;

    public MessageSearchListener(MessageSearchFragment messageSearchFragment, int i) {
        this.mode = i;
        this.fragment = messageSearchFragment;
    }

    /**
     * Guide shown and capability error callbacks need no handling here.
     */
    @Override
    public void onShown() {
    }

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onPullUpToRefresh() {
        this.fragment.loadNextPage();
    }

    @Override
    public void onPullDownToRefresh() {
        Logger2.logError("dev", "onPullDownToRefresh onRefresh");
        this.fragment.onRefresh();
    }

    @Override
    public void onDismiss() {
        int i = this.mode;
        MessageSearchFragment messageSearchFragment = this.fragment;
        switch (i) {
            case 1:
                GuideBuilder guideBuilder = new GuideBuilder();
                // Mode 1 chains a second guide that highlights the device selector, with padding
                // 10 around the target and auto-dismiss turned off.
                guideBuilder.setTargetView(messageSearchFragment.ivSelectDevice);
                guideBuilder.setAutoDismiss(false);
                guideBuilder.setAlpha(200);
                guideBuilder.setHighTargetPadding(10);
                guideBuilder.setHighTargetGraphStyle(1);
                guideBuilder.setOnVisibilityChangedListener(new DialogCancelListener(10));
                guideBuilder.addComponent(new GuideLayoutFactory(3));
                guideBuilder.createGuide().show(messageSearchFragment.requireActivity());
                return;
            default:
                // Any other mode marks the first load as done once its guide is dismissed.
                messageSearchFragment.isFirstLoad = false;
                return;
        }
    }

    @Override
    public void onRefresh() {
        this.fragment.onRefresh();
    }

    @Override
    public void onCapability(AiCapabilityStatus status) {
        MessageSearchFragment messageSearchFragment = this.fragment;
        // The feedback bar appears only when the accuracy extra is the string "1" and the search
        // tag flag is set; otherwise the layout is left untouched.
        if ("1".equals(status.getAiCapabilityExtra().getAiSearchAccuracy())) {
            if (status.isAiSearchTag()) {
                String feedbackKey = CommonUtils2.prefixWithUserId("search_feedback");
                // The current time is stored under a key prefixed with the user id, so each user
                // keeps a separate record of when the bar was shown.
                CloudTracker.putLong(System.currentTimeMillis(), feedbackKey);
                messageSearchFragment.layout_ai_feedback.setVisibility(0);
                messageSearchFragment.iv_ai_feedback_close.setOnClickListener(new ScreenTrackerState(messageSearchFragment, 0));
                // The three answer buttons share one listener class, told apart by indices 0 to 2.
                messageSearchFragment.tv_feedback_1.setOnClickListener(new SearchClickListener(messageSearchFragment, 0));
                messageSearchFragment.tv_feedback_2.setOnClickListener(new SearchClickListener(messageSearchFragment, 1));
                messageSearchFragment.tv_feedback_3.setOnClickListener(new SearchClickListener(messageSearchFragment, 2));
            }
        }
    }
}
