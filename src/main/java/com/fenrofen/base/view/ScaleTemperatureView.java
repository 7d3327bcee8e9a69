/*
 * Lays out a horizontal thermometer scale sized from the screen width and moves an indicator image
 * along it to show a temperature. It also fills in Celsius and Fahrenheit readouts and a cold,
 * moderate or hot description. initViews inflates the layout and stores the scale width, the
 * usable span and the indicator width in fields. setTemperature reads those fields to place the
 * indicator, so initViews has to run before it. The indicator stays hidden until the first
 * temperature arrives.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseConstants;

import java.util.Locale;

import app.core.DensityUtil;

import app.guide.ScrollRunnable;

public class ScaleTemperatureView extends RelativeLayout {
    public ImageView indicatorImage;
    /**
     * Pixel span of the scale image that maps to the 60-degree range; set by initViews and read by
     * setTemperature.
     */
    public float scaleOffset = 0;
    public float scaleWidth = 0;
    public float indicatorWidth = 0;

    public ScaleTemperatureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ScaleTemperatureView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Sizes each part from the screen width so the scale keeps the same proportions on any screen;
     * e.g. a 1080 px screen at density 3 gives a rule height of (1080 - 144) * 67 / 638 = 98 px.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_thermomeher, this);
        this.indicatorImage = (ImageView) findViewById(R.id.img_ter_indicator);
        View findViewById = findViewById(R.id.rought_rule_layout);
        LayoutParams layoutParams = (LayoutParams) findViewById.getLayoutParams();
        layoutParams.height = (int) ((((float) ((DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(48, getContext())))) * 67.0f) / 638.0f);
        findViewById.setLayoutParams(layoutParams);
        ImageView ImageView = findViewById(R.id.img_termp);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) ImageView.getLayoutParams();
        // The scale image is 1.2 times the width left after taking 48 dp and 96 dp off the screen
        // width, and its height keeps a 62:822 ratio to that width.
        layoutParams2.width = (int) (((double) (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(48, getContext()) - DensityUtil.dp2px(96, getContext()))) * 1.2d);
        layoutParams2.height = (int) ((((float) layoutParams2.width) * 62.0f) / 822.0f);
        ImageView.setLayoutParams(layoutParams2);
        this.scaleWidth = (float) layoutParams2.width;
        // Takes 56/822 of the width off the end; with a width of 822 px the range spans 766 px.
        this.scaleOffset = this.scaleWidth - ((this.scaleWidth * 56.0f) / 822.0f);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) this.indicatorImage.getLayoutParams();
        // The indicator is sized from the rule layout height rather than from the scale image, and
        // its width is 13/60 of its height.
        layoutParams3.height = (int) ((((float) layoutParams.height) * 60.0f) / 62.0f);
        layoutParams3.width = (int) ((((float) layoutParams3.height) * 13.0f) / 60.0f);
        this.indicatorWidth = (float) layoutParams3.width;
        // GONE until setTemperature makes it VISIBLE.
        this.indicatorImage.setVisibility(8);
        // When this flag is 1, the three description labels switch to the white font colour.
        if (BaseConstants.FUC_PREVIEW_BOTTOM_BLACK == 1) {
            ((TextView) findViewById(R.id.title_tem_desc)).setTextColor(getResources().getColor(R.color.font_white));
            ((TextView) findViewById(R.id.title_tem_fahrenheit_desc)).setTextColor(getResources().getColor(R.color.font_white));
            ((TextView) findViewById(R.id.temp_desc)).setTextColor(getResources().getColor(R.color.font_white));
        }
    }

    public void setTemperature(float temperature) {
        // the scale covers -20..40 degrees Celsius
        if (temperature < -20.0f) {
            temperature = -20.0f;
        } else if (temperature > 40.0f) {
            temperature = 40.0f;
        }
        // The readouts below also use the clamped value, so e.g. 50 degrees is shown as 40.0°C and
        // 104.0°F.
        this.indicatorImage.setVisibility(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.indicatorImage.getLayoutParams();
        // Maps the clamped value linearly onto scaleOffset; e.g. 10 degrees with scaleOffset 766
        // gives (10 + 20) * 766 / 60 = 383 px.
        float offset = (temperature - -20.0f) * this.scaleOffset / 60.0f;
        // Adds the 27/822 start inset and subtracts half the indicator width so that the
        // indicator's centre, not its left edge, sits on the value.
        layoutParams.leftMargin = (int) (((this.scaleWidth * 27.0f) / 822.0f) + offset - (this.indicatorWidth / 2.0f));
        this.indicatorImage.setLayoutParams(layoutParams);
        ((TextView) findViewById(R.id.text_tem)).setText(String.format(Locale.CHINA, "%.1f°C", Float.valueOf(temperature)));
        ((TextView) findViewById(R.id.text_tem_fahrenheit)).setText(String.format(Locale.CHINA, "%.1f°F", Float.valueOf((float) ((((double) temperature) * 1.8d) + 32.0d))));
        // Both checks are strict, so a value equal to either threshold counts as moderate.
        TextView textView = (TextView) findViewById(R.id.temp_desc);
        if (temperature < BaseConstants.suitableTMin) {
            textView.setText(getContext().getString(R.string.device_preview_rather_cold));
        } else if (BaseConstants.suitableTMax < temperature) {
            textView.setText(getContext().getString(R.string.device_preview_rather_heat));
        } else {
            textView.setText(getContext().getString(R.string.device_preview_moderate));
        }
        // Posts a ScrollRunnable with this view and the clamped value to a Handler on the current
        // thread, so it runs after this call returns rather than inside it.
        new Handler().post(new ScrollRunnable(this, temperature, 1));
    }
}
