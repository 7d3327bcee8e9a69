/*
 * Serves two callback roles with one object that holds a target plus a year and month. As a
 * NetworkClient it decodes a month's day bit string and gives the target, cast to
 * StringListCallback, a month label and the matching values. As a ValueConsumer it takes a Uri and
 * passes it, with the stored year and month, to a screenshot method of the view behind the target,
 * with the target type picked by kind.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import android.net.Uri;

import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;

import java.util.ArrayList;
import java.util.Locale;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.playback.DeviceController;
import app.playback.CloudPlaybackPresenter;
import app.playback.DeviceController2;

import app.zaldavo.PlaybackView;
import app.zaldavo.PlaybackCallback;

import app.device.VideoPlaylistUtils;
import app.device.FileLogger;

import app.util.function.ValueConsumer;

import app.callback.device.StringListCallback;

public final class DaysInMonthCallback implements NetworkClient, ValueConsumer {

    public final int kind;

    public final Object target;
    public final int year;

    public final int month;

    public DaysInMonthCallback(Object o, int year, int month, int n) {
        this.kind = n;
        this.target = o;
        this.year = year;
        this.month = month;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        StringListCallback stringListCallback = (StringListCallback) target;
        // Success is judged by the JSON's own resultCode string, not responseData.resultCode, and
        // a null JSON counts as failure; the failure call then reports responseData.resultCode.
        if (responseData.getJson() != null && responseData.getJson().optString("resultCode").equals("1001")) {

            FileLogger.logWarn("tag", "--->getCloudHaveShortVideoDaysInMonth: " + responseData.getJson().optString("resultCode"));

            String hasVideoString = VideoPlaylistUtils.toBitString(responseData.getJson().optSafeJSONObject("result").optString("days"));
            ArrayList<Integer> list = new ArrayList<Integer>();
            // Maps character position to value by reversing each group of eight: position 0 gives
            // 7, position 7 gives 0, position 8 gives 15. Only the first 32 positions can add a
            // value; later ones fail the length check.
            int[] arr = {7, 6, 5, 4, 3, 2, 1, 0, 15, 14, 13, 12, 11, 10, 9, 8, 23, 22, 21, 20, 19, 18, 17, 16, 31, 30, 29, 28, 27, 26, 25, 24};
            if (hasVideoString != null && hasVideoString.length() > 0) {
                for (int i = 0; i < hasVideoString.length(); i++) {
                    // Each character is parsed as a digit, so a non-digit character throws
                    // NumberFormatException; for "1000000001" the loop adds 7 and then 14.
                    int hasVideo = Integer.parseInt(hasVideoString.substring(i, i + 1));
                    if (hasVideo == 1 && i < arr.length) {
                        list.add(arr[i]);
                    }
                }
            }
            // The label is the year, a slash and the two-digit month, so month 4 ends in "/04".
            stringListCallback.onStringList(String.format(Locale.CHINA, "%d/%02d", year, month), list);
        } else {
            stringListCallback.onFailure(responseData.resultCode, responseData.getMessage());
        }
    }

    @Override
    public void accept(Object object) {
        // target's type must match kind: 1 means CloudPlaybackPresenter, 2 means
        // DeviceController2, anything else means FenrofenDeviceController. A mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 1 -> {
                CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter) target;
                // The value must be a Uri, and the presenter is cast through PlaybackView to
                // BasePlayBackFragment, so any other presenter type throws ClassCastException.
                Uri uri = (Uri) object;
                ((BasePlayBackFragment) (PlaybackView) cloudPlaybackPresenter.presenter).showScreenShotImage(year, uri, month);
            }
            case 2 -> {
                DeviceController2 playbackController3 = (DeviceController2) target;
                Uri uri = (Uri) object;
                ((BasePlayBackFragment) (PlaybackView) playbackController3.presenter).showScreenShotImage(year, uri, month);
            }
            default -> {
                DeviceController deviceController = (DeviceController) target;
                // This branch casts the presenter to PairVideoPreviewActivity and calls
                // showScreenShot instead.
                Uri uri = (Uri) object;
                ((PairVideoPreviewActivity) (PlaybackCallback) deviceController.presenter).showScreenShot(year, uri, month);
            }
        }
    }
}
