/*
 * Dismiss handler picked by type: 0 tells a ScaleRuleCallback that the popup closed, and any other
 * value sets the SceneFragment's activity window alpha back to 1.0, fully opaque.
 */
package com.dormelin.weeye.view.pop;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fenrofen.scene.view.fragment.SceneFragment;

public final class PopDismissListener implements PopupWindow.OnDismissListener {
    public final Object target;
    public final int type;

    public PopDismissListener(Object object, int id) {
        super();
        this.type = id;
        this.target = object;
        return;
    }

    @Override
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                ((ScaleRuleCallback) this.target).onPopDismissed();
                break;
            default:
                SceneFragment fragment = (SceneFragment) this.target;
                // The fragment must still be attached when the popup closes, or requireActivity
                // throws IllegalStateException.
                WindowManager.LayoutParams params = fragment.requireActivity().getWindow().getAttributes();
                params.alpha = 1.0F;
                fragment.requireActivity().getWindow().setAttributes(params);
                break;
        }
        return;
    }
}
