package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import app.encoding.ResultMapper;

import app.core.UserUnlockChecker;

import app.holder.FirebaseProviderFactory;

import com.google.firebase.components.Lazy;

import com.google.firebase.inject.Provider;

import tasks.PendingTask;

/**
 * Records which dates each agent was active and produces the encoded report. Storage is reached
 * through database, and the agent name through scheduler.
 */
public final class HeartbeatManager implements HeartbeatSink, HeartbeatSource {

    public final Lazy database;
    public final Set pendingAgents;
    public final Executor executor;
    public final Provider scheduler;
    public final Context context;

    public HeartbeatManager(Context context, String s, Set set, Provider provider, Executor executor) {
        database = new Lazy(new FirebaseProviderFactory(context, s));
        pendingAgents = set;
        this.executor = executor;
        scheduler = provider;
        this.context = context;
    }

    public final PendingTask readHeartbeats() {
        // Before the user has unlocked the device, this finishes at once with "" and does not
        // touch storage.
        if(!UserUnlockChecker.isUserUnlocked2(context))
            return ResultMapper.immediate("");
        else
            return ResultMapper.submit(new HeartbeatTask(this, 0), executor);
    }

    public final void flushHeartbeats() {
        // With no registered agents, or before unlock, nothing is recorded. The result is
        // discarded either way.
        if(pendingAgents.size() <= 0) {
            ResultMapper.immediate(null);
            return;
        }
        if(!UserUnlockChecker.isUserUnlocked2(context)) {
            ResultMapper.immediate(null);
            return;
        } else {
            ResultMapper.submit(new HeartbeatTask(this, 1), executor);
            return;
        }
    }
}
