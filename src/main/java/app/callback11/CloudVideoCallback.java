/*
 * Handles the reply to a cloud video query. On a 1001 result it calls onStrings with the video
 * info, start time and end time; any other code goes to onFailure. For mode 3, when the reply
 * holds no video info, it instead starts a second query through
 * UserRequestManager.requestCloudVideoAli. The handler keeps every paging argument of the request
 * so that this fallback can be issued from inside onResponse.
 */
package app.callback11;

import android.text.TextUtils;

import app.devicesetup.adapter.CommonHelper;

import app.callback.device.TripleStringCallback;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

public final class CloudVideoCallback implements NetworkClient {
    public final TripleStringCallback callback;
    public final int mode;
    public final String deviceId;
    public final int page;
    public final int pageSize;
    public final int index;
    public final int count;
    public final DeviceManager2 deviceManager;

    public CloudVideoCallback(UserRequestManager moduleContext, TripleStringCallback callback, int mode, String deviceId,
            int page, int pageSize, int index, int count, DeviceManager2 deviceManager) {
        this.callback = callback;
        this.mode = mode;
        this.deviceId = deviceId;
        this.page = page;
        this.pageSize = pageSize;
        this.index = index;
        this.count = count;
        this.deviceManager = deviceManager;
    }

    @Override
    public final void onResponse(ResponseData data) {
        StringBuilder sb = new StringBuilder("--->getCloudVideoAWS: ");
        CommonHelper.appendAndSend(data.body, "tag", sb);
        int resultCode = data.resultCode;
        TripleStringCallback tripleStringCallback = callback;
        if (resultCode == 1001) {
            String optString = data.getJson().optString("vedioInfo");
            // startTime is read with getString, while the other two entries use optString.
            String string = data.getJson().getString("startTime");
            String optString2 = data.getJson().optString("endTime");
            if (optString != null && !TextUtils.isEmpty(optString)) {
                tripleStringCallback.onStrings(optString, string, optString2);
                return;
            }
            // Only mode 3 falls back. Other modes report the empty video info along with the times
            // read from the reply. The fallback request is given the same callback, so this
            // handler returns without calling it.
            if (mode == 3) {
                UserRequestManager.requestCloudVideoAli(deviceId, page, pageSize, index, count, deviceManager, tripleStringCallback);
                return;
            }
            tripleStringCallback.onStrings(optString, string, optString2);
            return;
        }
        tripleStringCallback.onFailure(resultCode, data.getMessage());
    }

}
