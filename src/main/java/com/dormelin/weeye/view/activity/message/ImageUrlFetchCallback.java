/*
 * Handles the album list fetched after an HD download succeeds for one alarm message in
 * ImagePagerActivity. It parses the JSON into a BigImageListBean and posts it on the event bus. It
 * then finds the entry whose event time and index match the message at the stored position and
 * puts that entry's HD URL into the message. Finally it records the position as the page to select
 * and posts 1004, so the pager refreshes and jumps there; empty responses and errors change
 * nothing.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Handler;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.BigImageListBean;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.List;

import app.core.GsonUtil;

import app.callback.device.TextCallback;

import app.device.Logger2;

import app.BigImageBox;
import app.EventBus;

public final class ImageUrlFetchCallback implements TextCallback {
    public final String eventTime;
    public final int position;
    public final ImagePagerActivity activity;


    public ImageUrlFetchCallback(ImagePagerActivity activity, int requestId, String eventTime1) {
        this.activity = activity;
        // The index into activity.alarmMessages of the message to update. It must still be valid
        // when the response arrives.
        this.position = requestId;
        this.eventTime = eventTime1;
    }

    @Override
    public void onSuccess(String result) {
        Handler handler = activity.handler;
        if (!TextUtils.isEmpty(result)) {
            Logger2.logInfo("list----1", "----");
            BigImageListBean bigImageListBean = (BigImageListBean) GsonUtil.fromJson(BigImageListBean.class, result);
            List<BigImageListBean.ImgUrlsDTO> bigImageLists = bigImageListBean.getImgUrls();
            EventBus eventBus = EventBus.getInstance();
            BigImageBox imageBox = new BigImageBox();
            imageBox.bigImage = bigImageListBean;
            eventBus.post(imageBox);
            DeviceAlarmMessage msgCheck = (DeviceAlarmMessage) activity.alarmMessages.get(this.position);
            // Set before matching, so the pager returns to this page on 1004 even when no HD URL
            // is found.
            activity.selectedIndex = this.position;
            for (int j = 0; j < bigImageLists.size(); j++) {
                // Every group with the same event time and every entry with the message's index
                // are checked, so if several match, the last non-empty HD URL wins.
                if (bigImageLists.get(j).getEventTime().equals(eventTime)) {
                    List<BigImageListBean.ImgUrlsDTO.DataDTO> bigImageListBeans = bigImageLists.get(j).getData();
                    for (int k = 0; k < bigImageListBeans.size(); k++) {
                        if (bigImageListBeans.get(k).getIndex() == msgCheck.getIndex()) {
                            if (!TextUtils.isEmpty(bigImageListBeans.get(k).getHd())) {
                                // All three URL fields get the HD link, so a later read of any of
                                // them sees the HD image.
                                msgCheck.setImageUrl(bigImageListBeans.get(k).getHd());
                                msgCheck.setImageUrl1(bigImageListBeans.get(k).getHd());
                                msgCheck.setImageUrlHd(bigImageListBeans.get(k).getHd());
                                // The message object is already in the list, so this set writes
                                // the same reference back.
                                activity.alarmMessages.set(this.position, msgCheck);
                            }
                        }
                    }
                }
            }
            if (handler != null && !activity.isFinishingOrDestroyed()) {
                handler.sendEmptyMessage(1004);
            }
        }
    }

    @Override
    public void onError(int i, String s) {

    }
}
