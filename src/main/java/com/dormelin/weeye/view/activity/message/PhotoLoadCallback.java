/*
 * Receives the downloaded image bytes and hands the photo view the URL at this position, with the
 * AI video info, create date and device ID of the first alarm message and a final 0.
 */
package com.dormelin.weeye.view.activity.message;

import com.fenrofen.base.view.photoview.PhotoView2;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import app.util.function.ValueConsumer;

public final class PhotoLoadCallback implements ValueConsumer {
    public final ImagePagerActivity.SamplePagerAdapter adapter;
    public final PhotoView2 photoView;
    public final int position;

    public PhotoLoadCallback(ImagePagerActivity.SamplePagerAdapter samplePagerAdapter, PhotoView2 view, int index) {
        this.adapter = samplePagerAdapter;
        this.photoView = view;
        this.position = index;
    }

    @Override
    public final void accept(Object object) {
        ImagePagerActivity.SamplePagerAdapter pagerAdapter = this.adapter;
        byte[] bytes = (byte[])object;

        // The bytes are cast but not passed on. Message 0 supplies the metadata whatever position
        // is shown, and the device ID is turned into a string with String.valueOf.
        photoView.setImageData((String) ImagePagerActivity.SamplePagerAdapter.getUrls(pagerAdapter).get(position), ((DeviceAlarmMessage)pagerAdapter.activity.alarmMessages.get(0)).getAiVideoInfoList(), ((DeviceAlarmMessage)pagerAdapter.activity.alarmMessages.get(0)).getCreateDate(), String.valueOf(((DeviceAlarmMessage)pagerAdapter.activity.alarmMessages.get(0)).getDeviceID()), 0);
    }
}
