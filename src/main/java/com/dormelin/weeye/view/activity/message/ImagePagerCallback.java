/*
 * Turns the string reply of a request made from ImagePagerActivity into an action on that screen,
 * with target carrying the activity in tertiary and a string in secondary. A success reply hands
 * that string to handleActionResult. A reply delivered to onName is parsed for its integer code. A
 * code of -25 takes the same path as success. Any other value, including the -1 used when the code
 * is missing or the body fails to parse, posts message 1002 with arg1 3 to the activity's handler.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Message;

import app.device.ui.DeviceActionHandler;
import app.callback13.StringCallback;
import app.json.SafeJsonObject;

import org.json.JSONException;

public final class ImagePagerCallback implements StringCallback {
    /**
     * Chooses the switch branch in both callbacks; case 0 and the default branch run the same
     * steps, so every value gives the same behaviour.
     */
    public final int mode;
    public final DeviceActionHandler target;

    public ImagePagerCallback(DeviceActionHandler handler, int mode) {
        this.mode = mode;
        this.target = handler;
    }

    @Override
    public final void onName(String response) {
        int code;
        switch (this.mode) {
            case 0:
                try {
                    // -1 is the fallback handed to optInt, and a JSONException also sets -1, so a
                    // malformed body goes to the else branch below.
                    code = (new SafeJsonObject(response, 0)).optInt("code", -1);
                } catch (JSONException e) {
                    code = -1;
                    e.printStackTrace();
                }

                if (code == -25) {
                    ImagePagerActivity activity = (ImagePagerActivity) target.tertiary;
                    String Friend = (String) target.secondary;
                    activity.handleActionResult(Friend);
                } else {
                    ImagePagerActivity activity = (ImagePagerActivity) target.tertiary;
                    // The message is sent only while the handler exists and the activity is
                    // neither finishing nor destroyed; otherwise the reply is dropped.
                    if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                        Message msg = Message.obtain();
                        msg.what = 1002;
                        msg.arg1 = 3;
                        ((ImagePagerActivity) target.tertiary).handler.sendMessage(msg);
                    }
                }
                return;
            default: {
                try {
                    code = (new SafeJsonObject(response, 0)).optInt("code", -1);
                } catch (JSONException e) {
                    code = -1;
                    e.printStackTrace();
                }

                if (code == -25) {
                    ImagePagerActivity activity = (ImagePagerActivity) this.target.tertiary;
                    String Friend = (String) this.target.secondary;
                    activity.handleActionResult(Friend);
                } else {
                    ImagePagerActivity activity = (ImagePagerActivity) this.target.tertiary;
                    if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                        Message msg = Message.obtain();
                        msg.what = 1002;
                        msg.arg1 = 3;
                        ((ImagePagerActivity) target.tertiary).handler.sendMessage(msg);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(String response) {
        switch (mode) {
            case 0: {
                ImagePagerActivity activity = (ImagePagerActivity) target.tertiary;
                String Friend = (String) target.secondary;
                activity.handleActionResult(Friend);
                return;
            }
            default: {
                ImagePagerActivity activity = (ImagePagerActivity) target.tertiary;
                String Friend = (String) target.secondary;
                activity.handleActionResult(Friend);
                return;
            }
        }
    }
}
