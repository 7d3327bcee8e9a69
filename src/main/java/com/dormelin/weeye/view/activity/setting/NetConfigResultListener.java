/*
 * Turns a CameraPlayerListener result into a Kotlin coroutine result. Each callback first stops
 * the DeviceNetConfigNet and then resumes the stored Continuation. With switching_field 0 the
 * continuation gets the raw string on both success and failure. Any other value resumes with the
 * integer "rsp" read from the success JSON, or with 4000 on failure.
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.DeviceNetConfigNet;

import app.json.SafeJsonObject;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class NetConfigResultListener implements CameraPlayerListener {
    public final int switching_field;
    public final DeviceNetConfigNet netConfig;
    public final Continuation continuation;

    public NetConfigResultListener(DeviceNetConfigNet arg16, Continuation arg17, int switching_field) {
        this.switching_field = switching_field;
        this.netConfig = arg16;
        this.continuation = arg17;
    }

    @Override
    public final void PPSuccessHandler(String str) {
        // Errors thrown inside the switch, such as a JSON parse failure, pass through sneakyThrow
        // unchanged instead of being wrapped.
        try {
            switch (this.switching_field) {
                case 0:
                    // The config is stopped before resuming, so it has already stopped when the
                    // waiting code continues.
                    this.netConfig.stop();
                    Result.Companion companion = Result.Companion;
                    this.continuation.resumeWith(str);
                    return;
                default:
                    this.netConfig.stop();
                    Result.Companion companion2 = Result.Companion;
                    this.continuation.resumeWith(new SafeJsonObject(str, 0).optInt("rsp"));
                    return;
            }
        } catch (Throwable throwable) {
            // The throw is only there for the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void PPFailureError(String str) {
        switch (this.switching_field) {
            case 0:
                this.netConfig.stop();
                Result.Companion companion = Result.Companion;
                this.continuation.resumeWith(str);
                return;
            default:
                this.netConfig.stop();
                Result.Companion companion2 = Result.Companion;
                this.continuation.resumeWith(4000);
                return;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
