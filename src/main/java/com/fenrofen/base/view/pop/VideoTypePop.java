/*
 * Popup with a radio group of video stream types for one camera. After construction, init picks
 * the stream to check, installs the selection listener and fills the buttons through
 * initViewTypeList, which also sizes the popup to its content. showUp then places it above an
 * anchor view using that size, so init must run first. A tap dismisses the popup, saves the chosen
 * stream id in "videoType_Preference" under the camera's getSnNum value, and passes the chosen
 * VideoTypeInfo to the callback.
 */
package com.fenrofen.base.view.pop;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class VideoTypePop extends PopupWindow {

    private final Context mContext;
    private CameraInfo mCameraInfo;
    private ArrayList<VideoTypeInfo> mVideoTypeLists;
    private SharedPreferences mVideoTypePreferences;
    private String mVideoType;
    private View mRootView;
    private VideoTypeCallback mCallback;
    private final RadioGroup mRadioGroup;

    /**
     * These hold the measured content size, zero until initViewTypeList has run; showUp reads both
     * to position the popup.
     */
    private int popupWidth;
    private int popupHeight;

    public VideoTypePop(Context context, CameraInfo cameraInfo, VideoTypeCallback callback) {
        super(context);

        // Full-screen size is only the starting value; initViewTypeList replaces it with the
        // measured content size.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        mContext = context;
        mCameraInfo = cameraInfo;
        mRootView = LayoutInflater.from(context).inflate(R.layout.pop_video_type, null);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRadioGroup = mRootView.findViewById(R.id.rp_pre_type);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);
        mCallback = callback;
        mVideoTypePreferences = context.getSharedPreferences("videoType_Preference",
                Context.MODE_PRIVATE);
        // The later call wins, so the popup ends up with a transparent background rather than
        // white.
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
    }

    /**
     * videoTypeLists must not be empty, because getCurVideoType reads its first element when the
     * requested type is missing and would throw IndexOutOfBoundsException.
     */
    public void init(ArrayList<VideoTypeInfo> videoTypeLists, String videoType) {
        mVideoTypeLists = videoTypeLists;
        mVideoType = videoType;
        initVideoTypeView();
    }

    public void initVideoTypeView() {
        //视频类型选择
        mVideoType = getCurVideoType(mVideoTypeLists, mVideoType);
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Dismissing comes before the checks, so any change of the checked button closes the
            // popup.
            dismiss();
            if (mCallback == null) return;
            // The group is disabled while initViewTypeList checks a button from code, so that
            // programmatic check is neither saved nor reported.
            if (!group.isEnabled()) return;
            // The tag is the VideoTypeInfo that initViewTypeList put on the button.
            VideoTypeInfo videoType = (VideoTypeInfo) ((RadioButton) mRadioGroup.findViewById(checkedId)).getTag();

            SharedPreferences.Editor videoTypeEditor = mVideoTypePreferences.edit();
            videoTypeEditor.putString(mCameraInfo.getSnNum(),
                    String.valueOf(videoType.getStreamId()));
            // apply writes asynchronously, so the callback can run before the value reaches disk.
            videoTypeEditor.apply();
            mCallback.changeVideoType(videoType);
        });
        initViewTypeList(mVideoTypeLists, mVideoType);
    }

    private String getCurVideoType(ArrayList<VideoTypeInfo> mVideoTypeLists, String videoType) {
        for (VideoTypeInfo video : mVideoTypeLists) {
            if (video.getStreamId().equals(videoType)) {
                return videoType;
            }
        }
        return mVideoTypeLists.get(0).getStreamId();
    }

    public void initViewTypeList(ArrayList<VideoTypeInfo> videoTypes, String videoTypeId) {
        Iterator<VideoTypeInfo> it = videoTypes.iterator();
        // This flag only marks the span of programmatic checks for the listener;
        // RadioGroup.setEnabled does not disable its child buttons.
        mRadioGroup.setEnabled(false);
        while (it.hasNext()) {
            VideoTypeInfo video = it.next();
            RadioButton radioButton = null;
            // Ids "0" to "9" map to the button with the same number, and "100" to "103" reuse
            // buttons 1 to 4. If a list holds both "1" and "100", the later entry sets the shared
            // button's text and tag. Ids that match no case leave radioButton null and are
            // skipped.
            switch (video.getStreamId()) {
                case "0":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_0);
                    mRadioGroup.findViewById(R.id.btn_video_type_0).setTag(video);
                    break;
                case "1":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_1);
                    mRadioGroup.findViewById(R.id.btn_video_type_1).setTag(video);
                    break;
                case "2":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_2);
                    mRadioGroup.findViewById(R.id.btn_video_type_2).setTag(video);
                    break;
                case "3":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_3);
                    mRadioGroup.findViewById(R.id.btn_video_type_3).setTag(video);
                    break;
                case "4":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_4);
                    mRadioGroup.findViewById(R.id.btn_video_type_4).setTag(video);
                    break;
                case "5":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_5);
                    mRadioGroup.findViewById(R.id.btn_video_type_5).setTag(video);
                    break;
                case "6":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_6);
                    mRadioGroup.findViewById(R.id.btn_video_type_6).setTag(video);
                    break;
                case "7":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_7);
                    mRadioGroup.findViewById(R.id.btn_video_type_7).setTag(video);
                    break;
                case "8":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_8);
                    mRadioGroup.findViewById(R.id.btn_video_type_8).setTag(video);
                    break;
                case "9":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_9);
                    mRadioGroup.findViewById(R.id.btn_video_type_9).setTag(video);
                    break;
                case "100":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_1);
                    mRadioGroup.findViewById(R.id.btn_video_type_1).setTag(video);
                    break;
                case "101":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_2);
                    mRadioGroup.findViewById(R.id.btn_video_type_2).setTag(video);
                    break;
                case "102":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_3);
                    mRadioGroup.findViewById(R.id.btn_video_type_3).setTag(video);
                    break;
                case "103":
                    radioButton = (RadioButton) mRadioGroup.findViewById(R.id.btn_video_type_4);
                    mRadioGroup.findViewById(R.id.btn_video_type_4).setTag(video);
                    break;
            }
            if (radioButton != null) {
                // Only the button whose stream id equals videoTypeId is checked. Buttons are made
                // visible here but never hidden, so a button shown by an earlier call stays
                // visible.
                if (videoTypeId.equals(video.getStreamId())) {
                    radioButton.setChecked(true);
                }
                radioButton.setText(video.getVideoTypeName());
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setTag(video);
            }
        }
        mRadioGroup.setEnabled(true);
        if (mRootView != null) {
            // measure(0, 0) passes UNSPECIFIED specs, so the popup takes the content's natural
            // size.
            mRootView.measure(0, 0);
            popupHeight = mRootView.getMeasuredHeight();
            popupWidth = mRootView.getMeasuredWidth();
            setWidth(popupWidth);
            setHeight(popupHeight);
        }
    }

    /**
     * Places the popup's bottom edge at the anchor's top edge. With gravityXoff 0 the popup is
     * centred over the anchor: an anchor at x 500 and 100 wide, with a popup 300 wide, gives 500 -
     * 150 + 50 = 400. Otherwise the popup's centre sits gravityXoff pixels right of the anchor's
     * left edge, so 20 gives 370.
     */
    public void showUp(View v, int gravityXoff) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The anchor width comes from an unspecified measure, which is its content's natural width
        // and can differ from its laid-out width.
        v.measure(0, 0);
        int width = v.getMeasuredWidth();
        if (gravityXoff == 0) {
            showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWidth / 2 + width / 2, location[1] - popupHeight);
        } else {
            showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWidth / 2 + gravityXoff, location[1] - popupHeight);
        }
    }

    /**
     * Called only after a user's choice has been saved to the preferences.
     */
    public interface VideoTypeCallback {
        void changeVideoType(VideoTypeInfo video);
    }
}
