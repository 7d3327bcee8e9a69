/*
 * Waits on layout changes until the container gets a parent. At that point it unregisters itself
 * and reports pendingItem to the owner, so each registration delivers onLayoutReady at most once.
 */
package ui.viewpager;

import android.view.View;
import android.widget.FrameLayout;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ApnSaveCallback owner;
    public final FrameLayout container;
    public final OpenHelperConfig pendingItem;

    public LayoutChangeListener(ApnSaveCallback apnSaveCallback, FrameLayout frameLayout, OpenHelperConfig openHelperConfig) {
        this.owner = apnSaveCallback;
        this.container = frameLayout;
        this.pendingItem = openHelperConfig;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        View view2 = this.container;
        // Layout passes that happen before the container is attached keep the listener registered.
        if (view2.getParent() != null) {
            view2.removeOnLayoutChangeListener(this);
            this.owner.onLayoutReady(this.pendingItem);
        }
    }
}
