/*
 * Shows the message settings screen by inflating its layout when created; it binds no views and
 * keeps no state.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velrizo.smarteye.R;

public class MessageSettingActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_message_setting);
    }
}
