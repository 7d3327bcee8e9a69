/*
 * A Serializable wrapper that marks a DownloadTask as a subscription notice in a stream of
 * notification objects, so Signal.accept passes it to onSubscribe instead of onNext.
 */
package app.notification;

import java.io.Serializable;

import download.task.DownloadTask;

public final class DisposableSignal implements Serializable {
    private static final long serialVersionUID = -7482590109178395495L;
    public final DownloadTask disposable;

    public DisposableSignal(DownloadTask DownloadTask) {
        this.disposable = DownloadTask;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Disposable[" + this.disposable + "]";
    }
}
