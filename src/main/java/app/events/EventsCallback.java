package app.events;

import com.google.android.gms.internal.measurement.u6;

import java.util.ArrayList;
import java.util.Collections;

import app.callback.device.TimelineListCallback;
import app.device.FileLogger;
import app.playback.DeviceController2;

/**
 * The second alarm-event query of a DeviceController2's day (RequestCallback kind 9, u6 kind 4),
 * sent when the day is on or before the historyEventEnable day. Its records are merged with the
 * events of the first query and sorted, as PlayVideoControlMode's event-time query does, and the
 * whole list goes to submitRecords.
 */
public final class EventsCallback implements TimelineListCallback {
    public final u6 query;
    public final ArrayList events;

    /** kind 23 is the only kind built. */
    public EventsCallback(int kind, u6 query, ArrayList events) {
        this.query = query;
        this.events = events;
    }

    @Override
    public void onList(ArrayList list) {
        DeviceController2 controller = (DeviceController2) this.query.Ooooo00;
        FileLogger.logWarn(controller.tag, "deviceController-获取本地回放报警事件成功" + list.size());
        ArrayList records = new ArrayList();
        records.addAll(this.events);
        records.addAll(list);
        Collections.sort(records);
        DeviceController2.submitRecords(controller, records);
    }

    /** Logged under the owner's tag, as the first query's failure is. */
    @Override
    public void onFailure(int code, String message) {
        this.query.OooO0o(code, message);
    }
}
