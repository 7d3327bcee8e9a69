/*
 * Captures the arguments of an onCreateView call together with the placeholder FrameLayout that
 * FragmentDelegate.createView returns at once, so the listener's real view fills that frame later
 * or right away.
 */
package app.binder2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

/**
 * Queued action that replaces the content of the frame layout with the view created by the delegate.
 */
public final class ViewInflateAction implements PendingAction {
    public final FrameLayout frameLayout;
    public final LayoutInflater layoutInflater;
    public final ViewGroup container;
    public final Bundle savedState;
    public final FragmentDelegate owner;

    public ViewInflateAction(FragmentDelegate fragmentDelegate, FrameLayout frameLayout, LayoutInflater layoutInflater,
                             ViewGroup container, Bundle savedInstanceState) {
        this.frameLayout = frameLayout;
        this.layoutInflater = layoutInflater;
        this.container = container;
        this.savedState = savedInstanceState;
        Objects.requireNonNull(fragmentDelegate);
        this.owner = fragmentDelegate;
    }

    @Override
    public final int getPriority() {
        // Sits between create (1) and start (4); removePendingActionsFrom(2) drops a trailing
        // inflation and anything after it of equal or higher priority.
        return 2;
    }

    @Override
    public final void run() {
        // Clears the placeholder first, including the Google Play services error views that
        // createView adds when no listener is set.
        frameLayout.removeAllViews();
        frameLayout.addView(owner.listener.onCreateView(layoutInflater, container, savedState));
    }
}
