/*
 * Quick-reply button configured once in its constructor under the fixed id quick_reply. It sets
 * the label, a style-dependent colour and icon, and a click listener with code 19. Unlike
 * PictureVideoView it never calls setEnabled, so the enabled state stays as the base view left it.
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

import app.callback11.DeviceManager;

public class QuickReplyView extends BasePlayControlView {


    public static final int DEFAULT_STATE = 0;


    public QuickReplyView(Context context, PlayMode style, PlayControlCallback callback) {
        super(context, "quick_reply", style, callback);
        ColorStateList textColor = CommonUtils2.getThemeColorState(0, getContext());
        ColorStateList textColorBaby = CommonUtils2.getThemeColorState(2, getContext());
        tvPlayControl.setText(getContext().getString(R.string.com_bell_quick_reply));
        // A positive getIvr() on existing camera info swaps the label for the smart-reply string;
        // without camera info the quick-reply label stays.
        if (DeviceManager.getInstance().cameraInfo != null && DeviceManager.getInstance().cameraInfo.getIvr() > 0) {
            tvPlayControl.setText(getContext().getString(R.string.com_smart_replay));
        }
        Drawable drawable;
        // NORMAL uses theme state 0, and NORMAL_SMALL uses state 5 with the small icon. Other
        // styles use state 2 with the same icon as NORMAL.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setTextColor(textColor);
            drawable = getContext().getResources().getDrawable(R.drawable.btn_quick_reply,null);
        } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            ColorStateList textColor2 = CommonUtils2.getThemeColorState(5,getContext());
            tvPlayControl.setTextColor(textColor2);
            drawable = getContext().getResources().getDrawable(R.drawable.btn_quick_reply_small,null);
        } else {
            tvPlayControl.setTextColor(textColorBaby);
            drawable = getContext().getResources().getDrawable(R.drawable.btn_quick_reply,null);
        }
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvPlayControl.setOnClickListener(new PlayControlClickListener(this, 19));
    }
}
