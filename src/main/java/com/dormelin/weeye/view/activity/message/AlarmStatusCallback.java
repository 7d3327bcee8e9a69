/*
 * Turns the text response of a request made for ImagePagerActivity into a handler message or a
 * finished activity, picking the path by the type fixed at construction. With type 0 it reads a
 * status from a nested JSON object: 2 posts 1003, 3 or more and -1 cancel the countdown timer and
 * post 1002 carrying the status, and any other value posts nothing. Any other type finishes the
 * activity on success and posts 1007 on error. Each post or finish first checks that the handler
 * exists and the activity is not finishing or destroyed.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Handler;
import android.os.Message;

import app.callback.device.TextCallback;

import app.json.SafeJsonObject;

import org.json.JSONObject;

public final class AlarmStatusCallback implements TextCallback {
    public final ImagePagerActivity activity;
    /**
     * Picks the branch in both onSuccess and onError: 0 takes the status-parsing path, and any
     * other value takes the finish-or-fail path.
     */
    public final int type;

    public AlarmStatusCallback(ImagePagerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        switch (type) {
            case 0: {
                Handler handler38 = activity.handler;
                try {
                    JSONObject result = new SafeJsonObject(response, 0);
                    // The status is read from a second JSON document stored as a string under
                    // "1046" in the outer one, so the response is parsed twice.
                    result = new SafeJsonObject(result.optString("1046"), 0);
                    int status = result.getInt("status");
                    if (status == 2) {
                        if (handler38 != null && !activity.isFinishingOrDestroyed()) {
                            handler38.sendEmptyMessage(1003);
                        }
                    } else {
                        if (status >= 3 || status == -1) {
                            if (handler38 != null && !activity.isFinishingOrDestroyed()) {
                                // The timer is cancelled before 1002 is queued, so it stops even
                                // before the handler gets to its own cancel.
                                if (activity.countDownTimer != null) {
                                    activity.countDownTimer.cancel();
                                }
                                Message message = Message.obtain();
                                message.what = 1002;
                                // arg1 carries the raw status so the handler can pick the toast: 4
                                // and -1 have their own text, while 3 and any larger value get the
                                // generic failure text.
                                message.arg1 = status;
                                handler38.sendMessage(message);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing "status", is ignored like a polling
                    // error, so polling keeps running.
                    e.printStackTrace();
                }
            }
            break;
            // For any non-zero type a success counts as done: the loading dialog is closed and the
            // activity finishes.
            default: {
                Handler handler38 = activity.handler;
                if (handler38 != null && !activity.isFinishingOrDestroyed()) {
                    activity.dismissLoading();
                    activity.finish();
                }
            }
            break;
        }

    }

    private void ignoreStatus(int code, String errors){

    }
    @Override
    public void onError(int code, String errors) {
        switch (type) {
            // Errors for type 0 are dropped: nothing is posted and the countdown timer keeps
            // running.
            case 0:
            break;
            default: {
                Handler handler38 = activity.handler;
                if (handler38 != null && !activity.isFinishingOrDestroyed()) {
                    // 1007 makes the handler close the loading dialog and show the delete-failure
                    // toast.
                    handler38.sendEmptyMessage(1007);
                }
            }
            break;
        }


    }
}
