/*
 * Responds to a tap on a photo by converting every photo in the activity's selectedPhotos list
 * into a DeviceAlarmMessage. It then opens ImagePagerActivity for a result with request code 1001,
 * passing the tapped position, serial number, cached text and device id. The message list itself
 * is not put in the intent; a copy is posted on EventBus inside a ListHolder after
 * startActivityForResult returns.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.BigImageListBean;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;

import java.util.ArrayList;

import app.ui.adapter.OnIndexClickListener;
import app.EventBus;
import app.ListHolder;

public final class ImageClickListener implements OnIndexClickListener {
    public final HuntNewPhotoActivity activity;

    public ImageClickListener(HuntNewPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexClick(int position) {
        ArrayList photos = this.activity.selectedPhotos;
        ArrayList alarmList = new ArrayList();

        for (int i = 0; i < photos.size(); i++) {
            BigImageListBean.ImgUrlsDTO.DataDTO photo = (BigImageListBean.ImgUrlsDTO.DataDTO) photos.get(i);
            DeviceAlarmMessage alarmMessage = new DeviceAlarmMessage();
            // The HD URL is used for both display URL fields when it is non-empty, otherwise the
            // plain image URL is used; imageUrlHd is always set from getHd, even when that is
            // empty.
            if (!TextUtils.isEmpty(photo.getHd())) {
                alarmMessage.setImageUrl1(photo.getHd());
                alarmMessage.setImageUrl(photo.getHd());
            } else {
                alarmMessage.setImageUrl1(photo.getImg());
                alarmMessage.setImageUrl(photo.getImg());
            }
            alarmMessage.setImageUrlHd(photo.getHd());
            alarmMessage.setEventTime(photo.getEventTime());
            alarmMessage.setHdDownloadable(photo.isHdDownloadable());
            alarmMessage.setIndex(photo.getIndex());
            alarmList.add(alarmMessage);
        }

        String sn = this.activity.snNum;
        String cachedText = this.activity.cachedText;
        String deviceId = this.activity.deviceId;

        int defaultCapacity = ImagePagerActivity.defaultIndex;
        Intent intent = new Intent(this.activity,  ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes the posted list, which is built in the same order as
        // selectedPhotos.
        bundle.putInt("image_index", position);
        bundle.putString("sn", sn);
        bundle.putString("extra", cachedText);
        bundle.putString("deviceId", deviceId);
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        this.activity.startActivityForResult(intent, 1001);


        // The list is wrapped in a new ArrayList, so later changes to alarmList do not reach the
        // posted event.
        EventBus.getDefault().post(new ListHolder(new ArrayList(alarmList)) );



    }
}
