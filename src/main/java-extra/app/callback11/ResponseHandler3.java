package app.callback11;

import com.alibaba.fastjson.JSON;
import com.fenrofen.sdk.bean.DeviceJingleMsg;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.dayrecord.DayRecordTask;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.ResponseData;

/**
 * Second copy (outside the build): ResponseHandler3's kind 21 (the jingle's all-day message list,
 * for an app.dayrecord.DayRecordTask that exists nowhere), which no file of the app constructs;
 * moved unchanged from src/main/java/app/callback11/ResponseHandler3.java.
 */
public final class ResponseHandler3 {
    public final int kind;
    public final Object target;

    public ResponseHandler3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }

    public final void onResponse(ResponseData responseData) {
        int code;
        switch (this.kind) {
            case 21:
                DayRecordTask dayRecordTask = (DayRecordTask) this.target;
                // As in the other labelled logs, the result code is placed ahead of the body.
                StringBuilder builder21 = new StringBuilder("--->getDeviceAllDayMsgList: ").append(responseData.resultCode)
                        .append("--");
                CommonHelper.logResponse(responseData.body, "UserRequestManager", builder21);
                code = responseData.resultCode;
                if (code == 1001) {
                    try {
                        com.alibaba.fastjson.JSONObject root = JSON.parseObject(responseData.body);
                        com.alibaba.fastjson.JSONObject result;
                        List messages;
                        // A missing root, "result" or "historyMessages" gives a null list, which
                        // is then turned into an empty list. The callback therefore always gets a
                        // non-null list on success.
                        if (root != null && (result = root.getJSONObject("result")) != null
                                && result.getJSONArray("historyMessages") != null) {
                            messages = result.getJSONArray("historyMessages").toJavaList(DeviceJingleMsg.class);
                        } else {
                            messages = null;
                        }
                        if (messages == null) {
                            messages = Collections.EMPTY_LIST;
                        } else if (!messages.isEmpty()) {
                            // The formatters are built once per response, not per message.
                            // SimpleDateFormat is not thread-safe, so these instances must stay
                            // local to this call.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            Iterator it = messages.iterator();
                            while (it.hasNext()) {
                                DeviceJingleMsg deviceJingleMsg = (DeviceJingleMsg) it.next();
                                // A devLocalTime that does not parse in the yyyyMMddHHmmss pattern
                                // is left as it was, so one bad entry does not stop the rest from
                                // being reformatted.
                                try {
                                    deviceJingleMsg.devLocalTime = simpleDateFormat2.format(simpleDateFormat.parse(deviceJingleMsg.devLocalTime));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        dayRecordTask.onMessages(messages);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        dayRecordTask.onError(0, e.getMessage());
                        return;
                    }
                }
                dayRecordTask.onError(code, responseData.getMessage());
                return;
        }
    }
}
