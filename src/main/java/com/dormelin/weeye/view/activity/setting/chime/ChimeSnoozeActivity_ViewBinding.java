/*
 * Connects ChimeSnoozeActivity to its inflated layout: the seek bar and snooze tip text are
 * required views checked against their types. The save button, kept in saveButton, gets an
 * ActivityClickDispatcher built from the activity and code 25, the same dispatcher class the SD
 * record screen uses with 24.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChimeSnoozeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View saveButton;

    public ChimeSnoozeActivity_ViewBinding(ChimeSnoozeActivity target, View source) {
        super(target, source);

        target.seekBar = (SeekBar) Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'seekBar'", SeekBar.class);
        target.tipTextView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.snooze_tips, "field 'tipTextView'"), R.id.snooze_tips, "field 'tipTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveButton = view;
        view.setOnClickListener(new ActivityClickDispatcher(target, 25));
    }
}
