/*
 * PTZ control with two inherited text views: tvPlayControl is the main button, and tvSecondary is
 * shown in its place while checked is true. setChecked flips only their visibility. setPtzShow
 * stores its flag and rebuilds everything through refreshView, which sets text, icons, colours and
 * listeners. refreshView reads both public fields, so set checked before calling it if the rebuild
 * must reflect the new value.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;
import app.control.view.PtzClickListener;
import app.control.view.PtzTapListener;

public class PtzControlView extends BasePlayControlView {


    public static final int DEFAULT_STATE = 0;

    /**
     * True means tvSecondary is visible and tvPlayControl is gone. setChecked sets it and
     * refreshView reads it.
     */
    public boolean checked;

    /**
     * 是否显示 cloud control ui
     */
    public boolean ptzShow;

    public PtzControlView(Context context, String id, PlayMode style, PlayControlCallback callback) {
        super(context, id, style, callback);
    }

    public void setChecked(boolean checked) {
        // Without a secondary view nothing changes, not even the checked field, so a later
        // refreshView still sees the old value.
        if (tvSecondary == null) {
            return;
        }

        this.checked = checked;

        if (checked) {
            tvPlayControl.setVisibility(View.GONE);
            tvSecondary.setVisibility(VISIBLE);
        } else {
            tvPlayControl.setVisibility(VISIBLE);
            tvSecondary.setVisibility(View.GONE);
        }
    }

    public void setPtzShow(boolean ptzShow) {
        this.ptzShow = ptzShow;
        refreshView();
    }

    /**
     * The secondary control is set up only in NORMAL style and only if it exists. Its top and
     * right drawables get separate tap listeners, codes 0 and 1. Drawables are set with their
     * intrinsic bounds, since fresh ones have empty bounds and would not be drawn.
     */
    public final void refreshView() {
        ColorStateList textStateColor;
        int drawableId;
        // Both branches pick theme state 0, so only the icon differs: the small icon for
        // NORMAL_SMALL and the regular one otherwise.
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            textStateColor = CommonUtils2.getThemeColorState(0, getContext());
            drawableId = R.drawable.btn_cloud_control_small;
        } else {
            textStateColor = CommonUtils2.getThemeColorState(0, getContext());
            drawableId = R.drawable.btn_cloud_control;
        }

        tvPlayControl.setText(getContext().getString(R.string.com_ptz));
        // Only NORMAL applies checked to visibility here; in other styles the visibility of both
        // views is left as it was.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(drawableId), null, null);
            if (checked) {
                tvPlayControl.setVisibility(View.GONE);
            } else {
                tvPlayControl.setVisibility(VISIBLE);
            }
            if (tvSecondary != null) {
                if (checked) {
                    tvSecondary.setVisibility(VISIBLE);
                } else {
                    tvSecondary.setVisibility(View.GONE);
                }
                tvSecondary.setText(getContext().getString(R.string.com_ptz));
                tvSecondary.setTextColor(textStateColor);
                tvSecondary.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_cloud_control_d),
                        getContext().getResources().getDrawable(R.drawable.ic_video_low_battery_alarm), null);
                // Clicks on the body of the secondary view use PtzClickListener code 0, while the
                // main button below uses code 1.
                tvSecondary.setOnClickListener(new PtzClickListener(this, 0));
                tvSecondary.setOnDrawableTopClickListener(new PtzTapListener(this, 0));
                tvSecondary.setOnDrawableRightClickListener(new PtzTapListener(this, 1));
            }

        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(drawableId), null, null);
        }


        // The PTZ highlight applies only when CommonUtils2.retryCount is 1 (as in PtzClickListener). It runs after the style
        // icon is set, so it replaces that icon when ptzShow is true.
        if (CommonUtils2.retryCount == 1) {
            // When retryCount is not 1, this method never sets the main view's text colour, so it
            // keeps whatever colour it had before.
            if (ptzShow) {//开启 PTZ
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_cloud_control_p_s), null, null);
            } else {
                tvPlayControl.setTextColor(textStateColor);
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(drawableId), null, null);
            }
        }

        // The main click listener is replaced on every refresh, so each setPtzShow call installs a
        // new PtzClickListener.
        tvPlayControl.setOnClickListener(new PtzClickListener(this, 1));

    }

}
