package com.fenrofen.base.util.ui_manager;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Hooks for per-variant UI changes; every method here does nothing yet.
 */
public class CustomUi_3 {
    public static void loginActivity(Activity activity, View view) {
        //add custom view
    }

    public static void cameraSettingActivity(Activity activity, View view) {
        //change some style of activity
    }

    public static void accountFragment(Fragment fragment, View view) {
        //add custom view
    }

    public static void mainActivity(Activity activity, View view) {
        //add custom view
    }

    public static void messageSquareFragment(Fragment fragment, View view) {
        //change some style of fragment
    }

    public static void setToolBar(Activity activity, View view) {
        //set custom view for toolbar as you like
    }
}
