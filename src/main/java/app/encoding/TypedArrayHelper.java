package app.encoding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

/**
 * TypedArrayHelper - Utility class for parsing Android XML TypedArray attributes
 * Handles drawable loading and mode parsing.
 */
public abstract class TypedArrayHelper {
    
    /**
     * Load a Drawable resource from TypedArray at the specified index.
     * 
     * @param context The context for resource access
     * @param attrs The TypedArray containing the attribute
     * @param index The index of the attribute resource
     * @return The loaded Drawable or null if not set
     */
    public static Drawable loadDrawable(Context context, TypedArray attrs, int index) {
        // A missing or non-reference attribute yields 0, which is never a valid resource id.
        int resId = attrs.getResourceId(index, 0);
        if (resId == 0) {
            return null;
        }
        // Throws if the id does not name a drawable resource.
        return context.getDrawable(resId);
    }
    
    /**
     * Helper to get or create the RoundingParams of a GenericDraweeHierarchyBuilder.
     * Ensures the builder's rounding params are never null.
     * 
     * @param apnSaveCallback The builder to get the rounding params from
     * @return The builder's rounding params (may be newly created if was null)
     */
    public static RoundingParams getOrCreateHolder(GenericDraweeHierarchyBuilder apnSaveCallback) {
        // Lazily creates the holder, so repeated calls return the same instance stored on the
        // builder.
        RoundingParams displayOptions = apnSaveCallback.getRoundingParams();
        if (displayOptions == null) {
            displayOptions = new RoundingParams();
            apnSaveCallback.setRoundingParams(displayOptions);
        }
        return displayOptions;
    }
    
    /**
     * Read a Mode from TypedArray.
     * 
     * @param attrs The TypedArray containing the attribute
     * @param index The index of the attribute resource
     * @return The parsed Mode, or null for -1
     * @throws RuntimeException if the attribute is missing or has an unknown value
     */
    public static ScalingUtils.ScaleType readMode(TypedArray attrs, int index) {
        // The default -2 marks a missing attribute; it falls to the default branch and throws,
        // while an explicit -1 means no mode.
        int mode = attrs.getInt(index, -2);
        switch (mode) {
            case -1:
                return null;
            case 0:
                return ScalingUtils.ScaleType.FIT_XY;
            case 1:
                return ScalingUtils.ScaleType.FIT_START;
            case 2:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case 3:
                return ScalingUtils.ScaleType.FIT_END;
            case 4:
                return ScalingUtils.ScaleType.CENTER;
            case 5:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case 6:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case 7:
                return ScalingUtils.ScaleType.FOCUS_CROP;
            case 8:
                return ScalingUtils.ScaleType.FIT_BOTTOM_START;
            default:
                // Also reached for any value outside -1..8, not only for a missing attribute.
                throw new RuntimeException("XML attribute not specified!");
        }
    }
}
