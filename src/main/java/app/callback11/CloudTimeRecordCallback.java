/*
 * Handles the reply to a request for one day's cloud video time records. The constructor keeps the
 * request's settings, but onResponse reads only the result callback. On code 1001 it parses the
 * JSON in the background through ParseTask. Any other code goes straight to the callback's
 * onFailure.
 */
package app.callback11;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.callback.device.StringListResultCallback;
import app.hunting.listener.ClickListener2;
import sdk.ParseTask;
import sdk.TaskCallback;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

public final class CloudTimeRecordCallback implements NetworkClient {
    public final int channel;
    public final int endTime;
    public final StringListResultCallback failureCallback;
    public final DeviceManager info;
    public final UserRequestManager owner;
    public final int pageSize;
    public final int startTime;
    public final String str;

    /**
     * Arguments map in order: i to channel, str2 to str, i2 to startTime, i3 to endTime, i4 to
     * pageSize.
     */
    public CloudTimeRecordCallback(UserRequestManager userRequestManager, int i, String str2, int i2, int i3, int i4, DeviceManager deviceManager, StringListResultCallback stringListResultCallback) {
        this.owner = userRequestManager;
        this.channel = i;
        this.str = str2;
        this.startTime = i2;
        this.endTime = i3;
        this.pageSize = i4;
        this.info = deviceManager;
        this.failureCallback = stringListResultCallback;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        StringBuilder sb = new StringBuilder();
        sb.append("--->getCloudVideoTimeRecordInDayAWS: ");
        CommonHelper.appendAndSend(responseData.body, "tag", sb);
        int resultCode = responseData.resultCode;
        StringListResultCallback stringListResultCallback = this.failureCallback;
        if (resultCode == 1001) {
            // Each success creates a new single-thread executor just for this parse; the callback
            // gets its result through TaskCallback (the Ali twin's parse, CallbackRouter kind 22),
            // not directly from here.
            ThreadPoolExecutor parseExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            new ParseTask(responseData.getJson(), new TaskCallback(15, null, stringListResultCallback, false)).executeOnExecutor(parseExecutor, new Void[0]);
            // Calling shutdown after the task is submitted still lets that task run. The executor
            // then accepts nothing more and its single thread ends once the parse finishes.
            parseExecutor.shutdown();
            return;
        }
        // Failure skips parsing and reports the code and message directly on the calling thread.
        stringListResultCallback.onFailure(responseData.resultCode, responseData.getMessage());
    }
}
