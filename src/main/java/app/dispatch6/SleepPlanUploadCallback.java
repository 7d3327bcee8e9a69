/*
 * Handles the result of uploading a sleep plan from SleepTimeAddActivity. With kind 0, success
 * parses the captured data as a JSON array. A non-empty or unparseable array is posted as 1007
 * with the raw string, while an empty one triggers DeviceManager.setSleepMode(0, ...) instead;
 * failure posts 1008. Other kinds post 1009 with the data on success and 1010 on failure. Nothing
 * is sent while the Handler is null or the activity is destroyed or finishing.
 */
package app.dispatch6;

import android.os.Message;

import com.dormelin.weeye.view.activity.setting.SleepTimeAddActivity;

import app.callback11.DeviceManager;

import app.callback.device.ResultCallback;

import app.json.SafeJsonArray;

public final class SleepPlanUploadCallback implements ResultCallback {
    public final int kind;
    public final SleepTimePlanPresenter owner;
    public final String data;

    public SleepPlanUploadCallback(SleepTimePlanPresenter presenter, String data, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.data = data;
    }

    @Override
    public final void onError2(int code, String token) {
        switch (kind) {
            case 0: {
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                // presenter.activity must be a SleepTimeAddActivity; the cast throws
                // ClassCastException otherwise.
                if (handler != null && !((SleepTimeAddActivity) presenter.activity).isDestroyedOrFinishing()) {
                    handler.sendEmptyMessage(1008);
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

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0: {
                String capturedData = this.data;
                SleepTimePlanPresenter presenter = owner;
                android.os.Handler handler = presenter.handler;
                // Returns before parsing, so a closed screen never triggers the setSleepMode call
                // below.
                if (handler == null || ((SleepTimeAddActivity) presenter.activity).isDestroyedOrFinishing()) {
                    return;
                }
                try {
                    // Only the length matters: for example, "[{...}]" has length 1 and posts 1007,
                    // while "[]" has length 0 and sets sleep mode instead.
                    SafeJsonArray mcusleepArray = new SafeJsonArray(capturedData, 0);
                    if (mcusleepArray.length() == 0) {
                        // No message is sent on this path; what follows is left to the
                        // CallbackDispatcher created with this callback and 2.
                        DeviceManager.getInstance().setSleepMode(0, new CallbackDispatcher(this, 2));
                    } else {
                        Message message = Message.obtain();
                        message.what = 1007;
                        message.obj = capturedData;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Message message = Message.obtain();
                    message.what = 1007;
                    message.obj = capturedData;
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
