/*
 * Receives the forwarded fragment lifecycle calls; FragmentDelegate keeps one in its listener
 * field, and its queued actions call onCreate, onCreateView, onActivityCreated, onStart and
 * onResume on it.
 */
package app.binder2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 生命周期监听
 *
 */
public interface LifecycleListener {
    // Lifecycle methods
    void onCreate(Bundle bundle);

    View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    void onActivityCreated(Activity activity, Bundle bundle, Bundle bundle2);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle bundle);

    void onDestroyView();

    void onDestroy();

    void onLowMemory();
}
