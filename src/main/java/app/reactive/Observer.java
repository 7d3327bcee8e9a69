package app.reactive;

import download.task.DownloadTask;

/**
 * The receiver of a stream's signals, in the order app.notification.Signal hands them on: the
 * subscription, each value, then one terminal error or completion.
 */
public interface Observer {
    void onSubscribe(DownloadTask disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
