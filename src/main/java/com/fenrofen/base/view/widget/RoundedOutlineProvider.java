package com.fenrofen.base.view.widget;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;



/**
 * 圆角裁剪
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {

    /**
     * The owner's type must match the shape value (0 FourFrameLayout, 1 MultiFrameLayout), or the
     * cast fails.
     */
    public final int shape;
    public final Object owner;

    public RoundedOutlineProvider(Object owner, int shape) {
        super();
        this.shape = shape;
        this.owner = owner;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (shape) {
            case 0:
                // Rounds the outline with a 4 dp radius, converted to pixels using the owner's
                // display metrics.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, ((FourFrameLayout) owner).getResources().getDisplayMetrics()));
                break;
            case 1:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, ((MultiFrameLayout) owner).getResources().getDisplayMetrics()));
                break;
            default:
                // Kinds 2-4 (Chip, RoundedPanel, BlurView) belonged to library code that sets its
                // own outline; only FourFrameLayout (0) and MultiFrameLayout (1) use this class.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, view.getResources().getDisplayMetrics()));
                break;
        }
    }
}
