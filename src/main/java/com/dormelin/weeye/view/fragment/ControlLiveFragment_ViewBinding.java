/*
 * Copies references to the views of the live-control layout into fields of a ControlLiveFragment,
 * and clears them again later. The constructor runs once against the inflated root view. It looks
 * up each child by resource id and casts it to the field's declared type, so a missing or mistyped
 * view fails at once with an IllegalStateException naming the field. The stored target is the only
 * state, and a null target marks the binding as already cleared.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.CircleProgressView;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ScaleHumidityView;
import com.fenrofen.base.view.ScaleTemperatureView;
import com.fenrofen.base.view.widget.ExpandableLayout;

/**
 * Implements Butter Knife's Unbinder, so the fragment can keep this object and release its view
 * references later through unbind.
 */
public class ControlLiveFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields the constructor filled; unbind sets it to null, and that null is
     * what makes a second unbind call throw.
     */
    ControlLiveFragment target;

    /**
     * Lookups run in statement order; the first required view missing under view aborts
     * construction, leaving earlier fields assigned and the rest untouched.
     */
    public ControlLiveFragment_ViewBinding(ControlLiveFragment controlLiveFragment, View view) {
        this.target = controlLiveFragment;
        // findRequiredViewAsType does the required lookup and the type check in one call, and
        // fails the same way as the findRequiredView/castView pairs used below.
        controlLiveFragment.rl_live_control = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_live_control, "field 'rl_live_control'", RelativeLayout.class);
        // Stored as a plain View with no cast, so any view class is accepted for this id; the same
        // holds for rl_cloud_control_preset, cl_weather, out_map, out_weather, ll_weather,
        // layoutLightBrightness and layoutTempHum.
        controlLiveFragment.rl_cloud_control = Utils.findRequiredView(view, R.id.rl_cloud_control, "field 'rl_cloud_control'");
        // findRequiredView throws if R.id.rv_cloud is absent, and castView throws if the view
        // found is not a PTZRoundView; for example, a layout declaring rv_cloud as a FrameLayout
        // fails here with a message built from "field 'rv_cloud'".
        controlLiveFragment.rv_cloud = (PTZRoundView) Utils.castView(Utils.findRequiredView(view, R.id.rv_cloud, "field 'rv_cloud'"), R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
        controlLiveFragment.rl_cloud_control_preset = Utils.findRequiredView(view, R.id.rl_cloud_control_preset, "field 'rl_cloud_control_preset'");
        // The preset panel has a second PTZRoundView, distinct from rv_cloud; both ids are
        // required, so the layout must contain both.
        controlLiveFragment.rv_cloud_preset = (PTZRoundView) Utils.castView(Utils.findRequiredView(view, R.id.rv_cloud_preset, "field 'rv_cloud_preset'"), R.id.rv_cloud_preset, "field 'rv_cloud_preset'", PTZRoundView.class);
        // Only the reference is bound; no adapter or layout manager is attached here.
        controlLiveFragment.rv_prefabrication = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_prefabrication, "field 'rv_prefabrication'"), R.id.rv_prefabrication, "field 'rv_prefabrication'", RecyclerView.class);
        // The tv_*_back fields through tv_cloud_control_back must be TextView or a subclass; any
        // other view class under these ids makes the cast throw.
        controlLiveFragment.tv_preset_back = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_preset_back, "field 'tv_preset_back'"), R.id.tv_preset_back, "field 'tv_preset_back'", TextView.class);
        controlLiveFragment.tv_ptz_back = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_ptz_back, "field 'tv_ptz_back'"), R.id.tv_ptz_back, "field 'tv_ptz_back'", TextView.class);
        controlLiveFragment.tv_temp_back = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_temp_back, "field 'tv_temp_back'"), R.id.tv_temp_back, "field 'tv_temp_back'", TextView.class);
        controlLiveFragment.tv_weather_back = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_weather_back, "field 'tv_weather_back'"), R.id.tv_weather_back, "field 'tv_weather_back'", TextView.class);
        controlLiveFragment.tv_map_back = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_map_back, "field 'tv_map_back'"), R.id.tv_map_back, "field 'tv_map_back'", TextView.class);
        controlLiveFragment.tv_cloud_control_back = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_cloud_control_back, "field 'tv_cloud_control_back'"), R.id.tv_cloud_control_back, "field 'tv_cloud_control_back'", TextView.class);
        // These TextViews are required too, and this class attaches no click listeners to them or
        // to any other field.
        controlLiveFragment.tv_prefabrication_opt = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_prefabrication_opt, "field 'tv_prefabrication_opt'"), R.id.tv_prefabrication_opt, "field 'tv_prefabrication_opt'", TextView.class);
        controlLiveFragment.tv_watch_slot = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_watch_slot, "field 'tv_watch_slot'"), R.id.tv_watch_slot, "field 'tv_watch_slot'", TextView.class);
        controlLiveFragment.tv_tour = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_tour, "field 'tv_tour'"), R.id.tv_tour, "field 'tv_tour'", TextView.class);
        controlLiveFragment.tv_next_prefabrication = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_next_prefabrication, "field 'tv_next_prefabrication'"), R.id.tv_next_prefabrication, "field 'tv_next_prefabrication'", TextView.class);
        controlLiveFragment.tv_add_prefabrication = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_add_prefabrication, "field 'tv_add_prefabrication'"), R.id.tv_add_prefabrication, "field 'tv_add_prefabrication'", TextView.class);
        // layout_map and ll_map must be LinearLayouts and rl_no_service_map a RelativeLayout;
        // changing a container type in XML means changing the field type and this cast together.
        controlLiveFragment.layout_map = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_map, "field 'layout_map'"), R.id.layout_map, "field 'layout_map'", LinearLayout.class);
        controlLiveFragment.ll_map = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_map, "field 'll_map'"), R.id.ll_map, "field 'll_map'", LinearLayout.class);
        controlLiveFragment.rl_no_service_map = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rl_no_service_map, "field 'rl_no_service_map'"), R.id.rl_no_service_map, "field 'rl_no_service_map'", RelativeLayout.class);
        controlLiveFragment.tv_no_location = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_no_location, "field 'tv_no_location'"), R.id.tv_no_location, "field 'tv_no_location'", TextView.class);
        controlLiveFragment.iv_sign_add = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_sign_add, "field 'iv_sign_add'"), R.id.iv_sign_add, "field 'iv_sign_add'", ImageView.class);
        controlLiveFragment.iv_sign_location = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_sign_location, "field 'iv_sign_location'"), R.id.iv_sign_location, "field 'iv_sign_location'", ImageView.class);
        controlLiveFragment.tv_go_setting2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_go_setting2, "field 'tv_go_setting2'"), R.id.tv_go_setting2, "field 'tv_go_setting2'", TextView.class);
        controlLiveFragment.tv_go_setting3 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_go_setting3, "field 'tv_go_setting3'"), R.id.tv_go_setting3, "field 'tv_go_setting3'", TextView.class);
        controlLiveFragment.tv_go_setting = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_go_setting, "field 'tv_go_setting'"), R.id.tv_go_setting, "field 'tv_go_setting'", TextView.class);
        controlLiveFragment.cl_weather = Utils.findRequiredView(view, R.id.cl_weather, "field 'cl_weather'");
        // The weather RecyclerView and the image, text, temperature and humidity views below are
        // all required, so every layout this binds against must include these ids.
        controlLiveFragment.rv_weather = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_weather, "field 'rv_weather'"), R.id.rv_weather, "field 'rv_weather'", RecyclerView.class);
        controlLiveFragment.iv_weather = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_weather, "field 'iv_weather'"), R.id.iv_weather, "field 'iv_weather'", ImageView.class);
        controlLiveFragment.tv_weather = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_weather, "field 'tv_weather'"), R.id.tv_weather, "field 'tv_weather'", TextView.class);
        controlLiveFragment.tv_weather_temp = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_weather_temp, "field 'tv_weather_temp'"), R.id.tv_weather_temp, "field 'tv_weather_temp'", TextView.class);
        controlLiveFragment.tv_weather_hum = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_weather_hum, "field 'tv_weather_hum'"), R.id.tv_weather_hum, "field 'tv_weather_hum'", TextView.class);
        controlLiveFragment.tv_no_weather_service = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_no_weather_service, "field 'tv_no_weather_service'"), R.id.tv_no_weather_service, "field 'tv_no_weather_service'", TextView.class);
        controlLiveFragment.tv_get_more = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_get_more, "field 'tv_get_more'"), R.id.tv_get_more, "field 'tv_get_more'", TextView.class);
        controlLiveFragment.tv_no_lat_lon = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_no_lat_lon, "field 'tv_no_lat_lon'"), R.id.tv_no_lat_lon, "field 'tv_no_lat_lon'", TextView.class);
        controlLiveFragment.fl_map_content = (FrameLayout) Utils.castView(Utils.findRequiredView(view, R.id.fl_map_content, "field 'fl_map_content'"), R.id.fl_map_content, "field 'fl_map_content'", FrameLayout.class);
        controlLiveFragment.out_map = Utils.findRequiredView(view, R.id.out_map, "field 'out_map'");
        controlLiveFragment.layout_weather = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_weather, "field 'layout_weather'"), R.id.layout_weather, "field 'layout_weather'", LinearLayout.class);
        controlLiveFragment.out_weather = Utils.findRequiredView(view, R.id.out_weather, "field 'out_weather'");
        controlLiveFragment.ll_weather = Utils.findRequiredView(view, R.id.ll_weather, "field 'll_weather'");
        // This line and the next two use plain findViewById. When the id is absent the result is
        // null, castView passes the null through via Class.cast, and the field stays null instead
        // of throwing. Code using ll_temp_unit_switcher, tv_temp_unit or tv_weather_temp_unit must
        // allow for null.
        controlLiveFragment.ll_temp_unit_switcher = view.findViewById(R.id.ll_temp_unit_switcher);
        // Only absence is tolerated: a view that is present but is not a TextView still makes the
        // cast throw.
        controlLiveFragment.tv_temp_unit = (TextView) Utils.castView(view.findViewById(R.id.tv_temp_unit), R.id.tv_temp_unit, "field 'tv_temp_unit'", TextView.class);
        controlLiveFragment.tv_weather_temp_unit = (TextView) Utils.castView(view.findViewById(R.id.tv_weather_temp_unit), R.id.tv_weather_temp_unit, "field 'tv_weather_temp_unit'", TextView.class);
        // The field name and the id differ (layoutLightBrightness vs layout_light_brightness), and
        // the error description uses the field name.
        controlLiveFragment.layoutLightBrightness = Utils.findRequiredView(view, R.id.layout_light_brightness, "field 'layoutLightBrightness'");
        controlLiveFragment.circleProgressView = (CircleProgressView) Utils.castView(Utils.findRequiredView(view, R.id.circle_progress_view, "field 'circleProgressView'"), R.id.circle_progress_view, "field 'circleProgressView'", CircleProgressView.class);
        controlLiveFragment.layoutTempHum = Utils.findRequiredView(view, R.id.layout_tempHum, "field 'layoutTempHum'");
        // Bound from id scale_thermometer rather than an id matching the field name; the humidity
        // view below likewise comes from scale_humidity.
        controlLiveFragment.mScaleTemperatureView = (ScaleTemperatureView) Utils.castView(Utils.findRequiredView(view, R.id.scale_thermometer, "field 'mScaleTemperatureView'"), R.id.scale_thermometer, "field 'mScaleTemperatureView'", ScaleTemperatureView.class);
        controlLiveFragment.mScaleHumidityView = (ScaleHumidityView) Utils.castView(Utils.findRequiredView(view, R.id.scale_humidity, "field 'mScaleHumidityView'"), R.id.scale_humidity, "field 'mScaleHumidityView'", ScaleHumidityView.class);

        // Found by tv_ptz_calibration, while a failure reports it as field 'mPtzCalibration'.
        controlLiveFragment.mPtzCalibration = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_ptz_calibration, "field 'mPtzCalibration'"), R.id.tv_ptz_calibration, "field 'mPtzCalibration'", TextView.class);

        // The zoom and focus ExpandableLayouts come in two pairs, one here and a _preset pair
        // below; all four ids are required.
        controlLiveFragment.expand_zoom_layout = (ExpandableLayout) Utils.castView(Utils.findRequiredView(view, R.id.expand_zoom_layout, "field 'expand_zoom_layout'"), R.id.expand_zoom_layout, "field 'expand_zoom_layout'", ExpandableLayout.class);
        controlLiveFragment.expand_focus_layout = (ExpandableLayout) Utils.castView(Utils.findRequiredView(view, R.id.expand_focus_layout, "field 'expand_focus_layout'"), R.id.expand_focus_layout, "field 'expand_focus_layout'", ExpandableLayout.class);

        controlLiveFragment.expand_zoom_layout_preset = (ExpandableLayout) Utils.castView(Utils.findRequiredView(view, R.id.expand_zoom_layout_preset, "field 'expand_zoom_layout_preset'"), R.id.expand_zoom_layout_preset, "field 'expand_zoom_layout_preset'", ExpandableLayout.class);
        controlLiveFragment.expand_focus_layout_preset = (ExpandableLayout) Utils.castView(Utils.findRequiredView(view, R.id.expand_focus_layout_preset, "field 'expand_focus_layout_preset'"), R.id.expand_focus_layout_preset, "field 'expand_focus_layout_preset'", ExpandableLayout.class);
    }

    /**
     * Clears every field the constructor assigned, including the optional ones, and may run at
     * most once per binding.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        // Read into a local so the target field can be nulled before the fragment's fields are
        // cleared.
        ControlLiveFragment controlLiveFragment = this.target;
        if (controlLiveFragment != null) {
            // Nulling target first means any later unbind call reaches the IllegalStateException,
            // even while this call goes on clearing.
            this.target = null;
            // Each assignment below mirrors one binding in the constructor; a field added there
            // needs a matching null here, or the fragment keeps a reference to the old view after
            // unbind.
            controlLiveFragment.rl_live_control = null;
            controlLiveFragment.rl_cloud_control = null;
            controlLiveFragment.rv_cloud = null;
            controlLiveFragment.rl_cloud_control_preset = null;
            controlLiveFragment.rv_cloud_preset = null;
            controlLiveFragment.rv_prefabrication = null;
            controlLiveFragment.tv_preset_back = null;
            controlLiveFragment.tv_ptz_back = null;
            controlLiveFragment.tv_temp_back = null;
            controlLiveFragment.tv_weather_back = null;
            controlLiveFragment.tv_map_back = null;
            controlLiveFragment.tv_cloud_control_back = null;
            controlLiveFragment.tv_prefabrication_opt = null;
            controlLiveFragment.tv_watch_slot = null;
            controlLiveFragment.tv_tour = null;
            controlLiveFragment.tv_next_prefabrication = null;
            controlLiveFragment.tv_add_prefabrication = null;
            controlLiveFragment.layout_map = null;
            controlLiveFragment.ll_map = null;
            controlLiveFragment.rl_no_service_map = null;
            controlLiveFragment.tv_no_location = null;
            controlLiveFragment.iv_sign_add = null;
            controlLiveFragment.iv_sign_location = null;
            controlLiveFragment.tv_go_setting2 = null;
            controlLiveFragment.tv_go_setting3 = null;
            controlLiveFragment.tv_go_setting = null;
            controlLiveFragment.cl_weather = null;
            controlLiveFragment.rv_weather = null;
            controlLiveFragment.iv_weather = null;
            controlLiveFragment.tv_weather = null;
            controlLiveFragment.tv_weather_temp = null;
            controlLiveFragment.tv_weather_hum = null;
            controlLiveFragment.tv_no_weather_service = null;
            controlLiveFragment.tv_get_more = null;
            controlLiveFragment.tv_no_lat_lon = null;
            controlLiveFragment.fl_map_content = null;
            controlLiveFragment.out_map = null;
            controlLiveFragment.layout_weather = null;
            controlLiveFragment.out_weather = null;
            controlLiveFragment.ll_weather = null;
            // Optional fields are nulled without a check, which is harmless when the lookup
            // already left them null.
            controlLiveFragment.ll_temp_unit_switcher = null;
            controlLiveFragment.tv_temp_unit = null;
            controlLiveFragment.tv_weather_temp_unit = null;
            controlLiveFragment.layoutLightBrightness = null;
            controlLiveFragment.circleProgressView = null;
            controlLiveFragment.layoutTempHum = null;
            controlLiveFragment.mScaleTemperatureView = null;
            controlLiveFragment.mScaleHumidityView = null;
            controlLiveFragment.mPtzCalibration = null;
            controlLiveFragment.expand_zoom_layout = null;
            controlLiveFragment.expand_focus_layout = null;
            controlLiveFragment.expand_zoom_layout_preset = null;
            controlLiveFragment.expand_focus_layout_preset = null;
            return;
        }
        // Reached only when target was already null, such as a second unbind on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
