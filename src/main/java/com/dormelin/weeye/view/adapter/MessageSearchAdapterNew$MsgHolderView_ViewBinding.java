/*
 * Binds the eight views of a message-search row to the public fields of a MsgHolderView in one
 * constructor call. Each view is looked up by its resource id in the row view, and all but
 * layout_play are cast to the field's type.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class MessageSearchAdapterNew$MsgHolderView_ViewBinding implements Unbinder {
    public MessageSearchAdapterNew$MsgHolderView_ViewBinding(MessageSearchAdapterNew.MsgHolderView msgHolderView, View view) {
        msgHolderView.select_img = (ImageView) Utils.findRequiredViewAsType(view, R.id.select_img, "field 'select_img'", ImageView.class);
        // The iv_message_type view is stored in the btn_paly field. Butterknife's findRequiredView
        // throws if the id is absent, and castView throws if the view has another type.
        msgHolderView.btn_paly = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_message_type, "field 'btn_paly'"), R.id.iv_message_type, "field 'btn_paly'", ImageView.class);
        // layout_play needs no cast because the field is a plain View.
        msgHolderView.layout_play = Utils.findRequiredView(view, R.id.layout_play, "field 'layout_play'");
        msgHolderView.img_pre = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.img_pre, "field 'img_pre'"), R.id.img_pre, "field 'img_pre'", SimpleDraweeView.class);
        msgHolderView.text_type_v = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.text_type_v, "field 'text_type_v'"), R.id.text_type_v, "field 'text_type_v'", TextView.class);
        msgHolderView.txt_time_v = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_time_v, "field 'txt_time_v'"), R.id.txt_time_v, "field 'txt_time_v'", TextView.class);
        msgHolderView.tvDuration = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
        msgHolderView.tvDeviceName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_device_name, "field 'tvDeviceName'"), R.id.txt_device_name, "field 'tvDeviceName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
