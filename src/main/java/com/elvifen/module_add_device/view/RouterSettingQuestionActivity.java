/*
 * Shows the router-setting question screen and builds one styled remark for tv_remarks. The remark
 * is appended in three pieces to a single SpannableStringBuilder: a red star, the tip label with a
 * colon, and the tip description. Each piece gets its own colour span and size span over exactly
 * its own characters, with ranges taken from running sums of the earlier pieces' lengths. So the
 * pieces must be appended in this order.
 */
package com.elvifen.module_add_device.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.util.DisplayUtils;

public class RouterSettingQuestionActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_setting_question);
        setTitle2(getResources().getString(R.string.com_add_device_select_wifi_common_set_rounter));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //1.先添加一个*号,进行特殊显示
        String x = "* ";
        builder.append(x);
        // The star piece "* " is two characters, so this span covers [0, 2); EXCLUSIVE_EXCLUSIVE
        // keeps later appended text from extending it.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB2929")), 0, x.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan's int constructor takes pixels, so the 14sp size is converted for this
        // context before use.
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(this, 14.0F)), 0, x.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //2.显示Tips
        String tips = getString(R.string.com_add_device_tip) + " : ";
        builder.append(tips);
        // The label starts right after the star; for example, a three-character tip string makes
        // tips six characters with " : ", giving the range [2, 8).
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_title)), x.length(), x.length() + tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(this, 14.0F)), x.length(), x.length() + tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //3.显示Tips
        String desc = getString(R.string.com_add_device_tip_des);
        builder.append(desc);
        // The description runs from the end of the label to the end of the builder; continuing the
        // example, [8, 8 + desc.length()).
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), x.length() + tips.length(), x.length() + tips.length() + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // At 12sp the description is drawn smaller than the 14sp star and label.
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(this, 12.0F)), x.length() + tips.length(), x.length() + tips.length() + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv_remarks = findViewById(R.id.tv_remarks);
        // Setting the builder itself, not its string, keeps the spans on screen.
        tv_remarks.setText(builder);

    }
}
