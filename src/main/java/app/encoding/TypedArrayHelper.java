package app.encoding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import display.ApnSaveCallback;
import display.DisplayOptions;

import modes.ModeConstants;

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
     * Helper to get or create a DisplayOptions for an ApnSaveCallback.
     * Ensures the displayOptions field is never null.
     * 
     * @param apnSaveCallback The ApnSaveCallback to get display options from
     * @return The ApnSaveCallback's display options (may be newly created if was null)
     */
    public static DisplayOptions getOrCreateHolder(ApnSaveCallback apnSaveCallback) {
        // Lazily creates the holder, so repeated calls return the same instance stored on the
        // callback.
        DisplayOptions displayOptions = apnSaveCallback.displayOptions;
        if (displayOptions == null) {
            displayOptions = new DisplayOptions();
            apnSaveCallback.displayOptions = displayOptions;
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
    public static DeviceStateCache readMode(TypedArray attrs, int index) {
        // The default -2 marks a missing attribute; it falls to the default branch and throws,
        // while an explicit -1 means no mode.
        int mode = attrs.getInt(index, -2);
        switch (mode) {
            case -1:
                return null;
            case 0:
                return ModeConstants.MODE_0;
            case 1:
                return ModeConstants.MODE_1;
            case 2:
                return ModeConstants.MODE_2;
            case 3:
                return ModeConstants.MODE_3;
            case 4:
                return ModeConstants.MODE_4;
            case 5:
                return ModeConstants.MODE_5;
            case 6:
                return ModeConstants.MODE_6;
            case 7:
                return ModeConstants.MODE_7;
            case 8:
                return ModeConstants.MODE_8;
            default:
                // Also reached for any value outside -1..8, not only for a missing attribute.
                throw new RuntimeException("XML attribute not specified!");
        }
    }
}
