package app.binder2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvifen.module_add_device.view.ClickDispatcher;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.zac;

import java.util.LinkedList;

import app.callback11.CallbackRouter;

/**
 * Base class that forwards fragment lifecycle calls to a delegate, queueing calls made before the delegate has been
 * initialized, and creates the fragment's view hierarchy.
 */
public abstract class FragmentDelegate {
    // Null until the delegate is initialized. Until then, lifecycle calls are queued in pendingActions and the
    // incoming state is kept in savedState.
    public LifecycleListener listener;
    // Pending actions we need to queue until the delegate is ready.
    public LinkedList pendingActions;
    // State merged from the queued calls while the delegate is not ready.
    public Bundle savedState;
    // Handed to dispatch() while the delegate is not yet initialized.
    public final CallbackRouter dispatcher = new CallbackRouter(this, 1);

    /**
     * Builds the fragment's root frame at once; the delegate's own view is added later by
     * ViewInflateAction, which replaces whatever this method put inside the frame.
     */
    public final FrameLayout createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mFrameLayout = new FrameLayout(inflater.getContext());
        // Queued before the fallback check, so when the delegate is already initialized the action
        // runs immediately, fills the frame, and listener is non-null for the check below.
        queueAction(savedInstanceState, new ViewInflateAction(this, mFrameLayout, inflater, container,
                savedInstanceState));
        // Only while the delegate is still uninitialized does the frame show an error title, plus
        // a resolution button when an intent exists; this content is removed once the queued
        // inflate action runs.
        if (listener == null) {
            GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
            Context context  = mFrameLayout.getContext();
            int isGooglePlayServicesAvailable = instance.isGooglePlayServicesAvailable(context);
            String errorTitle = zac.zac(context, isGooglePlayServicesAvailable);
            String errorActionText = zac.zab(context, isGooglePlayServicesAvailable);
            LinearLayout linearLayout = new LinearLayout(mFrameLayout.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            linearLayout.setLayoutParams(layoutParams);
            mFrameLayout.addView(linearLayout);
            TextView textView = new TextView(mFrameLayout.getContext());
            textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            textView.setText(errorTitle);
            linearLayout.addView(textView);
            Intent errorResolutionIntent = instance.getErrorResolutionIntent(context, isGooglePlayServicesAvailable, null);
            // No resolution intent means only the title is shown, with no action button.
            if (errorResolutionIntent != null) {
                Button button = new Button(context);
                // A fixed platform id lets the button be found by id later.
                button.setId(android.R.id.button1);
                button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                button.setText(errorActionText);
                linearLayout.addView(button);
                button.setOnClickListener(new ClickDispatcher(15,context,errorResolutionIntent,false));
            }
        }
        return mFrameLayout;
    }

    /**
     * Supplies the dispatcher to the subclass implementation.
     *
     * @param dispatcher dispatcher of this delegate.
     */
    public abstract void dispatch(CallbackRouter dispatcher);

    /**
     * Removes queued actions from the end of the queue while their priority is at least the given one.
     */
    public final void removePendingActionsFrom(int priority) {
        // Remove actions from the end while their priority is not lower than the given one.
        while (!pendingActions.isEmpty() && ((PendingAction) pendingActions.getLast()).getPriority() >= priority) {
            pendingActions.removeLast();
        }
    }

    /**
     * Queues an action for execution once the delegate is initialized. If the delegate is already initialized this
     * just runs the action, not queueing it. Additionally the given state bundle is cloned or merged into the saved
     * state.
     *
     * @param savedInstanceState Current state bundle to save, if applicable.
     * @param action             Pending action to queue for execution.
     */
    public final void queueAction(Bundle savedInstanceState, PendingAction action) {
        // If we are initialized, just immediately run the action, don't queue it!
        if (listener != null) {
            action.run();
        } else {
            // Initialize pending actions if this is the first one.
            if (pendingActions == null) {
                pendingActions = new LinkedList();
            }
            // Add the lifecycle action to our pending list.
            pendingActions.add(action);
            // Save a clone of the current state bundle, or merge it into the one already saved.
            if (savedInstanceState != null) {
                // The first bundle is cloned so later changes by the caller do not reach the saved
                // copy; later bundles overwrite matching keys in it.
                if (savedState == null) {
                    savedState = (Bundle) savedInstanceState.clone();
                } else {
                    savedState.putAll(savedInstanceState);
                }
            }
            // Hand the dispatcher to the subclass while uninitialized.
            dispatch(dispatcher);
        }
    }
}
