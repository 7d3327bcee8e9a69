/*
 * Reacts to lifecycle events with one of four behaviours chosen by kind. Kind 0 touches an
 * activity's view-model store once and then stops observing. Kind 1 sends each event to an array
 * of generated adapters in two passes that share one call logger. Kind 2 requires the first event
 * to be ON_CREATE and then restores saved-state handles. Any other kind, on destroy, drops the
 * owner's keyed entry and decrements a per-name count. When that count reaches zero outside a
 * configuration change, it clears the named view-model store.
 */
package app.text2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;

import app.zaldavo.CallbackAdapter;

import app.store.ServicePackageAdapter;

import app.viewmodel.ViewModelHelper;

public final class LifecycleCallbackDispatcher implements androidx.lifecycle.LifecycleEventObserver {

    public final int kind;
    /**
     * Holds an activity, an adapter array, a provider or a name string, depending on kind; the
     * no-argument constructor leaves it null.
     */
    public Object target;

    public LifecycleCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Uses the default branch, with a null target.
     */
    public LifecycleCallbackDispatcher() {
        this.kind = 5;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        switch (kind) {
            case 0: {
                androidx.activity.ComponentActivity activity = (androidx.activity.ComponentActivity) target;
                activity.getViewModelStore();
                // The observer removes itself inside the callback, so this branch runs on the
                // first event only.
                activity.getLifecycle().removeObserver(this);
                break;
            }
            case 1:
                new HashMap<>();
                GeneratedAdapter[] creators = (GeneratedAdapter[]) target;
                MethodCallsLogger logger = new MethodCallsLogger();

                // The first pass calls with false and the second with true, so every adapter
                // finishes the first pass before any adapter starts the second.
                for (GeneratedAdapter creator : creators) {
                    creator.callMethods(source, event, false, logger);
                }
                for (GeneratedAdapter creator : creators) {
                    creator.callMethods(source, event, true, logger);
                }
                break;
            case 2:
                // Any other first event throws; for example, ON_START fails with that event named
                // in the message.
                if (event != androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                    String message = "Next event must be ON_CREATE, it was " + event;
                    throw new IllegalStateException(message.toString());
                }
                // Unregisters before restoring, so later events never reach this branch.
                source.getLifecycle().removeObserver(this);
                ((SavedStateHandlesProvider) target).performRestore();
                break;
            default:
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    String key = source.toString();
                    HashMap keyedStores = (HashMap) ViewModelHelper.instances.getTarget();
                    keyedStores.remove(key);
                    CallbackAdapter classCounts = ViewModelHelper.classCounts;
                    String className = (String) target;
                    boolean changing;
                    int count2;
                    // The count is updated under the map's lock. For example, a count of 2 becomes
                    // 1 and is stored, a count of 1 becomes 0 and its entry is removed, and a
                    // missing entry is treated as 0.
                    synchronized (classCounts) {
                        Integer count = (Integer) ((HashMap) classCounts.target).get(className);
                        changing = false;
                        if (count == null) {
                            count2 = 0;
                        } else {
                            count2 = count - 1;
                            if (count2 == 0) {
                                ((HashMap) classCounts.target).remove(className);
                            } else {
                                ((HashMap) classCounts.target).put(className, count2);
                            }
                        }
                    }

                    // Clearing is considered only when no instances remain; a Fragment checks its
                    // host activity, and a fragment with no activity counts as not changing.
                    if (count2 == 0) {
                        if (source instanceof Fragment) {
                            Activity activity = ((Fragment)source).getActivity();
                            if (activity != null) {
                                changing = activity.isChangingConfigurations();
                            }
                        } else if (source instanceof FragmentActivity) {
                            changing = ((FragmentActivity)source).isChangingConfigurations();
                        }

                        if (!changing) {
                            ServicePackageAdapter stores = ViewModelHelper.stores;
                            Object target = (String) this.target;

                            // Looks up the store by name and then removes it from the map,
                            // clearing it only if one was found.
                            ViewModelStore viewModelStore = (ViewModelStore) ((java.util.Map) stores.entries).get(target);
                            stores = ViewModelHelper.stores;
                            ((java.util.Map) stores.entries).remove(target);
                            if (viewModelStore != null) {
                                viewModelStore.clear();
                            }
                        }
                    }
                }
                break;
        }
    }
}
