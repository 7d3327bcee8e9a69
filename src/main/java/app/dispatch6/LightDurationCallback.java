/*
 * Reports the result of a duration change to a LightPirDurationSettings screen through its
 * handler. For type 0, success sends 2001 with the value and an error sends 2002. Any other type
 * first stores the value in currentItem and then sends 2003, or sends 2004 on error. Every path
 * does nothing once the handler is null or the activity is finishing or destroyed.
 */
package app.dispatch6;

import android.os.Handler;
import android.os.Message;

import app.callback.device.ResultCallback;

public final class LightDurationCallback implements ResultCallback {
    public final int type;
    public final LightPirDurationSettings owner;
    public final int value;

    @Override // app.callback.device.ResultCallback
    public final void onSuccess() {
        if (this.type != 0) {
            LightPirDurationSettings settings = this.owner;
            if (settings.handler == null || settings.activity.isFinishingOrDestroyed()) {
                return;
            }
            // Stored before 2003 is sent so the handler already sees the new value.
            settings.currentItem.setValue(this.value);
            Message obtain = Message.obtain();
            obtain.what = 2003;
            settings.handler.sendMessage(obtain);
            return;
        }
        LightPirDurationSettings settings2 = this.owner;
        if (settings2.handler == null || settings2.activity.isFinishingOrDestroyed()) {
            return;
        }
        Message obtain2 = Message.obtain();
        obtain2.what = 2001;
        // The handler receives the value as a boxed Integer in obj.
        obtain2.obj = Integer.valueOf(this.value);
        settings2.handler.sendMessage(obtain2);
    }

    @Override // app.callback.device.ResultCallback
    public final void onError2(int i, String str) {
        if (this.type != 0) {
            LightPirDurationSettings settings = this.owner;
            Handler handler = settings.handler;
            if (handler == null || settings.activity.isFinishingOrDestroyed()) {
                return;
            }
            handler.sendEmptyMessage(2004);
            return;
        }
        LightPirDurationSettings settings2 = this.owner;
        Handler handler2 = settings2.handler;
        if (handler2 == null || settings2.activity.isFinishingOrDestroyed()) {
            return;
        }
        handler2.sendEmptyMessage(2002);
    }

    /**
     * The argument order is owner, then value, then type.
     */
    public LightDurationCallback(LightPirDurationSettings lightPirDurationSettings, int i, int i2) {
        this.type = i2;
        this.owner = lightPirDurationSettings;
        this.value = i;
    }
}
