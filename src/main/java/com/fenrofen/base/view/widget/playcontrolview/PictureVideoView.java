/*
 * Album button built entirely in its constructor. It sets the label, picks a text colour and top
 * icon from the play style, enables the control and wires a click listener with code 13. No later
 * update or reset method exists, so its look is fixed once it is constructed.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.control.view.PlayControlCallback;
import app.control.view.PlayControlClickListener;
import app.control.view.PlayMode;

public class PictureVideoView extends BasePlayControlView {


    public static final int DEFAULT_STATE = 0;

    public PictureVideoView(Context context, PlayMode style, PlayControlCallback callback) {
        super(context, "PictureVideoView", style, callback);
        ColorStateList textColor = CommonUtils2.getThemeColorState(0, getContext());
        ColorStateList textColorBaby = CommonUtils2.getThemeColorState(2, getContext());
        tvPlayControl.setText(getContext().getString(R.string.com_device_album));

        Drawable drawable;
        // NORMAL uses theme state 0 with btn_picture_video, NORMAL_SMALL uses state 5 with the
        // small icon, and any other style falls through to the baby variant with state 2.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setTextColor(textColor);
            drawable = getContext().getResources().getDrawable(R.drawable.btn_picture_video, null);
        } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            ColorStateList textColor2 = CommonUtils2.getThemeColorState(5, getContext());
            int drawableSrc = R.drawable.btn_picture_video_small;
            // When CommonUtils2.pageCount is exactly 1, the small style switches to theme state 1
            // and the _dark icon; any other count keeps state 5 and the plain small icon.
            if(CommonUtils2.pageCount == 1){
                textColor2 = CommonUtils2.getThemeColorState(1,getContext());
                drawableSrc = R.drawable.btn_picture_video_small_dark;
            }
            tvPlayControl.setTextColor(textColor2);
            drawable = getContext().getResources().getDrawable(drawableSrc, null);
        } else {
            tvPlayControl.setTextColor(textColorBaby);
            drawable = getContext().getResources().getDrawable(R.drawable.btn_baby_picture_video, null);
        }

        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvPlayControl.setEnabled(true);
        tvPlayControl.setOnClickListener(new PlayControlClickListener(this, 13));
    }
}
