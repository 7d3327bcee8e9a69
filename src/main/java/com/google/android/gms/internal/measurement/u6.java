package com.google.android.gms.internal.measurement;

import app.device.FileLogger;
import app.playback.DeviceController2;
import app.playback.PlaybackPresenter;

/**
 * One day's alarm-event query of the SD playback (DeviceManager.getAlarmEvents): the owner that
 * asked, the day (year, month, day), the device id and the "yyyyMMdd" date. RequestCallback kind 9
 * reads these fields when the event list arrives; a failure is logged under the owner's tag. Kind 3
 * is a PlaybackPresenter's query, 4 a DeviceController2's, 5 a DeviceViewHost's.
 */
public final class u6 {
    public final Object Ooooo00;
    public final int OoooOOO;
    public final int OoooOOo;
    public final int OoooOo0;
    public final Object OoooOoO;
    public final Object OoooOoo;
    public final int o000oOoO;

    public u6(Object owner, int year, int month, int day, String deviceId, String date, int kind) {
        this.Ooooo00 = owner;
        this.OoooOOO = year;
        this.OoooOOo = month;
        this.OoooOo0 = day;
        this.OoooOoO = deviceId;
        this.OoooOoo = date;
        this.o000oOoO = kind;
    }

    /** The query failed: logged as the owners' own alarm-event callbacks log it. */
    public final void OooO0o(int code, String message) {
        String tag;
        switch (this.o000oOoO) {
            case 3:
                tag = ((PlaybackPresenter) this.Ooooo00).tag;
                break;
            case 4:
                tag = ((DeviceController2) this.Ooooo00).tag;
                break;
            default:
                tag = this.Ooooo00.getClass().getSimpleName();
                break;
        }
        FileLogger.logWarn(tag, "deviceController-获取本地回放报警事件失败" + message);
    }
}
