/*
 * Runnable whose behaviour is chosen at construction: mode 0 clicks the SwitchButton2. In any
 * other mode, while the button's animating flag is set, it advances the animation one step. It
 * then sends the button's handler a message with what 1000 and this task as obj, delayed 16 ms.
 * When animating is false, a run does nothing and sends no message.
 */
package app.guide;

import android.os.Message;

import com.fenrofen.base.view.SwitchButton2;

public final class SwitchButton2Task implements Runnable {
    public final int mode;
    public final SwitchButton2 button;

    public SwitchButton2Task(SwitchButton2 switchButton2, int i) {
        this.mode = i;
        this.button = switchButton2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.button.performClick();
                return;
            default:
                SwitchButton2 switchButton2 = this.button;
                if (switchButton2.animating) {
                    SwitchButton2.animateStep(switchButton2);
                    Message obtain = Message.obtain();
                    obtain.what = 1000;
                    obtain.obj = this;
                    switchButton2.handler.sendMessageDelayed(obtain, 16L);
                    return;
                }
                return;
        }
    }
}
