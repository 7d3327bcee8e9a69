/*
 * Handles back presses for a fragment or activity owner, with the behaviour chosen by type. Type 0
 * reloads the fragment through onLazyLoad instead of going back. Type 1 ignores the press on the
 * cloud pay success page and otherwise passes it on, and any other type always passes it on.
 */
package app.ui;

import com.fenrofen.base.base.NewBaseFragment;
import com.fenrofen.base.base.activity.BaseActivity;

import app.playback.ui.BaseAnimActivity;
import app.playback.ui.BaseLoadingActivity;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int type;
    public final Object owner;

    public BackPressCallback(BaseLoadingActivity owner, int type) {
        // Starts enabled, so it intercepts back presses as soon as it is registered.
        super(true);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (type) {
            case 0:
                ((NewBaseFragment) owner).onLazyLoad();
                return;
            case 1:
                BaseActivity activity = (BaseActivity) owner;
                if (!activity.isCloudPaySuccessPage()) {
                    // While it is disabled the dispatcher skips this callback; otherwise the
                    // nested onBackPressed would re-enter handleOnBackPressed without end.
                    setEnabled(false);
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
                return;
            default:
                // Disable this callback so the dispatcher falls through to the default handling
                ComponentActivity launcher = (BaseAnimActivity) owner;
                setEnabled(false);
                launcher.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
                return;
        }
    }

    public BackPressCallback(NewBaseFragment owner, boolean enabled) {
        super(enabled);
        this.type = 0;
        this.owner = owner;
    }
}
