/*
 * Runs deferred work chosen by kind. Kinds 0 and 2 report a P2P error held by a
 * SetMusicClickListener, kind 3 subscribes FenrofenIotManager to a set of ids, and any other kind
 * settles an ActionDispatcher at random. owner and arg must match the types each branch casts them
 * to, or run throws ClassCastException.
 */
package app.callback11;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Random;

import app.dispatch4.ActionDispatcher;

/**
 * 在主线程上按 kind 执行延后的回调。
 */
public final class IndexedClickListener2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Serializable arg;

    public IndexedClickListener2(Object owner, Serializable arg,  int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SetMusicClickListener holder = (SetMusicClickListener) owner;
                // arg carries the error message. -1 is the same failure code that the P2P
                // listeners here pass to onError2.
                holder.callback.onError2(-1, (String) arg);
                break;
            case 2:
                SetMusicClickListener h1 = (SetMusicClickListener) owner;
                h1.callback.onError2(-1, (String) arg);
                break;
            case 3:
                FenrofenIotManager h3 = (FenrofenIotManager) owner;
                // arg must be a HashSet of Long ids for this cast.
                h3.subscribeDevices((HashSet<Long>) arg);
                break;
            default:
                ActionDispatcher dispatcher = (ActionDispatcher) owner;
                // timerList 未实现：随机返回成功或失败
                boolean isSuccess = (new Random().nextInt(5) & 1) == 1;
                if (isSuccess) {
                    dispatcher.onSuccess();
                } else {
                    dispatcher.onFailure(1, (String) arg + " 未实现 -----timerList-----");
                }
                break;
        }
    }
}
