package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.IndicatorView;
import com.fenrofen.base.view.SwitchButton;

import com.dormelin.weeye.view.activity.setting.ViewBindingUtils;

/**
 * Binds every annotated view. A missing id fails when binding, not later when the field is used.
 */
public class WirelessChimeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WirelessChimeSettingActivity_ViewBinding(WirelessChimeSettingActivity target, View source) {
        super(target, source);
        // The switch is looked up and cast in one call; the other typed views do it in two steps.
        target.switchChimeReminder = ViewBindingUtils.findRequiredViewAsType(source, R.id.switch_chime_reminder, "field 'switchChimeReminder'", SwitchButton.class);

        View view = ViewBindingUtils.findRequiredView(source, R.id.indicatorView_volume, "field 'indicatorView_volume'");
        target.indicatorView_volume = ViewBindingUtils.castView(view, R.id.indicatorView_volume, "field 'indicatorView_volume'", IndicatorView.class);

        view = ViewBindingUtils.findRequiredView(source, R.id.tv_volume, "field 'tvVolume'");
        target.tvVolume = ViewBindingUtils.castView(view, R.id.tv_volume, "field 'tvVolume'", TextView.class);

        view = ViewBindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = ViewBindingUtils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        view = ViewBindingUtils.findRequiredView(source, R.id.tv_match, "field 'tvMatch'");
        target.tvMatch = ViewBindingUtils.castView(view, R.id.tv_match, "field 'tvMatch'", TextView.class);

        view = ViewBindingUtils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove'");
        target.tvRemove = ViewBindingUtils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);

        view = ViewBindingUtils.findRequiredView(source, R.id.tv_play, "field 'tvPlay'");
        target.tvPlay = ViewBindingUtils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);

        // The four section layouts stay plain Views, since only their visibility is changed.
        target.layoutReminder = ViewBindingUtils.findRequiredView(source, R.id.layoutReminder, "field 'layoutReminder'");
        target.layoutSelectMusic = ViewBindingUtils.findRequiredView(source, R.id.layoutSelectMusic, "field 'layoutSelectMusic'");
        target.layoutVolume = ViewBindingUtils.findRequiredView(source, R.id.layoutVolume, "field 'layoutVolume'");
        target.layoutPairing = ViewBindingUtils.findRequiredView(source, R.id.layoutPairing, "field 'layoutPairing'");
    }
}
