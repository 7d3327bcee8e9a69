/*
 * Handles taps in the two filter lists of MessageFilterActivity: mode 0 is the event type list and
 * any other mode is the AI type list. The results are written straight to curEventType and
 * curAiTypeList, and the adapter is redrawn after each change.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class MessageFilterClickListener implements OnItemClickListener {
    public final int mode;
    public final MessageFilterActivity activity;

    public MessageFilterClickListener(MessageFilterActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter checkableAdapter, View view, int i) {
        switch (this.mode) {
            case 0:
                // Single choice: only the clicked event type stays checked
                MessageFilterActivity messageFilterActivity = this.activity;
                // The loop runs over eventList.size() but checks the adapter's data, so the
                // adapter must hold at least that many items; the clicked position is checked and
                // all others are cleared.
                for (int i2 = 0; i2 < messageFilterActivity.eventList.size(); i2++) {
                    if (i2 == i) {
                        ((BaseItemInfo) checkableAdapter.getData().get(i)).setCheck(true);
                    } else {
                        ((BaseItemInfo) checkableAdapter.getData().get(i2)).setCheck(false);
                    }
                }
                messageFilterActivity.curEventType = ((BaseItemInfo) checkableAdapter.getData().get(i)).getType();
                checkableAdapter.notifyDataSetChanged();
                break;
            default:
                // Multiple choice: toggle the clicked AI type
                MessageFilterActivity messageFilterActivity2 = this.activity;
                int i3 = MessageFilterActivity.DEFAULT_TYPE;
                BaseItemInfo baseItemInfo = (BaseItemInfo) checkableAdapter.getData().get(i);
                // Items with a negative type are ignored: nothing toggles and the list is not
                // redrawn.
                if (baseItemInfo.getType() >= 0) {
                    baseItemInfo.setCheck(!baseItemInfo.isCheck());
                    if (baseItemInfo.isCheck()) {
                        messageFilterActivity2.curAiTypeList.add(Integer.valueOf(baseItemInfo.getType()));
                    } else {
                        // Integer.valueOf makes this List.remove(Object), which removes the type
                        // value itself; with remove(int), a type of 3 would drop the fourth entry
                        // instead.
                        messageFilterActivity2.curAiTypeList.remove(Integer.valueOf(baseItemInfo.getType()));
                    }
                    checkableAdapter.notifyDataSetChanged();
                    break;
                } else {
                    return;
                }
        }
    }
}
