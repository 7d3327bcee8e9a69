/*
 * Presents a popup of radio buttons for choosing a camera's video stream type, saves the choice
 * per channel and reports it to a callback. The constructor inflates the caller's layout, whose
 * rp_pre_type group must hold the btn_video_type_0 to btn_video_type_9 buttons used here. init()
 * must run before showing. It stores the list and the requested type, falls back to the first
 * entry when that type is absent, installs the selection listener, then shows and labels the
 * button for each recognised stream id and sizes the popup to the result. showUp, show and
 * showDown then place the popup relative to an anchor.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.Iterator;

public class VideoTypePop extends PopupWindow {

    /**
     * Filled by the measurement at the end of initViewTypeList and read only by showUp. Both stay
     * 0 until init has run.
     */
    private int popupWidth, popupHeight;
    private final Context mContext;

    private CameraInfo mCameraInfo;
    private String mVideoType;
    private View mRootView;
    private ArrayList<VideoTypeInfo> mVideoTypeLists;
    private final RadioGroup mRadioGroup;
    private VideoTypeCallback mCallback;

    /**
     * A private preferences file. The key is the channel serial followed by "extend", and the
     * value is the chosen stream id.
     */
    private SharedPreferences mVideoTypePreferences;


    public VideoTypePop(Context context, CameraInfo cameraInfo, VideoTypeCallback callback, int layoutId) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        setOutsideTouchable(true);
        mContext = context;
        mCameraInfo = cameraInfo;
        this.mRootView = LayoutInflater.from(context).inflate(layoutId, null);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRadioGroup = mRootView.findViewById(R.id.rp_pre_type);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);
        this.mCallback = callback;
        mVideoTypePreferences = context.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        // This replaces the white background set earlier, so the popup ends up transparent.
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
    }

    public void init(ArrayList<VideoTypeInfo> videoTypeList, String videoType) {
        mVideoTypeLists = videoTypeList;
        mVideoType = videoType;
        initVideoTypeView();
    }

    public void initVideoTypeView() {
        // Replaces a requested type that is not in the list with the first entry's stream id, so
        // exactly one listed button can be checked.
        mVideoType = getCurVideoType(mVideoTypeLists, mVideoType);
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            VideoTypeInfo videoTypeInfo;
            // Dismisses on every check change, before the guards below, including a change made in
            // code while the group is disabled.
            dismiss();
            if (mCallback == null) {
                return;
            }
            // initViewTypeList disables the group while it checks the current button, so that
            // change made in code returns here without saving or calling back.
            if (!group.isEnabled()) {
                return;
            }
            RadioButton radioButton = mRadioGroup.findViewById(checkedId);
            // The tag is the VideoTypeInfo that initViewTypeList attached to this button.
            videoTypeInfo = (VideoTypeInfo) radioButton.getTag();
            SharedPreferences.Editor edit = mVideoTypePreferences.edit();
            // Example: channel serial "CAM1" with stream "2" stores "2" under the key
            // "CAM1extend". apply() writes it in the background.
            edit.putString(CommonUtils.getChannelSn(mCameraInfo) + "extend", String.valueOf(videoTypeInfo.getStreamId())).apply();
            mCallback.changeVideoType(videoTypeInfo);
        });
        initViewTypeList(mVideoTypeLists, mVideoType);

    }

    private String getCurVideoType(ArrayList<VideoTypeInfo> videoTypeList, String curVideoType) {
        // Example: with list ids {"1", "2"} a request of "3" returns "1". A null request also
        // falls back. An empty list makes get(0) throw IndexOutOfBoundsException.
        for (VideoTypeInfo videoTypeInfo : videoTypeList) {
            if (videoTypeInfo.getStreamId().equals(curVideoType)) {
                return curVideoType;
            }
        }
        return videoTypeList.get(0).getStreamId();
    }

    /**
     * init视频类型列表
     */
    public void initViewTypeList(ArrayList<VideoTypeInfo> videoTypeList, String videoType) {
        Iterator<VideoTypeInfo> iterator = videoTypeList.iterator();
        RadioButton tempButton;
        mRadioGroup.setEnabled(false);
        String adaptiveStreamId = String.valueOf(FenrofenDeviceUtil.getAdaptiveStreamId());
        while (iterator.hasNext()) {
            VideoTypeInfo videoTypeInfo = iterator.next();
            tempButton = null;
            // Maps ids to buttons: "1"/"100", "2"/"101", "3"/"102" and "4"/"103" each share one
            // button, while "0" and "5" to "9" have their own. Any other id leaves tempButton
            // null, so that entry is skipped.
            switch (videoTypeInfo.getStreamId()) {
                case "1":
                case "100":
                    tempButton = mRadioGroup.findViewById(R.id.btn_video_type_1);
                    mRadioGroup.findViewById(R.id.btn_video_type_1).setTag(videoTypeInfo);
                    break;
                case "2":
                case "101":
                    tempButton = mRadioGroup.findViewById(R.id.btn_video_type_2);
                    mRadioGroup.findViewById(R.id.btn_video_type_2).setTag(videoTypeInfo);
                    break;
                case "3":
                case "102":
                    tempButton = mRadioGroup.findViewById(R.id.btn_video_type_3);
                    mRadioGroup.findViewById(R.id.btn_video_type_3).setTag(videoTypeInfo);
                    break;
                case "4":
                case "103":
                    tempButton = mRadioGroup.findViewById(R.id.btn_video_type_4);
                    mRadioGroup.findViewById(R.id.btn_video_type_4).setTag(videoTypeInfo);
                    break;
                case "5":
                    tempButton = mRadioGroup.findViewById(R.id.btn_video_type_5);
                    mRadioGroup.findViewById(R.id.btn_video_type_5).setTag(videoTypeInfo);
                    break;
                case "6":
                    tempButton = mRadioGroup.findViewById(R.id.btn_video_type_6);
                    mRadioGroup.findViewById(R.id.btn_video_type_6).setTag(videoTypeInfo);
                    break;
                case "0":
                    tempButton = mRadioGroup.findViewById(R.id.btn_video_type_0);
                    mRadioGroup.findViewById(R.id.btn_video_type_0).setTag(videoTypeInfo);
                    break;
                case "7":
                    tempButton = mRadioGroup.findViewById(R.id.btn_video_type_7);
                    mRadioGroup.findViewById(R.id.btn_video_type_7).setTag(videoTypeInfo);
                    break;
                case "8":
                    tempButton = mRadioGroup.findViewById(R.id.btn_video_type_8);
                    mRadioGroup.findViewById(R.id.btn_video_type_8).setTag(videoTypeInfo);
                    break;
                case "9":
                    tempButton = mRadioGroup.findViewById(R.id.btn_video_type_9);
                    mRadioGroup.findViewById(R.id.btn_video_type_9).setTag(videoTypeInfo);
                    break;
            }
            // The adaptive stream id always uses button 5, even when the switch picked another
            // button. That other button keeps the tag set above but is not shown or labelled by
            // this entry.
            if (TextUtils.equals(adaptiveStreamId, videoTypeInfo.getStreamId())) {
                tempButton = mRadioGroup.findViewById(R.id.btn_video_type_5);
                mRadioGroup.findViewById(R.id.btn_video_type_5).setTag(videoTypeInfo);
            }
            if (tempButton != null) {
                if (videoType.equals(videoTypeInfo.getStreamId())) {
                    // Checking a button in the group unchecks the others and fires the group
                    // listener, which returns early while the group is disabled.
                    tempButton.setChecked(true);
                }
                tempButton.setText(videoTypeInfo.getVideoTypeName());
                tempButton.setVisibility(View.VISIBLE);
                tempButton.setTag(videoTypeInfo);
            }
        }
        // Re-enabled only after all buttons are set, so later user taps are saved and reported.
        mRadioGroup.setEnabled(true);
        if (mRootView != null) {
            // Measured after the buttons are shown, so the popup's size matches the visible
            // buttons rather than the MATCH_PARENT size from the constructor.
            mRootView.measure(0, 0);
            popupHeight = mRootView.getMeasuredHeight();
            popupWidth = mRootView.getMeasuredWidth();
            setWidth(popupWidth);
            setHeight(popupHeight);
        }
    }

    /**
     * Places the popup at absolute screen coordinates with its bottom at the anchor's top. Width 0
     * centres it on the anchor; any other width is used as the offset from the anchor's left edge
     * to the popup's centre.
     */
    public void showUp(View v, int width) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Uses the anchor's natural measured width, which can differ from its laid-out width.
        v.measure(0, 0);
        int anchorWidth = v.getMeasuredWidth();
        if (width == 0) {
            // Example: anchor at (300, 900) with width 100 and a 200x150 popup gives x = 300 - 100
            // + 50 = 250 and y = 900 - 150 = 750.
            showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWidth / 2 + anchorWidth / 2, location[1] - popupHeight);
        } else {
            showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWidth / 2 + width, location[1] - popupHeight);
        }
    }

    public void show(View v) {
        v.post(new Runnable() {
            @Override
            public void run() {
                View contentView = getContentView();
                contentView.measure(0, 0);
                // These locals shadow the fields, so this path does not change the size that
                // showUp uses.
                int popupWidth = contentView.getMeasuredWidth();
                int popupHeight = contentView.getMeasuredHeight();
                //获取需要在其上方显示的控件的位置信息
                int width = v.getWidth();
                int height = v.getHeight();
                //在控件上方显示
                int xoff = (width - popupWidth) / 2;
                int yoff = -(popupHeight + height);
                showAsDropDown(v, xoff, yoff);
            }
        });

    }

    public void showDown(View v) {
        v.post(new Runnable() {
            @Override
            public void run() {
                View contentView = getContentView();
                contentView.measure(0, 0);
                int popupWidth = contentView.getMeasuredWidth();
                int popupHeight = contentView.getMeasuredHeight();
                int width = v.getWidth();
                int height = v.getHeight();
                int xoff = (width - popupWidth) / 2;
                // The drop-down starts at the anchor's bottom edge, and -20 shifts it up 20 px so
                // it overlaps that edge.
                int yoff = -(20);
                showAsDropDown(v, xoff, yoff);
            }
        });
    }


    public interface VideoTypeCallback {
        void changeVideoType(VideoTypeInfo videoTypeInfo);
    }


}
