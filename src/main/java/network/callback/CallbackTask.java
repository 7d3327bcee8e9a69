/*
 * Runnable that delivers a request's outcome to the ResultCallback held in context.OooO0oO. Mode 0
 * reports a failure with an exception and mode 1 a success with data, each passing the status code
 * read from context.OooO0Oo as an HttpRequestBase. In both modes a true success flag suppresses
 * the callback; in mode 0 only the logging of the error message through FileLogger remains.
 */
package network.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.o000OOo0_2;

import app.core.ResultCallback;

import app.device.FileLogger;

import http.HttpRequestBase;

import app.request.DataCallback;
import app.request.Request;

public final class CallbackTask implements Runnable {

    /** 0：失败回调，1：成功回调 */
    public final int mode;
    /** 请求回调 */
    public final o000OOo0_2 context;
    /** 请求 */
    public final Request params;
    public final boolean success;
    /** 返回数据（失败回调时为异常） */
    public final Object result;
    /** 返回码 */
    public final int code;
    public final DataCallback callback;

    /**
     * 失败回调任务
     * @param context       请求回调
     * @param success       标志
     * @param params        请求
     * @param error         异常
     * @param code          返回码
     * @param callback      回调
     */
    public CallbackTask(@NonNull o000OOo0_2 context, boolean success, Request params,
                        @Nullable Exception error, int code, DataCallback callback) {
        this.mode = 0;
        this.context = context;
        this.success = success;
        this.params = params;
        this.result = error;
        this.code = code;
        this.callback = callback;
    }

    /**
     * 成功回调任务
     * @param context       请求回调
     * @param success       标志
     * @param result        返回数据
     * @param params        请求
     * @param code          返回码
     * @param callback      回调
     */
    public CallbackTask(@NonNull o000OOo0_2 context, boolean success, Object result,
                        Request params, int code, DataCallback callback) {
        this.mode = 1;
        this.context = context;
        this.success = success;
        this.result = result;
        this.params = params;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The failure constructor only stores an Exception here, possibly null, so this
                // cast holds in mode 0.
                Exception error = (Exception) result;
                if (success) {
                    // With the callback suppressed, codes 1 and 3 still log a non-null error,
                    // tagged with the target's class name; other codes do nothing.
                    if (code == 1 || code == 3) {
                        ResultCallback target = (ResultCallback) context.OooO0oO;
                        if (error != null) {
                            FileLogger.log(target.getClass().getName(), error.getMessage());
                        }
                    }
                } else { // 失败回调
                    ResultCallback target = (ResultCallback) context.OooO0oO;
                    int statusCode = ((HttpRequestBase) context.OooO0Oo).statusCode;
                    target.onFailure(params, callback, error, statusCode);
                    // Code 3 skips logging here, the reverse of the branch above. With the flag
                    // false, code 3 calls onFailure without a log, while code 1 calls it and logs.
                    if (code != 3) {
                        ResultCallback logTarget = (ResultCallback) context.OooO0oO;
                        if (error != null) {
                            FileLogger.log(logTarget.getClass().getName(), error.getMessage());
                        }
                    }
                }
                return;
            }
            default: {
                if (!success) {
                    ResultCallback target = (ResultCallback) context.OooO0oO;
                    int statusCode = ((HttpRequestBase) context.OooO0Oo).statusCode;
                    target.onSuccess(result, params, callback, statusCode);
                }
                return;
            }
        }
    }
}
