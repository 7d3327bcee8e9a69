/*
 * Popup with a radio group for choosing a camera's video stream, built from a layout the caller
 * supplies. The constructor inflates that layout, binds views and opens the videoType_Preference
 * store. setVideoTypes maps each VideoTypeInfo's stream id to a button, checks the selected one,
 * attaches a RadioCheckListener of kind 2 and sizes the window to its measured content.
 * showAnchored uses that measured size to center the popup above an anchor view, so setVideoTypes
 * must run first. showLater defers showing through a DispatchRunnable posted on the anchor, and
 * fillScreen switches the window to full height.
 */
package com.dormelin.weeye.view.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import app.tasks.DispatchRunnable;
import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.scene.view.activity.RadioCheckListener;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

public final class VideoTypePopup extends PopupWindow  {

    /**
     * Set to -1 in the constructor and never changed, so setVideoTypes sizes the window from the
     * measured content.
     */
    public final int width;
    public final CameraInfo cameraInfo;
    public final View contentView;
    /**
     * Natural content size recorded by setVideoTypes; showAnchored subtracts these values to place
     * the popup, and both are 0 if setVideoTypes has not run.
     */
    public int measuredWidth;
    public int measuredHeight;
    public final RadioGroup typeGroup;
    public ArrayList<VideoTypeInfo> types;
    /**
     * After setVideoTypes, the stream id actually checked: the requested id if the list has it,
     * otherwise the id of the first entry.
     */
    public String selectStreamId;
    public final SharedPreferences sharedPreferences;
    public final VideoTypeChangeListener listener;
    public int displayMode = 0;

    @SuppressLint("InflateParams")
    public VideoTypePopup(FragmentActivity mContext, final CameraInfo cameraInfo, VideoTypeChangeListener listener, @LayoutRes int layoutId) {
        super(mContext);
        width = -1;
        // 设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高
        setHeight(WindowManager.LayoutParams.FILL_PARENT);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white));
        setOutsideTouchable(true);
        this.cameraInfo = cameraInfo;
        // The layout must hold rp_pre_type with buttons btn_video_type_0 to btn_video_type_9, plus
        // iv_up_arrow and iv_down_arrow for showAnchored; otherwise later calls on those views
        // fail with NullPointerException.
        contentView =  LayoutInflater.from(mContext).inflate(layoutId, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        typeGroup = (RadioGroup) contentView.findViewById(R.id.rp_pre_type);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        this.listener = listener;
        sharedPreferences = mContext.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        // This replaces the white background set above, so the popup ends up transparent.
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
    }

    public final void setVideoTypes(@NonNull String selectedStreamId , @NonNull ArrayList<VideoTypeInfo> videoTypeInfos) {
        this.types = videoTypeInfos;
        this.selectStreamId = selectedStreamId;
        // The list must not be empty, because get(0) supplies the fallback. For example, entries
        // "0" and "1" with a requested id of "5" select "0".
        String streamId = videoTypeInfos.get(0).getStreamId();
        for (VideoTypeInfo videoTypeInfo:videoTypeInfos){
            if (videoTypeInfo.getStreamId().equals(selectedStreamId)) {
                streamId = selectedStreamId;
                break;
            }
        }
        selectStreamId = streamId;
        // The listener is attached before the loop checks a button, so the programmatic check
        // below already reaches it.
        typeGroup.setOnCheckedChangeListener(new RadioCheckListener(this,2));
        RadioButton radioButton = null;
        typeGroup.setEnabled(false);
        for (VideoTypeInfo videoTypeInfo : types) {
                // getStreamId must not be null here, because a switch on a String throws on null.
                switch (videoTypeInfo.getStreamId()) {
                    case "0":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_0);
                        typeGroup.findViewById(R.id.btn_video_type_0).setTag(videoTypeInfo);
                        break;
                    case "1":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_1);
                        typeGroup.findViewById(R.id.btn_video_type_1).setTag(videoTypeInfo);
                        break;
                    case "2":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_2);
                        typeGroup.findViewById(R.id.btn_video_type_2).setTag(videoTypeInfo);
                        break;
                    case "3":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_3);
                        typeGroup.findViewById(R.id.btn_video_type_3).setTag(videoTypeInfo);
                        break;
                    case "4":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_4);
                        typeGroup.findViewById(R.id.btn_video_type_4).setTag(videoTypeInfo);
                        break;
                    case "5":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_5);
                        typeGroup.findViewById(R.id.btn_video_type_5).setTag(videoTypeInfo);
                        break;
                    case "6":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_6);
                        typeGroup.findViewById(R.id.btn_video_type_6).setTag(videoTypeInfo);
                        break;
                    case "7":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_7);
                        typeGroup.findViewById(R.id.btn_video_type_7).setTag(videoTypeInfo);
                        break;
                    case "8":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_8);
                        typeGroup.findViewById(R.id.btn_video_type_8).setTag(videoTypeInfo);
                        break;
                    case "9":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_9);
                        typeGroup.findViewById(R.id.btn_video_type_9).setTag(videoTypeInfo);
                        break;
                    // stream ids 100-104 reuse the buttons of 1-5
                    case "100":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_1);
                        typeGroup.findViewById(R.id.btn_video_type_1).setTag(videoTypeInfo);
                        break;
                    case "101":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_2);
                        typeGroup.findViewById(R.id.btn_video_type_2).setTag(videoTypeInfo);
                        break;
                    case "102":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_3);
                        typeGroup.findViewById(R.id.btn_video_type_3).setTag(videoTypeInfo);
                        break;
                    case "103":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_4);
                        typeGroup.findViewById(R.id.btn_video_type_4).setTag(videoTypeInfo);
                        break;
                    case "104":
                        radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_5);
                        typeGroup.findViewById(R.id.btn_video_type_5).setTag(videoTypeInfo);
                        break;
                    default:
                        radioButton = null;
                        break;

                }
            // This runs after the switch: "105" falls to the default case and gets null there,
            // then is mapped here to button 6, the same button "6" uses.
            if (TextUtils.equals(String.valueOf(105),videoTypeInfo.getStreamId())){
                radioButton = (RadioButton) typeGroup.findViewById(R.id.btn_video_type_6);
                typeGroup.findViewById(R.id.btn_video_type_6).setTag(videoTypeInfo);
            }

            // When two entries share a button, e.g. "1" and "100", the later entry in the list
            // sets the final text and tag.
            if(radioButton != null) {
                // The selected id can belong to an entry that has no button, e.g. "50", and then
                // no button is checked.
                if (selectStreamId.equals(videoTypeInfo.getStreamId())) {
                    radioButton.setChecked(true);
                }
                radioButton.setText(videoTypeInfo.getVideoTypeName());
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setTag(videoTypeInfo);

            }
        }
        typeGroup.setEnabled(true);


        if (contentView != null) {
            if (width == 0) {

                this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            } else {
                // UNSPECIFIED specs make the content report its natural size, and that size
                // replaces the full-size window set in the constructor.
                contentView.measure(0, 0);
                measuredHeight = contentView.getMeasuredHeight();
                measuredWidth = contentView.getMeasuredWidth();
                this.setWidth(measuredWidth);
                this.setHeight(measuredHeight);
            }

        }
    }



    /**
     * Only the height and the content's layout params change; the window width and the measured
     * fields keep their values.
     */
    public final void fillScreen() {
        this.setHeight(WindowManager.LayoutParams.FILL_PARENT);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Posting to the anchor runs the DispatchRunnable later on the UI thread, after the anchor is
     * attached and the current layout pass is done.
     */
    public final void showLater(final View view) {
        view.post(new DispatchRunnable(12,this,view,false));
    }

    public final void showAnchored(int offset, View view) {
        // Only the down arrow is shown, because both placements below put the popup above the
        // anchor.
        contentView.findViewById(R.id.iv_up_arrow).setVisibility(View.GONE);
        contentView.findViewById(R.id.iv_down_arrow).setVisibility(View.VISIBLE);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The anchor is re-measured with UNSPECIFIED specs, so its natural size is used, which can
        // differ from its laid-out size.
        view.measure(0, 0);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        if (offset == 0) {
            // Example: an anchor at (300, 800) that is 100 wide, with a 200x150 popup, gives x =
            // 300 - 100 + 50 = 250 and y = 650. The popup is centered over the anchor, with its
            // bottom edge at the anchor's top.
            showAtLocation(view, Gravity.NO_GRAVITY, location[0] - this.measuredWidth / 2 + measuredWidth / 2,
                    location[1] - this.measuredHeight);
        } else {
            // Here the offset is an x position from the anchor's left edge on which the popup is
            // centered; offset 50 with a 200-wide popup gives xoff -50. The yoff lifts the popup
            // by the anchor's height plus its own, so it sits above the anchor.
            showAsDropDown(view, offset - this.measuredWidth / 2, -measuredHeight - this.measuredHeight, Gravity.NO_GRAVITY);
        }

    }
}
