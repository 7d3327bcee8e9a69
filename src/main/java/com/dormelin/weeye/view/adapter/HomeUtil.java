/*
 * Static helpers for the home device list: lookups that match a CameraInfo against server lists by
 * serial, device ID or type; a rebuild of the list so NVR channels appear under their expanded
 * NVR; and two view animations. The lookups scan linearly and return the first match, or null or
 * false when nothing matches, and the lists passed to them must be non-null. dealNvrChannel edits
 * the given list in place, calling getNvrPosition and filterHasDeviceChannel for each expanded
 * NVR.
 */
package com.dormelin.weeye.view.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class HomeUtil {

    /**
     * Returns the first params whose serial equals the camera's, or null when the list is empty or
     * nothing matches.
     */
    public static DeviceParams getDeviceParams(CameraInfo info, List<DeviceParams> list) {
        if (list.size() > 0) {
            for (DeviceParams params : list) {
                if (info.getSnNum().equals(params.getSnNum())) {
                    return params;
                }
            }
        }
        return null;
    }

    public static Get4GStatusBean.StatusListDTO getStatusList(CameraInfo info, List<Get4GStatusBean.StatusListDTO> list) {
        if (list.size() > 0) {
            for (Get4GStatusBean.StatusListDTO dto : list) {
                if (info.getDeviceID().equals(dto.getDeviceID())) {
                    return dto;
                }
            }
        }
        return null;
    }

    /**
     * The first entry with the same tp decides through its cloud flag; no match gives false.
     */
    public static boolean isSupportCloudExperience(CameraInfo info, List<CloudInfoBean> list) {
        if (list.size() > 0) {
            for (CloudInfoBean cloudInfoBean : list) {
                if (info.getTp().equals(cloudInfoBean.getTp())) {
                    return cloudInfoBean.getCloudOpen();
                }
            }
        }
        return false;
    }

    /**
     * Works in place, so the caller's own list ends up reordered; null or empty input is left
     * untouched.
     */
    public static void dealNvrChannel(List<CameraInfo> dataList, Context context) {
        if (dataList != null && dataList.size() > 0) {
            // The copy lets dataList be cleared and refilled while the old content is iterated.
            List<CameraInfo> temp = new ArrayList<>(dataList);
            dataList.clear();
            // drop NVR channel entries, keep everything else
            for (CameraInfo cameraInfo : temp) {
                // Rows of device type 11 with a channel id above 0 are channel rows and are
                // removed; NVR parent rows and all other devices stay in their order.
                if (!(11 == cameraInfo.getDevTypeID() && cameraInfo.getNvrChannelId() > 0)) {
                    dataList.add(cameraInfo);
                }
            }

            List<CameraInfo> nvrList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                CameraInfo cameraInfo = dataList.get(i);
                // A parent NVR needs type 11, a channel id below 1 and a non-empty channel list;
                // its expand flag is read from preferences by serial and stored on the object.
                if (11 == cameraInfo.getDevTypeID()
                        && cameraInfo.getNvrChannelId() < 1
                        && cameraInfo.getNvrChannelList() != null
                        && cameraInfo.getNvrChannelList().size() > 0) {
                    cameraInfo.setNvrExpand(PreferenceUtils.getInstance().init(context).getNvrExpand(cameraInfo.getSnNum()));
                    nvrList.add(cameraInfo);
                }
            }

            if (nvrList.size() > 0) {
                for (CameraInfo nvr : nvrList) {
                    if (nvr.isNvrExpand()) {
                        // The position is looked up again for each NVR because channels inserted
                        // for an earlier NVR shift the later indexes.
                        int index = getNvrPosition(dataList, nvr);
                        int temp1 = index + 1;
                        if (dataList.size() > temp1) {
                            CameraInfo cameraInfoTemp = dataList.get(temp1);
                            // If the row right after this NVR already has a channel id above 0,
                            // the loop ends, so no later NVR is expanded in this call.
                            if (null != cameraInfoTemp && cameraInfoTemp.getNvrChannelId() > 0) {
                                break;
                            }
                        }
                        // Only channels whose status is above 0 are inserted, directly after the
                        // NVR: an NVR at index 2 with three such channels puts them at 3, 4 and 5.
                        List<CameraInfo> list = filterHasDeviceChannel(nvr.getNvrChannelList());
                        if (list.size() > 0) {
                            dataList.addAll(temp1, list);
                        }
                    }
                }
            }
        }
    }

    public static int getNvrPosition(List<CameraInfo> dataList, CameraInfo nvrTemp) {
        for (int i = 0; i < dataList.size(); i++) {
            CameraInfo cameraInfo = dataList.get(i);
            if (11 == cameraInfo.getDevTypeID()
                    && cameraInfo.getNvrChannelId() < 1
                    && cameraInfo.getNvrChannelList() != null
                    && cameraInfo.getNvrChannelList().size() > 0) {
                if (null != nvrTemp && nvrTemp.getSnNum().equals(cameraInfo.getSnNum())) {
                    return i;
                }
            }
        }
        // With no match the last index is returned, so the caller's index + 1 equals the size and
        // channels are appended at the end.
        return dataList.size() - 1;
    }

    /**
     * Never returns null: null or empty input gives an empty list.
     */
    public static List<CameraInfo> filterHasDeviceChannel(List<CameraInfo> list) {
        List<CameraInfo> ret = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (CameraInfo temp : list) {
                if (temp.getNvrChannelStatus() > 0) {
                    ret.add(temp);
                }
            }
        }
        return ret;
    }

    /**
     * Show slides the view in from one own width to the right (X offset 1.0 to 0.0) while fading
     * from 0 to 1; hide does the reverse. Both run for 500 ms, and fillAfter keeps the end state,
     * so a hidden view stays shifted and transparent while its visibility is unchanged.
     */
    public static void startTranslateAnimation(View animView, boolean isShow) {
        TranslateAnimation animation = null;
        AlphaAnimation alphaAnimation = null;
        // false lets each child keep its own interpolator: linear for the slide, accelerating or
        // decelerating for the fade.
        AnimationSet set = new AnimationSet(false);
        if (isShow) {
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF,
                    0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            alphaAnimation = new AlphaAnimation(0f, 1.0f);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
        } else {
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            alphaAnimation = new AlphaAnimation(1f, 0.0f);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
        }
        animation.setInterpolator(new LinearInterpolator());
        set.setFillAfter(true);
        set.setDuration(500);
        set.addAnimation(animation);
        set.addAnimation(alphaAnimation);
        animView.startAnimation(set);
    }

    /**
     * imageView flips out first; only when that ends is it set to GONE, ivRight made VISIBLE and
     * the flip-in started on it.
     */
    public static void startFlipAnimation(final ImageView imageView, final ImageView ivRight, Context context) {
        final AnimatorSet animatorSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_left_out);
        final AnimatorSet animatorSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_left_in);
        animatorSetOut.setTarget(imageView);
        animatorSetIn.setTarget(ivRight);
        animatorSetOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
                animatorSetIn.start();
            }
        });
        animatorSetIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animatorSetOut.start();
    }
}
