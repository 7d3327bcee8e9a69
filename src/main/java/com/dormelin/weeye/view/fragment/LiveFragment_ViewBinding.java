/*
 * Binds the live-view fragment's 22 views from an inflated layout into its fields and releases
 * them again. The constructor looks up each view by resource id and casts every field that has a
 * specific widget type; the four container fields stay plain View. No click listeners are attached
 * here, so unbind only has to null the same 22 fields after checking that it has not run before.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.CircleProgressView;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ScaleHumidityView;
import com.fenrofen.base.view.ScaleTemperatureView;
import com.fenrofen.base.view.widget.ExpandableLayout;

public class LiveFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind reads it to find the fragment and
     * uses null to reject a second call.
     */
    private LiveFragment target;

    public LiveFragment_ViewBinding(LiveFragment fragment, View view) {
        this.target = fragment;
        // Any id missing from view makes findRequiredView throw, so the whole bind fails at once
        // instead of leaving some fields null.
        fragment.rl_cloud_control = Utils.findRequiredView(view, R.id.rl_cloud_control, "field 'rl_cloud_control'");
        // The cloud control block and its preset counterpart are bound as parallel pairs: a
        // container View and a PTZRoundView each, with zoom and focus ExpandableLayouts for both
        // further down.
        fragment.rv_cloud = (PTZRoundView) Utils.castView(Utils.findRequiredView(view, R.id.rv_cloud, "field 'rv_cloud'"), R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
        fragment.rl_cloud_control_preset = Utils.findRequiredView(view, R.id.rl_cloud_control_preset, "field 'rl_cloud_control_preset'");
        fragment.rv_cloud_preset = (PTZRoundView) Utils.castView(Utils.findRequiredView(view, R.id.rv_cloud_preset, "field 'rv_cloud_preset'"), R.id.rv_cloud_preset, "field 'rv_cloud_preset'", PTZRoundView.class);
        // rv_prefabrication is only cast to RecyclerView here; setting its adapter and layout
        // manager is left to the fragment.
        fragment.rv_prefabrication = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_prefabrication, "field 'rv_prefabrication'"), R.id.rv_prefabrication, "field 'rv_prefabrication'", RecyclerView.class);
        // rl_cloud_control_back is cast to ImageView, unlike the plain-View rl_ containers above,
        // so the layout must declare an ImageView or subclass under that id or castView throws.
        fragment.rl_cloud_control_back = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.rl_cloud_control_back, "field 'rl_cloud_control_back'"), R.id.rl_cloud_control_back, "field 'rl_cloud_control_back'", ImageView.class);
        fragment.tv_cloud_control_back = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_cloud_control_back, "field 'tv_cloud_control_back'"), R.id.tv_cloud_control_back, "field 'tv_cloud_control_back'", TextView.class);
        fragment.tv_prefabrication_opt = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_prefabrication_opt, "field 'tv_prefabrication_opt'"), R.id.tv_prefabrication_opt, "field 'tv_prefabrication_opt'", TextView.class);
        fragment.tv_watch_slot = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_watch_slot, "field 'tv_watch_slot'"), R.id.tv_watch_slot, "field 'tv_watch_slot'", TextView.class);
        fragment.tv_tour = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_tour, "field 'tv_tour'"), R.id.tv_tour, "field 'tv_tour'", TextView.class);
        fragment.tv_next_prefabrication = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_next_prefabrication, "field 'tv_next_prefabrication'"), R.id.tv_next_prefabrication, "field 'tv_next_prefabrication'", TextView.class);
        fragment.tv_add_prefabrication = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_add_prefabrication, "field 'tv_add_prefabrication'"), R.id.tv_add_prefabrication, "field 'tv_add_prefabrication'", TextView.class);
        // Here the field name differs from the id (layoutLightBrightness for
        // layout_light_brightness); the error description uses the field name, so a failure
        // message names the field, not the id.
        fragment.layoutLightBrightness = Utils.findRequiredView(view, R.id.layout_light_brightness, "field 'layoutLightBrightness'");
        fragment.circleProgressView = (CircleProgressView) Utils.castView(Utils.findRequiredView(view, R.id.circle_progress_view, "field 'circleProgressView'"), R.id.circle_progress_view, "field 'circleProgressView'", CircleProgressView.class);
        fragment.layoutTempHum = Utils.findRequiredView(view, R.id.layout_tempHum, "field 'layoutTempHum'");
        // The temperature and humidity views come from ids scale_thermometer and scale_humidity;
        // renaming either id in the layout needs the matching change here.
        fragment.mScaleTemperatureView = (ScaleTemperatureView) Utils.castView(Utils.findRequiredView(view, R.id.scale_thermometer, "field 'mScaleTemperatureView'"), R.id.scale_thermometer, "field 'mScaleTemperatureView'", ScaleTemperatureView.class);
        fragment.mScaleHumidityView = (ScaleHumidityView) Utils.castView(Utils.findRequiredView(view, R.id.scale_humidity, "field 'mScaleHumidityView'"), R.id.scale_humidity, "field 'mScaleHumidityView'", ScaleHumidityView.class);
        fragment.mPtzCalibration = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_ptz_calibration, "field 'mPtzCalibration'"), R.id.tv_ptz_calibration, "field 'mPtzCalibration'", TextView.class);
        // Four ExpandableLayouts follow: zoom and focus for the plain control block, then the same
        // two for the preset block.
        fragment.expand_zoom_layout = (ExpandableLayout) Utils.castView(Utils.findRequiredView(view, R.id.expand_zoom_layout, "field 'expand_zoom_layout'"), R.id.expand_zoom_layout, "field 'expand_zoom_layout'", ExpandableLayout.class);
        fragment.expand_focus_layout = (ExpandableLayout) Utils.castView(Utils.findRequiredView(view, R.id.expand_focus_layout, "field 'expand_focus_layout'"), R.id.expand_focus_layout, "field 'expand_focus_layout'", ExpandableLayout.class);
        fragment.expand_zoom_layout_preset = (ExpandableLayout) Utils.castView(Utils.findRequiredView(view, R.id.expand_zoom_layout_preset, "field 'expand_zoom_layout_preset'"), R.id.expand_zoom_layout_preset, "field 'expand_zoom_layout_preset'", ExpandableLayout.class);
        fragment.expand_focus_layout_preset = (ExpandableLayout) Utils.castView(Utils.findRequiredView(view, R.id.expand_focus_layout_preset, "field 'expand_focus_layout_preset'"), R.id.expand_focus_layout_preset, "field 'expand_focus_layout_preset'", ExpandableLayout.class);
    }

    @Override
    public void unbind() {
        LiveFragment target = this.target;
        // The guard comes before any change, so a repeated call throws and leaves the fragment
        // untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The same 22 fields the constructor bound are nulled here; a field added to the
        // constructor needs a matching line here, or the fragment keeps a reference to the old
        // view.
        target.rl_cloud_control = null;
        target.rv_cloud = null;
        target.rl_cloud_control_preset = null;
        target.rv_cloud_preset = null;
        target.rv_prefabrication = null;
        target.rl_cloud_control_back = null;
        target.tv_cloud_control_back = null;
        target.tv_prefabrication_opt = null;
        target.tv_watch_slot = null;
        target.tv_tour = null;
        target.tv_next_prefabrication = null;
        target.tv_add_prefabrication = null;
        target.layoutLightBrightness = null;
        target.circleProgressView = null;
        target.layoutTempHum = null;
        target.mScaleTemperatureView = null;
        target.mScaleHumidityView = null;
        target.mPtzCalibration = null;
        target.expand_zoom_layout = null;
        target.expand_focus_layout = null;
        target.expand_zoom_layout_preset = null;
        target.expand_focus_layout_preset = null;
    }

}
