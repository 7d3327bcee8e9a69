/*
 * Handles the result of loading a sleep plan. With kind 0, a success parses the captured data as a
 * JSON array and either posts it to the presenter's Handler as 2001 or, when the array is empty,
 * asks DeviceManager to set sleep mode 0; a kind 0 error posts 2002. Other kinds post 2003 with
 * the data on success and 2004 on error. Nothing is sent once the activity is finishing or
 * destroyed or the Handler is null.
 */
package app.dispatch6;

import android.os.Message;

import app.callback11.DeviceManager;

import app.callback.device.ResultCallback;

import app.json.SafeJsonArray;

public final class SleepPlanLoadCallback implements ResultCallback {
    public final int kind;
    public final SleepTimePlanPresenter owner;
    public final String data;

    public SleepPlanLoadCallback(SleepTimePlanPresenter presenter, String data, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.data = data;
    }

    @Override
    public final void onError2(int code, String error) {
        switch (kind) {
            case 0: {
                SleepTimePlanPresenter presenter = owner;
                // Here the activity is checked before the Handler, so presenter.activity must be
                // non-null even when the Handler is null.
                if (!presenter.activity.isFinishingOrDestroyed()) {
                    android.os.Handler handler = presenter.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(2002);
                    }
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
                String capturedData = this.data;
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                if (presenter.activity.isFinishingOrDestroyed() || handler == null) {
                    return;
                }
                try {
                    // The array is parsed only to test whether it is empty; the message still
                    // carries the raw string. For example, "[]" has length 0 and goes to
                    // setSleepMode, while a one-element array posts 2001.
                    SafeJsonArray mcusleepArray = new SafeJsonArray(capturedData, 0);
                    if (mcusleepArray.length() == 0) {
                        // No message is posted on this path; the follow-up is left to the
                        // CallbackDispatcher2 built with this callback and 7.
                        DeviceManager.getInstance().setSleepMode(0, new CallbackDispatcher2(this, 7));
                    } else {
                        Message message = Message.obtain();
                        message.what = 2001;
                        message.obj = capturedData;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Message message = Message.obtain();
                    message.what = 2001;
                    message.obj = capturedData;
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
