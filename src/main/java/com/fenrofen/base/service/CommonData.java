/*
 * Holds process-wide static fields for screen width, the current context and the application
 * instance.
 */
package com.fenrofen.base.service;

import android.content.Context;

import com.fenrofen.base.app.FenrofenApplication;

public class CommonData {
    public static int ScreenWidth;
    public static Context mNowContext;
    public static FenrofenApplication applicationContext;   //全局 applicationContext
}
