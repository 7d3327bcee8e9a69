package app.dispatch;

import com.elvifen.module_add_device.view.chime.ChimeScanCodeActivity;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment;
import com.google.android.gms.tasks.OnFailureListener;

import app.guide.CalendarMarkerC;
import io.reactivex.functions.Consumer;

/**
 * Built as CameraTask(owner, kind); each kind belongs to the class that builds it:
 * 13 DeviceTokenCallback's one-second timer (the chime scan restarts), 21 a
 * MultiTextureMotionLayout's child focus listener (read back as {@link #owner}),
 * 24 MapHuntFragment's failed place lookup, 25 SceneEditActivity's settings events (handed to its
 * consumer), 28 a ChimeMainAdapter's loading-complete listener (read back as {@link #owner}).
 * {@link #target} is the same object, under the name that the adapters' readers use.
 */
public final class CameraTask implements Consumer<Object>, OnFailureListener, CalendarMarkerC {
    public final int kind;
    public final Object owner;
    public final Object target;

    public CameraTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = owner;
    }

    @Override
    public void accept(Object value) throws Exception {
        switch (this.kind) {
            case 13: {
                // The tick value is unused: scanning resumes after the failed code was shown.
                ChimeScanCodeActivity activity = (ChimeScanCodeActivity) ((DeviceTokenCallback) this.owner).dummyPtr;
                activity.captureFragment.restart();
                return;
            }
            case 25:
                ((Consumer) this.owner).accept(value);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 24: the place lookup failed; the address listener is told (code 2).
     */
    @Override
    public void onFailure(Exception e) {
        MapHuntFragment.callFetchPlaceFailure((MapHuntFragment) this.owner, e);
    }
}
