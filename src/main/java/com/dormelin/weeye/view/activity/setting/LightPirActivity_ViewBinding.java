/*
 * Attaches the views of the inflated layout to the fields of LightPirActivity, after the base
 * class has bound its own views. Each lookup uses ButterKnife's required-view helpers, so a
 * missing id or a view of the wrong class fails at bind time rather than later as a null field.
 * Views whose fields are plain View objects are stored without a cast, and the rest are checked
 * against their field type by castView before assignment.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class LightPirActivity_ViewBinding extends BaseActivity_ViewBinding {

    public LightPirActivity_ViewBinding(LightPirActivity target, View source) {
        // The base binding runs first, so views shared with BaseActivity are attached before any
        // of this screen's fields.
        super(target, source);
        // layoutFlightCom, layoutMultiLevelPir and ll_detail are plain View fields, so they get no
        // castView step and no type check.
        target.layoutFlightCom = Utils.findRequiredView(source, R.id.layout_flight_com, "field 'layoutFlightCom'");
        target.tv_time = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        target.sb_motion = (SwitchButton) Utils.castView(Utils.findRequiredView(source, R.id.sb_motion, "field 'sb_motion'"), R.id.sb_motion, "field 'sb_motion'", SwitchButton.class);
        target.layoutMultiLevelPir = Utils.findRequiredView(source, R.id.layout_multi_level_pir, "field 'layoutMultiLevelPir'");
        target.seekBarPirLevel = (SeekBar) Utils.castView(Utils.findRequiredView(source, R.id.seek_bar_pir_level, "field 'seekBarPirLevel'"), R.id.seek_bar_pir_level, "field 'seekBarPirLevel'", SeekBar.class);
        target.layout_level_number = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_level_number, "field 'layout_level_number'"), R.id.layout_level_number, "field 'layout_level_number'", LinearLayout.class);
        target.ivPlvImg = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_plv_img, "field 'ivPlvImg'"), R.id.iv_plv_img, "field 'ivPlvImg'", ImageView.class);
        target.tvMultiPirDes = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_multi_pir_des, "field 'tvMultiPirDes'"), R.id.tv_multi_pir_des, "field 'tvMultiPirDes'", TextView.class);
        target.tvSeekLevel = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_seek_level, "field 'tvSeekLevel'"), R.id.tv_seek_level, "field 'tvSeekLevel'", TextView.class);
        target.ll_detail = Utils.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
        // The field is bound from the id recycler_iew as that id stands, and castView requires the
        // view to be a RecyclerView.
        target.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.recycler_iew, "field 'recyclerView'"), R.id.recycler_iew, "field 'recyclerView'", RecyclerView.class);
    }

}
