package app.callback11;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.message.HistoryDeviceActivity;
import com.dormelin.weeye.view.activity.message.HistoryDeviceLoader;

import java.util.ArrayList;
import java.util.List;

import app.device.JsonListParser;
import app.device.Logger2;
import app.fenrofen.http.ResponseData;
import app.json.SafeJsonArray;

/**
 * Second copy (outside the build): RequestResponseHandler's kind 18 (the history message devices,
 * for a HistoryDeviceLoader that exists nowhere), which no file of the app constructs; moved
 * unchanged from src/main/java/app/callback11/RequestResponseHandler.java.
 */
public final class RequestResponseHandler {
    public final int caseId;
    public final Object target;

    public RequestResponseHandler(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.target = obj2;
    }

    public void onResponse(final ResponseData responseData) {
        Object obj = target;
        switch (caseId) {
            case 18:
                HistoryDeviceLoader historyDeviceLoader = (HistoryDeviceLoader) obj;
                Logger2.logWithLevel(4, "UserRequestManager", "--->getHistoryMessageDevice: ", responseData.body);
                if (responseData.resultCode == 1001) {
                    ArrayList<CameraInfo> arrayList = new ArrayList<>();
                    // A missing "deviceList" array reads as empty, so an empty list is delivered.
                    SafeJsonArray optJSONArray = responseData.getJson().optSafeJSONArray("deviceList");
                    if (optJSONArray.length() > 0) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            arrayList.add(JsonListParser.parseCameraInfo(optJSONArray.getJSONObject(i)));
                        }
                    }
                    HistoryDeviceActivity historyDeviceActivity = (HistoryDeviceActivity) historyDeviceLoader.owner;
                    // An empty list leaves the empty view and the adapter as they were. The screen
                    // is not cleared of earlier data.
                    if (!arrayList.isEmpty()) {
                        // The numbers 8 and 0 are View.GONE and View.VISIBLE.
                        historyDeviceActivity.emptyView.setVisibility(8);
                        historyDeviceActivity.recyclerView.setVisibility(0);
                        historyDeviceActivity.adapter.setNewData((List) arrayList);
                        return;
                    }
                    return;
                }
                responseData.getMessage();
                return;
        }
    }
}
