/*
 * Converts the response to one of many completion-only requests into a CompleteCallback. Every
 * mode calls onSuccess on the success code and onFailure with the code and message otherwise, so
 * the callback never receives response data. The mode, fixed at construction through either
 * constructor, only decides whether the body is logged first and with what prefix and tag. Modes
 * 0, 1, 2, 7, 10, 11 and 12 do not log. Modes 3, 4, 5 and the default log under
 * "UserRequestManager", and modes 6, 8 and 9 log under the simple name of MQTTClearAlarmInfo.
 */
package app.callback11;

import app.devicesetup.adapter.CommonHelper;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.callback.device.CompleteCallback;

public final class ShareRequestCallback implements NetworkClient {
    /**
     * Explicit branches cover 0 through 12; any other value, including 13 or a negative number,
     * falls to the default savePresetPointList branch.
     */
    public final int mode;
    public final CompleteCallback callback;

    /**
     * The two constructors differ only in argument order and in this one's extra middle argument;
     * both set the same two fields.
     */
    public ShareRequestCallback(int mode2, Object owner, CompleteCallback callback2) {
        mode = mode2;
        callback = callback2;
    }

    // Result code 1001 marks a successful request.
    @Override
    public final void onResponse(ResponseData obj) {
        switch (mode) {
            case 0:
                {
                    // Modes 0, 1 and 2 report straight to the callback without logging, so these
                    // requests leave no response body in the log.
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        // Every non-success code is passed on unchanged together with the response
                        // message; no code is mapped or retried here.
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 1:
                {
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 2:
                {
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 3:
                {
                    // The builder starts with the request name, so appendAndLog receives the
                    // prefix and the raw body together.
                    StringBuilder builder = new StringBuilder("--->requestActive: ");
                    CommonHelper.appendAndLog(obj.body, "UserRequestManager", builder);
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 4:
                {
                    // Same as mode 3 apart from the requestActiveAi prefix.
                    StringBuilder builder = new StringBuilder("--->requestActiveAi: ");
                    CommonHelper.appendAndLog(obj.body, "UserRequestManager", builder);
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 5:
                {
                    // Unlike the other logging branches, the result code goes into the prefix
                    // ahead of the body, so a success starts as "--->dealHomeShareMessage:
                    // 1001--".
                    StringBuilder builder = new StringBuilder("--->dealHomeShareMessage: ").append(obj.resultCode)
                            .append("--");
                    CommonHelper.appendAndLog(obj.body, "UserRequestManager", builder);
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 6:
                {
                    // The tag is MQTTClearAlarmInfo's simple class name rather than the
                    // "UserRequestManager" literal, so these entries carry that class's name as
                    // their tag.
                    String mTag = MQTTClearAlarmInfo.class.getSimpleName();
                    StringBuilder builder = new StringBuilder("--->cancelShare:");
                    CommonHelper.appendAndLog(obj.body, mTag, builder);
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 7:
                {
                    // Modes 7, 10, 11 and 12 behave like 0 to 2: no logging, only success or
                    // failure forwarding.
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 8:
                {
                    String mTag = MQTTClearAlarmInfo.class.getSimpleName();
                    // Uses the same tag as mode 6, with a dealShareMessage prefix.
                    StringBuilder builder = new StringBuilder("--->dealShareMessage:");
                    CommonHelper.appendAndLog(obj.body, mTag, builder);
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 9:
                {
                    String mTag = MQTTClearAlarmInfo.class.getSimpleName();
                    // Also tagged with MQTTClearAlarmInfo's simple name; only the
                    // deleteShareAccept prefix differs from modes 6 and 8.
                    StringBuilder builder = new StringBuilder("--->deleteShareAccept:");
                    CommonHelper.appendAndLog(obj.body, mTag, builder);
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 10:
                {
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 11:
                {
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            case 12:
                {
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            default:
                {
                    // Any mode outside 0 to 12 is handled as a preset-point save and logged under
                    // "UserRequestManager".
                    StringBuilder builder = new StringBuilder("--->savePresetPointList: ");
                    CommonHelper.appendAndLog(obj.body, "UserRequestManager", builder);
                    int resultCode = obj.resultCode;
                    CompleteCallback completeCallback = callback;
                    if (resultCode == 1001) {
                        completeCallback.onSuccess();
                    } else {
                        completeCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
        }
    }

    /**
     * Takes the callback first and the mode second, the same order as IotInfoCallback, and has no
     * extra argument.
     */
    public ShareRequestCallback(CompleteCallback callback2, int mode2) {
        mode = mode2;
        callback = callback2;
    }
}
