/*
 * Shows a tip screen for lock calibration: onCreate inflates the layout and then calls
 * runAfterLoad, which sets the title and hands clicks on the next button to a ClickDispatcher
 * built with this activity and the code 22.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class LockAutoCorrectTipActivity extends BaseActivity {
    @BindView(R.id.tv_next) AppCompatTextView tv_next;
    public static final int DEFAULT_VALUE = 0;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_correct_tip);
        runAfterLoad();
    }


    @Override public void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_lock_calibration));
        tv_next.setOnClickListener(new ClickDispatcher(this, 22));
    }
}
