/*
 * Reports the outcome of a sleep-plan operation to the presenter's Handler. Success posts message
 * 2003 carrying the data string given at construction, and failure posts 2004. Both kinds take
 * identical paths. Nothing is sent once the presenter's Handler is null or its activity is
 * finishing or destroyed, so no message reaches a closed screen.
 */
package app.dispatch6;

import android.os.Message;

import app.callback.device.ResultCallback;

public final class SleepPlanDeleteCallback implements ResultCallback {
    public final int kind;
    public final SleepTimePlanPresenter owner;
    public final String data;

    /**
     * data is kept only to be handed back as Message.obj on success; kind only selects the switch
     * branch.
     */
    public SleepPlanDeleteCallback(SleepTimePlanPresenter presenter, String data, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.data = data;
    }

    /**
     * The error code and message are dropped, so the Handler only sees what 2004.
     * presenter.activity must be set, since it is dereferenced whenever the Handler is non-null.
     */
    @Override
    public final void onError2(int error, String message) {
        switch (kind) {
            case 0: {
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    Message msg = Message.obtain();
                    msg.what = 2004;
                    handler.sendMessage(msg);
                }
                return;
            }
            default: {
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    Message msg = Message.obtain();
                    msg.what = 2004;
                    handler.sendMessage(msg);
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0: {
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    Message message = Message.obtain();
                    message.what = 2003;
                    // The string captured at construction travels with the message; nothing from
                    // the operation's result does.
                    message.obj = data;
                    handler.sendMessage(message);
                }
                return;
            }
            default: {
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    Message message = Message.obtain();
                    message.what = 2003;
                    message.obj = data;
                    handler.sendMessage(message);
                }
                return;
            }
        }
    }
}
