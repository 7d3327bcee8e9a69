package app.core;

import ui.overlay.DrawableUtils;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import app.device.wrapper.TaggedHolder;

public abstract class ThemeAttrs {

    /**
     * A referenced resource is inflated through AppCompatResources first. If the attribute is
     * absent, its id is 0, or inflation returns null, the call falls back to TypedArray.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            // An id of 0 means the value is not a resource reference, such as an inline color.
            if (resourceId != 0) {
                ColorStateList inflate = AppCompatResources.getColorStateList(context, resourceId);
                if (inflate != null) {
                    return inflate;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Same lookup order as getColorStateList. The array is read from taggedHolder.payloadA, which
     * must be a TypedArray or the cast fails.
     */
    public static ColorStateList getColorStateListFromAttr(Context context, TaggedHolder taggedHolder, int i) {
        TypedArray typedArray = (TypedArray) taggedHolder.getPayloadA();
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList inflate = AppCompatResources.getColorStateList(context, resourceId);
                if (inflate != null) {
                    return inflate;
                }
            }
        }
        // The fallback goes through the holder instead of reading the raw TypedArray.
        return taggedHolder.getColorStateListAttr(i);
    }

    /**
     * i2 is the default returned when neither the attribute nor the resolved theme value is a
     * dimension.
     */
    public static int getDimensionPixelSizeFromAttr(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is a theme attribute reference; resolve it against the current theme.
        if (!typedArray.getValue(i, typedValue) || typedValue.type != 2) {
            return typedArray.getDimensionPixelSize(i, i2);
        }
        // A one-element attribute array, so the resolved value is read at index 0.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, i2);
        // The styled array must be recycled. It is released before returning, so it must not be
        // used afterwards.
        obtainStyledAttributes.recycle();
        return dimensionPixelSize;
    }

    /**
     * Resources go through DrawableUtils.loadDrawable first. TypedArray.getDrawable is used when
     * there is no id or loading returns null.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Drawable drawable = DrawableUtils.loadDrawable(resourceId, context);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(i);
    }

    public static boolean isFontScaleLarge(Context context) {
        // A scale of 1.3 or more counts as large. For example, 1.3 returns true and 1.15 returns
        // false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
