/*
 * Runnable whose behaviour is chosen at construction: mode 0 clicks the SwitchButton. In any other
 * mode, while isAnimating is set, it advances the animation one step. It then sends the button's
 * handler a message with what 1000 and this task as obj, delayed 16 ms. When isAnimating is false,
 * a run does nothing and sends no message.
 */
package app.guide;

import android.os.Message;

import com.fenrofen.base.view.SwitchButton;

public final class SwitchButtonTask implements Runnable {
    public final int mode;
    public final SwitchButton button;

    public SwitchButtonTask(SwitchButton switchButton, int i) {
        this.mode = i;
        this.button = switchButton;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.button.performClick();
                return;
            default:
                SwitchButton switchButton = this.button;
                if (switchButton.isAnimating) {
                    SwitchButton.animateStep(switchButton);
                    Message obtain = Message.obtain();
                    obtain.what = 1000;
                    obtain.obj = this;
                    switchButton.handler.sendMessageDelayed(obtain, 16L);
                    return;
                }
                return;
        }
    }
}
