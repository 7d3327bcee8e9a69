/*
 * Help screen that explains what to do when a device code cannot be found. It shows two bold
 * headings, each followed by its content, rendered as HTML. The next button is handled by
 * MultiActionClickListener index 7.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class NoFindCodeHelpActivity extends BaseActivity {
    public TextView contentText;
    public TextView nextButton;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_device_no_find_code_help));
        this.contentText = (TextView) findViewById(R.id.tv_content);
        this.nextButton = (TextView) findViewById(R.id.tv_next);
        TextView title2 = (TextView) findViewById(R.id.tv_content2);
        // Each heading is wrapped in strong tags, and a double line break separates the first part
        // from the second. The whole string is then parsed into styled text.
        this.contentText.setText(Html.fromHtml("<strong>" + getString(R.string.com_device_no_find_code_help_one) + "</strong>" + getString(R.string.com_device_no_find_code_help_one_content) + "<br><br><strong>" + getString(R.string.com_device_no_find_code_help_two) + "</strong>" + getString(R.string.com_device_no_find_code_help_two_contet)));
        this.nextButton.setOnClickListener(new MultiActionClickListener(this, 7));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before runAfterLoad looks up its views.
        setContentView(R.layout.activity_no_find_code_help);
        runAfterLoad();
    }
}
