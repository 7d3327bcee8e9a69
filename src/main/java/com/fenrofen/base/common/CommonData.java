/*
 * Static holders shared process-wide; each is null or 0 until some caller assigns it.
 */
package com.fenrofen.base.common;

import android.content.Context;

import com.fenrofen.base.app.FenrofenApplication;

/**
 * 全局共享数据
 *
 */
public class CommonData {
    public static Context mNowContext;
    public static FenrofenApplication applicationContext;
    public static int ScreenWidth;
}
