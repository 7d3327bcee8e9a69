/*
 * Runnable with two jobs chosen by type. Type 0 clicks the SwitchButton from code. Any other type
 * advances the button's animation by one step. While animating stays true, it re-sends itself to
 * the button's handler as message 1000.
 */
package com.fenrofen.base.view.widget;

import android.os.Handler;
import android.os.Message;

public final class SwitchButtonRunnable implements Runnable {
    public final int type;
    public final SwitchButton button;

    public SwitchButtonRunnable(SwitchButton button, int type) {
        this.type = type;
        this.button = button;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                this.button.performClick();
                break;
            }
            default: {
                if (this.button.animating) {
                    SwitchButton switchButton = this.button;
                    SwitchButton.stepAnimation(switchButton);
                    // schedule the next animation frame
                    Message message = Message.obtain();
                    message.what = 1000;
                    message.obj = this;
                    Handler handler = switchButton.m_handler;
                    // A 16 ms delay gives roughly 60 steps per second. The loop ends on the first
                    // run that finds animating false, because then no new message is sent.
                    handler.sendMessageDelayed(message, 16L);
                }
                break;
            }
        }
    }
}
