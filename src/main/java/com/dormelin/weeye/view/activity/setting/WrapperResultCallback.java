/*
 * Reports a call's outcome to SetMultiViewModel by posting a result object to one of its LiveData
 * streams chosen by mode: 0 status, 1 error, 2 smart detection, anything else sleep time. Success
 * posts successResult(param) and failure posts failResult(code, message, param).
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

/**
 * 通用Wrapper Callback 类
 */
public final class WrapperResultCallback implements ResultCallback {
    
    public final int mode;
    public final SetMultiViewModel target;
    /**
     * param is not read here; it goes unchanged to the view model's result builders on both
     * success and failure.
     */
    public final int param;
    
    public WrapperResultCallback(SetMultiViewModel target, int param, int mode) {
        this.mode = mode;
        this.target = target;
        this.param = param;
    }
    
    @Override
    public final void onSuccess() {
        switch (mode) {
            case 0:
                final SetMultiViewModel a = target;
                // postValue is used, so results may arrive off the main thread.
                a.getStatusLiveData().postValue(a.successResult(param));
                break;
            case 1:
                final SetMultiViewModel b = target;
                b.getErrorLiveData().postValue(b.successResult(param));
                break;
            case 2:
                final SetMultiViewModel c = target;
                c.getSmartDetLiveData().postValue(c.successResult(param));
                break;
            default:
                final SetMultiViewModel d = target;
                d.getSleepTimeLiveData().postValue(d.successResult(param));
                break;
        }
    }
    
    @Override
    public final void onError2(int errorCode, String errorMessage) {
        // Errors use the same mode-to-stream mapping as onSuccess, so an observer sees success and
        // failure for one request on the same LiveData.
        switch (mode) {
            case 0:
                final SetMultiViewModel a = target;
                a.getStatusLiveData().postValue(a.failResult(errorCode, errorMessage, param));
                break;
            case 1:
                final SetMultiViewModel b = target;
                b.getErrorLiveData().postValue(b.failResult(errorCode, errorMessage, param));
                break;
            case 2:
                final SetMultiViewModel c = target;
                c.getSmartDetLiveData().postValue(c.failResult(errorCode, errorMessage, param));
                break;
            default:
                final SetMultiViewModel d = target;
                d.getSleepTimeLiveData().postValue(d.failResult(errorCode, errorMessage, param));
                break;
        }
    }
}
