package com.fenrofen.base.common;

/**
 * 门铃类型
 *
 */
public class BellType {
    // 1c（相机）
    public static final int BELL_1C = 1;
    // 5c（相机）
    public static final int BELL_5C = 2;
    // 7（门铃）
    public static final int BELL_7 = 3;
}
