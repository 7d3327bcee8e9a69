/*
 * Ties image requests to a lifecycle. The constructor registers the manager with the Lifecycle and
 * with Glide's shared managers list. onStart and onStop resume or pause the RequestTracker and
 * TargetTracker, and onDestroy clears every tracked target and unregisters. The as* and load
 * methods hand out RequestBuilders bound to this manager. A connectivity listener restarts
 * requests when the network returns, and clear() asks every registered manager when this one does
 * not own a target's request.
 */
package com.bumptech.glide;

import app.tasks.ProgressRunnable;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.manager.TargetTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.util.Util;

public class RequestManager
        implements ComponentCallbacks2, LifecycleListener {
    /**
     * Locked so this shared static instance cannot be changed by any builder that applies it.
     */
    public static final RequestOptions BITMAP_OPTIONS = (RequestOptions) ((RequestOptions) new RequestOptions().decode(Bitmap.class)).lock();
    public static final RequestOptions GIF_OPTIONS = (RequestOptions) ((RequestOptions) new RequestOptions().decode(com.bumptech.glide.load.resource.gif.GifDrawable.class)).lock();
    /**
     * Copied from the GlideContext when the manager is built, so later changes to the context's
     * list are not seen here.
     */
    public final CopyOnWriteArrayList defaultRequestListeners;
    public final ProgressRunnable addSelfToLifecycle;
    public final Context context;
    public final ConnectivityMonitor connectivityMonitor;
    public final Glide glide;
    public final Handler mainHandler;
    public final Lifecycle lifecycle;
    public final RequestTracker requestTracker;
    public final RequestManagerTreeNode treeNode;
    public RequestOptions defaultRequestOptions;

    public final TargetTracker targetTracker = new TargetTracker();

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode node, Context context) {
        RequestTracker tracker = new RequestTracker();
        ConnectivityMonitorFactory factory = glide.getConnectivityMonitorFactory();
        addSelfToLifecycle = new ProgressRunnable(this, 13);
        mainHandler = new Handler(Looper.getMainLooper());
        this.glide = glide;
        this.lifecycle = lifecycle;
        treeNode = node;
        requestTracker = tracker;
        this.context = context;
        connectivityMonitor =
                factory.build(
                        context.getApplicationContext(), new RequestManagerConnectivityListener(this, requestTracker));
        // On a background thread the lifecycle registration is posted to the main looper instead
        // of being done here. onDestroy removes that post if it is still pending.
        if (Util.isOnBackgroundThread()) {
            mainHandler.post(addSelfToLifecycle);
        } else {
            lifecycle.addListener(this);
        }
        lifecycle.addListener(connectivityMonitor);
        defaultRequestListeners = new CopyOnWriteArrayList<>(glide.getGlideContext().getDefaultRequestListeners());
        GlideContext glideContext = glide.getGlideContext();
        RequestOptions options;
        // Under the GlideContext's lock the first manager built creates one locked, empty
        // RequestOptions. Every later manager reuses that same default.
        synchronized (glideContext) {
            if (glideContext.defaultRequestOptions == null) {
                glideContext.defaultRequestOptionsFactory.getClass();
                RequestOptions newOptions = new RequestOptions();
                newOptions.lock();
                glideContext.defaultRequestOptions = newOptions;
            }
            options = glideContext.defaultRequestOptions;
        }
        setRequestOptions(options);
        // Duplicates are rejected here, and onDestroy rejects a manager that is not listed, so
        // each manager must be constructed once and destroyed once.
        synchronized (glide.managers) {
            if (glide.managers.contains(this)) {
                throw new IllegalStateException("Cannot register already registered manager");
            }
            glide.managers.add(this);
        }
    }

    public RequestBuilder createRequestBuilder(Class c) {
        return new RequestBuilder(glide, this, c, context);
    }

    /**
     * A null target is ignored. If the target has no request, or this manager's tracker held it,
     * untrackRequest finishes the job. Otherwise each registered manager is tried in turn under
     * the managers lock. Only if none of them owns the request is it unlinked from the target and
     * cleared directly.
     */
    public final void clear(Target target) {
        if (target != null) {
            boolean untracked = untrackRequest(target);
            Request request = target.getRequest();
            if (untracked) {
                return;
            }
            Glide glide = this.glide;
            synchronized (glide.managers) {
                for (RequestManager manager : (ArrayList<RequestManager>) glide.managers) {
                    if (manager.untrackRequest(target)) {
                        return;
                    }
                }
            }
            if (request != null) {
                target.setRequest(null);
                request.clear();
            }
        }
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final void onStart() {
        // Requests resume before targets are told to start.
        synchronized (this) {
            synchronized (this) {
                requestTracker.resumeRequests();
            }
            targetTracker.onStart();
        }
    }

    @Override
    public final void onStop() {
        synchronized (this) {
            synchronized (this) {
                requestTracker.pauseRequests();
            }
            targetTracker.onStop();
        }
    }

    @Override
    public final void onTrimMemory(int i) {
    }

    @Override
    public final synchronized void onDestroy() {
        // Targets are notified first, and each is then cleared through clear(), which may reach
        // other managers. Only after that are the trackers emptied and the manager detached from
        // its lifecycle and from Glide.
        targetTracker.onDestroy();
        for (Target target : targetTracker.getAll()) {
            clear(target);
        }
        targetTracker.clear();
        requestTracker.clearRequests();
        lifecycle.removeListener(this);
        lifecycle.removeListener(connectivityMonitor);
        mainHandler.removeCallbacks(addSelfToLifecycle);
        Glide glide = this.glide;
        synchronized (glide.managers) {
            if (!glide.managers.contains(this)) {
                throw new IllegalStateException("Cannot unregister not yet registered manager");
            }
            glide.managers.remove(this);
        }
    }

    /**
     * Each load overload decodes to a Drawable via asDrawable; call asBitmap, asGif or asFile
     * first for other result types.
     */
    public RequestBuilder load(Uri uri) {
        return asDrawable().load(uri);
    }

    @Override
    public final synchronized String toString() {
        return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
    }

    public RequestBuilder load(File file) {
        return asDrawable().load(file);
    }

    public RequestBuilder load(Integer integer) {
        return asDrawable().load(integer);
    }

    public RequestBuilder load(Object obj) {
        return asDrawable().load(obj);
    }

    public RequestBuilder load(String str) {
        return asDrawable().load(str);
    }

    public RequestBuilder load(byte[] bArr) {
        return asDrawable().load(bArr);
    }

    public RequestBuilder asBitmap() {
        return createRequestBuilder(Bitmap.class).apply(BITMAP_OPTIONS);
    }

    public RequestBuilder asDrawable() {
        return createRequestBuilder(Drawable.class);
    }

    public RequestBuilder asFile() {
        return createRequestBuilder(File.class).apply(RequestOptions.skipMemoryCacheOf(true));
    }

    public RequestBuilder asGif() {
        return createRequestBuilder(com.bumptech.glide.load.resource.gif.GifDrawable.class).apply(GIF_OPTIONS);
    }

    /**
     * True means nothing is left to clear: either the target had no request, or this tracker
     * cleared and removed it, in which case the target is also untracked and unlinked. False tells
     * clear() to keep looking.
     */
    public final synchronized boolean untrackRequest(Target target) {
        Request request = target.getRequest();
        if (request == null) {
            return true;
        }
        if (requestTracker.clearAndRemove(request)) {
            targetTracker.untrack(target);
            target.setRequest(null);
            return true;
        }
        return false;
    }

    public synchronized void setRequestOptions(RequestOptions options) {
        // Stores a clone marked autoClone, so a locked shared default can be passed in, and later
        // changes make a fresh copy instead of altering the caller's instance.
        this.defaultRequestOptions = (RequestOptions) ((RequestOptions) options.clone()).autoClone();
    }

    /**
     * When the network comes back, restarts this manager's requests that are neither complete nor
     * cleared; while the manager is paused they are queued until it resumes.
     */
    static final class RequestManagerConnectivityListener implements ConnectivityMonitor.ConnectivityListener {
        final RequestManager manager;
        final RequestTracker requestTracker;

        RequestManagerConnectivityListener(RequestManager manager, RequestTracker requestTracker) {
            this.manager = manager;
            this.requestTracker = requestTracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            if (isConnected) {
                // Restarting under the manager's lock keeps it from interleaving with onStart and
                // onStop, which pause and resume the same tracker under that lock.
                synchronized (manager) {
                    requestTracker.restartRequests();
                }
            }
        }
    }

    static {
        RequestOptions options = (RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).priority(Priority.LOW)).skipMemoryCache(true);
    }
}
