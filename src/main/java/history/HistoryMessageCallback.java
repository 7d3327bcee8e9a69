package history;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrofen.device.jingle.db.JingleMsgDbUtils;
import com.fenrofen.sdk.bean.DeviceJingleMsg;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callback.device.TextCallback;
import app.device.viewmodel.DeviceViewModel;
import io.reactivex.ObservableEmitter;

/**
 * The answer of a chime's day history ("/v1/app/history/message/list/get", callbacks.CallbackRouter
 * kind 8, JingleMsgActivity's day query): the day's messages are parsed from result.historyMessages
 * and their devLocalTime written as "yyyy-MM-dd HH:mm:ss", as the SDK's getDeviceAllDayMsgList does;
 * they are stored, and the day is read back from the store with its times cut to the time of day,
 * as JingleMsgViewModel does with the same answer, and emitted. A failure ends the stream with its
 * message.
 */
public final class HistoryMessageCallback implements TextCallback {
    public final ObservableEmitter emitter;
    public final DeviceViewModel source;
    public final Date date;
    /** Its one caller passes 17 and false; nothing in the tree says what they change. */
    public final int kind;
    public final boolean flag;

    public HistoryMessageCallback(ObservableEmitter emitter, DeviceViewModel source, Date date, int kind, boolean flag) {
        this.emitter = emitter;
        this.source = source;
        this.date = date;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onSuccess(String result) {
        List<DeviceJingleMsg> msgList = null;
        try {
            JSONObject obj = JSON.parseObject(result);
            if (obj != null) {
                JSONObject inner = obj.getJSONObject("result");
                if (inner != null) {
                    msgList = JSONArray.parseArray(inner.getString("historyMessages"), DeviceJingleMsg.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(new Throwable(e.getMessage()));
            return;
        }
        if (msgList != null && !msgList.isEmpty()) {
            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            for (DeviceJingleMsg msg : msgList) {
                try {
                    msg.devLocalTime = sf1.format(sf.parse(msg.devLocalTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JingleMsgDbUtils.saveMsgList(msgList);
        }
        List<DeviceJingleMsg> dayList = JingleMsgDbUtils.getDeviceOneDayMsgList(source.label, date);
        if (dayList == null) {
            dayList = Collections.emptyList();
        }
        for (DeviceJingleMsg msg : dayList) {
            msg.devLocalTime = DeviceViewModel.lastToken(msg.devLocalTime);
        }
        emitter.onNext(dayList);
    }

    @Override
    public void onError(int code, String message) {
        emitter.onError(new Throwable(message));
    }
}
