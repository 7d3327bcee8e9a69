/*
 * Links an activity or a tracker to lifecycle events and never removes itself, so it acts on every
 * matching event. Kinds 0 and 1 treat target as an activity, and any other kind treats it as a
 * StartStateTracker whose flag follows ON_START and ON_STOP.
 */
package app.text2;

import android.view.View;
import android.view.Window;

import tracking.StartStateTracker;

/*
 * Lifecycle observer that runs one of several actions on its target, chosen by kind.
 */
public final class LifecycleTargetObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleTargetObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        switch (kind) {
            case 0: { // cancel pending input events once the activity stops
                androidx.activity.ComponentActivity activity = (androidx.activity.ComponentActivity) target;
                if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    Window w = activity.getWindow();
                    View decor;
                    // peekDecorView does not create the decor view, so nothing happens if the
                    // window has no view yet.
                    if (w != null && (decor = w.peekDecorView()) != null) {
                        decor.cancelPendingInputEvents();
                    }
                }
                break;
            }
            case 1: { // on destroy (not a configuration change) the activity drops its view models
                androidx.activity.ComponentActivity activity = (androidx.activity.ComponentActivity) target;
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY && !activity.isChangingConfigurations()) activity.getViewModelStore().clear();
                break;
            }
            default: {
                StartStateTracker tracker = (StartStateTracker) target;
                // Other events leave the flag as it is; for example, ON_PAUSE keeps it true.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    tracker.started = true;
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    tracker.started = false;
                }
                break;
            }
        }
    }
}
