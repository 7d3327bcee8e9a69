/*
 * One class serves many unrelated callback roles. Each instance pairs an integer kind with a
 * payload, and whichever interface method is invoked casts the payload to the type that role
 * needs, so a payload of the wrong type fails with ClassCastException. The int constructor builds
 * an empty container or a two-factory array according to kind, while the other constructors wrap
 * an output writer, a byte array or a given object. Roles include binder calls through
 * RemoteProxy, length-delimited nested writes, flag-change fan-out to subscribers, bridging tasks
 * to futures, and message-factory lookup.
 */
package com.google.android.gms.internal.measurement;

import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import api.ApiClient;
import api.signin.BiConsumerCallback;
import api.signin.ValueCallback;
import dispatch.ResultConsumer;
import executors.ExecutorUtil;
import tasks.OnCompleteListener;
import tasks.ResultCallback;
import tasks.Task;
import tasks.HeartbeatEntry;

public final class TypedDispatcher implements RingVolumeClickListener, ValueCallback, BiConsumerCallback, com.google.common.util.concurrent.AsyncCallable, OnCompleteListener, ResultConsumer {
    public static volatile TypedDispatcher instance;
    /**
     * Second factory consulted by kind-1 instances, after CloudBindPresenter.INSTANCE.
     */
    public static final CloudBindPresenter defaultFactory = new CloudBindPresenter(7);
    public static final ComponentRegistry globalRegistry = new ComponentRegistry();
    /**
     * Selects the branch in accept, call, get and the int constructor. The other methods ignore
     * it.
     */
    public final int kind;
    public final Object payload;

    public TypedDispatcher(Object payload, int i) {
        this.kind = i;
        this.payload = payload;
    }

    /**
     * Prints one line to standard error: the nanosecond timestamp converted to milliseconds and
     * formatted with its zone offset, then the log site in brackets, then the message.
     */
    public static void logError(String message, ChimeSdRecordCallback record) {
        StringBuilder builder = new StringBuilder().append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(TimeUnit.NANOSECONDS.toMillis(record.timestampNanos)))).append(": logging error [");
        SiteInfo siteInfo = record.logSite;
        // The record's log site must already be set. Otherwise this throws before anything is
        // printed.
        if (siteInfo == null) {
            throw new IllegalStateException("cannot request log site information prior to postProcess()");
        }
        SiteFormatter.format(1, siteInfo, builder);
        StringBuilder line = builder.append("]: ").append(message);
        System.err.println(line);
        System.err.flush();
    }

    /**
     * Requires a FlagRegistry payload.
     */
    public final FlagValue createLogger(String name, boolean enabled) {
        return new FlagValue(name, (FlagRegistry) this.payload, enabled);
    }

    /**
     * Writes msg as a nested field: a tag with wire type 2, a length prefix, then the body. The
     * serializer receives this object, so inner fields go through the same writer.
     */
    public final void writeNested(int fieldNumber, Object msg, MessageSchema serializer) throws IOException {
        BleSessionListener output = (BleSessionListener) this.payload;
        CaptureTask message = (CaptureTask) msg;
        output.writeTag(fieldNumber, 2);
        // The size is computed before any body bytes are written, because the length prefix comes
        // first.
        output.writeLength(message.sizeOf(serializer));
        serializer.writeTo(message, this);
    }

    /**
     * Requires a byte-array payload, as set up by the kind-6 constructor.
     */
    @Override
    public final void onValue(Object obj) {
        PreviewWorker worker = (PreviewWorker) obj;
        SubscriptionState state;
        // A payload that cannot be parsed ends the update silently, and nobody is notified.
        try {
            byte[] bytes = (byte[]) this.payload;
            PtzTouchListener defaultRegistry = PtzTouchListener.DEFAULT;
            int protoValue = ProtoInit.VALUE;
            state = SubscriptionState.parse(bytes, PtzTouchListener.EMPTY);
        } catch (ProtoIoException e) {
            return;
        }
        boolean notified = false;
        // The same state names are checked once per subscriber of the worker's source. A null or
        // empty name collection counts as no change.
        for (Subscriber subscriber : (CopyOnWriteArrayList<Subscriber>) worker.source.subscribers) {
            Collection collection = state.getNames();
            TypedDispatcher registry = Registries.REGISTRY;
            boolean changed = false;
            if (collection != null && !collection.isEmpty()) {
                for (String key : (Collection<String>) collection) {
                    RegistryEntry entry = (RegistryEntry) ((ConcurrentHashMap) registry.payload).get(key);
                    if (entry != null) {
                        Registries registries = entry.state;
                        boolean entryChanged;
                        // A registry entry with flagA false counts as changed. With flagA true, a
                        // stale cached holder is cleared and the entry's counter is incremented,
                        // but the name does not count as changed.
                        if (!registries.flagA) {
                            entryChanged = true;
                        } else {
                            Holder holder = registries.holder;
                            if (holder != null && (holder.flagX || ((androidx.core.view.NumericWheelAdapter) holder.value).OooO00o == 3 || registries.policy.shouldReset())) {
                                // The condition is tested again under the entry's lock, so
                                // concurrent updates clear the holder and bump the counter only
                                // once.
                                synchronized (registries) {
                                    Holder current = registries.holder;
                                    if (current != null && (current.flagX || ((androidx.core.view.NumericWheelAdapter) current.value).OooO00o == 3 || registries.policy.shouldReset())) {
                                        registries.holder = null;
                                        ((AtomicInteger) registries.counter.payload).incrementAndGet();
                                    }
                                }
                            }
                            entryChanged = false;
                        }
                        changed |= entryChanged;
                    }
                }
            }
            // notifyChanged fires at most once per update, even when several subscribers see
            // changes.
            if (changed && !notified) {
                worker.callback.notifyChanged();
                notified = true;
            }
        }
    }

    /**
     * Makes a binder call on the client's service proxy, wrapping the task's ResultCallback as a
     * binder callback. Kind 7 also sends the payload's bytes with code 31. Every other kind sends
     * only a callback built with the ActivityCallback payload, using code 27.
     */
    @Override
    public final void accept(Object client, Object taskSource) {
        int kind = this.kind;
        Object payload = this.payload;
        ResultCallback callback = (ResultCallback) taskSource;
        com.google.android.gms.common.internal.OooO_2 gmsClient = (RemoteClient) client;
        switch (kind) {
        case 7:
        {
            int id = ActivityCallback.ID;
            ResultCallback2Wrapper wrapper = new ResultCallback2Wrapper(callback);
            RemoteProxy service = (RemoteBinder) gmsClient.OooOOO0();
            byte[] bytes = ((PayloadHolder) payload).toBytes();
            // Parcel contents are read back in the order they were written, so the callback binder
            // must come before the byte array.
            Parcel parcel = service.obtainParcelForKind();
            ParcelUtil.writeBinder(parcel, wrapper);
            parcel.writeByteArray(bytes);
            service.transactVoidForKind(parcel, 31);
            return;
        }
        default:
        {
            RemoteProxy service = (RemoteBinder) gmsClient.OooOOO0();
            ResultCallback2Wrapper wrapper = new ResultCallback2Wrapper((ActivityCallback) payload, callback);
            Parcel parcel = service.obtainParcelForKind();
            ParcelUtil.writeBinder(parcel, wrapper);
            service.transactVoidForKind(parcel, 27);
            break;
        }
        }
    }

    /**
     * Kind 9 wraps the Callable payload in a task, submits it to an executor and returns that task
     * as the future. Any other kind returns its payload, which must already be a future.
     */
    @Override
    public final ListenableFuture call() {
        switch (this.kind) {
        case 9:
        {
            Callable callable = (Callable) this.payload;
            com.google.common.util.concurrent.o00O0000_2 task = new com.google.common.util.concurrent.o00O0000_2(callable);
            com.google.common.util.concurrent.o000000O_2.INSTANCE.execute(task);
            return task;
        }
        default:
            return (com.google.common.util.concurrent.o00Oo0_2) this.payload;
        }
    }

    /**
     * Kind 11 wraps its ArrayList payload in a ListProvider. Otherwise the payload is a
     * FutureProvider, whose executor and client start an API call. The resulting future is wrapped
     * with ApiFailureException and a no-op fallback, then transformed on that executor by a kind-2
     * FutureTransform, and a kind-4 FutureListener is attached.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        Object value = this.payload;
        switch (kind) {
        case 11:
        {
            Object marker = SharedState.MARKER;
            return new ListProvider((ArrayList) value);
        }
        default:
        {
            FutureProvider provider = (FutureProvider) value;
            com.google.common.util.concurrent.o000O00O_2 executor = (com.google.common.util.concurrent.o000O00O_2) provider.executorProvider.get();
            ApiClientHolder holder = (ApiClientHolder) provider.clientProvider.get();
            ApiClient apiClient = holder.client;
            com.fenrofen.google.pay.ProductDetailsHandler builder = com.fenrofen.google.pay.ProductDetailsHandler.create();
            builder.target = new TypedDispatcher(apiClient, 8);
            builder.features = new Feature[]{ApiFeatures.FEATURE};
            builder.subscribed = false;
            ListenableFuture future = ApiClientHolder.toFuture(apiClient.execute(0, builder.withFeatures()));
            ResultCallbackNoop fallback = ResultCallbackNoop.INSTANCE;
            int version = com.google.common.util.concurrent.OooO0OO_2.Oooooo0;
            com.google.common.util.concurrent.OooO0O0_2 catching = new com.google.common.util.concurrent.OooO0O0_2(future, ApiFailureException.class, fallback);
            // The wrapper is registered as a listener of the source future, so it runs only after
            // the API call completes.
            future.addListener(catching, ExecutorUtil.wrapExecutor(executor, catching));
            ListenableFuture transformed = com.google.common.util.concurrent.o000OO_2.OooO0o(catching, new FutureTransform(provider, 2), executor);
            transformed.addListener(new FutureListener(transformed, 4), executor);
            return transformed;
        }
        }
    }

    /**
     * Copies a finished Task's outcome into the payload future.
     */
    @Override
    public final void onComplete(Task task) {
        com.google.common.util.concurrent.o00Oo0_2 future = (ActivityHolder2) this.payload;
        // Cancellation is checked first and cancels the future without interrupting. A successful
        // task supplies its result. A failure with no exception throws IllegalStateException
        // instead of completing the future.
        if (((HeartbeatEntry) task).canceled) {
            future.cancel(false);
        } else if (task.isSuccessful()) {
            future.OooOO0o(task.getResult());
        } else {
            Exception e = task.getException();
            if (e == null) {
                throw new IllegalStateException();
            }
            future.OooOOO0(e);
        }
    }

    /**
     * Requires an array of at least two factories. A type is supported when either of the first
     * two supports it.
     */
    @Override
    public final boolean supportsType(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((RingVolumeClickListener[]) this.payload)[i].supportsType(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first factory in array order that supports the type wins, so in the kind-1 setup
     * CloudBindPresenter.INSTANCE takes precedence over defaultFactory. If neither supports it,
     * the exception names the class.
     */
    @Override
    public final RawMessageInfo factoryFor(Class cls) {
        for (int i = 0; i < 2; i++) {
            RingVolumeClickListener factory = ((RingVolumeClickListener[]) this.payload)[i];
            if (factory.supportsType(cls)) {
                return factory.factoryFor(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    /**
     * The kind picks the payload. Kind 1 gets a kind-4 dispatcher over two factories, and 14 gets
     * a ConcurrentHashMap, the type onValue casts the registry payload to. Kind 5 gets a HashMap,
     * and 15 an AtomicInteger, the type onValue casts the counter payload to. Any other kind gets
     * a CopyOnWriteArrayList.
     */
    public TypedDispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 1:
            {
                int protoValue = ProtoInit.VALUE;
                this.payload = new TypedDispatcher(new RingVolumeClickListener[]{CloudBindPresenter.INSTANCE, defaultFactory}, 4);
                break;
            }
            case 14:
                this.payload = new ConcurrentHashMap();
                break;
            case 5:
                this.payload = new HashMap();
                break;
            case 15:
                this.payload = new AtomicInteger();
                break;
            default:
                this.payload = new CopyOnWriteArrayList();
                break;
        }
    }

    /**
     * The link runs both ways: the output's owner points back to this kind-3 dispatcher, and
     * writeNested casts the payload back to the output.
     */
    public TypedDispatcher(BleSessionListener output) {
        this.kind = 3;
        this.payload = output;
        output.owner = this;
    }

    /**
     * Kind 6 holds the byte array that onValue parses.
     */
    public TypedDispatcher(ResultCallback2Wrapper wrapper, byte[] bytes) {
        this.kind = 6;
        this.payload = bytes;
    }
}
