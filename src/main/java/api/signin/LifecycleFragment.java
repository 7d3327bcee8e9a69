/*
 * Headless platform Fragment that relays its lifecycle to LifecycleCallback objects held by key in
 * the helper's first map. Start, resume, stop and destroy set the helper's count to 2, 3, 4 and 5,
 * then call the matching method on every callback. Create and save-state are passed to the
 * helper's own dispatch methods. Activity results go to every callback. getCallback looks a
 * callback up by key and casts it to the requested type.
 */
package api.signin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import com.elvifen.module_add_device.view.ChimeClickListener;

public final class LifecycleFragment extends Fragment implements LifecycleHost {
    /**
     * One static map shared by every fragment. Its weak keys let entries disappear once the keys
     * are otherwise unreachable.
     */
    public static final WeakHashMap instances = new WeakHashMap();
    /**
     * Helper built with argument 17. Its first map holds the callbacks, and its count field tracks
     * the last lifecycle stage reached.
     */
    public final ChimeClickListener lifecycleHelper = new ChimeClickListener(17);

    @Override
    public final void addCallback(String key, LifecycleCallback callback) {
        this.lifecycleHelper.addCallback(key, callback);
    }

    @Override
    public final LifecycleCallback getCallback(Class type, String key) {
        // Returns null when no callback is stored under the key, and Class.cast throws
        // ClassCastException when the stored one is of another type.
        return (LifecycleCallback) type.cast(((Map) this.lifecycleHelper.first).get(key));
    }

    @Override
    public final void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        super.dump(prefix, descriptor, writer, args);
        Iterator iterator = ((Map) this.lifecycleHelper.first).values().iterator();

        while(iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).getClass();
        }

    }

    @Override
    public final Activity getHostActivity() {
        return this.getActivity();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The platform handling runs first. Then each callback receives the same request code,
        // result code and Intent, in the map's iteration order.
        super.onActivityResult(requestCode, resultCode, data);
        Iterator iterator = ((Map) this.lifecycleHelper.first).values().iterator();

        while(iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChimeClickListener helper = this.lifecycleHelper;
        // Creation, including any restored Bundle, is handed to the helper rather than looped over
        // here.
        helper.dispatchCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ChimeClickListener helper = this.lifecycleHelper;
        // The count is set before the loop, so any callback that reads the helper already sees
        // stage 5.
        helper.count = 5;
        helper = this.lifecycleHelper;
        Iterator iterator = ((Map) helper.first).values().iterator();

        while(iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).onDestroy();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        ChimeClickListener helper = this.lifecycleHelper;
        // Stage 3 is set before callbacks run, matching the order used in the other lifecycle
        // methods.
        helper.count = 3;
        helper = this.lifecycleHelper;
        Iterator iterator = ((Map) helper.first).values().iterator();

        while(iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).onResume();
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ChimeClickListener helper = this.lifecycleHelper;
        // Saving state is delegated to the helper, the same way creation is.
        helper.dispatchSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ChimeClickListener helper = this.lifecycleHelper;
        // Stage 2 is recorded before the callbacks are started.
        helper.count = 2;
        helper = this.lifecycleHelper;
        Iterator iterator = ((Map) helper.first).values().iterator();

        while(iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).onStart();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        ChimeClickListener helper = this.lifecycleHelper;
        // Stage 4 is recorded before the callbacks are stopped.
        helper.count = 4;
        helper = this.lifecycleHelper;
        Iterator iterator = ((Map) helper.first).values().iterator();

        while(iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).onStop();
        }

    }
}
