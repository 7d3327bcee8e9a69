/*
 * Dialog cancel listener that reports a cancellation to its DeviceListTask as accept(false).
 */
package app.core.helper;

import android.content.DialogInterface;

import pendingState.DeviceListTask;

/**
 * 取消弹窗的监听器
 */
public final class CancelDismissListener implements DialogInterface.OnCancelListener {

    public final DeviceListTask callback;

    public CancelDismissListener(DeviceListTask callback) {
        this.callback = callback;
    }

    /**
     * Runs when the dialog is cancelled, for example by back press, but not on a plain dismiss().
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        //回调用户取消事件
        callback.accept(false);
    }
}
