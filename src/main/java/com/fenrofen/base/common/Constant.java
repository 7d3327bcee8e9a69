package com.fenrofen.base.common;

import android.content.res.Resources;

/**
 * App-wide values: the screen size in pixels and density, the address prefix of the product pictures of the
 * add-device lists, and the device type chosen there.
 */
public class Constant {
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int height = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
    /** Prefix of the product picture addresses; nothing in this build sets it, so it stays "". */
    public static String imgPreview = "";
    public static int deviceType;
}
