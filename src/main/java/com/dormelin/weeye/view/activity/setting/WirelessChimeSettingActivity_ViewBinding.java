/*
 * Binds the views of WirelessChimeSettingActivity's layout onto its fields. ButterKnife.bind(this)
 * finds this class by the _ViewBinding name suffix and calls this constructor. The base
 * constructor runs first to bind the inherited fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.IndicatorView;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class WirelessChimeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WirelessChimeSettingActivity_ViewBinding(WirelessChimeSettingActivity target, View source) {
        super(target, source);
        // findRequiredView throws if an id is absent from the layout, and castView throws if the
        // view is not of the requested type. The quoted field text only appears in those error
        // messages.
        target.switchChimeReminder = Utils.findRequiredViewAsType(source, R.id.switch_chime_reminder, "field 'switchChimeReminder'", SwitchButton.class);

        // Each typed field is looked up in two steps, find then cast, which has the same effect as
        // the findRequiredViewAsType call used for the switch.
        View view = Utils.findRequiredView(source, R.id.indicatorView_volume, "field 'indicatorView_volume'");
        target.indicatorView_volume = Utils.castView(view, R.id.indicatorView_volume, "field 'indicatorView_volume'", IndicatorView.class);

        view = Utils.findRequiredView(source, R.id.tv_volume, "field 'tvVolume'");
        target.tvVolume = Utils.castView(view, R.id.tv_volume, "field 'tvVolume'", TextView.class);

        view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_match, "field 'tvMatch'");
        target.tvMatch = Utils.castView(view, R.id.tv_match, "field 'tvMatch'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove'");
        target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay'");
        target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);

        // The four section layouts are plain View fields, so no cast is needed, and the activity
        // only toggles their visibility.
        target.layoutReminder = Utils.findRequiredView(source, R.id.layoutReminder, "field 'layoutReminder'");
        target.layoutSelectMusic = Utils.findRequiredView(source, R.id.layoutSelectMusic, "field 'layoutSelectMusic'");
        target.layoutVolume = Utils.findRequiredView(source, R.id.layoutVolume, "field 'layoutVolume'");
        target.layoutPairing = Utils.findRequiredView(source, R.id.layoutPairing, "field 'layoutPairing'");
    }
}
