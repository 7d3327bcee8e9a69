package app.core;

import download.task.DataLoader;

import app.request.DataCallback;
import app.request.Request;

public abstract class ResultCallback implements DataLoader {
    /**
     * Reports a failed load together with the request and callback it belonged to.
     */
    public abstract void onFailure(Request request, DataCallback callback, Exception exception, int i);

    public abstract void onSuccess(Object result, Request request, DataCallback callback, int i);
}
