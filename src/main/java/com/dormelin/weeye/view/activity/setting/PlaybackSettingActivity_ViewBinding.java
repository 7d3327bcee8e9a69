/*
 * Butter Knife binding for PlaybackSettingActivity: after the base class binds its own views, it
 * finds the event-record switch and the RecyclerView by id in source and assigns them to the
 * target's fields. The quoted field names appear in the error raised when a required view is
 * missing.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class PlaybackSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PlaybackSettingActivity_ViewBinding(PlaybackSettingActivity target, View source) {
        super(target, source);
        target.switch_event_record = Utils.findRequiredViewAsType(source, R.id.switch_eventRecord, "field 'switch_event_record'", SwitchButton.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
