/*
 * Opens the camera test layout with the status bar helper applied first, and hands the main view's
 * window-inset handling to a CallbackDispatcher built with code 22.
 */
package com.dormelin.weeye.view.activity.debug;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;


import app.text2.StatusBarHelper;

public class TestCameraActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply(this);
        setContentView(R.layout.activity_test_camera);
        View mainView = findViewById(R.id.main);
        // The same dispatcher class is used with code 23 in the time-lapse test screen.
        CallbackDispatcher listener = new CallbackDispatcher(22);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(mainView, listener);
    }
}
