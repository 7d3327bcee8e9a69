/*
 * Keeps one lifecycle callback per activity, registered under the tag TaskOnStopCallback, that
 * holds weak references to CompletionCallbacks and cancels every one still reachable when
 * onDestroy runs. get returns the registered instance or creates one, and callers then add their
 * callbacks with addCallback.
 */
package tasks;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import api.signin.LifecycleCallback;
import api.signin.LifecycleFragment2;

public final class OnStopCallback extends LifecycleCallback
{
    public final ArrayList callbacks = new ArrayList();

    public OnStopCallback(LifecycleFragment2 lifecycleFragment2)
    {
        super(lifecycleFragment2);
        // Registration happens in the constructor, so creating an instance is enough for get to
        // find it.
        lifecycleFragment2.addCallback("TaskOnStopCallback", this);
    }

    public static OnStopCallback get(Activity activity)
    {
        LifecycleFragment2 fragment = getFragment(activity);
        // Locking the fragment makes lookup and creation one step, so two concurrent calls to get
        // cannot register two callbacks.
        synchronized (fragment)
        {
            OnStopCallback onStopCallback = (OnStopCallback) fragment.getCallbackOrNull(OnStopCallback.class, "TaskOnStopCallback");
            OnStopCallback callback;
            if (onStopCallback == null)
            {
                callback = new OnStopCallback(fragment);
            } else
            {
                callback = onStopCallback;
            }
            return callback;
        }
    }

    @Override
    public final void onDestroy()
    {
        ArrayList arraylist = callbacks;
        synchronized (arraylist)
        {
            // Weak references let callbacks no longer used elsewhere be garbage-collected; cleared
            // ones are skipped.
            for (WeakReference weakreference : (ArrayList<WeakReference>) arraylist)
            {
                CompletionCallback completioncallback = (CompletionCallback)weakreference.get();
                if (completioncallback != null)
                {
                    completioncallback.cancel();
                }
            }
            // Dropping the references means a later onDestroy does not cancel them again.
            arraylist.clear();
        }
    }

    public final void addCallback(CompletionCallback completioncallback)
    {
        ArrayList arraylist = callbacks;
        synchronized (arraylist)
        {
            arraylist.add(new WeakReference(completioncallback));
        }
    }
}
