package app.text2;

import app.dialog3.DialogBuilder;

import ui.viewpager.ImageMemoryCache;

/**
 * Second copy of LifecycleCallbackDispatcher, outside the build: kind 3 (an image memory cache's
 * fragment-visibility observer), which no file constructs, and kind 4 (a device-sync handle
 * released on destroy), which only app/dialog3/DialogFactory, a copy of DialogX's dialog
 * internals that the start doesn't reach, constructs; both name classes that exist nowhere or
 * that README keeps out.
 */
public final class LifecycleCallbackDispatcher implements androidx.lifecycle.LifecycleEventObserver {

    public final int kind;
    public Object target;

    public LifecycleCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        switch (kind) {
            case 3:
                ImageMemoryCache cache = (ImageMemoryCache) target;
                // Runs on every event, not only a particular one.
                cache.updateFragmentVisibility(false);
                break;
            case 4:
                // The handle is released only at destroy; earlier events are ignored.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    DialogBuilder builder = (DialogBuilder) target;
                    com.example.deviceSync.helper.DeviceSyncManager.release(builder.getHandle());
                }
                break;
        }
    }
}
