package com.dormelin.weeye.view.activity.setting.photography;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * The help page that the time-lapse album's title opens ("type" 0, the only type any screen
 * passes): the time-lapse photography notes, the same texts that AddPhotographyTaskActivity's
 * title help shows in its dialog.
 */
public class CameraFAQActivity extends BaseActivity {

    public int type;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type", 0);
        }
        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(getString(R.string.device_hunt_task_newly_shot_infor_1) + "\n\n"
                + getString(R.string.device_hunt_task_newly_shot_infor_2));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
        setTitle2(getString(R.string.com_help));
    }
}
