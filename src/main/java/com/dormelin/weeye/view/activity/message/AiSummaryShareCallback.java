/*
 * Shares one file from the list emitted by the background conversion. It enables the share button
 * again and passes the file at the chosen index to CommonUtils.shareVideo. An index at or past the
 * list size makes ArrayList.get throw IndexOutOfBoundsException.
 */
package com.dormelin.weeye.view.activity.message;

import java.io.File;
import java.util.ArrayList;

import app.util.function.ValueConsumer;

import app.util.CommonUtils;

public final class AiSummaryShareCallback implements ValueConsumer {
    public final AiSummaryVideoActivity activity;
    public final int index;

    public AiSummaryShareCallback(AiSummaryVideoActivity aiSummaryVideoActivity, int value) {
        this.activity = aiSummaryVideoActivity;
        this.index = value;
    }

    @Override
    public final void accept(Object object) {
        ArrayList list = (ArrayList) object;
        AiSummaryVideoActivity aiSummaryVideoActivity = this.activity;
        aiSummaryVideoActivity.tvShare.setEnabled(true);
        CommonUtils.shareVideo(aiSummaryVideoActivity, (File) list.get(index));
    }
}
