/*
 * Provides a delete button for playback of recordings on the device's SD card. After the base
 * layout is inflated, inflateLayout gives the button its delete label, a themed top icon and a
 * PlayControlClickListener built from this view. Because the method is final, subclasses cannot
 * change this wiring.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

import app.playcontrol.click2.PlayControlClickListener;

/**
 * @Description:  删除设备SD卡回放录像
 */

public class HuntDeleteSdRecordView extends BaseHuntPlayControlView {

    public static final int MODE_DEFAULT = 0;


    public HuntDeleteSdRecordView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);

    }

    /**
     * 加载子类布局
     * @param layoutResID
     */
    @Override
    public final void inflateLayout(int layoutResID) {
        super.inflateLayout(layoutResID);
        tvPlayControl.setText(getContext().getString(R.string.com_delete));
        Drawable topDrawable = getContext().getResources().getDrawable(R.drawable.btn_delete_video_new, getContext().getTheme());
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);

        //删除
        tvPlayControl.setOnClickListener(new PlayControlClickListener(this, 1));

    }

}
