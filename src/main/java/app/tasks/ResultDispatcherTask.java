package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.quabenia.ui.QuabeNiaViewModel;

/**
 * Task that DeviceManager.post runs on its task thread with the result of a query. Kind 17 (posted
 * by app.camera.dispatch.CallbackDispatcher type 11, the bind-info answer of QuabeNiaAddActivity's
 * poll): the serial numbers that are newly bound to the account are added to the view model's
 * timerList, so the next poll hands on only numbers it hasn't seen, and the view model's refresh
 * (device list refresh, status 2: bound) runs on the main thread, where its live data is set.
 */
public final class ResultDispatcherTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public ResultDispatcherTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                QuabeNiaViewModel watcher = (QuabeNiaViewModel) target;
                List snNums = (List) data;
                if (watcher.timerList == null) {
                    watcher.timerList = new ArrayList();
                }
                watcher.timerList.addAll(snNums);
                new Handler(Looper.getMainLooper()).post(watcher::refresh);
                return;
            }
        }
    }
}
