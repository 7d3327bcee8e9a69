/*
 * Shows a setup guide screen with three radio options, a guide image, a Skip action in the title
 * bar and a Next button. runAfterLoad sets the title, binds the views and routes Skip and Next to
 * BootstrapClickListener with selectors 0 and 1.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class SetupBootstrapActivity extends BaseActivity {
    /**
     * Starts at 1.
     */
    public int mode = 1;

    public RadioButton option1Radio;

    public RadioButton option2Radio;

    public RadioButton option3Radio;

    public TextView nextButton;

    public TextView powerOnDesText;

    public ImageView guideImage;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.ai_analysis_package_instructions));
        // rightText belongs to the BaseActivity title bar; here it is made visible and styled as
        // the Skip action.
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.color_main));
        rightText.setText(getString(R.string.com_skip));
        rightText.setOnClickListener(new BootstrapClickListener(this, 0));
        option1Radio = (RadioButton) findViewById(R.id.rb1);
        option2Radio = (RadioButton) findViewById(R.id.rb2);
        option3Radio = (RadioButton) findViewById(R.id.rb3);
        nextButton = (TextView) findViewById(R.id.tv_next);
        powerOnDesText = (TextView) findViewById(R.id.tv_power_on_des);
        guideImage = (ImageView) findViewById(R.id.guide_imageview);
        nextButton.setOnClickListener(new BootstrapClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setup_bootstrap);
        // runAfterLoad must follow setContentView, because it looks up views in this layout.
        runAfterLoad();
    }
}
