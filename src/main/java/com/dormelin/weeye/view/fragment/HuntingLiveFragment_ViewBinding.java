/*
 * Binds each required view in the fragment's root to its matching field on the fragment, casting
 * to the field's type where it is narrower than View. ButterKnife.bind in the fragment reaches
 * this class by its _ViewBinding name. Utils.findRequiredView throws when an id is missing, so the
 * layout must contain all seven ids.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.CircleProgressView;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ScaleHumidityView;
import com.fenrofen.base.view.ScaleTemperatureView;

public class HuntingLiveFragment_ViewBinding implements Unbinder {
    /**
     * Runs once when the fragment calls ButterKnife.bind. The id and field name passed to each
     * lookup only appear in the error message when that view is missing.
     */
    public HuntingLiveFragment_ViewBinding(HuntingLiveFragment fragment, View view) {
        fragment.rl_cloud_control = Utils.findRequiredView(view, R.id.rl_cloud_control, "field 'rl_cloud_control'");
        // Utils.castView throws, naming the field, if the found view is not the expected class.
        fragment.rv_cloud = (PTZRoundView) Utils.castView(Utils.findRequiredView(view, R.id.rv_cloud,
                "field 'rv_cloud'"), R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
        fragment.layoutLightBrightness = Utils.findRequiredView(view, R.id.layout_light_brightness,
                "field 'layoutLightBrightness'");
        fragment.circleProgressView = (CircleProgressView) Utils.castView(Utils.findRequiredView(view,
                R.id.circle_progress_view, "field 'circleProgressView'"), R.id.circle_progress_view,
                "field 'circleProgressView'", CircleProgressView.class);
        fragment.layoutTempHum = Utils.findRequiredView(view, R.id.layout_tempHum, "field 'layoutTempHum'");
        fragment.mScaleTemperatureView = (ScaleTemperatureView) Utils.castView(Utils.findRequiredView(view,
                R.id.scale_thermometer, "field 'mScaleTemperatureView'"), R.id.scale_thermometer,
                "field 'mScaleTemperatureView'", ScaleTemperatureView.class);
        fragment.mScaleHumidityView = (ScaleHumidityView) Utils.castView(Utils.findRequiredView(view,
                R.id.scale_humidity, "field 'mScaleHumidityView'"), R.id.scale_humidity, "field 'mScaleHumidityView'",
                ScaleHumidityView.class);
    }

    /**
     * unbind clears nothing, so the fragment's fields keep their views after this call.
     */
    @Override
    public void unbind() {
    }
}
