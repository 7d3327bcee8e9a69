/*
 * On each page change of ImagePagerActivity's pager it updates the indicator and then acts by page
 * type. For type 1 it refreshes the HD button. For other types it finds the alarm message that
 * owns the page's event time and marks it read, both locally and through activity.helper.
 * imageUrlsByIndex holds one list of times per message, and its indices are used directly as
 * indices into alarmMessages.
 */
package com.dormelin.weeye.view.activity.message;

import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

/**
 * 标记消息已读的页面选择监听器。
 * <p>
 * 当用户滑动到某张图片时，自动将对应消息标记为已读。
 */
public final class PageSelectReadListener implements OnPageChangeListener {

    /**
     * Event time for each pager position. Positions past its end skip both the read marking and
     * the HD update.
     */
    public final ArrayList<String> eventTimes;
    public final ImagePagerActivity activity;


    public PageSelectReadListener(ImagePagerActivity activity, ArrayList<String> eventTimes) {
        this.activity = activity;
        this.eventTimes = eventTimes;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int arg0) {

        // A null adapter means the pager has no adapter yet, and the change is ignored.
        ImagePagerActivity.SamplePagerAdapter samplePagerAdapter = (ImagePagerActivity.SamplePagerAdapter) activity.fenrofenViewPager.getAdapter();
        if (samplePagerAdapter != null) {
            activity.updateIndicator(arg0, samplePagerAdapter.getCount());
            if (eventTimes.size() > arg0) {
                if (activity.pageType != 1) {
                    //取到时间
                    String eventTime = eventTimes.get(arg0);
                    DeviceAlarmMessage msgCheck = null;
                    // The labelled break stops at the first message whose list contains the time,
                    // so any later message with the same time is never marked.
                    outer:
                    for (int i = 0; i < activity.imageUrlsByIndex.size(); i++) {
                        List<String> imageList = (List<String>) activity.imageUrlsByIndex.get(i);
                        for (int j = 0; j < imageList.size(); j++) {
                            if (imageList.get(j).equals(eventTime)) {
                                msgCheck = (DeviceAlarmMessage) activity.alarmMessages.get(i);
                                break outer;
                            }
                        }
                    }
                    // With no match, nothing is marked read.
                    if (msgCheck == null) {
                        return;
                    }
                    msgCheck.setIsRead("Y");
                    activity.helper.updateAlertMsgIsRead(msgCheck.getMsgID());
                }

                if (activity.pageType == 1) {
                    activity.updateHdButton(arg0);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
