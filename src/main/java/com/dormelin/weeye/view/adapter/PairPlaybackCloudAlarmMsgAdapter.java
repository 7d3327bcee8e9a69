/*
 * An adapter for DeviceAlarmMessage rows that passes 0 to the base adapter as its layout. Its
 * constructor is protected, so only subclasses or same-package code can create it.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

public class PairPlaybackCloudAlarmMsgAdapter extends BaseQuickAdapter<DeviceAlarmMessage, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder helper, DeviceAlarmMessage item) {
        throw null;
    }

    protected PairPlaybackCloudAlarmMsgAdapter() {
        super(0);
    }

}
