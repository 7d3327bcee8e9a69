/*
 * Provides a download button for recordings on the device's SD card. Once the base layout is
 * inflated, inflateLayout sets the download label and a top icon loaded with the context's theme.
 * It then attaches a PlayControlClickListener built from this view, and the final modifier keeps
 * that setup fixed.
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
 * @Description:  狩猎相机
 */

public class HuntDownloadSdRecordView extends BaseHuntPlayControlView {

    public static final int MODE_DEFAULT = 0;


    public HuntDownloadSdRecordView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);

    }

    /**
     * 加载子类布局
     *
     * @param layoutResID
     */
    @Override
    public final void inflateLayout(int layoutResID) {
        super.inflateLayout(layoutResID);
        tvPlayControl.setText(getContext().getString(R.string.cloud_service_video_download));
        Drawable topDrawable = getContext().getResources().getDrawable(R.drawable.btn_download_new, getContext().getTheme());
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);

        //下载
        tvPlayControl.setOnClickListener(new PlayControlClickListener(this, 3));

    }


}
