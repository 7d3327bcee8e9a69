/*
 * Treats a call within 500 ms of the previous call as a double click. The timestamp updates on
 * every call, so a steady rapid series keeps returning true.
 */
package com.fenrofen.base.util;

public class NoDoubleClickUtil {
    private static final int SPACE_TIME = 500;
    private static long lastClickTime;

    /**
     * 是否快速点击
     */
    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        if (currentTime - lastClickTime <= SPACE_TIME) {
            isClick2 = true;

        } else {
            isClick2 = false;
        }
        lastClickTime = currentTime;
        return isClick2;
    }

    /**
     * 初始化时间
     */
    public static void initLastClickTime() {
        lastClickTime = 0L;
    }
}
