/*
 * Shows or hides the message screen's announcement banner from an announcement delivered to
 * onData. An announcement is shown only while the current time lies strictly inside its start and
 * end times and its protocol version is at most 1. While it is shown, a one-minute interval drives
 * AnnouncementVisibilityConsumer on the UI scheduler. The subscription is stored in the fragment's
 * announcementTask, so that the consumer or onDestroyView can dispose it. The announcement text
 * also pops up in a dialog once per announcement id, tracked through SettingsStore.
 */
package com.dormelin.weeye.view.custom;

import com.fenrofen.sdk.bean.Announcement;

import java.util.concurrent.TimeUnit;

import app.util.CommonUtils2;
import app.util.SettingsStore;

import app.callback.device.ObjectCallback;

import app.ui2.ActionClickListener;

import io.reactivex.Observable;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

public final class AnnouncementCallback implements ObjectCallback {
    public final MainMsgNoDetailFragment fragment;

    public AnnouncementCallback(MainMsgNoDetailFragment mainMsgNoDetailFragment) {
        this.fragment = mainMsgNoDetailFragment;
    }

    @Override
    public final void onData(Object obj) {
        Announcement announcement = (Announcement) obj;
        // A null announcement returns early and leaves the banner's visibility as it already was.
        if (announcement == null) {
            return;
        }
        MainMsgNoDetailFragment mainMsgNoDetailFragment = this.fragment;
        // Announcements for a newer protocol version are not shown
        if (1 < announcement.getAppProtocolVersion()) {
            mainMsgNoDetailFragment.announcementLayout.setVisibility(8);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Both bounds are exclusive. With start=1000 and end=2000, a time of 1500 shows the
        // banner, while 1000 or 2000 hides it.
        if (currentTimeMillis < announcement.getEnd() && currentTimeMillis > announcement.getStart()) {
            mainMsgNoDetailFragment.announcementLayout.setVisibility(0);
            // Re-check the announcement's time window every minute
            Observable delayedTask = Observable.interval(0L, 1L, TimeUnit.MINUTES, SchedulerProvider.background)
                    .observeOn(SchedulerProvider.ui);
            AnnouncementVisibilityConsumer consumer = new AnnouncementVisibilityConsumer(mainMsgNoDetailFragment, announcement);
            EventSubscriber eventSubscriber = new EventSubscriber(consumer, ObjectHelper.defaultOnError, ObjectHelper.defaultOnComplete);
            delayedTask.subscribe(eventSubscriber);
            // The subscriber is kept on the fragment so the periodic check can be cancelled from
            // outside this callback.
            mainMsgNoDetailFragment.announcementTask = eventSubscriber;
            SettingsStore.getCacheInstance();
            // The shown flag is written only after the dialog is opened, so the dialog pops up
            // automatically only the first time for each announcement id.
            if (!SettingsStore.isAnnouncementShown(announcement.getAnnouncementId())) {
                CommonUtils2.showProgressDialog(mainMsgNoDetailFragment.getActivity(), announcement.getAnnouncementContent(), true);
                SettingsStore.getCacheInstance();
                SettingsStore.setAnnouncementShown(announcement.getAnnouncementId());
            }
            // Clicks on the banner go to ActionClickListener with index 0, together with this
            // callback and the announcement.
            mainMsgNoDetailFragment.announcementLayout.setOnClickListener(new ActionClickListener(0, this, announcement));
            return;
        }
        mainMsgNoDetailFragment.announcementLayout.setVisibility(8);
    }

    /**
     * Errors are ignored, so a failed fetch leaves the banner in its layout's default state.
     */
    @Override
    public final void onError2(int i, String str) {
    }
}
