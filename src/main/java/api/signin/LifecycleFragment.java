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

import com.elvifen.module_add_device.view.CameraSettingItemHost;

/**
 * A headless fragment that forwards its lifecycle events to registered callbacks, one callback per
 * key.
 */
public final class LifecycleFragment extends Fragment implements LifecycleHost {
    /**
     * A weak map, so that entries do not keep their keys reachable after they are no longer used.
     */
    public static final WeakHashMap instances = new WeakHashMap();
    public final CameraSettingItemHost lifecycleHelper = new CameraSettingItemHost(17);

    @Override
    public final void addCallback(String key, ToastUtil callback) {
        this.lifecycleHelper.addCallback(key, callback);
    }

    @Override
    public final ToastUtil getCallback(Class type, String key) {
        // type.cast throws ClassCastException if the stored callback is of a different class, and
        // returns null when the key is absent.
        return (ToastUtil) type.cast(((Map) this.lifecycleHelper.callbacks).get(key));
    }

    @Override
    public final void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        super.dump(prefix, descriptor, writer, args);
        Iterator iterator = ((Map) this.lifecycleHelper.callbacks).values().iterator();

        while(iterator.hasNext()) {
            ((ToastUtil) iterator.next()).getClass();
        }

    }

    @Override
    public final Activity getHostActivity() {
        return this.getActivity();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator iterator = ((Map) this.lifecycleHelper.callbacks).values().iterator();

        while(iterator.hasNext()) {
            ((ToastUtil) iterator.next()).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraSettingItemHost helper = this.lifecycleHelper;
        helper.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CameraSettingItemHost helper = this.lifecycleHelper;
        // The helper state is updated before the callbacks are walked. Values used here: 2
        // started, 3 resumed, 4 stopped, 5 destroyed.
        helper.state = 5;
        helper = this.lifecycleHelper;
        Iterator iterator = ((Map) helper.callbacks).values().iterator();

        while(iterator.hasNext()) {
            ((ToastUtil) iterator.next()).getClass();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        CameraSettingItemHost helper = this.lifecycleHelper;
        helper.state = 3;
        helper = this.lifecycleHelper;
        Iterator iterator = ((Map) helper.callbacks).values().iterator();

        while(iterator.hasNext()) {
            ((ToastUtil) iterator.next()).onResume();
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CameraSettingItemHost helper = this.lifecycleHelper;
        helper.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        CameraSettingItemHost helper = this.lifecycleHelper;
        helper.state = 2;
        helper = this.lifecycleHelper;
        Iterator iterator = ((Map) helper.callbacks).values().iterator();

        while(iterator.hasNext()) {
            ((ToastUtil) iterator.next()).onStart();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        CameraSettingItemHost helper = this.lifecycleHelper;
        helper.state = 4;
        helper = this.lifecycleHelper;
        Iterator iterator = ((Map) helper.callbacks).values().iterator();

        while(iterator.hasNext()) {
            ((ToastUtil) iterator.next()).onStop();
        }

    }
}
