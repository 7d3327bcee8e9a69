/*
 * Map button whose look depends only on selection. updateDrawable always enables it and switches
 * between the pressed icon in color_main and the normal icon in theme color state 1.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import app.dispatch3.ThreadLocalHolder;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

/**
 * 地图控件
 *
 */
public class MapView extends BasePlayControlView {
    public final static int DEFAULT_STATE = 0;

    public MapView(Context context, String tag, PlayMode playMode, PlayControlCallback playBottomViewCallback) {
        super(context, tag, playMode, playBottomViewCallback);
    }

    /**
     * The enable argument is ignored, so the button stays enabled. The select value is applied
     * both as the view's selected state and as a Boolean tag.
     */
    public final void updateDrawable(boolean enable, boolean select) {
        tvPlayControl.setEnabled(true);
        tvPlayControl.setSelected(select);
        tvPlayControl.setTag(select);
        if (select) {
            ThreadLocal local = ThreadLocalHolder.threadLocal;
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_map_p, null), null, null);

            tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
        } else {
            ThreadLocal local = ThreadLocalHolder.threadLocal;
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_map_n, null), null, null);

            tvPlayControl.setTextColor(CommonUtils2.getThemeColorState(1, getContext()));
        }
    }

    /**
     * These empty overrides make invalidate, showNormalState and showDisabledState do nothing on
     * this view, which leaves updateDrawable as the only way to change its appearance.
     */
    @Override
    public final void invalidate() {
    }

    @Override
    public final void showNormalState() {
    }

    @Override
    public final void showDisabledState() {
    }

}
