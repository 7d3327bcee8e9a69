/*
 * Shows a humidity gauge. initViews inflates the layout, sizes the scale strip and scale image
 * from the screen width, and works out travelWidth, the pixel length of the 0–100 range on the
 * image; it also hides the indicator. setHumidity clamps its value to 0–100, then slides the
 * indicator by its left margin along the scale. It also shows "N%RH" and a dry, suitable or humid
 * label from the BaseConstants thresholds, then posts a ScrollRunnable. initViews must run before
 * setHumidity, since indicatorImage and travelWidth are set there.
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

/**
 * 公共控件 湿度刻度绘制
 */
public class ScaleHumidityView extends RelativeLayout {
    /**
     * This stays 0 until initViews runs.
     */
    public float travelWidth;//湿度刻度范围长度
    public ImageView indicatorImage;
    public float imageWidth = 0, indicatorWidth = 0;

    public ScaleHumidityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        travelWidth = 0;
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_thumidity, this);
        indicatorImage = findViewById(R.id.img_ter_indicator);

        View baseLayout = findViewById(R.id.rought_rule_layout);
        RelativeLayout.LayoutParams dim5 = (RelativeLayout.LayoutParams) baseLayout.getLayoutParams();
        int width = DensityUtil.getScreenWidth(getContext());
        // The strip height is (screen width − 48 dp) × 67 / 638: on a 1080 px screen at density 3,
        // 48 dp is 144 px, giving 936 × 67 / 638 ≈ 98.
        int scaleLayoutHeight = (int) ((width - DensityUtil.dpToPx(24 * 2, getContext())) * 67.0f / 638);//刻度的layout的高
        dim5.height = scaleLayoutHeight;
        baseLayout.setLayoutParams(dim5);

        View scaleImage = (ImageView) findViewById(R.id.img_termp);
        FrameLayout.LayoutParams si =  (FrameLayout.LayoutParams) scaleImage.getLayoutParams();
        // The same screen gives (1080 − 144 − 288) × 1.2 = 777 px wide, and 777 × 62 / 690 ≈ 69 px
        // high.
        int waveLength = (int)((width - DensityUtil.dpToPx(24 * 2, getContext()) - DensityUtil.dpToPx(96, getContext())) * 1.2);
        si.width = waveLength;
        int waveHeight = (int) (waveLength * 62.0f / 690);
        si.height = waveHeight;
        scaleImage.setLayoutParams(si);

        travelWidth = si.width;//出去边距的刻度线的距离
        imageWidth = si.width; //图片宽度
        // The scale's start offset is removed: 777 − 777 × 51 / 690 ≈ 719.6 px of travel.
        travelWidth = travelWidth - (imageWidth * 51.0f / 690); // 图片上的刻度 开始位置的 真实位置差值

        FrameLayout.LayoutParams ti = (FrameLayout.LayoutParams) indicatorImage.getLayoutParams();
        // The indicator is 60/62 of the strip height and 13/60 of that wide: 98 gives 94 high and
        // 20 wide.
        ti.height = (int) (scaleLayoutHeight * 60.0f / 62f);
        ti.width = (int) (ti.height * 13.0f / 60f);
        indicatorWidth = ti.width;
        // The indicator stays hidden until the first setHumidity call.
        indicatorImage.setVisibility(GONE);


        if(BaseConstants.FUC_PREVIEW_BOTTOM_BLACK == 1) {
            ((TextView) findViewById(R.id.title_tem_desc)).setTextColor(getResources().getColor(R.color.font_white));//标题
            ((TextView) findViewById(R.id.temp_desc)).setTextColor(getResources().getColor(R.color.font_white));//描述
        }


    }



    public ScaleHumidityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //设置湿度  百分比数据 0-100
    public void setHumidity(float humidity){
        if(humidity < 0) {
            humidity = 0;
        } else if(humidity > 100) {
            humidity = 100;
        }
        indicatorImage.setVisibility(VISIBLE);
        FrameLayout.LayoutParams ti = (FrameLayout.LayoutParams)indicatorImage.getLayoutParams();
        // Humidity 50 with travelWidth 719.6 and imageWidth 777 gives 359.8 + 28.2 = 388, so the
        // left margin 388 − 10 = 378 centres the 20 px indicator there.
        float value =  (humidity - 0) * travelWidth / (100-0) + (0 + imageWidth * 25.0f / 690) ;
        ti.leftMargin = (int)(value - indicatorWidth / 2);/// 代表符号 距离左侧距离
        indicatorImage.setLayoutParams(ti);


        TextView textview = findViewById(R.id.text_tem);
        // The shown value is truncated: 45.9 appears as "45%RH".
        textview.setText(String.format(Locale.CHINA,"%d",(int)(humidity)) + "%RH");

        TextView tipText = findViewById(R.id.temp_desc);
        if(humidity < 0) {
            humidity = 0;
        } else if(humidity > 100) {
            humidity = 100;
        }
        // A value equal to either threshold counts as suitable.
        if(humidity < BaseConstants.suitableRHMin) {//过干
            tipText.setText(getContext().getString(R.string.device_preview_dry));
        } else if(humidity > BaseConstants.suitableRHMax) {//过湿
            tipText.setText(getContext().getString(R.string.device_preview_humid));
        } else {
            tipText.setText(getContext().getString(R.string.device_preview_suitable));
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().post(new ScrollRunnable(this, humidity,0));

    }

}
