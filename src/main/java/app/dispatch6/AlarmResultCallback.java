/*
 * Forwards the outcome of a device request to a detection alarm page by posting a message to that
 * page's Handler. The switchId chosen at construction picks the message pair: 0, 1, 2 and 6 use
 * 3003/3004, 3 uses 2003/2004, 4 and 5 use 4003/4004, 7 uses 5003/5004, and any other id uses
 * 6003/6004. On success it sends the x003 code carrying payload as an Integer, and on failure the
 * bare x004 code. Both paths post only while the page's activity is neither finishing nor
 * destroyed and its handler is non-null.
 */
package app.dispatch6;

import android.os.Handler;
import android.os.Message;

import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity;

import app.callback.device.ResultCallback;

public final class AlarmResultCallback implements ResultCallback {
    /**
     * Selects the message-code pair for both callbacks; being final, it stays fixed for the
     * object's life, so one instance reports one kind of request.
     */
    public final int switchId;
    /**
     * The page's activity field must be a DetectionAlarmActivity, since both callbacks cast it;
     * another type would throw ClassCastException when a result arrives.
     */
    public final DeviceSettingPage target;
    /**
     * Value echoed back in the success message's obj field; the failure message carries nothing,
     * so the page cannot read it from an error.
     */
    public final int payload;

    /**
     * Argument order (target, payload, switchId) differs from field order, so check call sites
     * when adding or reordering arguments.
     */
    public AlarmResultCallback(DeviceSettingPage target, int payload, int switchId) {
        this.switchId = switchId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The error code and message are not read; the failure message depends on switchId alone, e.g.
     * switchId 3 posts 2004 whatever the device returned.
     */
    @Override
    public void onError2(int code, String message) {
        switch (this.switchId) {
            case 0: {
                DeviceSettingPage page = this.target;
                // The activity test runs before the handler test, so the cast is evaluated even
                // when the handler is null; a finishing screen gets no message.
                if(!((DetectionAlarmActivity)page.activity).isFinishingOrDestroyed()) {
                    Handler handler = page.handler;
                    if(handler != null) {
                        handler.sendEmptyMessage(3004);
                    }
                }
                break;
            }
            case 1: {
                DeviceSettingPage page = this.target;
                if(!((DetectionAlarmActivity)page.activity).isFinishingOrDestroyed()) {
                    Handler handler = page.handler;
                    if(handler != null) {
                        handler.sendEmptyMessage(3004);
                    }
                }
                break;
            }
            case 2: {
                DeviceSettingPage page = this.target;
                if(!((DetectionAlarmActivity)page.activity).isFinishingOrDestroyed()) {
                    Handler handler = page.handler;
                    if(handler != null) {
                        handler.sendEmptyMessage(3004);
                    }
                }
                break;
            }
            // Case 3 is the only id in the 2000 range, for either callback.
            case 3: {
                DeviceSettingPage page = this.target;
                if(!((DetectionAlarmActivity)page.activity).isFinishingOrDestroyed()) {
                    Handler handler = page.handler;
                    if(handler != null) {
                        handler.sendEmptyMessage(2004);
                    }
                }
                break;
            }
            // Cases 4 and 5 share 4004, as cases 0, 1, 2 and 6 share 3004.
            case 4: {
                DeviceSettingPage page = this.target;
                if(!((DetectionAlarmActivity)page.activity).isFinishingOrDestroyed()) {
                    Handler handler = page.handler;
                    if(handler != null) {
                        handler.sendEmptyMessage(4004);
                    }
                }
                break;
            }
            case 5: {
                DeviceSettingPage page = this.target;
                if(!((DetectionAlarmActivity)page.activity).isFinishingOrDestroyed()) {
                    Handler handler = page.handler;
                    if(handler != null) {
                        handler.sendEmptyMessage(4004);
                    }
                }
                break;
            }
            case 6: {
                DeviceSettingPage page = this.target;
                if(!((DetectionAlarmActivity)page.activity).isFinishingOrDestroyed()) {
                    Handler handler = page.handler;
                    if(handler != null) {
                        handler.sendEmptyMessage(3004);
                    }
                }
                break;
            }
            // Case 7 alone uses the 5000 range.
            case 7: {
                DeviceSettingPage page = this.target;
                if(!((DetectionAlarmActivity)page.activity).isFinishingOrDestroyed()) {
                    Handler handler = page.handler;
                    if(handler != null) {
                        handler.sendEmptyMessage(5004);
                    }
                }
                break;
            }
            // Any id outside 0 to 7, including negatives, lands here and posts 6004.
            default: {
                DeviceSettingPage page = this.target;
                if(!((DetectionAlarmActivity)page.activity).isFinishingOrDestroyed()) {
                    Handler handler = page.handler;
                    if(handler != null) {
                        handler.sendEmptyMessage(6004);
                    }
                }
            }
        }

    }

    /**
     * Uses the same id-to-code table as onError2 with the last digit 3 instead of 4; e.g. switchId
     * 4 with payload 1 posts what=4003, obj=Integer 1.
     */
    @Override
    public void onSuccess() {
        Message message;
        switch(this.switchId) {
            case 0: {
                DeviceSettingPage page = this.target;
                DetectionAlarmActivity activity = (DetectionAlarmActivity)page.activity;
                Handler handler = page.handler;
                // Both guards share one condition here, and a failed guard still reaches the
                // return, so nothing is posted and no Message is taken from the pool.
                if(!activity.isFinishingOrDestroyed() && handler != null) {
                    // Message.obtain reuses a pooled Message; after sendMessage the handler's
                    // queue owns it, so it must not be touched again here.
                    message = Message.obtain();
                    message.what = 3003;
                    // Boxed so the receiver can unpack it with an Integer cast from obj.
                    message.obj = Integer.valueOf(this.payload);
                    handler.sendMessage(message);
                }

                // Each case returns instead of breaking; the effect is the same because nothing
                // follows the switch.
                return;
            }
            case 1: {
                DeviceSettingPage page = this.target;
                DetectionAlarmActivity activity = (DetectionAlarmActivity)page.activity;
                Handler handler = page.handler;
                if(!activity.isFinishingOrDestroyed() && handler != null) {
                    message = Message.obtain();
                    message.what = 3003;
                    message.obj = Integer.valueOf(this.payload);
                    handler.sendMessage(message);
                }

                return;
            }
            case 2: {
                DeviceSettingPage page = this.target;
                Handler handler = page.handler;
                // Case 2 casts inline instead of through a local, with the same behaviour as its
                // neighbours.
                if(!((DetectionAlarmActivity)page.activity).isFinishingOrDestroyed() && handler != null) {
                    message = Message.obtain();
                    message.what = 3003;
                    message.obj = Integer.valueOf(this.payload);
                    handler.sendMessage(message);
                }

                return;
            }
            case 3: {
                DeviceSettingPage page = this.target;
                DetectionAlarmActivity activity = (DetectionAlarmActivity)page.activity;
                Handler handler = page.handler;
                if(!activity.isFinishingOrDestroyed() && handler != null) {
                    message = Message.obtain();
                    message.what = 2003;
                    message.obj = Integer.valueOf(this.payload);
                    handler.sendMessage(message);
                }

                return;
            }
            case 4: {
                DeviceSettingPage page = this.target;
                DetectionAlarmActivity activity = (DetectionAlarmActivity)page.activity;
                Handler handler = page.handler;
                if(!activity.isFinishingOrDestroyed() && handler != null) {
                    message = Message.obtain();
                    message.what = 4003;
                    message.obj = Integer.valueOf(this.payload);
                    handler.sendMessage(message);
                }

                return;
            }
            case 5: {
                DeviceSettingPage page = this.target;
                DetectionAlarmActivity activity = (DetectionAlarmActivity)page.activity;
                Handler handler = page.handler;
                if(!activity.isFinishingOrDestroyed() && handler != null) {
                    message = Message.obtain();
                    message.what = 4003;
                    message.obj = Integer.valueOf(this.payload);
                    handler.sendMessage(message);
                }

                return;
            }
            case 6: {
                DeviceSettingPage page = this.target;
                DetectionAlarmActivity activity = (DetectionAlarmActivity)page.activity;
                Handler handler = page.handler;
                if(!activity.isFinishingOrDestroyed() && handler != null) {
                    message = Message.obtain();
                    message.what = 3003;
                    message.obj = Integer.valueOf(this.payload);
                    handler.sendMessage(message);
                }

                return;
            }
            case 7: {
                DeviceSettingPage page = this.target;
                DetectionAlarmActivity activity = (DetectionAlarmActivity)page.activity;
                Handler handler = page.handler;
                if(!activity.isFinishingOrDestroyed() && handler != null) {
                    message = Message.obtain();
                    message.what = 5003;
                    message.obj = Integer.valueOf(this.payload);
                    handler.sendMessage(message);
                }

                return;
            }
            default: {
                DeviceSettingPage page = this.target;
                DetectionAlarmActivity activity = (DetectionAlarmActivity)page.activity;
                Handler handler = page.handler;
                if(!activity.isFinishingOrDestroyed() && handler != null) {
                    message = Message.obtain();
                    message.what = 6003;
                    message.obj = Integer.valueOf(this.payload);
                    handler.sendMessage(message);
                }
            }

        }
    }
}
