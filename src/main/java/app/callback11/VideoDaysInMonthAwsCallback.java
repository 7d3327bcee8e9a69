/*
 * Decodes the reply listing which days of a month have cloud video and either reports them
 * directly or passes them on to requestCloudVideoDaysAli, depending on type. The day bits are read
 * the same way DaysInMonthCallback reads them, but here the bit string sits under vedioDays.v at
 * the top level and the month label comes from the reply's month field.
 */
package app.callback11;

import java.util.ArrayList;

import app.devicesetup.adapter.CommonHelper;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonObject;

import app.device.VideoPlaylistUtils;

import app.callback.device.StringListCallback;

// getCloudHaveVideoDaysInMonthAWS网络请求回调
public final class VideoDaysInMonthAwsCallback implements NetworkClient {

    /**
     * A value of 3 forwards the decoded list to requestCloudVideoDaysAli with monthText, year,
     * month and session; any other value reports to the listener at once.
     */
    public final int type;
    public final String monthText;
    public final int year;
    public final int month;
    public final StringListCallback listener;
    public final DeviceManager session;

    public VideoDaysInMonthAwsCallback(UserRequestManager manager, int type, String monthText, int year,
                                int month, DeviceManager session, StringListCallback listener) {
        this.type = type;
        this.monthText = monthText;
        this.year = year;
        this.month = month;
        this.session = session;
        this.listener = listener;
    }


    @Override
    public final void onResponse(ResponseData response) {
        StringBuilder builder = new StringBuilder("--->getCloudHaveVideoDaysInMonthAWS: ");
        CommonHelper.appendAndLog(response.body, "tag", builder);
        final StringListCallback listener = this.listener;

        if (response.resultCode == 1001) {
            final SafeJsonObject json = response.getJson();
            // Defaults to "" when the reply has no month, and that empty label is then what the
            // listener receives.
            String vedioMonth = json.optString("month", "");
            SafeJsonObject vedioDays = json.optSafeJSONObject("vedioDays");
            String dayString = VideoPlaylistUtils.toBitString(vedioDays.optString("v"));
            ArrayList<Integer> list = new ArrayList<Integer>();
            // Reverses each group of eight positions, so a 1 at position 0 adds 7 and a 1 at
            // position 8 adds 15; positions past 31 are ignored.
            int[] arr = {7, 6, 5, 4, 3, 2, 1, 0, 15, 14, 13, 12, 11, 10, 9, 8, 23, 22, 21, 20, 19, 18, 17, 16, 31, 30, 29, 28, 27, 26, 25, 24};
            if (dayString != null && dayString.length() > 0) {
                for (int i = 0; i < dayString.length(); i++) {
                    int hasVideo = Integer.parseInt(dayString.substring(i, i + 1));
                    if (hasVideo == 1 && i < arr.length) {
                        list.add(arr[i]);
                    }
                }
            }
            if (this.type == 3) {
                // The listener is handed on, so for type 3 the result is reported by
                // requestCloudVideoDaysAli and not here.
                UserRequestManager.requestCloudVideoDaysAli(list, this.monthText, this.year, this.month, this.session, listener);
            } else {
                listener.onStringList(vedioMonth, list);
            }
        } else {
            listener.onFailure(response.resultCode, response.getMessage());
        }
    }


}
