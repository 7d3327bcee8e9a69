/*
 * Popup with a radio group for choosing a camera's AOV video type. The constructor inflates
 * pop_video_type, binds views and opens the videoType_AOV_Preference store. setVideoAovTypes must
 * then be called to fill the buttons, attach a RadioCheckListener of kind 1 and shrink the window
 * to its measured content. Only type ids 0 and 1 have buttons, and each shown button carries its
 * VideoAOVTypeInfo as its tag. The window starts at full size, closes on outside touches and ends
 * up with a transparent background.
 */
package com.dormelin.weeye.view.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoAOVTypeInfo;
import com.fenrofen.scene.view.activity.RadioCheckListener;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

public final class VideoAovTypePopup extends PopupWindow  {

    public final CameraInfo cameraInfo;
    public final View contentView;
    /**
     * Natural content height from setVideoAovTypes; it stays 0 until that method runs.
     */
    public int measuredHeight;
    public final RadioGroup typeGroup;
    public ArrayList<VideoAOVTypeInfo> types;
    /**
     * The type id to check, taken from customId; if no entry has this id, no button is checked.
     */
    public int selectType;
    public final SharedPreferences sharedPreferences;
    public final AovTypeChangeListener listener;

    @SuppressLint("InflateParams")
    public VideoAovTypePopup(FragmentActivity mContext, final CameraInfo cameraInfo, AovTypeChangeListener listener) {
        super(mContext);
        // 设置宽
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置高
        setHeight(WindowManager.LayoutParams.FILL_PARENT);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white));
        setOutsideTouchable(true);
        this.cameraInfo = cameraInfo;
        contentView =  LayoutInflater.from(mContext).inflate(R.layout.pop_video_type, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        typeGroup = (RadioGroup) contentView.findViewById(R.id.rp_pre_type);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        this.listener = listener;
        sharedPreferences = mContext.getSharedPreferences("videoType_AOV_Preference", Context.MODE_PRIVATE);
        // This replaces the white background set above, so the popup ends up transparent.
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
    }

    public final void setVideoAovTypes(int customId, ArrayList<VideoAOVTypeInfo> videoAOVTypeInfos ) {
        this.types = videoAOVTypeInfos;
        this.selectType = customId;
        // The listener is attached before any button is checked, so checking the preselected
        // button below already reaches it.
        typeGroup.setOnCheckedChangeListener(new RadioCheckListener(this,1));
        RadioButton radioButton = null;
        typeGroup.setEnabled(false);
        for (VideoAOVTypeInfo videoTypeInfo : types) {
                // Ids other than 0 and 1 match no button and are left out of the popup.
                switch (videoTypeInfo.getId()) {
                    case 0:
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_0);
                        typeGroup.findViewById(R.id.btn_video_type_0).setTag(videoTypeInfo);
                        break;
                    case 1:
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_1);
                        typeGroup.findViewById(R.id.btn_video_type_1).setTag(videoTypeInfo);
                        break;
                    default:
                        radioButton = null;
                        break;
                }

            if(radioButton != null) {
                if (selectType == videoTypeInfo.getId()) {
                    radioButton.setChecked(true);
                }
                radioButton.setText(videoTypeInfo.getVideoAOVTypeName());
                // Showing the button is what puts a type on screen; a button with no matching id
                // keeps the visibility the layout gives it.
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setTag(videoTypeInfo);

            }
        }
        typeGroup.setEnabled(true);


        if (contentView != null) {
            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size, and
            // that size replaces the full-size window set in the constructor.
            contentView.measure(0,0);
            measuredHeight = contentView.getMeasuredHeight();
            int measuredWidth = contentView.getMeasuredWidth();
            this.setWidth(measuredWidth);
            this.setHeight(measuredHeight);
        }
    }

}
