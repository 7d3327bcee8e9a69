package com.fenrofen.base.view.widget;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.kongzue.dialogx.util.views.BlurView;

import chip.ChipBackgroundDrawable;
import shape.RoundedPanel;

/**
 * 圆角裁剪
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {

    /**
     * The owner's type must match the shape value, or the cast fails.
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
            case 2: {
                Chip chip = (Chip) owner;
                // A chip without a background drawable gets a fully transparent outline.
                ChipBackgroundDrawable chipDrawable = chip.OoooOoO;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                } else {
                    outline.setAlpha(0.0F);
                }
                break;
            }
            case 3:
                // Uses the panel's configured corner radius in pixels as it is.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((RoundedPanel) owner).params.cornerRadius);
                break;
            default:
                // Any other shape value expects a BlurView owner.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((BlurView) owner).OoooOo0);
                break;
        }
    }
}
