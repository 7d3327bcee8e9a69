/*
 * BaseDialog subclass that only holds references for other code to fill: an adapter, an item list,
 * a MessageSearchConsumer, and title and subtitle views. Its constructor just passes the context
 * and theme on.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.widget.TextView;

import com.dormelin.weeye.view.adapter.SelectDeviceAdapter;
import com.dormelin.weeye.view.fragment.MessageSearchConsumer;

import dialog.BaseDialog;

import java.util.List;

public final class VideoTypeDialog extends BaseDialog {


    public SelectDeviceAdapter adapter;

    public List items;
    public MessageSearchConsumer fragment;
    public TextView subtitleView;
    public TextView titleView;


    public VideoTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
