/*
 * Reports a sleep-plan sync to the presenter's Handler: success posts 1009 with the data string
 * captured at construction, and failure posts 1010. Both kinds send the same codes. For errors,
 * kind 0 uses sendEmptyMessage while other kinds obtain a Message, and both reach the Handler with
 * the same what. Messages are skipped when the Handler is null or the activity is destroyed or
 * finishing.
 */
package app.dispatch6;

import android.os.Message;

import com.dormelin.weeye.view.activity.setting.SleepTimeAddActivity;

import app.callback.device.ResultCallback;

public final class SleepPlanSyncCallback implements ResultCallback {
    public final int kind;
    public final SleepTimePlanPresenter owner;
    public final String data;

    /**
     * kind only picks the switch branch; data is returned unchanged as Message.obj.
     */
    public SleepPlanSyncCallback(SleepTimePlanPresenter presenter, String data, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.data = data;
    }

    /**
     * The error code and token are ignored; only what 1010 is sent.
     */
    @Override
    public final void onError2(int code, String token) {
        switch (kind) {
            case 0: {
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                // presenter.activity must be a SleepTimeAddActivity, or the cast throws
                // ClassCastException; the cast runs only when the Handler is non-null.
                if (handler != null && !((SleepTimeAddActivity) presenter.activity).isDestroyedOrFinishing()) {
                    handler.sendEmptyMessage(1010);
                }
                return;
            }
            default: {
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                if (handler != null && !((SleepTimeAddActivity) presenter.activity).isDestroyedOrFinishing()) {
                    Message message = Message.obtain();
                    message.what = 1010;
                    handler.sendMessage(message);
                }
                return;
            }
        }
    }

    /**
     * Both kinds post 1009 carrying data, so the receiver cannot tell them apart by the message.
     */
    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0: {
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                if (handler != null && !((SleepTimeAddActivity) presenter.activity).isDestroyedOrFinishing()) {
                    Message message = Message.obtain();
                    message.what = 1009;
                    message.obj = data;
                    handler.sendMessage(message);
                }
                return;
            }
            default: {
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                if (handler != null && !((SleepTimeAddActivity) presenter.activity).isDestroyedOrFinishing()) {
                    Message message = Message.obtain();
                    message.what = 1009;
                    message.obj = data;
                    handler.sendMessage(message);
                }
                return;
            }
        }
    }
}
