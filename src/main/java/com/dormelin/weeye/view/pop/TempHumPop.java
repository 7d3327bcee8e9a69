/*
 * Popup that spans the screen width and is one third as tall, holding a temperature scale and a
 * humidity scale. The constructor sizes the window, inflates pop_temp_hum and initialises both
 * scale views, and setTemperature and setHumidity forward values to them.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.fenrofen.base.view.ScaleTemperatureView;
import com.fenrofen.base.view.ScaleHumidityView;
import com.dormelin.weeye.R;

public class TempHumPop extends PopupWindow {
    public ScaleTemperatureView mScaleTemperatureView;
    public ScaleHumidityView mScaleHumidityView;
    private View rootView;

    public TempHumPop(Context mContext) {
        super(mContext);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int popupWidth = screenWidth;
        // The height is one third of the screen width; for example, 1080 px wide gives a 1080 ×
        // 360 popup, with integer division dropping any remainder.
        int popupHeight = screenWidth / 3;
        setWidth(popupWidth);
        setHeight(popupHeight);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white));

        // A touch outside the popup dismisses it.
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);

        rootView = LayoutInflater.from(mContext).inflate(R.layout.pop_temp_hum, null);
        setContentView(rootView);

        ScaleTemperatureView temperatureView = rootView.findViewById(R.id.scale_thermometer);
        mScaleTemperatureView = temperatureView;
        // initViews runs once here, before any setTemperature or setHumidity call reaches the
        // view.
        temperatureView.initViews();

        ScaleHumidityView humidityView = rootView.findViewById(R.id.scale_humidity);
        mScaleHumidityView = humidityView;
        humidityView.initViews();
    }

    public void setHumidity(int value) {
        // The value goes to the humidity scale unchanged.
        mScaleHumidityView.setHumidity(value);
    }

    public void setTemperature(int value) {
        // The value goes to the temperature scale unchanged.
        mScaleTemperatureView.setTemperature(value);
    }

}
