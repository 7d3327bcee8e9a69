/*
 * Shows a static guide layout under the desiccant guide title. It reads no extras and keeps no
 * state, so it needs no arguments to open.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * How to replace the desiccant; opened from DesiccantActivity (DesiccantClickListener mode 1).
 */
public class DesiccantGuideActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desiccant_guide);
        setTitle2(getString(R.string.desiccant_guide));
    }
}
