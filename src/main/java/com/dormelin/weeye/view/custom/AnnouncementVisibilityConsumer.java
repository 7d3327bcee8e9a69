/*
 * Handles each tick of the announcement's one-minute interval. It keeps the banner visible with
 * current text while the time is inside the announcement's window. Once the window is left, it
 * hides the banner and ends the interval through the fragment's announcementTask.
 */
package com.dormelin.weeye.view.custom;

import com.fenrofen.sdk.bean.Announcement;

import tools.DeviceUtils;

import app.util.function.ValueConsumer;

import subscribers.EventSubscriber;

public final class AnnouncementVisibilityConsumer implements ValueConsumer {
    public final MainMsgNoDetailFragment fragment;
    public final Announcement announcement;

    public AnnouncementVisibilityConsumer(MainMsgNoDetailFragment mainMsgNoDetailFragment, Announcement announcement) {
        this.fragment = mainMsgNoDetailFragment;
        this.announcement = announcement;
    }

    @Override
    public final void accept(Object obj) {
        MainMsgNoDetailFragment mainMsgNoDetailFragment = this.fragment;
        Announcement announcement = this.announcement;
        Long l = (Long) obj;
        long currentTimeMillis = System.currentTimeMillis();
        // Outside the announcement's time window: hide it and stop the periodic check
        if (currentTimeMillis >= announcement.getEnd() || currentTimeMillis <= announcement.getStart()) {
            mainMsgNoDetailFragment.announcementLayout.setVisibility(8);
            EventSubscriber eventSubscriber = mainMsgNoDetailFragment.announcementTask;
            DeviceUtils.dispose(eventSubscriber);
            // The field is cleared after disposing, so onDestroyView's null check skips a second
            // dispose.
            mainMsgNoDetailFragment.announcementTask = null;
            return;
        }
        mainMsgNoDetailFragment.announcementLayout.setVisibility(0);
        // The text is reset on every tick while the window is open.
        mainMsgNoDetailFragment.announcementTv.setText(announcement.getAnnouncementContent());
    }
}
