/*
 * Exposes two fixed int values in a shared static array and nothing else.
 */
package app.crop.view;

public abstract class CropAttributes {
    public static final int[] cropAttrs = {2130969531, 2130970120};
}
