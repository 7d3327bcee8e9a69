/*
 * Turns a text-result callback into an empty message on the Handler held in owner.value, choosing
 * the message code by the index fixed at construction; the error code, the message and the result
 * text are not passed on.
 */
package app.dispatch6;

import android.os.Handler;

import app.callback.device.TextCallback;

public final class HandlerMessageCallback implements TextCallback {
    public final int index;
    public final DeviceSettingActions owner;

    public HandlerMessageCallback(DeviceSettingActions owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Index 0 to 3 map to 10002, 10004, 10006 and 10008; any other index, negative included, gives
     * 10010. owner.value must be a Handler, or the cast throws ClassCastException.
     */
    @Override
    public final void onError(int code, String message) {
        switch (index) {
            case 0:
                ((Handler) owner.value).sendEmptyMessage(10002);
                break;
            case 1:
                ((Handler) owner.value).sendEmptyMessage(10004);
                break;
            case 2:
                ((Handler) owner.value).sendEmptyMessage(10006);
                break;
            case 3:
                ((Handler) owner.value).sendEmptyMessage(10008);
                break;
            default:
                ((Handler) owner.value).sendEmptyMessage(10010);
                break;
        }
    }

    /**
     * Each success code is one less than the error code for the same index: for example, index 2
     * sends 10005 here and 10006 on error.
     */
    @Override
    public final void onSuccess(String result) {
        switch (index) {
            case 0:
                ((Handler) owner.value).sendEmptyMessage(10001);
                break;
            case 1:
                ((Handler) owner.value).sendEmptyMessage(10003);
                break;
            case 2:
                ((Handler) owner.value).sendEmptyMessage(10005);
                break;
            case 3:
                ((Handler) owner.value).sendEmptyMessage(10007);
                break;
            default:
                ((Handler) owner.value).sendEmptyMessage(10009);
                break;
        }
    }
}
