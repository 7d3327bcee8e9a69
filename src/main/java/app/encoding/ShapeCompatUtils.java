package app.encoding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;


public abstract class ShapeCompatUtils {

    /**
     * Any value other than 1, including negatives, yields the same treatment as 0.
     */
    public static CornerTreatment createCornerTreatment(int i) {
        switch (i) {
            case 0:
                return new RoundedCornerTreatment();
            case 1:
                return new CutCornerTreatment();
            default:
                return new RoundedCornerTreatment();
        }
    }

    /**
     * Backgrounds that are not MaterialShapeDrawable are left untouched.
     */
    public static void setInterpolation(ViewGroup fromView, float interpolation) {
        Drawable background0 = fromView.getBackground();
        if (background0 instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable background = (MaterialShapeDrawable) background0;
            background.setInterpolation(interpolation);
        }
    }

    /**
     * Skipped entirely when the drawable has no shadow settings or they are disabled.
     */
    public static void updateParentShadowOffsets(View view, MaterialShapeDrawable materialShapeDrawable) {
        if (!materialShapeDrawable.isElevationOverlayEnabled()) {
            return;
        }

        // Adds one value per View ancestor; the walk stops at the first parent that is not a View,
        // such as the view root.
        float sum = 0;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            sum += ViewCompat.getElevation(parentView);
            parent = parent.getParent();
        }

        // Only a changed total triggers the refresh call, which avoids redundant redraws during
        // repeated layout passes.
        if (materialShapeDrawable.getParentAbsoluteElevation() != sum) {
            materialShapeDrawable.setParentAbsoluteElevation(sum);
        }
    }

    /**
     * Backgrounds that are not MaterialShapeDrawable are ignored.
     */
    public static void updateGroupShadowOffset(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            updateParentShadowOffsets(viewGroup, (MaterialShapeDrawable) background);
        }
    }
}
