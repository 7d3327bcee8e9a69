package com.dormelin.weeye.view.activity.message;

import app.ListHolder;
import io.reactivex.functions.Consumer;

/**
 * Receives the alarm messages that ImagePagerActivity.start posts on the bus and hands the list to
 * the screen, which loads the images once alarmMessages is set.
 */
public final class AlarmMessagesConsumer implements Consumer {
    public final ImagePagerActivity activity;

    public AlarmMessagesConsumer(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object event) {
        activity.alarmMessages = ((ListHolder) event).items;
    }
}
