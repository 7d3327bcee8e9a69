package ui.overlay;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat;
import androidx.camera.core.DynamicRange;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.OooO00o_2;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;

import com.android.billingclient.api.OooOO0_2;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.google.android.gms.internal.measurement.r3;
import com.google.android.gms.internal.play_billing.OooO0OO_2;
import com.google.android.gms.internal.play_billing.OooOOO0_2;
import com.google.gson.internal.ObjectConstructor;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.AppUpdateVersion1;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.activity.setting.PlayCareActivity;
import com.dormelin.weeye.view.activity.setting.SleepCareActivity;
import com.dormelin.weeye.view.activity.setting.SleepCareCallback;
import com.dormelin.weeye.view.activity.setting.PlayCareCallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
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

import app.AppSession;
import app.EventBus;

import app.api.base.ApiClient;
import app.api.core.ApiManager;
import api.signin.BiConsumerCallback;
import app.api.core.ListenerToken;
import app.api.core.QueuedRequest;
import app.api.core.UnregisterRequest;

import app.cache4.LinkedMapConstructor;
import app.cache4.SortedMapConstructor;

import app.callback11.DeviceManager2;

import app.callback16.CallbackAdapter;


import app.collections.SetConstructor;

import app.devicesetup.adapter.CommonHelper;

import app.core.ErrorLogger;
import app.core.ExceptionLogger;

import app.encoding.Preconditions;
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

import app.playback.DeviceController;
import app.playback.PlaybackController2;

import app.queues.QueueConstructor;

import app.quirks.DeviceQuirkList;

import app.reactive.CallbackObserver;
import app.reactive.ChainedSource;
import app.reactive.IntervalSource;

import app.reflect.ReflectionUtil;

import schedulers.Schedulers;

import app.state.AppUpdater;

import app.task.DelayedTask;

import tasks.Task;
import tasks.CompletionCallback;
import tasks.ResultCallback;

import app.treemaps.StringMapConstructor;

import app.typeinfo.TypeDescriptor;

import provider.SchedulerProvider;

import app.util5.QuirkRegistry;

import app.wifi.AntiJammingCallback;
import app.wifi.DayNightModeCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.SdCardCallback;

import location.internal.ListenerRegistration;
import location.internal.LocationClient;
import location.internal.LocationManagerClient;

/**
 * A single class serves several unrelated roles chosen by kind. The fields lock, flag and value
 * mean something different for each kind, so each method is only valid for the kinds that set them
 * up.
 */
public final class FormatTimeoutRunnable implements androidx.camera.core.impl.o000O00_2, DayNightModeCallback, BiConsumerCallback, ListenerRegistration, AntiJammingCallback, ObjectCallback, LoggerSource, SdCardCallback, app.callback.device.ResultCallback {
    // Selects which of the behaviours below this instance provides.
    public final int kind;
    public Object lock;
    public boolean flag;
    public Object value;

    /**
     * Kind 14 prepares the logger map and the shared queue. Every other kind gets a fresh monitor
     * object as lock.
     */
    public FormatTimeoutRunnable(int i) {
        this.kind = i;
        switch (i) {
            case 14:
                this.flag = false;
                this.value = new HashMap();
                this.lock = new LinkedBlockingQueue();
                return;
            default:
                this.lock = new Object();
                return;
        }
    }

    public static boolean isCandidateAllowed(final DynamicRange range1, final DynamicRange candidate, final HashSet allowedDynamicRanges) {
        if (!allowedDynamicRanges.contains(candidate)) {
            androidx.camera.core.Logger.d("DynamicRangeResolver", "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + range1 + "\nCandidate dynamic range:\n  " + candidate);
            return false;
        }
        return isRangeCompatible(range1, candidate);
    }

    /**
     * Encoding 0 on the requested range accepts any candidate encoding. Encoding 2 accepts any
     * candidate encoding except 1. Any other encoding must match the candidate exactly. A
     * requested bit depth of 0 accepts any candidate depth. Example: range (2, 10) against
     * candidate (3, 10) is compatible, but against (1, 8) it is not.
     */
    public static boolean isRangeCompatible(final DynamicRange range, final DynamicRange candidate) {
        Preconditions.checkArgument("Fully specified range is not actually fully specified.", candidate.isFullySpecified());

        final int encoding = range.getEncoding();
        final int candidateEncoding = candidate.getEncoding();
        // As named, a requested encoding of 2 may not resolve to candidate encoding 1.
        final boolean hdrToSdr = encoding == 2 && candidateEncoding == 1;
        if (hdrToSdr || (encoding != 2 && encoding != 0 && encoding != candidateEncoding)) {
            return false;
        }
        final int bitDepth = range.getBitDepth();
        return bitDepth == 0 || bitDepth == candidate.getBitDepth();
    }

    public static String getInstantiationError(final Class<?> clazz) {
        final int modifiers = clazz.getModifiers();
        return Modifier.isInterface(modifiers) ? "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(clazz.getName()) : (Modifier.isAbstract(modifiers) ? "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(clazz.getName()) : null);
    }

    /**
     * Returns the first match in the LinkedHashSet's iteration order, so reordering the set
     * changes the result. A requested encoding of 1 never resolves here, and candidates with
     * encoding 1 are always skipped.
     */
    public static DynamicRange resolveCandidate(final DynamicRange range, final LinkedHashSet set, final HashSet set2) {
        if (range.getEncoding() == 1) {
            return null;
        }
        final Iterator<DynamicRange> iterator = set.iterator();
        while (iterator.hasNext()) {
            final DynamicRange candidate = iterator.next();
            Preconditions.checkNotNullWithMessage(candidate, "Fully specified DynamicRange cannot be null.");
            final int encoding = candidate.getEncoding();
            Preconditions.checkArgument("Fully specified DynamicRange must have fully defined encoding.", candidate.isFullySpecified());
            if (encoding != 1 && isCandidateAllowed(range, candidate, set2)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Narrows the set in place to its intersection with the constraints of obj. The set must not
     * be empty on entry. If obj has no constraints, the set is left unchanged.
     */
    public static void applyConstraints(final HashSet set, final DynamicRange obj, final DynamicRangesCompat openHelperConfig) {
        Preconditions.checkArgument("Cannot update already-empty constraints.", !set.isEmpty());
        final Set constraints = openHelperConfig.getDynamicRangeCaptureRequestConstraints(obj);
        if (constraints.isEmpty()) {
            return;
        }
        // The copy is taken before retainAll so the error message can still list the constraints
        // that were in force beforehand.
        final HashSet existing = new HashSet((Collection<?>)set);
        set.retainAll(constraints);
        if (!set.isEmpty()) {
            return;
        }
        final String join = TextUtils.join("\n  ", (Iterable<?>)constraints);
        final String join2 = TextUtils.join("\n  ", (Iterable<?>)existing);
        final StringBuilder sb = new StringBuilder();
        sb.append("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  ");
        sb.append(obj);
        sb.append("\nConstraints:\n  ");
        sb.append(join);
        sb.append("\nExisting constraints:\n  ");
        sb.append(join2);
        // By this point retainAll has already emptied the caller's set, so the set stays empty
        // after the exception.
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public void onError2(final int n, final String s) {
        switch (this.kind) {
            case 6: {
                final PlayCareActivity playCareActivity = (PlayCareActivity)this.lock;
                if (!playCareActivity.isViewClose()) {
                    PlayCareActivity.showNeedSdCardDialog(playCareActivity);
                    return;
                }
                break;
            }
            case 7: {
                final SleepCareActivity sleepCareActivity = (SleepCareActivity)this.lock;
                if (!sleepCareActivity.isViewClose()) {
                    SleepCareActivity.showSdCardDialog(sleepCareActivity);
                    return;
                }
                break;
            }
            case 11: {
                final DeviceController deviceController = (DeviceController)this.lock;
                if (deviceController.handler != null) {
                    final Message obtain = Message.obtain();
                    obtain.what = 8193;
                    // flag is boxed into obj alongside message 8193. The message is only sent when
                    // the handler exists.
                    obtain.obj = this.flag;
                    deviceController.handler.sendMessage(obtain);
                    return;
                }
                break;
            }
            case 12: {
                final PlaybackController2 playbackController2 = (PlaybackController2)this.lock;
                if (playbackController2.handler != null) {
                    final Message obtain2 = Message.obtain();
                    obtain2.what = 8193;
                    obtain2.obj = this.flag;
                    playbackController2.handler.sendMessage(obtain2);
                    return;
                }
                break;
            }
            default: {
                final Activity activity = (Activity)this.value;
                // For the default kind, value must be an Activity. The toast shows only when flag
                // is set and the activity is still alive.
                if (!activity.isDestroyed() && this.flag) {
                    Toast.makeText((Context)activity, (CharSequence)s, 0).show();
                }
            }
        }
    }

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

    @Override
    public void onData(final Object o) {
        final AppUpdateVersion1 obj = (AppUpdateVersion1)o;
        final boolean flag = (boolean)this.flag;
        final AppUpdater instance = (AppUpdater)this.lock;
        final Activity activity = (Activity)this.value;
        // Nothing is shown once the activity is destroyed. The up-to-date toast appears only when
        // flag is set, either because there is no response or because isUpgrade is not 1.
        if (!activity.isDestroyed()) {
            if (obj == null) {
                if (flag) {
                    Toast.makeText((Context)activity, R.string.toast_up_to_date, 0).show();
                }
            }
            else if (obj.isUpgrade == 1) {
                if (TextUtils.equals((CharSequence)obj.isForceUpdate, (CharSequence)"Y")) {
                    AppUpdater.showUpdateDialog(instance, activity, obj);
                }
                else {
                    AppUpdater.showUpdateDialog(instance, activity, obj);
                }
            }
            else if (flag) {
                Toast.makeText((Context)activity, R.string.toast_up_to_date, 0).show();
            }
        }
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
            throw new ClassCastException();
        }
        if(((Map)this.value).get(rawType) != null){
            throw new ClassCastException();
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

    public void getPixelStride2(final double x, final double y) {
        final double[] matrix = (double[]) this.value;
        double scale = 1.0;
        // When flag is false, the point is divided by the projective term w = m[3]*x + m[7]*y +
        // m[15]. When flag is true, the scale stays 1. Example: with an identity matrix but m[15]
        // = 2 and flag false, (2, 3) maps to (1, 1.5).
        if (!this.flag) {
            scale = 1.0 / (matrix[7] * y + matrix[3] * x + matrix[15]);
        }
        final double px = (matrix[4] * y + matrix[0] * x + matrix[12]) * scale;
        final double py = (matrix[5] * y + matrix[1] * x + matrix[13]) * scale;
        final double[] bounds = (double[]) this.lock;
        // bounds holds [minX, maxX, minY, maxY]. Because of the else-if, a value that lowers the
        // minimum is not checked against the maximum. The bounds must therefore start with min <=
        // max, for example seeded from a first point.
        if (px < bounds[0]) {
            bounds[0] = px;
        }
        else if (px > bounds[1]) {
            bounds[1] = px;
        }
        if (py < bounds[2]) {
            bounds[2] = py;
        }
        else if (py > bounds[3]) {
            bounds[3] = py;
        }
    }

    public void enqueue(final CompletionCallback listener) {
        synchronized (this.lock) {
            if ((ArrayDeque) this.value == null) {
                this.value = new ArrayDeque();
            }
            ((ArrayDeque) this.value).add(listener);
        }
    }

    /**
     * flag means a drain is already running, so only one thread calls listeners at a time.
     * Listeners added by other threads during a drain are run by the thread that is already
     * draining.
     */
    public void drainQueue(final Task task) {
        synchronized (this.lock) {
            if ((ArrayDeque) this.value == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        while (true) {
            CompletionCallback listener;
            synchronized (this.lock) {
                listener = (CompletionCallback) ((ArrayDeque) this.value).poll();
                if (listener == null) {
                    // flag is cleared under the same lock as poll. An enqueue racing with the end
                    // of a drain is either polled here or waits for the next drainQueue call.
                    this.flag = false;
                    return;
                }
            }
            // Listeners are called outside the lock, so a listener may call enqueue without
            // deadlocking.
            listener.onComplete(task);
        }
    }

    @Override
    public void onSdCard(final SDCardInfo sdCardInfo) {
        switch (this.kind) {
            case 6: {
                final PlayCareActivity playCareActivity = (PlayCareActivity)this.lock;
                if (!playCareActivity.isViewClose()) {
                    // SD status 0 shows the SD card dialog. Otherwise the care mode (flag gives 1
                    // or 0) is sent only while the switch in value is enabled.
                    if (sdCardInfo.getSdStatus() == 0) {
                        PlayCareActivity.showNeedSdCardDialog(playCareActivity);
                    }
                    else if (((CompoundButton) this.value).isEnabled()) {
                        playCareActivity.showLoading(true);
                        DeviceManager2.getInstance().setBabyMusicSoothesEnable(this.flag ? 1 : 0, new PlayCareCallback(playCareActivity, 4));
                    }
                }
                return;
            }
            default: {
                final SleepCareActivity sleepCareActivity = (SleepCareActivity)this.lock;
                if (!sleepCareActivity.isViewClose()) {
                    if (sdCardInfo.getSdStatus() == 0) {
                        SleepCareActivity.showSdCardDialog(sleepCareActivity);
                    }
                    else if (((CompoundButton) this.value).isEnabled()) {
                        sleepCareActivity.showLoading(true);
                        DeviceManager2.getInstance().setBabyMusicSoothesEnable(this.flag ? 1 : 0, new SleepCareCallback(sleepCareActivity, 5));
                    }
                }
            }
        }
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
    public void onSuccess() {
        switch (this.kind) {
            case 11: {
                final Handler handler = ((DeviceController) this.lock).handler;
                // Message 8192 is sent and the cached camera is updated only when the handler is
                // non-null. flag true sets sleep to "off" and false sets it to "on".
                if (handler != null) {
                    handler.sendEmptyMessage(8192);
                    final CameraInfo cameraInfo = (CameraInfo) AppSession.getInstance().deviceMap.get(((CameraInfo) this.value).getDeviceID());
                    if (cameraInfo != null) {
                        cameraInfo.setSleep(this.flag ? "off" : "on");
                        CommonHelper.notifyResult(false, EventBus.getInstance());
                        return;
                    }
                }
                return;
            }
            default: {
                final Handler dotsBuilder = ((PlaybackController2) this.lock).handler;
                if (dotsBuilder != null) {
                    dotsBuilder.sendEmptyMessage(8192);
                    final CameraInfo cameraInfo2 = (CameraInfo) AppSession.getInstance().deviceMap.get(((CameraInfo) this.value).getDeviceID());
                    if (cameraInfo2 != null) {
                        cameraInfo2.setSleep(this.flag ? "off" : "on");
                        CommonHelper.notifyResult(false, EventBus.getInstance());
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4: {
                // Kind 4 prints as its map of registered creators.
                return ((Map)this.value).toString();
            }
            default: {
                return super.toString();
            }
        }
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
            com.google.android.gms.common.internal.o0OOO0o_2.OooO(key, "Listener key cannot be null.");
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

    public FormatTimeoutRunnable(final int kind, final Object lock, final Object value, final boolean flag) {
        this.kind = kind;
        this.lock = lock;
        this.value = value;
        this.flag = flag;
    }

    public FormatTimeoutRunnable(final int kind, final boolean flag) {
        this.kind = kind;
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

    public FormatTimeoutRunnable(final Map value, final boolean flag, final List lock) {
        this.kind = 4;
        this.value = value;
        this.flag = flag;
        this.lock = lock;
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

    public FormatTimeoutRunnable(final CameraCharacteristicsCompat characteristics) {
        this.kind = 2;
        this.value = characteristics;
        this.lock = DynamicRangesCompat.fromCameraCharacteristics(characteristics);
        // flag is true only if the capabilities array contains 18. A null array leaves it false.
        final int[] array = (int[])characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean flag = false;
        search: {
            if (array != null) {
                for (int length = array.length, i = 0; i < length; ++i) {
                    if (array[i] == 18) {
                        flag = true;
                        break search;
                    }
                }
            }
            flag = false;
        }
        this.flag = flag;
    }

    public FormatTimeoutRunnable(final boolean flag, final double[] matrix, final double[] bounds) {
        this.kind = 8;
        this.flag = flag;
        this.value = matrix;
        this.lock = bounds;
    }
}
