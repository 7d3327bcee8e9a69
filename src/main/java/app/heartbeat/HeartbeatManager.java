/*
 * Runs heartbeat storage work on a supplied executor, using a lazily built store and a provider
 * that supplies a serial. readHeartbeats yields an encoded heartbeat string and flushHeartbeats
 * records one for the current time, both through HeartbeatTask; both skip storage until the user
 * is unlocked.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.core.UserUnlockChecker;

import app.holder.FirebaseProviderFactory;

import com.google.firebase.components.Lazy;

import com.google.firebase.inject.Provider;

public final class HeartbeatManager implements HeartbeatSink, HeartbeatSource {

    public final Lazy database;
    public final Set pendingAgents;
    public final Executor executor;
    public final Provider scheduler;
    public final Context context;

    public HeartbeatManager(Context context, String s, Set set, Provider provider, Executor executor) {
        // Lazy defers building the store until HeartbeatTask first calls get().
        database = new Lazy(new FirebaseProviderFactory(context, s));
        pendingAgents = set;
        this.executor = executor;
        scheduler = provider;
        this.context = context;
    }

    public final Task readHeartbeats() {
        if(!UserUnlockChecker.isUserUnlocked2(context))
            return Tasks.forResult("");
        else
            return Tasks.call(executor, new HeartbeatTask(this, 0));
    }

    public final void flushHeartbeats() {
        // Nothing is recorded when no agents are registered; the completed tasks made here are
        // discarded, as the method returns void.
        if(pendingAgents.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if(!UserUnlockChecker.isUserUnlocked2(context)) {
            Tasks.forResult(null);
            return;
        } else {
            Tasks.call(executor, new HeartbeatTask(this, 1));
            return;
        }
    }
}
