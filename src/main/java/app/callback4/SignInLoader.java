/*
 * Runs one background load for SignInHubActivity and tracks the current task, a cancelled task
 * still outstanding, and a semaphore that waitForLoad waits on. forceLoad cancels any current
 * task, creates a new LoadTask bound to this loader, and hands it to executeLoad. executeLoad
 * submits the task to the executor only when no cancelled task is outstanding. cancelLoad marks
 * the task cancelled, and if its FutureTask could be cancelled it stores the task in
 * cancelledTask, so no new task starts while that field is set.
 */
package app.callback4;

import android.os.AsyncTask;
import android.util.Log;

import androidx.camera.camera2.internal.o00O0O_2;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import loader.ConcatHelper;

import task.LoadTask;

import com.google.android.gms.common.api.GoogleApiClient;

public final class SignInLoader {
    /**
     * Non-null while a cancelled task is outstanding; executeLoad refuses to start another task
     * during that time.
     */
    public volatile LoadTask cancelledTask;
    public ConcatHelper listener;
    public volatile LoadTask loadTask;
    public boolean started;
    public final Set pendingClients;
    /**
     * Starts with zero permits, so waitForLoad returns early only if a permit is released;
     * otherwise it gives up after five seconds.
     */
    public final Semaphore loadSemaphore;

    public Executor executor;

    public boolean reloadRequested  = false;
    public boolean autoCancel = true;
    public boolean pendingCancel = false;


    public SignInLoader(SignInHubActivity context, Set pendingClients) {
        this.started = false;
        context.getApplicationContext();
        this.loadSemaphore = new Semaphore(0);
        this.pendingClients = pendingClients;
    }

    public final void cancelLoad() {
        if (this.loadTask != null) {
            if (!this.started) {
                if (this.started) {
                    forceLoad();
                } else {
                    pendingCancel = true;
                }
            }
            // When an earlier cancellation is still outstanding, the current task is simply
            // dropped without being cancelled or recorded.
            if (this.cancelledTask != null) {
                this.loadTask.getClass();
                this.loadTask = null;
                return;
            }
            this.loadTask.getClass();
            LoadTask task = this.loadTask;
            task.cancelled.set(true);
            // cancel(false) does not interrupt a running task, and only a successful cancel makes
            // this task the outstanding cancelled one.
            if (task.futureTask.cancel(false)) {
                this.cancelledTask = this.loadTask;
            }
            this.loadTask = null;
        }
    }

    public final void executeLoad() {
        if (cancelledTask == null && this.loadTask != null) {
            this.loadTask.getClass();
            // Falls back to the shared AsyncTask thread pool when no executor has been assigned.
            if (this.executor == null) {
                this.executor = AsyncTask.THREAD_POOL_EXECUTOR;
            }
            LoadTask task = this.loadTask;
            Executor executor = this.executor;
            // Only state 1 allows execution; the state moves to 2 before submission, so a second
            // executeLoad on the same task fails the checks below.
            if (task.state != 1) {
                int i = o00O0O_2.OooOOO0(task.state);
                if (i == 1) {
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                }
                if (i != 2) {
                    throw new IllegalStateException("We should never reach this state");
                }
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
            task.state = 2;
            executor.execute(task.futureTask);
        }
    }

    public final void forceLoad() {
        this.cancelLoad();
        this.loadTask = new LoadTask(this);
        this.executeLoad();
    }

    public final void waitForLoad() {
        Iterator iterator = this.pendingClients.iterator();
        // Any pending client makes this throw, so the wait below runs only when the set is empty.
        if (iterator.hasNext()) {
            ((GoogleApiClient)iterator.next()).getClass();
            throw new UnsupportedOperationException();
        }
        try {
            // The return value of tryAcquire is ignored, so a timeout and a released permit both
            // simply return.
            this.loadSemaphore.tryAcquire(0, 5L, TimeUnit.SECONDS);
        }catch (InterruptedException ex) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", ex);
            // Restores the interrupt flag so that callers further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder builder = new StringBuilder(64);
        Class type = this.getClass();
        // Produces, for example, SignInLoader{1a2b3c id=0}, with the identity hash written in hex.
        builder.append(type.getSimpleName()).append("{").append(Integer.toHexString(System.identityHashCode(this))).append(" id=0}");
        return builder.toString();
    }
}
