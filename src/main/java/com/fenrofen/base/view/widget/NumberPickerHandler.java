/*
 * A message handler for NumberPickerView whose role is set by the constructor. The Looper
 * constructor makes a worker handler (mode 0) that settles the picker after scrolling. The other
 * constructor makes a handler (mode 1) that delivers value changes and layout requests. In mode 0,
 * message 1 polls the scroller until it stops, snaps to the nearest item boundary, then posts
 * message 2 with the previous and newly picked indexes. Message 2 goes to the main handler or the
 * worker handler depending on respondInMainThread. Message 2 reports through
 * respondPickedValueChanged, and message 3 requests a layout.
 */
package com.fenrofen.base.view.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class NumberPickerHandler extends Handler {

    public final NumberPickerView pickerView;
    public final int mode;

    /**
     * No Looper is given, so this handler binds to the looper of the thread that constructs it.
     */
    public NumberPickerHandler(NumberPickerView pickerView) {
        this.mode = 1;
        this.pickerView = pickerView;
    }

    public NumberPickerHandler(NumberPickerView pickerView, Looper looper) {
        super(looper);
        this.mode = 0;
        this.pickerView = pickerView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                switch (msg.what) {
                    case 1:
                        NumberPickerView view = this.pickerView;
                        Object obj = msg.obj;
                        int duration = 0;
                        int dispatchMessageDelayed;
                        // While the scroller is still moving, message 1 re-posts itself every 32
                        // ms and nothing else happens. Before that, the scroll state is moved off
                        // 0.
                        if (!view.scroller.isFinished()) {
                            if (view.scrollState == 0) {
                                view.updateScrollState(1);
                            }
                            view.workHandler.sendMessageDelayed(NumberPickerView.buildMessage(obj, 1, 0, 0), 32L);
                            return;
                        } else if (view.itemOffset != 0) {
                            if (view.scrollState == 0) {
                                view.updateScrollState(1);
                            }
                            int offset = view.itemOffset;
                            int height = view.itemHeight;
                            // Scroll to the nearer item boundary
                            if (offset < (-height) / 2) {
                                // Example: with height 100 and offset -70, -70 < -50, so it
                                // scrolls forward by 30 px. duration is 30*300/100 = 90, and the
                                // scroll runs for 270 ms.
                                int distance = height + offset;
                                duration = (int) ((distance * 300.0f) / height);
                                view.scroller.startScroll(0, view.currentScrollY, 0, distance, duration * 3);
                                dispatchMessageDelayed = view.getPickedIndexByY(view.currentScrollY + view.itemHeight + view.itemOffset);
                            } else {
                                // Example: with height 100 and offset -20, it scrolls back by -20.
                                // duration is 20*300/100 = 60, and the scroll runs for 180 ms.
                                duration = (int) (((-offset) * 300.0f) / height);
                                view.scroller.startScroll(0, view.currentScrollY, 0, offset, duration * 3);
                                dispatchMessageDelayed = view.getPickedIndexByY(view.currentScrollY + view.itemOffset);
                            }
                            view.postInvalidate();
                        } else {
                            // The picker sits exactly on a boundary, so it becomes idle and the
                            // index comes straight from currentScrollY.
                            view.updateScrollState(0);
                            dispatchMessageDelayed = view.getPickedIndexByY(view.currentScrollY);
                        }
                        int clickedItem = view.lastPickedIndex;
                        // arg1 carries lastPickedIndex and arg2 the index just computed. The
                        // message waits duration*2 ms, and on an exact boundary duration is 0, so
                        // it goes out at once.
                        Message pickedMessage = NumberPickerView.buildMessage(obj, 2, clickedItem, dispatchMessageDelayed);
                        if (view.respondInMainThread) {
                            view.mainHandler.sendMessageDelayed(pickedMessage, duration * 2);
                            return;
                        } else {
                            view.workHandler.sendMessageDelayed(pickedMessage, duration * 2);
                            return;
                        }
                    case 2:
                        NumberPickerView.respondPickedValueChanged(this.pickerView, msg.arg1, msg.arg2, msg.obj);
                        return;
                    default:
                        return;
                }
            default:
                // In this mode super.handleMessage runs first for every message, and Handler's
                // default does nothing. Message 1 is not handled here.
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2:
                        NumberPickerView.respondPickedValueChanged(this.pickerView, msg.arg1, msg.arg2, msg.obj);
                        return;
                    case 3:
                        this.pickerView.requestLayout();
                        return;
                    default:
                        return;
                }
        }
    }
}
