/*
 * Lists customer-service conversations, one row per CustomerMessage in messages, using the
 * activity as the Context for Glide and for strings. onCreateViewHolder inflates
 * item_message_customer and caches its views in a CustomerMessageHolder. onBindViewHolder fills
 * the icon, name, red dot, a one-line preview and a relative time, then attaches a ClickDispatcher
 * that holds the message. Both activity and messages must be set before the list is shown, because
 * getItemCount and binding read them without null checks.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.dormelin.weeye.view.activity.message.CustomerMessageActivity;

import app.util.CommonUtils;

import java.util.List;

/**
 * 客服消息列表
 */
public final class CustomerMessageAdapter extends RecyclerView.Adapter {
    public CustomerMessageActivity activity;
    public List messages;

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CustomerMessageHolder customerMessageHolder = (CustomerMessageHolder) viewHolder;
        Context context = this.activity;
        CustomerMessage message = (CustomerMessage) this.messages.get(i);
        String deviceIcon = message.getDeviceIcon();
        // With a null icon any previous load is cleared, so a recycled row does not keep the old image.
        if (deviceIcon != null) {
            Glide.with(context).load(deviceIcon).into(customerMessageHolder.deviceIcon);
        } else {
            Glide.with(context).clear(customerMessageHolder.deviceIcon);
        }
        TextView textView = customerMessageHolder.deviceName;
        ImageView imageView = customerMessageHolder.redDot;
        TextView textView2 = customerMessageHolder.messageDesc;
        textView.setText(message.getDeviceName());
        if (message.isShowRedDot()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // between rows with and without the dot.
            imageView.setVisibility(View.INVISIBLE);
        }
        // An empty message clears the description, so a recycled row does not keep its old text.
        if (!TextUtils.isEmpty(message.getMessage())) {
            // The map turns the enum ordinal into 1, 2 or 3 for promote_image, image and video.
            // Any other type reads 0 and shows the raw message text.
            int i2 = CustomerMsgTypeSwitchMap.$SwitchMap$com$fenrofen$sdk$bean$CustomerMsgType[message.getMsgType().ordinal()];
            // Both image kinds share the photo label, and video gets its own label below.
            if (i2 == 1 || i2 == 2) {
                textView2.setText(context.getString(R.string.com_customer_photo));
            } else if (i2 != 3) {
                textView2.setText(message.getMessage());
            } else {
                textView2.setText(context.getString(R.string.com_customer_video));
            }
        } else {
            textView2.setText("");
        }
        customerMessageHolder.timeText.setText(CommonUtils.formatRelativeDate(context, message.getTime()));
        // The dispatcher receives the message object itself, not the position, so the click acts
        // on the message bound here.
        customerMessageHolder.layoutItem.setOnClickListener(new ClickDispatcher(6, this, message));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = androidx.core.provider.OooO0o_2.OooO0OO(viewGroup, R.layout.item_message_customer, viewGroup, false);
        CustomerMessageHolder customerMessageHolder = new CustomerMessageHolder(inflate);
        customerMessageHolder.layoutItem = inflate.findViewById(R.id.layout_item);
        customerMessageHolder.deviceIcon = (SimpleDraweeView) inflate.findViewById(R.id.sdv_device_icon);
        customerMessageHolder.redDot = (ImageView) inflate.findViewById(R.id.iv_customer_dot);
        customerMessageHolder.deviceName = (TextView) inflate.findViewById(R.id.customer_name);
        customerMessageHolder.timeText = (TextView) inflate.findViewById(R.id.msg_time);
        customerMessageHolder.messageDesc = (TextView) inflate.findViewById(R.id.tv_msg_desc);
        return customerMessageHolder;
    }
}
