/*
 * Handles values pushed to a device message-history fragment, with the kind given at construction
 * choosing the reaction. Kind 0 sets the camera's cloud status to 3 when the event's text equals
 * its serial number. Kind 1 reloads the list, and any other kind shows a guide for a view pair at
 * most once.
 */
package com.dormelin.weeye.view.fragment;

import app.TextHolderD;
import app.ViewPair;
import app.util.function.ValueConsumer;

public final class MessageHistoryCallback implements ValueConsumer {
    public final int kind;
    public final MessageDeviceHistoryFragment fragment;

    public MessageHistoryCallback(MessageDeviceHistoryFragment messageDeviceHistoryFragment, int i) {
        this.kind = i;
        this.fragment = messageDeviceHistoryFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch(this.kind) {
            case 0:
                MessageDeviceHistoryFragment messageDeviceHistoryFragment = this.fragment;
                if (((TextHolderD) obj).text.equals(messageDeviceHistoryFragment.presenter.cameraInfo.getSnNum())) {
                    messageDeviceHistoryFragment.presenter.cameraInfo.setCloudStatus(3);
                    return;
                }
                return;
            case 1:
                this.fragment.onRefresh();
                return;
            default:
                // The flag is set before the guide call, so later events for this fragment never
                // show it again.
                if (!this.fragment.searchRefreshed) {
                    this.fragment.searchRefreshed = true;
                    this.fragment.showGuideIfNeeded((ViewPair) obj);
                    return;
                }
                return;
        }
    }
}
