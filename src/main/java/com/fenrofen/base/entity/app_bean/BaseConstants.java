/*
 * Shared static ints: a preview flag and min/max bounds for RH and T. None is final, so any
 * assignment changes them for every reader.
 */
package com.fenrofen.base.entity.app_bean;

public class BaseConstants {
    public static int FUC_PREVIEW_BOTTOM_BLACK = 0;
    public static int suitableRHMin = 30;
    public static int suitableRHMax = 70;
    public static int suitableTMin = 20;
    public static int suitableTMax = 26;

}
