/*
 * Handles two MessageFilterActivity buttons chosen by kind. Kind 0 clears the event and AI filters
 * and redraws both lists. Any other kind returns the current selection to the caller and closes
 * the screen.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.device.FileLogger;

public final class FilterClickListener implements android.view.View.OnClickListener {
    public final int kind;

    public final MessageFilterActivity activity;

    public FilterClickListener(MessageFilterActivity messageFilterActivity, int type) {
        this.kind = type;
        this.activity = messageFilterActivity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                MessageFilterActivity filterActivity = this.activity;
                // The event type is reset to -1 and the AI list emptied before both lists are
                // rebuilt from these values and their adapters notified.
                filterActivity.curEventType = -1;
                filterActivity.curAiTypeList.clear();
                filterActivity.buildEventList();
                filterActivity.buildAiList();
                filterActivity.eventAdapter.notifyDataSetChanged();
                filterActivity.aiAdapter.notifyDataSetChanged();
                break;
            default:
                int i = MessageFilterActivity.DEFAULT_TYPE;
                MessageFilterActivity fa = this.activity;
                FileLogger.logWarn("MessageFilter", "curEventType=" + fa.curEventType + " curAiTypeList=" + fa.curAiTypeList);
                Intent filterIntent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the result back under the keys "curEventType" and
                // "curAiTypeList".
                bundle.putInt("curEventType", fa.curEventType);
                bundle.putIntegerArrayList("curAiTypeList", fa.curAiTypeList);
                filterIntent.putExtras(bundle);
                // -1 is Activity.RESULT_OK, so the caller treats the bundle as an accepted
                // selection.
                fa.setResult(-1, filterIntent);
                fa.finish();
        }
    }
}
