package app.messaging;

import app.customer.FragmentHolder;
import app.permission.ActivityResultListener;
import app.permission.PermissionFragment;
import permissions.PermissionUtils;
import tasks.Task;
import android.util.Log;
import com.google.android.gms.internal.measurement.e2;
import com.google.android.gms.internal.measurement.g6;
import com.google.android.gms.internal.measurement.o0000O0_2;
import com.google.android.gms.internal.measurement.w6;
import com.google.android.gms.internal.measurement.y6;
import com.google.android.gms.internal.measurement.z3;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Second copy of RequestTask, outside the build: Firebase's Messenger IPC client (the shared kind-0
 * instance and its queue, which only the FCM request copy in app/player/ClientSettings uses), the
 * measurement future chain of kind 1, and the permission-fragment results, which no file of the app
 * constructs.
 */
public final class RequestTask implements AsyncCallable, ActivityResultListener {
    private static RequestTask instance;

    public final int kind;
    public Object target;
    public int index;
    public Object extra;
    public Object source;
    /**
     * Lazily creates the shared instance backed by a single-threaded scheduled executor; the extra
     * synchronized block on the class makes creation happen at most once.
     */
    public static synchronized RequestTask getInstance(Context context) {
        RequestTask repository;
        synchronized (RequestTask.class) {
            if (instance == null) {
                instance = new RequestTask(
                        context,
                        Executors.unconfigurableScheduledExecutorService(
                                Executors.newScheduledThreadPool(
                                        1,
                                        new com.google.android.gms.common.util.concurrent.NamedThreadFactory(
                                                "MessengerIpcClient"))));
            }

            repository = instance;
        }
        return repository;
    }

    /**
     * Kind 0: target holds a fresh BaseActivity2 bound to this instance, extra holds the executor
     * and source holds the application context so no activity is retained.
     */
    public RequestTask(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 0;
        this.target = new BaseActivity2(this);
        this.index = 1;
        this.extra = scheduledExecutorService;
        this.source = context.getApplicationContext();
    }

    /**
     * On success every requested permission is reported granted (all zeros); a fragment that is no
     * longer added receives nothing.
     */
    @Override
    public void onPermissionResult(boolean z) {
        ArrayList arrayList = (ArrayList) this.source;
        PermissionFragment permissionFragment = (PermissionFragment) (((FragmentHolder) this.target).fragment);
        if (z && permissionFragment.isAdded()) {
            int[] iArr = new int[arrayList.size()];
            Arrays.fill(iArr, 0);
            permissionFragment.onRequestPermissionsResult(this.index, (String[]) arrayList.toArray(new String[0]), iArr);
        }
    }

    /**
     * Each permission found in the denied list in extra is reported as -1, others as 0, in the
     * same order as the request list.
     */
    @Override
    public void onPermissionsChecked(ArrayList arrayList, boolean z) {
        ArrayList arrayList2 = (ArrayList) this.source;
        PermissionFragment permissionFragment = (PermissionFragment) (((FragmentHolder) this.target).fragment);
        if (permissionFragment.isAdded()) {
            int[] iArr = new int[arrayList2.size()];
            for (int i = 0; i < arrayList2.size(); i++) {
                iArr[i] = PermissionUtils.containsPermission((ArrayList) this.extra, (String) arrayList2.get(i)) ? -1 : 0;
            }
            permissionFragment.onRequestPermissionsResult(this.index, (String[]) arrayList2.toArray(new String[0]), iArr);
        }
    }

    /**
     * If the current connection refuses the request, a new BaseActivity2 replaces it and takes the
     * request, so a request is never dropped for a closed connection.
     */
    public synchronized Task enqueue(AlarmModeCallback request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        if (!((BaseActivity2) this.target).sendRequest(request)) {
            BaseActivity2 h = new BaseActivity2(this);
            this.target = h;
            h.sendRequest(request);
        }
        return request.completionSource.task;
    }

    @Override
    public ListenableFuture call() {
        z3 listHolder = (z3) this.source;
        o0000O0_2 initial = (o0000O0_2) this.extra;
        int i = this.index;
        ArrayList arrayList = (ArrayList) this.target;
        // Starts from a future already completed with the initial value and chains one transform
        // for each of the first index futures that resolved true, in order; all transforms run on
        // the direct executor.
        ListenableFuture future = Futures.OooO0Oo(initial);
        for (int i2 = 0; i2 < i; i2++) {
            if (((Boolean) Futures.OooO0O0((Future) arrayList.get(i2))).booleanValue()) {
                if (((List) listHolder.OooO0O0).get(i2) != null) {
                    throw new ClassCastException();
                }
                e2 e = new e2(1);
                int i3 = y6.OooO00o;
                w6 w = g6.OooO00o();
                future = Futures.OooO0oO(future, new z3(4, w, e), MoreExecutors.directExecutor());
            }
        }
        return future;
    }

    public RequestTask(z3 z3Var, o0000O0_2 o0000o0, int i, ArrayList arrayList) {
        this.kind = 1;
        this.source = z3Var;
        this.extra = o0000o0;
        this.index = i;
        this.target = arrayList;
    }

}
