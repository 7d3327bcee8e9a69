/*
 * Shows a resolution button with the name of the current stream drawn as a text image above the
 * label. setVideoTypeLists stores the VideoTypeInfo entries. refreshView matches the stored stream
 * type against each entry's stream id to find the name to draw. reset passes -1, so it redraws
 * with the last stream type. If no list has been stored, or no entry matches, the
 * device_preview_hd string is drawn instead.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import java.util.ArrayList;

import app.util.CommonUtils;
import app.util.CommonUtils2;

import app.guide.TextDrawable;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairSMBVideoTypeView  extends BasePairPlayControlView {
    public ArrayList videoTypeList;
    public int streamType;
    public static final int DEFAULT_TYPE = 0;

    public PairSMBVideoTypeView(Context context, String tag, PlayMode viewType, PlayControlCallback playControlCallback) {
        super(context, tag, viewType, playControlCallback);
    }

    public final void refreshView(int streamType, boolean enabled) {
        // A negative stream type keeps the current one
        if (streamType >= 0){
            this.streamType = streamType;
        }
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setText(getContext().getString(R.string.resolution));
        tvPlayControl.setTextColor(colorStateList);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.btn_smb_video_type1);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvPlayControl.setEnabled(enabled);
        String videoType = getContext().getString(R.string.device_preview_hd);
        if (videoTypeList != null && videoTypeList.size() > 0) {
            for (int i = 0; i < videoTypeList.size(); i++) {
                VideoTypeInfo videoTypeInfo = (VideoTypeInfo) videoTypeList.get(i);
                // Stream ids are compared as strings, so streamType 2 matches the id "2". The loop
                // does not stop at a match, so when ids repeat, the last matching entry's name
                // wins.
                if (videoTypeInfo.getStreamId().equals("" + this.streamType)) {
                    videoType = videoTypeInfo.getVideoTypeName();
                }
            }
        }
        // The text is sized at 16 dp, converted to pixels for this screen. Because this call sets
        // the top slot again, the text image replaces the icon set earlier in this method.
        TextDrawable td = new TextDrawable(videoType, CommonUtils.dpToPx(getContext(), 16.0f), getContext().getColor(R.color.font_new_dark));
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, td, null, null);
    }

    public final void reset() {
        super.invalidate();
        refreshView(-1, true);
    }

    /**
     * A null or empty list is ignored, and the list stored earlier stays in use.
     */
    public void setVideoTypeLists(ArrayList<VideoTypeInfo> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            this.videoTypeList = arrayList;
        }
    }
}
