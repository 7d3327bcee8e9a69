package app.playback;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.DeviceParamsCallback;

/**
 * The device parameters that DeviceFragmentHost.setSeekIndex asks for before querying a month of
 * an IoT (type 3) camera that is not connected: with them, the video password is checked and the
 * month queried (checkPasswordAndPlay); without them, the month is queried directly.
 */
public final class DeviceFragmentHost4 implements DeviceParamsCallback {
    public final DeviceFragmentHost host;
    public final int year;
    public final int month;

    public DeviceFragmentHost4(DeviceFragmentHost host, int year, int month) {
        this.host = host;
        this.year = year;
        this.month = month;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        this.host.checkPasswordAndPlay(deviceParams, this.year, this.month);
    }

    @Override
    public void onError2(int code, String message) {
        this.host.seekAsync(this.year, this.month, this.host.monthChannel);
    }
}
