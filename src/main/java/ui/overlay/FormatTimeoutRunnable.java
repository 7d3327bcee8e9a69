/*
 * Packs several unrelated behaviours into one class: the int kind picks the branch each callback
 * takes, and the loosely typed fields lock, flag and value hold different objects depending on
 * which constructor built the instance. The static methods pick and check CameraX dynamic ranges
 * against a set of allowed ranges, and report why a class cannot be instantiated. The device
 * callbacks forward SD-card, error, success and update-check results to the screen or controller
 * held in lock. A listener queue is filled by enqueue and emptied by drainQueue, both
 * synchronizing on lock. getPixelStride2 widens a bounding box by projecting points through a 4x4
 * matrix.
 */
package ui.overlay;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat;
import androidx.camera.core.DynamicRange;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.AppUpdateVersion1;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.activity.setting.PlayCareActivity;
import com.dormelin.weeye.view.activity.setting.SleepCareActivity;
import com.dormelin.weeye.view.activity.setting.SleepCareCallback;
import com.dormelin.weeye.view.activity.setting.PlayCareCallback;

import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import app.AppSession;
import app.EventBus;

import app.callback11.DeviceManager2;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Preconditions;

import app.playback.DeviceController;
import app.playback.PlaybackController2;

import app.state.AppUpdater;

import tasks.Task;
import tasks.CompletionCallback;
import tasks.ResultCallback;

import app.callback.device.ObjectCallback;
import app.callback.device.SdCardCallback;

public final class FormatTimeoutRunnable implements ObjectCallback, SdCardCallback, app.callback.device.ResultCallback {
    // Selects which of the behaviours below this instance provides.
    public final int kind;
    /**
     * Per kind this holds the monitor for the queue methods, the target screen or controller for
     * callbacks, the bounds array for getPixelStride2, or a blocking queue for kind 14.
     */
    public Object lock;
    /**
     * Per kind this is the on/off value to send or report, whether to skip the perspective divide,
     * or the busy marker for drainQueue.
     */
    public boolean flag;
    /**
     * Per kind this is the listener deque, an Activity, a toggle view, a CameraInfo, the transform
     * matrix or a map.
     */
    public Object value;

    /**
     * Kinds other than 14 get a fresh private monitor and a null value, which suits the queue
     * methods because enqueue creates the deque lazily.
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

    /**
     * Checks membership in the allowed set first, so a candidate outside the constraints is logged
     * and rejected before its encoding or bit depth is compared.
     */
    public static boolean isCandidateAllowed(final DynamicRange range1, final DynamicRange candidate, final HashSet allowedDynamicRanges) {
        if (!allowedDynamicRanges.contains(candidate)) {
            androidx.camera.core.Logger.d("DynamicRangeResolver", "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + range1 + "\nCandidate dynamic range:\n  " + candidate);
            return false;
        }
        return isRangeCompatible(range1, candidate);
    }

    /**
     * Encoding 0 in range accepts any candidate encoding, encoding 2 accepts anything but 1, and
     * any other encoding needs an exact match. A bit depth of 0 matches any depth. For example,
     * range (3, 0) against candidate (3, 10) is compatible, while (2, 8) against (1, 8) is not.
     */
    public static boolean isRangeCompatible(final DynamicRange range, final DynamicRange candidate) {
        Preconditions.checkArgument("Fully specified range is not actually fully specified.", candidate.isFullySpecified());

        final int encoding = range.getEncoding();
        final int candidateEncoding = candidate.getEncoding();
        final boolean hdrToSdr = encoding == 2 && candidateEncoding == 1;
        if (hdrToSdr || (encoding != 2 && encoding != 0 && encoding != candidateEncoding)) {
            return false;
        }
        final int bitDepth = range.getBitDepth();
        return bitDepth == 0 || bitDepth == candidate.getBitDepth();
    }

    /**
     * The interface test must come first, because interfaces also carry the abstract modifier and
     * would otherwise get the abstract-class message. Returns null for a concrete class.
     */
    public static String getInstantiationError(final Class<?> clazz) {
        final int modifiers = clazz.getModifiers();
        return Modifier.isInterface(modifiers) ? "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(clazz.getName()) : (Modifier.isAbstract(modifiers) ? "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(clazz.getName()) : null);
    }

    /**
     * Candidates are tried in the LinkedHashSet's insertion order, so the first compatible one
     * wins. Candidates with encoding 1 are skipped, and a range whose own encoding is 1 resolves
     * to null at once. Null also means that no candidate fits.
     */
    public static DynamicRange resolveCandidate(final DynamicRange range, final LinkedHashSet set, final HashSet set2) {
        if (range.getEncoding() == 1) {
            return null;
        }
        final Iterator<DynamicRange> iterator = set.iterator();
        while (iterator.hasNext()) {
            final DynamicRange candidate = iterator.next();
            // Each candidate must be non-null and fully specified. These checks run before
            // compatibility is tested, so a bad entry fails even if a later entry would have
            // matched.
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
     * Narrows the allowed set in place to its intersection with the constraints for obj. For
     * example, {A, B} combined with {B, C} leaves {B}. If there are no constraints, the set is
     * left unchanged.
     */
    public static void applyConstraints(final HashSet set, final DynamicRange obj, final DynamicRangesCompat openHelperConfig) {
        Preconditions.checkArgument("Cannot update already-empty constraints.", !set.isEmpty());
        final Set constraints = openHelperConfig.getDynamicRangeCaptureRequestConstraints(obj);
        if (constraints.isEmpty()) {
            return;
        }
        // The copy is taken before retainAll so the error message can still list the constraints
        // that existed before narrowing.
        final HashSet existing = new HashSet((Collection<?>)set);
        set.retainAll(constraints);
        // An empty intersection throws, and by then the caller's set has already been emptied by
        // retainAll.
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
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public void onError2(final int n, final String s) {
        // Kinds 6 and 7 show the SD-card dialog only while the screen is open. Kinds 11 and 12
        // post message 8193 with flag, boxed as a Boolean, to the controller's handler when that
        // handler is set. Any other kind shows the error text as a short toast, but only when flag
        // is true and the Activity held in value is still alive.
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
                if (!activity.isDestroyed() && this.flag) {
                    Toast.makeText((Context)activity, (CharSequence)s, 0).show();
                }
            }
        }
    }

    @Override
    public void onData(final Object o) {
        final AppUpdateVersion1 obj = (AppUpdateVersion1)o;
        final boolean flag = (boolean)this.flag;
        final AppUpdater instance = (AppUpdater)this.lock;
        final Activity activity = (Activity)this.value;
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
     * Treats value as a 16-entry column-major 4x4 matrix and projects the point (x, y, 0, 1)
     * through it. Unless flag is set, the result is divided by w. bounds is read as [minX, maxX,
     * minY, maxY]. With an identity matrix, x=2 and y=3 give scale 1 and the point (2, 3), which
     * moves bounds [0, 1, 0, 1] to [0, 2, 0, 3].
     */
    public void getPixelStride2(final double x, final double y) {
        final double[] matrix = (double[]) this.value;
        double scale = 1.0;
        if (!this.flag) {
            scale = 1.0 / (matrix[7] * y + matrix[3] * x + matrix[15]);
        }
        final double px = (matrix[4] * y + matrix[0] * x + matrix[12]) * scale;
        final double py = (matrix[5] * y + matrix[1] * x + matrix[13]) * scale;
        final double[] bounds = (double[]) this.lock;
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

    /**
     * Can be called from any thread. The deque is created on first use inside the lock, so
     * concurrent first calls share one deque.
     */
    public void enqueue(final CompletionCallback listener) {
        synchronized (this.lock) {
            if ((ArrayDeque) this.value == null) {
                this.value = new ArrayDeque();
            }
            ((ArrayDeque) this.value).add(listener);
        }
    }

    /**
     * flag ensures only one caller drains at a time. A second caller returns at once, and anything
     * it enqueued is picked up by the loop already running.
     */
    public void drainQueue(final Task task) {
        synchronized (this.lock) {
            if ((ArrayDeque) this.value == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        while (true) {
            // Each listener is polled under the lock but called outside it, so a listener can call
            // enqueue without blocking on this monitor.
            CompletionCallback listener;
            synchronized (this.lock) {
                listener = (CompletionCallback) ((ArrayDeque) this.value).poll();
                // flag is cleared in the same locked step that finds the deque empty. A listener
                // added after this point waits for the next drainQueue call.
                if (listener == null) {
                    this.flag = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

    @Override
    public void onSdCard(final SDCardInfo sdCardInfo) {
        // An SD status of 0 brings up the SD-card dialog. Otherwise the request is sent only while
        // the toggle in value is enabled, with flag giving the value 1 or 0. Kind 6 reports back
        // through PlayCareCallback tag 4, and every other kind through SleepCareCallback tag 5.
        // Nothing happens once the screen is closed.
        switch (this.kind) {
            case 6: {
                final PlayCareActivity playCareActivity = (PlayCareActivity)this.lock;
                if (!playCareActivity.isViewClose()) {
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
    public void onSuccess() {
        // Posts message 8192 and then updates the session's cached CameraInfo for the device in
        // value: flag true stores sleep "off", false stores "on". Listeners are then notified
        // through the event bus. If the handler is null, the cache is not updated either.
        switch (this.kind) {
            case 11: {
                final Handler handler = ((DeviceController) this.lock).handler;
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
        // Kind 4 prints the wrapped map, and every other kind uses Object's identity string.
        switch (this.kind) {
            case 4: {
                return ((Map)this.value).toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    public FormatTimeoutRunnable(final int kind, final Object lock, final Object value, final boolean flag) {
        this.kind = kind;
        this.lock = lock;
        this.value = value;
        this.flag = flag;
    }

    /**
     * Supplies its own monitor, leaving value null for the lazily created queue.
     */
    public FormatTimeoutRunnable(final int kind, final boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.lock = new Object();
    }

    /**
     * Takes the kind that toString uses to print the map.
     */
    public FormatTimeoutRunnable(final Map value, final boolean flag, final List lock) {
        this.kind = 4;
        this.value = value;
        this.flag = flag;
        this.lock = lock;
    }

    /**
     * Stores the characteristics and their dynamic-range helper. flag ends up true only when the
     * available capabilities list contains 18, and a missing list counts as false.
     */
    public FormatTimeoutRunnable(final CameraCharacteristicsCompat characteristics) {
        this.kind = 2;
        this.value = characteristics;
        this.lock = DynamicRangesCompat.fromCameraCharacteristics(characteristics);
        final int[] array = (int[])characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean flag = false;
        search: {
            if (array != null) {
                for (int length = array.length, i = 0; i < length; ++i) {
                    if (array[i] == 18) {
                        flag = true;
                        // The labelled break skips the reset below, so the reset to false runs
                        // only when the loop finds no match or the array is null.
                        break search;
                    }
                }
            }
            flag = false;
        }
        this.flag = flag;
    }

    /**
     * Sets up getPixelStride2: the matrix goes in value and the mutable bounds array in lock, and
     * the caller keeps reading the bounds from that array.
     */
    public FormatTimeoutRunnable(final boolean flag, final double[] matrix, final double[] bounds) {
        this.kind = 8;
        this.flag = flag;
        this.value = matrix;
        this.lock = bounds;
    }
}
