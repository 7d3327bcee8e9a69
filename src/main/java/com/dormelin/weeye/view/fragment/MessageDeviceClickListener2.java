/*
 * Handles clicks on the message list's filter controls, chosen by type. Types 0 and 1 switch the
 * presenter's read-state filter to that value. Any other type resets the message-type filter,
 * leaves edit mode and reloads the data.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class MessageDeviceClickListener2 implements View.OnClickListener {
    public final int type;
    public final MessageDeviceFragment fragment;

    public MessageDeviceClickListener2(MessageDeviceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                MessageDeviceFragment messageDeviceFragment = this.fragment;
                // The list is refreshed only when the state actually changes, so a repeated tap on
                // the current filter does nothing.
                if (messageDeviceFragment.messagePresenter.readState != 0) {
                    messageDeviceFragment.messagePresenter.readState = 0;
                    messageDeviceFragment.onRefresh();
                    return;
                }
                return;
            case 1:
                MessageDeviceFragment messageDeviceFragment2 = this.fragment;
                if (messageDeviceFragment2.messagePresenter.readState != 1) {
                    messageDeviceFragment2.messagePresenter.readState = 1;
                    messageDeviceFragment2.onRefresh();
                    return;
                }
                return;
            default:
                MessageDeviceFragment messageDeviceFragment3 = this.fragment;
                // -1 is written back as the filter value, and the filter tags are redrawn to match
                // before the reload.
                messageDeviceFragment3.messagePresenter.msgTypeFilter = -1;
                messageDeviceFragment3.refreshFilterTags();
                // Edit mode is left first, passing false, so refreshData does not run while rows
                // are being selected.
                if (messageDeviceFragment3.isEditMode()) {
                    messageDeviceFragment3.exitEditMode(false);
                }
                messageDeviceFragment3.refreshData();
                return;
        }
    }
}
