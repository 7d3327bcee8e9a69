package tasks;

import app.callback.device.ResultCallback;
import app.callback11.DeviceManager;
import app.callback13.StringCallback;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.DeviceParams;

/**
 * The light schedule ("169") sent over a device's local controller (LightScheduleActivity, for a
 * device that is not on the IoT routes). Kind 9 is the answer: on success the schedule is stored
 * in the cached flight params, as ScheduleCallback mode 0 does for the IoT route, and the result
 * goes on to the screen's callback. Kind 8 runs after the controller has connected
 * (runWhenReady): it sends the schedule with the kind-9 task as its answer, or hands the connect
 * failure to that task.
 */
public final class FlightScheduleTask implements ResultCallback, StringCallback {
    public final int kind;
    public final Object owner;
    public final int enable;
    public final String from;
    public final String to;
    public final Object next;

    public FlightScheduleTask(Object owner, int enable, String from, String to, Object next, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.enable = enable;
        this.from = from;
        this.to = to;
        this.next = next;
    }

    @Override
    public final void onSuccess() {
        DeviceParams params = ((DeviceManager) this.owner).deviceParams;
        if (params != null) {
            params.flightParams.setScheduleEnable(this.enable);
            params.flightParams.setScheduleFrom(this.from);
            params.flightParams.setScheduleTo(this.to);
        }
        ((ResultCallback) this.next).onSuccess();
    }

    @Override
    public final void onError2(int code, String message) {
        ((ResultCallback) this.next).onError2(code, message);
    }

    @Override
    public final void onSuccess(String data) {
        ((FenrofenDeviceController) this.owner).setFlightSchedule(this.enable, this.from, this.to, (FlightScheduleTask) this.next);
    }

    @Override
    public final void onName(String message) {
        ((FlightScheduleTask) this.next).onError2(-1, message);
    }
}
