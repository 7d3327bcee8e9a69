/*
 * Base for objects that follow an Activity's lifecycle through a headless host fragment.
 * getFragment finds or creates that fragment: a support zzd for a FragmentActivity, otherwise a
 * platform LifecycleFragment. It caches the fragment weakly per activity, so repeat calls return
 * the same instance even before the add transaction has run. Subclasses are built with that host,
 * override the no-op hooks they need and reach the activity through getActivity.
 */
package api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class LifecycleCallback {
    /**
     * Always the SeekBarListener given to the constructor; getActivity casts it back.
     */
    public final Object host;

    public LifecycleCallback(SeekBarListener seekBarListener) {
        this.host = seekBarListener;
    }

    /**
     * Looks first in the weak cache, then in the fragment manager by tag, and otherwise adds a new
     * fragment, so at most one host fragment is added per activity while the cache entry lives.
     */
    public static SeekBarListener getFragment(Activity activity) {
        zzd supportFragment;
        LifecycleFragment fragment;
        Preconditions.checkNotNull(activity, "Activity must not be null");
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            WeakHashMap weakHashMap = com.google.android.gms.common.api.internal.zzd.OoooOOO;
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            WeakHashMap weakHashMap2 = com.google.android.gms.common.api.internal.zzd.OoooOOO;
            // Values are weak references: a fragment that has been collected yields null here and
            // falls through to the fragment-manager lookup.
            WeakReference weakReference = (WeakReference) weakHashMap2.get(fragmentActivity);
            if (weakReference != null) {
                zzd zzdVar = (zzd) weakReference.get();
                if (zzdVar != null) {
                    return zzdVar;
                }
            }
            try {
                supportFragment = (zzd) supportFragmentManager.findFragmentByTag("SLifecycleFragmentImpl");
                // A fragment that is being removed counts as absent, so a fresh one is added
                // rather than one that is about to detach being handed out.
                if (supportFragment == null || supportFragment.isRemoving()) {
                    supportFragment = new zzd();
                    // Commits the add even after state is saved; the commit runs asynchronously,
                    // so until it does only the cache below returns this fragment.
                    supportFragmentManager.beginTransaction()
                            .add(supportFragment, "SLifecycleFragmentImpl")
                            .commitAllowingStateLoss();
                }
                weakHashMap2.put(fragmentActivity, new WeakReference(supportFragment));
                return supportFragment;
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
            }
        }
        // A plain Activity uses the platform FragmentManager and its own cache, kept apart from
        // the support-library path above.
        WeakHashMap weakHashMap3 = LifecycleFragment.instances;
        WeakReference weakReference2 = (WeakReference) weakHashMap3.get(activity);
        if (weakReference2 != null) {
            LifecycleFragment lifecycleFragment = (LifecycleFragment) weakReference2.get();
            if (lifecycleFragment != null) {
                return lifecycleFragment;
            }
        }
        try {
            fragment = (LifecycleFragment)
                    activity.getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
            if (fragment == null || fragment.isRemoving()) {
                fragment = new LifecycleFragment();
                activity
                        .getFragmentManager()
                        .beginTransaction()
                        .add(fragment, "LifecycleFragmentImpl")
                        .commitAllowingStateLoss();
            }
            weakHashMap3.put(activity, new WeakReference(fragment));
            return fragment;
        } catch (ClassCastException e2) {
            throw new IllegalStateException(
                    "Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl", e2);
        }
    }

    public final Activity getActivity() {
        Activity activity = ((SeekBarListener) this.host).getLifecycleActivity();
        // Throws NullPointerException if the host is no longer attached to an activity, so call
        // this only while the lifecycle is active.
        Preconditions.checkNotNull(activity);
        return activity;
    }

    /**
     * The only abstract hook; the other lifecycle methods below default to doing nothing.
     */
    public abstract void onDestroy();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }
}
