package ui.overlay;

import android.content.Context;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.OooO00o_2;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;
import com.android.billingclient.api.OooOO0_2;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.google.android.gms.internal.measurement.r3;
import com.google.android.gms.internal.play_billing.OooO0OO_2;
import com.google.android.gms.internal.play_billing.OooOOO0_2;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;
import com.fenrofen.base.view.widget.MessageDialog;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import app.api.base.ApiClient;
import app.api.core.ApiManager;
import api.signin.BiConsumerCallback;
import app.api.core.ListenerToken;
import app.api.core.QueuedRequest;
import app.api.core.UnregisterRequest;
import app.cache4.LinkedMapConstructor;
import app.cache4.SortedMapConstructor;
import app.callback16.CallbackAdapter;
import app.collections.SetConstructor;
import app.core.ErrorLogger;
import app.core.ExceptionLogger;
import app.encoding.RecordSupport;
import app.executor.SequentialRunner;
import app.factories.ListConstructor;
import app.factories.NavigableMapConstructor;
import app.handlers.MainThreadHandlers;
import app.invoke.ConstructorCall;
import app.loggers.LoggerSource;
import app.loggers.NamedLogger;
import app.loggers.deferred.DeferredLogger;
import app.maps.ConcurrentMapConstructor;
import app.mqtt.ListCallback;
import app.queues.QueueConstructor;
import app.quirks.DeviceQuirkList;
import app.reactive.CallbackObserver;
import app.reactive.ChainedSource;
import app.reactive.IntervalSource;
import app.reflect.ReflectionUtil;
import schedulers.Schedulers;
import app.state.AppUpdater;
import app.task.DelayedTask;
import tasks.ResultCallback;
import app.treemaps.StringMapConstructor;
import app.typeinfo.TypeDescriptor;
import provider.SchedulerProvider;
import app.util5.QuirkRegistry;
import app.wifi.AntiJammingCallback;
import app.wifi.DayNightModeCallback;
import location.internal.ListenerRegistration;
import location.internal.LocationClient;
import location.internal.LocationManagerClient;

/**
 * The roles of {@code FormatTimeoutRunnable} (src/main/java) that no file of the program
 * constructs: CameraX's ImageReader proxy (kind 0) and its executor (kind 1), the billing flow
 * params builder, Play services' listener registration (kind 9) and its unregister accept, the
 * announcement dialog, the logger queue, Gson's object constructor lookup: kept here, outside the
 * build, with the interfaces they implement.
 */
public final class FormatTimeoutRunnable implements androidx.camera.core.impl.o000O00_2, DayNightModeCallback, BiConsumerCallback, ListenerRegistration, AntiJammingCallback, LoggerSource {
    public final int kind;
    public Object lock;
    public boolean flag;
    public Object value;

    @Override
    public int OooO0O0() {
        synchronized (this.lock) {
            return ((ImageReader)this.value).getImageFormat();
        }
    }

    @Override
    public void OooO0OO() {
        // flag is set to true and the listener removed in one locked step. OooOO0o reverses both.
        synchronized (this.lock) {
            this.flag = true;
            ((ImageReader)this.value).setOnImageAvailableListener((ImageReader.OnImageAvailableListener)null, (Handler)null);
        }
    }

    public OooOO0_2 buildBillingFlowParams() {
        int hasOldPurchase = 1;
        // value holds the product params list and lock holds the update params. A null or empty
        // list is rejected before anything else is read.
        final int hasProducts = ((ArrayList)this.value) != null && !((ArrayList)this.value).isEmpty() ? 1 : 0;
        if (hasProducts == 0) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        final com.android.billingclient.api.OooO0o_2 first = (com.android.billingclient.api.OooO0o_2)((ArrayList)this.value).get(0);
        for (int i = 0; i < ((ArrayList)this.value).size(); ++i) {
            final com.android.billingclient.api.OooO0o_2 params = (com.android.billingclient.api.OooO0o_2)((ArrayList)this.value).get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            final com.android.billingclient.api.Oooo000_2 details = params.OooO00o;
            // Every product must share the first product's type, unless it is "play_pass_subs".
            if (i != 0 && !details.OooO0Oo.equals(first.OooO00o.OooO0Oo) && !details.OooO0Oo.equals("play_pass_subs")) {
                throw new IllegalArgumentException("All products should have same ProductType.");
            }
        }
        final String optString = first.OooO00o.OooO0O0.optString("packageName");
        for (final com.android.billingclient.api.OooO0o_2 params : ((ArrayList<com.android.billingclient.api.OooO0o_2>)this.value)) {
            // The packageName rule is skipped whenever the first product or the current product is
            // "play_pass_subs".
            if (!first.OooO00o.OooO0Oo.equals("play_pass_subs") && !params.OooO00o.OooO0Oo.equals("play_pass_subs") && !optString.equals(params.OooO00o.OooO0O0.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        final OooOO0_2 flowParams = new OooOO0_2(0);
        // True only when the first product's packageName is non-empty.
        flowParams.OooO0O0 = (hasProducts != 0 && !((com.android.billingclient.api.OooO0o_2)((ArrayList)this.value).get(0)).OooO00o.OooO0O0.optString("packageName").isEmpty());
        final OooO00o_2 updateParams = (OooO00o_2)this.lock;
        // The old purchase token is taken from OoooOOo. The external transaction id here is always
        // null, so the only check that can fire is the one requiring a token when o000oOoO is
        // false.
        final boolean empty = TextUtils.isEmpty((String)updateParams.OoooOOo);
        if (empty && TextUtils.isEmpty((CharSequence)null)) {
            hasOldPurchase = 0;
        }
        final boolean empty2 = TextUtils.isEmpty((CharSequence)null);
        if (hasOldPurchase != 0 && !empty2) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        if (!updateParams.o000oOoO && hasOldPurchase == 0 && empty2) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        final com.android.billingclient.api.OooO_2 updateInfo = new com.android.billingclient.api.OooO_2();
        updateInfo.OooO0O0 = (String)updateParams.OoooOOo;
        updateInfo.OooO00o = updateParams.OoooOOO;
        flowParams.OooO0Oo = updateInfo;
        flowParams.OooO0o = new ArrayList();
        flowParams.OooO0OO = this.flag;
        final ArrayList products = (ArrayList)this.value;
        if (products != null) {
            flowParams.OooO0o0 = com.google.android.gms.internal.play_billing.OooO_2.OooO0oo(products);
        }
        else {
            final OooO0OO_2 sentinel = com.google.android.gms.internal.play_billing.OooO_2.OoooOOO;
            flowParams.OooO0o0 = OooOOO0_2.OoooOoO;
        }
        return flowParams;
    }

    @Override
    public int OooO0o() {
        synchronized (this.lock) {
            return ((ImageReader)this.value).getMaxImages(); }
    }

    /**
     * The old holder's key is cleared before it is swapped out, so only the current holder can
     * carry a registration.
     */
    @Override
    public synchronized void updateListener(final r3 holder) {
        if (((r3)this.value) != holder) {
            ((r3)this.value).OooO0O0 = null;
            this.value = holder;
        }
    }

    public MessageDialog createAnnouncementDialog() {
        final MessageDialog messageDialog = new MessageDialog((Context)this.value, R.style.PPSDialog, 3);
        messageDialog.setCanceledOnTouchOutside(false);
        final View inflate = LayoutInflater.from((Context)this.value).inflate(R.layout.dialog_announcement, (ViewGroup)null, false);
        ((TextView)inflate.findViewById(R.id.content)).setText((String)this.lock);
        final TextView textView = (TextView)inflate.findViewById(R.id.cancel);
        if (this.flag) {
            // Countdown mode starts the label at 3. The interval fires at 0 and then every second,
            // and its ticks are observed on the main thread.
            textView.setText((CharSequence)String.valueOf(3));
            final IntervalSource source = DelayedTask.interval(0L, 1L, TimeUnit.SECONDS, SchedulerProvider.defaultScheduler);
            final DelayedTask countdown = new ChainedSource(source, 1).observeOn(Schedulers.mainThread());
            final CallbackDispatcher c = new CallbackDispatcher(16);
            final ListCallback t = new ListCallback(this, textView, messageDialog);
            try {
                countdown.subscribeActual(new CallbackObserver(t, c, 2));
            }
            catch (NullPointerException e) {
                throw e;
            }
            catch (Throwable e) {
                ExceptionLogger.throwIfFatal(e);
                ErrorLogger.onError(e);
                final NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        }
        else {
            textView.setText(R.string.alert_know);
            textView.setBackground(((Context)this.value).getResources().getDrawable(R.drawable.shape_dialog_announcement_save));
            textView.setOnClickListener((View.OnClickListener)new androidx.appcompat.app.OooO0OO_2(messageDialog, 13));
        }
        messageDialog.setContentView(inflate);
        return messageDialog;
    }

    @Override
    public void OooOO0o(final androidx.camera.core.impl.o000Oo0_2 listener, final Executor executor) {
        synchronized (this.lock) {
            this.flag = false;
            ((ImageReader)this.value).setOnImageAvailableListener(new ImageAvailableForwarder(this, executor, listener), MainThreadHandlers.get());
        }
    }

    @Override
    public synchronized NamedLogger getOrCreateQueue(final String s) {
        DeferredLogger logger;
        // There is one logger per name, created on first request. All loggers share the single
        // queue, and each gets the flag value current at its creation.
        if ((logger = (DeferredLogger)((HashMap)this.value).get(s)) == null) {
            logger = new DeferredLogger(s, (LinkedBlockingQueue)this.lock, this.flag);
            ((HashMap)this.value).put(s, logger);
        }
        return (NamedLogger)logger;
    }

    public ObjectConstructor createObjectConstructor(final TypeDescriptor<?> typeDescriptor) {
        final Type type = typeDescriptor.type;
        final Class<?> rawType = typeDescriptor.rawType;
        if(((Map)this.value).get(type) != null){
            final InstanceCreator<?> typeCreator = (InstanceCreator<?>)((Map)this.value).get(type);
            return new ObjectConstructor<Object>() {
                @Override
                public Object construct() {
                    return typeCreator.createInstance(type);
                }
            };
        }
        if(((Map)this.value).get(rawType) != null){
            final InstanceCreator<?> rawTypeCreator = (InstanceCreator<?>)((Map)this.value).get(rawType);
            return new ObjectConstructor<Object>() {
                @Override
                public Object construct() {
                    return rawTypeCreator.createInstance(type);
                }
            };
        }
        // EnumSet and EnumMap come first because they need the element or key type taken from the
        // full type, not just the raw class.
        ObjectConstructor specialConstructor = null;
        if (EnumSet.class.isAssignableFrom((Class<?>) rawType)) {
            specialConstructor = new EnumSetConstructor(type, 7);
        }
        else if (rawType == EnumMap.class) {
            specialConstructor = new CallbackAdapter(type, 10);
        }
        if (specialConstructor != null) {
            return specialConstructor;
        }
        com.google.gson.internal.OooO0o_2.OooO0o0((List) this.lock);
        ObjectConstructor defaultConstructor = null;
        // Abstract classes skip the no-arg constructor lookup. A missing constructor falls through
        // to the collection, map and error branches below.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            try {
                final Constructor<?> declaredConstructor = rawType.getDeclaredConstructor((Class<?>[])new Class[0]);
                final RecordSupport recordSupport = ReflectionUtil.recordHelper;
                String concat;
                try {
                    declaredConstructor.setAccessible(true);
                    concat = null;
                }
                catch (Exception ex) {
                    concat = "Failed making constructor '" + ReflectionUtil.describeConstructor(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + ex.getMessage();
                }
                // If the constructor cannot be made accessible, the failure is returned as a
                // constructor that carries the message. The error only surfaces when an instance
                // is actually requested.
                if (concat != null) {
                    defaultConstructor = new QuirkRegistry(concat, 8);
                }
                else {
                    defaultConstructor = new ConstructorCall(declaredConstructor, 11);
                }
            }
            catch (final NoSuchMethodException ex2) {
                defaultConstructor = null;
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        ObjectConstructor thisFactory = null;
        if (Collection.class.isAssignableFrom((Class<?>)rawType)) {
            // Subinterfaces are tested before their parents, such as SortedSet before Set.
            // Swapping the order would give a sorted type an unsorted default.
            if (SortedSet.class.isAssignableFrom((Class<?>)rawType)) {
                thisFactory = new AppUpdater(3);
            }
            else if (Set.class.isAssignableFrom((Class<?>)rawType)) {
                thisFactory = new SetConstructor(3);
            }
            else if (Queue.class.isAssignableFrom((Class<?>)rawType)) {
                thisFactory = new QueueConstructor(4);
            }
            else {
                thisFactory = new ListConstructor(4);
            }
        }
        else if (Map.class.isAssignableFrom((Class<?>)rawType)) {
            // The order ConcurrentNavigableMap, then ConcurrentMap, then SortedMap matters for the
            // same reason, because a concurrent navigable map is also a SortedMap.
            if (ConcurrentNavigableMap.class.isAssignableFrom((Class<?>)rawType)) {
                thisFactory = new NavigableMapConstructor(4);
            }
            else if (ConcurrentMap.class.isAssignableFrom((Class<?>)rawType)) {
                thisFactory = new ConcurrentMapConstructor(4);
            }
            else if (SortedMap.class.isAssignableFrom((Class<?>)rawType)) {
                thisFactory = new SortedMapConstructor(4);
            }
            else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(new TypeDescriptor<Object>(((ParameterizedType)type).getActualTypeArguments()[0]).rawType)) {
                thisFactory = new LinkedMapConstructor(4);
            }
            else {
                thisFactory = new StringMapConstructor(4);
            }
        }
        if (thisFactory != null) {
            return thisFactory;
        }
        final String instantiationError = getInstantiationError((Class<?>)rawType);
        if (instantiationError != null) {
            final com.android.billingclient.api.OooOOO0_2 errorConstructor = new com.android.billingclient.api.OooOOO0_2();
            errorConstructor.o000oOoO = instantiationError;
            return errorConstructor;
        }
        // flag enables the fallback that creates instances without calling any constructor. When
        // flag is false, an error constructor is returned instead.
        if (this.flag) {
            return new com.google.gson.internal.OooO_2((Class)rawType);
        }
        final StringBuilder sb = new StringBuilder("Unable to create instance of ");
        sb.append(rawType);
        sb.append("; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.");
        final com.android.billingclient.api.OooO00o_2 unsafeDisabled = new com.android.billingclient.api.OooO00o_2();
        unsafeDisabled.o000oOoO = sb.toString();
        return unsafeDisabled;
    }

    @Override
    public ImageFrame OooOOOo() {
        synchronized (this.lock) {
            Image acquireNextImage;
            try {
                acquireNextImage = ((ImageReader)this.value).acquireNextImage();
            }
            catch (RuntimeException ex) {
                // Only a RuntimeException with exactly this message is treated as "no image" and
                // turned into null. Every other runtime failure still propagates.
                if (!"ImageReaderContext is not initialized".equals(ex.getMessage())) {
                    throw ex;
                }
                acquireNextImage = null;
            }
            if (acquireNextImage != null) {
                return new AndroidImageFrame(acquireNextImage);
            }
        }
        return null;
    }

    @Override
    public void accept(final Object o, final Object o2) {
        final LocationManagerClient client = (LocationManagerClient)o;
        final ResultCallback taskSource = (ResultCallback)o2;
        final boolean flag;
        final ListenerToken key;
        // flag and the key are read and the key is cleared under one lock. A second call therefore
        // finds no key and completes with FALSE instead of unregistering twice.
        synchronized (this) {
            flag = this.flag;
            key = (ListenerToken) ((r3) this.value).OooO0O0;
            ((r3) this.value).OooO0O0 = null;
        }
        if (key == null) {
            taskSource.setResult(Boolean.FALSE);
            return;
        }
        // The unregister call is made outside the monitor so client work does not run while this
        // object is locked.
        client.unregisterListener(key, flag, taskSource);
    }

    @Override
    public ImageFrame acquireLatestImage() {
        synchronized (this.lock) {
            Image acquireLatestImage;
            try {
                acquireLatestImage = ((ImageReader)this.value).acquireLatestImage();
            }
            catch (RuntimeException ex) {
                if (!"ImageReaderContext is not initialized".equals(ex.getMessage())) {
                    throw ex;
                }
                acquireLatestImage = null;
            }
            if (acquireLatestImage != null) {
                return new AndroidImageFrame(acquireLatestImage);
            }
        }
        return null;
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            ((ImageReader)this.value).close(); }
    }

    @Override
    public int getHeight() {
        synchronized (this.lock) {
            return ((ImageReader)this.value).getHeight(); }
    }

    @Override
    public Surface getSurface() {
        synchronized (this.lock) {
            return ((ImageReader)this.value).getSurface(); }
    }

    @Override
    public int getWidth() {
        synchronized (this.lock) {
            return ((ImageReader)this.value).getWidth(); }
    }

    @Override
    public synchronized r3 getListenerHolder() {
        return (r3) this.value;
    }

    @Override
    public void clear() {
        ListenerToken key;
        // Unlike accept, this keeps the key in the holder. It sets flag to false before the
        // unregister request is queued.
        synchronized (this) {
            this.flag = false;
            key = (ListenerToken) ((r3) this.value).OooO0O0;
        }
        if (key != null) {
            final ApiClient client = (LocationClient) this.lock;
            client.getClass();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(key, "Listener key cannot be null.");
            final ApiManager manager = client.apiManager;
            manager.getClass();
            final ResultCallback taskSource = new ResultCallback();
            manager.prepareCall(taskSource, 2441, client);
            final UnregisterRequest request = new UnregisterRequest(key, taskSource);
            final QueuedRequest queuedRequest = new QueuedRequest(request, manager.callCounter.get(), client);
            final Handler handler = manager.handler;
            // The request goes through the manager's handler as message 13 instead of running on
            // the calling thread.
            handler.sendMessage(handler.obtainMessage(13, (Object)queuedRequest));
        }
    }

    public FormatTimeoutRunnable(final LocationClient lock, final r3 value) {
        this.kind = 9;
        this.lock = lock;
        this.flag = true;
        this.value = value;
    }

    /**
     * flag starts true and no listener is set. Frames are not forwarded until OooOO0o installs
     * one.
     */
    public FormatTimeoutRunnable(final ImageReader value) {
        this.kind = 0;
        this.lock = new Object();
        this.flag = true;
        this.value = value;
    }

    /**
     * On devices with LowMemoryQuirk the executor is wrapped in a SequentialRunner. flag records
     * whether IncorrectJpegMetadataQuirk is present.
     */
    public FormatTimeoutRunnable(final Executor executor) {
        this.kind = 1;
        final QuirkRegistry lock = DeviceQuirkList.quirks;
        if (DeviceQuirkList.quirks.get(LowMemoryQuirk.class) != null) {
            this.value = new SequentialRunner(executor);
        }
        else {
            this.value = executor;
        }
        this.lock = lock;
        this.flag = lock.contains(IncorrectJpegMetadataQuirk.class);
    }

}
