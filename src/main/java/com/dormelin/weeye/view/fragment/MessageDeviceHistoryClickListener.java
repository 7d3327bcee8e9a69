/*
 * Turns filter clicks on a device message history screen into changes on its
 * AlertMessagePresenter. Modes 0 and 1 set readState to that same value and refresh. Any other
 * mode clears the message-type filter, redraws the tags, leaves edit mode if it is active and
 * reloads the list.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.zaldavo.AlertMessagePresenter;

public final class MessageDeviceHistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final MessageDeviceHistoryFragment fragment;

    public MessageDeviceHistoryClickListener(MessageDeviceHistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            // Tapping the read state that is already active does nothing; for example, with
            // readState already 1, this branch skips onRefresh.
            case 1: {
                MessageDeviceHistoryFragment frag = fragment;
                AlertMessagePresenter p = frag.presenter;
                int readState = p.readState;
                if (readState != 1) {
                    p.readState = 1;
                    frag.onRefresh();
                }
                break;
            }
            default: {
                MessageDeviceHistoryFragment frag2 = fragment;
                AlertMessagePresenter p2 = frag2.presenter;
                // msgTypeFilter is set to -1 whatever it held, so unlike the read-state cases this
                // path always redraws the tags and reloads the list; the reload comes last and
                // sees the new filter.
                p2.msgTypeFilter = -1;
                frag2.refreshFilterTags();
                if (frag2.editMode) {
                    frag2.exitEditMode(false);
                }
                frag2.refreshList();
                break;
            }
            case 0: {
                MessageDeviceHistoryFragment frag3 = fragment;
                AlertMessagePresenter p3 = frag3.presenter;
                int readState2 = p3.readState;
                if (readState2 != 0) {
                    p3.readState = 0;
                    frag3.onRefresh();
                }
                break;
            }
        }
    }
}
