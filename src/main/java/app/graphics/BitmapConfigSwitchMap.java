/*
 * Builds a lookup table from Bitmap.Config ordinals to small case numbers, so code can switch on a
 * config by indexing this array with the config's ordinal. The table is filled once in the static
 * initializer and then published. Any config not listed below keeps the default 0.
 */
package app.graphics;

import android.graphics.Bitmap;

public abstract class BitmapConfigSwitchMap {

    public static final int[] $SwitchMap$android$graphics$Bitmap$Config;

    // Constants missing on the running platform are skipped.
    static {
        // Sized from values() at runtime, so every ordinal on the running platform has a slot; for
        // example, ARGB_8888 gets case 1 and ALPHA_8 gets case 2.
        int[] ordinals = new int[Bitmap.Config.values().length];
        try {
            ordinals[Bitmap.Config.ARGB_8888.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Bitmap.Config.ALPHA_8.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Bitmap.Config.ARGB_4444.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Bitmap.Config.RGB_565.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Bitmap.Config.RGBA_F16.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Bitmap.Config.RGBA_1010102.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Bitmap.Config.HARDWARE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every listed entry has been tried.
        $SwitchMap$android$graphics$Bitmap$Config = ordinals;
    }
}
