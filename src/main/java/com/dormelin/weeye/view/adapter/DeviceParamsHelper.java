/*
 * Static helpers for a device list screen. expandNvrChannels expands NVR devices into their online
 * channels, in place. findDeviceParams, findStatusDto and isCloudOpen find the parameter, 4G
 * status and cloud entry for a camera. Two methods play flip and slide animations.
 * expandNvrChannels rewrites the caller's list: it strips channel entries, reads each NVR master's
 * saved expand state from SettingsStore, and inserts the channels kept by getOnlineNvrChannels
 * right after their master. The three lookups scan their list linearly, expect it to be non-null,
 * and return the first match, or null or false when nothing matches.
 */
package com.dormelin.weeye.view.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.Get4GStatusBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.SettingsStore;
import app.device.CameraInfoUtils;

public abstract class DeviceParamsHelper {
    /**
     * Changes deviceInfoList in place; a null or empty list is left as it is. Example: [master A,
     * channel A1, camera B] becomes [A, B] after stripping, then [A, A1, B] again when A is
     * expanded and A1 is online.
     */
    public static void expandNvrChannels(List deviceInfoList, Context context) {
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            // The copy is taken before clear so the loop below can still read the old entries
            // while it refills the caller's list.
            ArrayList tempList = new ArrayList(deviceInfoList);
            deviceInfoList.clear();
            // 先去掉NVR通道, 只保留设备本身
            Iterator it = tempList.iterator();
            while (it.hasNext()) {
                CameraInfo info = (CameraInfo) it.next();
                // Channel entries are NVR devices with a channel id above 0; masters are the ones
                // with a channel id below 1.
                if (CameraInfoUtils.isNvrDevice(info) && info.getNvrChannelId() > 0) {
                    continue;
                }
                deviceInfoList.add(info);
            }

            List nvrDeviceList = new ArrayList();
            int index = 0;

            //解析大的NVR列表信息
            for (int size = deviceInfoList.size(); index < size; index++) {
                CameraInfo deviceInfo = (CameraInfo) deviceInfoList.get(index);
                if (CameraInfoUtils.isNvrDevice(deviceInfo) && deviceInfo.getNvrChannelId() < 1 && deviceInfo.getNvrChannelList() != null && deviceInfo.getNvrChannelList().size() > 0) {
                    //展开的时候需要打开,取出之前保存的状态
                    SettingsStore.getCacheInstance();
                    // The expand state is stored per master serial under "Nvr-Expand-" plus the
                    // serial, and it defaults to true, so an NVR whose state was never saved shows
                    // expanded.
                    SettingsStore.init(context);
                    String masterSnNumber = deviceInfo.getSnNum();
                    deviceInfo.setNvrExpand(SettingsStore.preferences.getBoolean("Nvr-Expand-" + masterSnNumber, true));
                    nvrDeviceList.add(deviceInfo);
                }
            }

            if (nvrDeviceList.size() > 0) {

                for (Iterator iterator = nvrDeviceList.iterator(); iterator.hasNext(); ) {
                    CameraInfo nvrInfo = (CameraInfo) iterator.next();
                    if (nvrInfo.isNvrExpand()) {
                        // 找到NVR主设备所在的位置, 找不到时取最后一个
                        int k = 0;
                        while (true) {
                            if (k < deviceInfoList.size()) {
                                CameraInfo info = (CameraInfo) deviceInfoList.get(k);

                                if (CameraInfoUtils.isNvrDevice(info) && info.getNvrChannelId() < 1 && info.getNvrChannelList() != null && info.getNvrChannelList().size() > 0) {
                                    if (nvrInfo.getSnNum().equals(info.getSnNum())) {
                                        break;
                                    }
                                }
                                k++;
                            } else {
                                // If no master matches, k becomes the last index and the channels
                                // are appended at the end of the list.
                                k = deviceInfoList.size() - 1;
                                break;
                            }
                        }
                        // If the entry right after the master already has a channel id, the whole
                        // method returns here, so any NVRs later in nvrDeviceList are not
                        // expanded.
                        if (deviceInfoList.size() > k + 1 && deviceInfoList.get(k + 1) != null) {
                            if (((CameraInfo) deviceInfoList.get(k + 1)).getNvrChannelId() > 0) {
                                return;
                            }
                        }
                        ArrayList<CameraInfo> onlineNvrChannels = getOnlineNvrChannels(deviceInfo2List(nvrInfo));
                        if (onlineNvrChannels.size() > 0) {
                            // Inserting at k + 1 places the channels directly below their master,
                            // in the order of the NVR's own channel list.
                            deviceInfoList.addAll(k + 1, onlineNvrChannels);
                        }
                    }
                }
            }
        }
    }

    private static List deviceInfo2List(CameraInfo nvrInfo) {
        return nvrInfo.getNvrChannelList();
    }

    /**
     * Keeps entries whose channel id and channel status are both positive, in their original
     * order; a null or empty input gives a new empty list, never null.
     */
    public static ArrayList<CameraInfo> getOnlineNvrChannels(List<CameraInfo> nvrChannelList) {
        ArrayList<CameraInfo> olineNvrChannelList = new ArrayList<>();
        if (nvrChannelList != null && nvrChannelList.size() > 0) {
            for (CameraInfo info : nvrChannelList) {
                if (info.getNvrChannelId() > 0 && info.getNvrChannelStatus() > 0) {
                    olineNvrChannelList.add(info);
                }
            }
        }
        return olineNvrChannelList;
    }

    /**
     * Compares serial numbers and returns the first matching params, or null when none match or
     * the list is empty.
     */
    public static DeviceParams findDeviceParams(CameraInfo cameraInfo, List<DeviceParams> mDataParams) {
        if (mDataParams.size() > 0) {
            for (DeviceParams params : mDataParams) {
                if (cameraInfo.getSnNum().equals(params.getSnNum())) {
                    return params;
                }

            }
        }
        return null;
    }

    /**
     * Same first-match search as findDeviceParams, but keyed on the device ID instead of the
     * serial.
     */
    public static Get4GStatusBean.StatusListDTO findStatusDto(CameraInfo cameraInfo, ArrayList<Get4GStatusBean.StatusListDTO> dataList) {
        if (dataList.size() > 0) {
            for (Get4GStatusBean.StatusListDTO statusDto : dataList) {
                if (cameraInfo.getDeviceID().equals(statusDto.getDeviceID())) {
                    return statusDto;
                }
            }
        }
        return null;

    }


    /**
     * 翻转动画播放
     */
    public static void playFlipAnimation(ImageView imageView, ImageView ivIcon, Context context) {
        // 加载动画
        final AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_left_out);
        // The out animation runs on imageView. FlipAnimatorListener hides that view and starts
        // animSetIn on ivIcon only when the out animation ends, so the two flips play one after
        // the other.
        final AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_left_in);

        // 设置动画目标视图
        animSetOut.setTarget(imageView);
        animSetIn.setTarget(ivIcon);


        // 添加动画结束监听器
        // 动画1结束后，开始动画2
        animSetOut.addListener(new FlipAnimatorListener(imageView, ivIcon, animSetIn));

        // 动画2的监听器
        animSetIn.addListener(new android.animation.AnimatorListenerAdapter() { });

        // 启动动画
        animSetOut.start();
    }

    /**
     * Matches on the tp value and returns that entry's cloud flag; with no match or an empty list
     * the result is false.
     */
    public static boolean isCloudOpen(CameraInfo cameraInfo,ArrayList<CloudInfoBean> cloudInfoBeans){
        if (cloudInfoBeans.size() > 0) {
            for (CloudInfoBean cloudInfoBean : cloudInfoBeans) {
                if (cameraInfo.getTp().equals(cloudInfoBean.getTp())) {
                    return cloudInfoBean.getCloudOpen();
                }

            }
        }
        return false;
    }
    /**
     * With create true, the view slides in from one own-width to the right while fading in; with
     * false, it slides out to the right while fading out.
     */
    public static void playSlideAnimation(View animatedView, boolean create) {
        // 创建平移动画
        TranslateAnimation translateAnimation;
        // 创建透明度动画
        AlphaAnimation alphaAnimation;

        if (create) {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
        } else {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
        }

        translateAnimation.setInterpolator(new LinearInterpolator());

        // 创建 AnimationSet 包含平移和透明度动画
        AnimationSet animationSet = new AnimationSet(false);
        // Fill-after keeps the final frame, so after a slide-out the view stays invisible and
        // shifted rather than snapping back.
        animationSet.setFillAfter(true);
        // The 500 ms duration set on the AnimationSet applies to both the slide and the fade.
        animationSet.setDuration(500);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        // 开始动画
        animatedView.startAnimation(animationSet);
    }

}
