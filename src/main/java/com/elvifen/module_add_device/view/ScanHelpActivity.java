/*
 * Sets up the help screen that explains how to scan a device's QR code while adding it. onCreate
 * loads the layout and then calls runAfterLoad, which sets the title and runs initView. initView
 * finds the views and builds a status sentence whose trailing status phrase is drawn in the main
 * color and handled by SpanClickHandler. It also loads the guide image into a circle and, in
 * region-test configuration, shows two numbered steps. The next button is wired to
 * MultiActionClickListener with code 9.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils3;
import app.util.ConfigUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class ScanHelpActivity extends BaseActivity {
    public ImageView sketchImage;
    /**
     * 下一步
     */
    public TextView nextButton;
    public TextView beSureStatus;
    /**
     * 设备通电状态设置1
     */
    public TextView powerOnTitle;
    /**
     * 设备通电状态设置2
     */
    public TextView powerOnTitle2;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_help);
        // This must run after setContentView, because initView looks up its views in that layout,
        // and findViewById would return null before it.
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_add_scan_qrcode));
        initView();
    }

    public void initView() {
        nextButton = (TextView) findViewById(R.id.tv_next);
        beSureStatus = (TextView) findViewById(R.id.tv_be_sure_status);
        powerOnTitle = (TextView) findViewById(R.id.tv_power_on_title);
        powerOnTitle2 = (TextView) findViewById(R.id.tv_power_on_title2);
        sketchImage = (ImageView) findViewById(R.id.sdv_sketch);


        String devBtSearch = getResources().getString(R.string.add_bt_searching_in_status);
        // The full sentence is the lead-in text followed by the status text, so the status phrase
        // always sits at the end.
        String devBtSearchIn = getResources().getString(R.string.add_bt_searching_in) + devBtSearch;

        // The status part of the text is clickable and drawn in the main color
        SpanClickHandler operaBtnClick = new SpanClickHandler(this, 2);
        // The prefix is everything before the first occurrence of the status text. If the lead-in
        // also contains that text, the span lands on the earlier copy instead.
        String prefix = devBtSearchIn.substring(0, devBtSearchIn.indexOf(devBtSearch));
        SpannableStringBuilder devBtSearchBuilder = new SpannableStringBuilder();
        devBtSearchBuilder.append(prefix).append(devBtSearchIn.substring(devBtSearchIn.indexOf(devBtSearch)));
        // For example, a 10-character prefix and a 9-character status give a span over characters
        // 10 to 19. The exclusive flags stop the span from growing over text inserted at its
        // edges.
        devBtSearchBuilder.setSpan(operaBtnClick, prefix.length(), devBtSearch.length() + prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = getResources().getColor(R.color.color_main);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        devBtSearchBuilder.setSpan(colorSpan, prefix.length(), devBtSearch.length() + prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a link movement method, the TextView does not route touches to click spans
        // inside its text.
        beSureStatus.setMovementMethod(LinkMovementMethod.getInstance());
        beSureStatus.setText(devBtSearchBuilder);
        CommonUtils3.loadCircleResource(sketchImage,R.drawable.ic_scan_guide);
        // In region-test mode the second title is made visible, and the two titles are prefixed
        // "1." and "2.". Otherwise both keep their text and visibility from the layout.
        if (ConfigUtils.isRegionTest())
        {
            powerOnTitle2.setVisibility(View.VISIBLE);
            powerOnTitle.setText("1." + getString(R.string.add_scan_code_add_device));
            powerOnTitle2.setText("2." + getString(R.string.add_instructions_scan_code));
        }
        nextButton.setOnClickListener(new MultiActionClickListener(this, 9));

    }

}
