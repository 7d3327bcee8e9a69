/*
 * Receives the outcome of the album delete request made from the action dialog and reports it to
 * the activity's handler. On error it sends message 1007. On success it removes each deleted item
 * from the activity's bigImageList groups, then sends 1006. Both paths do nothing when the handler
 * is null or the activity is finishing or destroyed, so in that case no local entries are removed.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;

import com.fenrofen.base.entity.app_bean.BigImageListBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.TextCallback;

public final class PhotoDeleteCallback implements TextCallback {
    public final HuntNewPhotoActivity activity;
    public final ArrayList selectedList;

    public PhotoDeleteCallback(HuntNewPhotoActivity activity, ArrayList list) {
        this.activity = activity;
        this.selectedList = list;
    }

    @Override
    public void onError(int code, String message) {
        Handler handler = this.activity.handler;
        if (handler != null && !this.activity.isFinishingOrDestroyed()) {
            handler.sendEmptyMessage(1007);
        }
    }

    @Override
    public void onSuccess(String result) {
        Handler handler = this.activity.handler;
        if (handler != null && !this.activity.isFinishingOrDestroyed()) {
            for (int i = 0; i < this.selectedList.size(); i++) {
                int index = ((BigImageListBean.ImgUrlsDTO.DataDTO) this.selectedList.get(i)).getIndex();
                String eventTime = ((BigImageListBean.ImgUrlsDTO.DataDTO) this.selectedList.get(i)).getEventTime();

                // Every group whose event time matches is scanned, not only the first one.
                for (int j = 0; j < this.activity.bigImageList.size(); j++) {
                    BigImageListBean.ImgUrlsDTO imgUrlsDTO = (BigImageListBean.ImgUrlsDTO) this.activity.bigImageList.get(j);
                    if (imgUrlsDTO.getEventTime().equals(eventTime)) {
                        List<BigImageListBean.ImgUrlsDTO.DataDTO> dataList = imgUrlsDTO.getData();

                        for (int k = 0; k < dataList.size(); k++) {
                            BigImageListBean.ImgUrlsDTO.DataDTO item = dataList.get(k);
                            // An item matches on index within a group matching on event time, the
                            // same pair that formed the "eventTime-index" key sent to the device.
                            if (item.getIndex() == index) {
                                dataList.remove(item);
                                imgUrlsDTO.setData(dataList);
                                this.activity.bigImageList.set(j, imgUrlsDTO);
                            }
                        }
                    }
                }
            }

            // 1006 is sent only after all removals, so the handler sees the updated bigImageList.
            handler.sendEmptyMessage(1006);
        }
    }
}
