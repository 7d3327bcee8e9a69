/*
 * Runnable that stops the session held by a DeviceStateCallback2 when it runs. Both type values
 * take the same path, so type has no effect and the call is always session.stop() on the
 * controller.
 */
package app.playback;

public final class DelayedStopRunnable implements Runnable {
    public final int type;
    public final DeviceStateCallback2 controller;

    public DelayedStopRunnable(DeviceStateCallback2 deviceStateCallback2, int i) {
        this.type = i;
        this.controller = deviceStateCallback2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.controller.session.stop();
                return;
            default:
                this.controller.session.stop();
                return;
        }
    }
}
