/*
 * Binds BellVolumeActivity's sbVolume and tvVolume fields to the SeekBar and TextView with
 * matching ids after the base binding runs; Utils throws if an id is missing or holds another
 * widget type.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class BellVolumeActivity_ViewBinding extends BaseActivity_ViewBinding {

    public BellVolumeActivity_ViewBinding(BellVolumeActivity target, View source) {
        super(target, source);

        target.sbVolume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sbVolume'", SeekBar.class);
        target.tvVolume = Utils.castView(Utils.findRequiredView(source, R.id.tv_volume, "field 'tvVolume'"), R.id.tv_volume, "field 'tvVolume'", TextView.class);
    }

}
