/*
 * Numbers the data-binding variables; DataBinderMapperImpl.convertBrIdToString maps each number
 * back to its name.
 */
package com.dormelin.weeye;

public class BR {
    public static final int _all = 0;

    public static final int cameraInfo = 1;

    public static final int params = 2;

    public static final int status = 3;
}
