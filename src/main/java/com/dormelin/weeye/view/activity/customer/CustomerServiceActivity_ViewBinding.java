/*
 * ButterKnife binding for the customer service screen. It looks up required views in the source
 * view, casts them into the activity's fields and gives five buttons a
 * CustomerServiceClickListener each. The clickable views are also kept in the binding's own
 * fields. Utils.findRequiredView and castView throw when an id is missing or has the wrong view
 * type, and they quote the given field or method text in the message.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import app.feedback.CustomerServiceClickListener;

public class CustomerServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The views that received click listeners, one field per button.
     */
    public final View sendView;
    public final View addView;
    public final View photoView;
    public final View albumView;
    public final View shortVideoView;

    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        super(target, source);
        // The description string is used only to build the error message when the view is missing.
        View sendButton = Utils.findRequiredView(source, R.id.tv_send, "field 'sendTextView' and method 'onClick'");
        target.sendTextView = (TextView) Utils.castView(sendButton, R.id.tv_send, "field 'sendTextView'", TextView.class);
        this.sendView = sendButton;
        // Each button's listener gets a different integer (0 send, 1 add, 2 photo, 3 album, 4
        // short video), so one listener class serves all five views.
        sendButton.setOnClickListener(new CustomerServiceClickListener(target, 0));
        target.editText = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.et_content, "field 'editText'"), R.id.et_content, "field 'editText'", EditText.class);
        View addButton = Utils.findRequiredView(source, R.id.customer_add, "field 'extensionImage' and method 'onClick'");
        target.extensionImage = (ImageView) Utils.castView(addButton, R.id.customer_add, "field 'extensionImage'", ImageView.class);
        this.addView = addButton;
        addButton.setOnClickListener(new CustomerServiceClickListener(target, 1));
        target.extensionLayout = Utils.findRequiredView(source, R.id.ll_extension, "field 'extensionLayout'");
        target.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.rl_msg, "field 'recyclerView'"), R.id.rl_msg, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = (SwipeRefreshLayout) Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Photo, album and short video are click targets only, so they fill no activity field.
        View photoButton = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
        this.photoView = photoButton;
        photoButton.setOnClickListener(new CustomerServiceClickListener(target, 2));
        View albumButton = Utils.findRequiredView(source, R.id.ll_album, "method 'onClick'");
        this.albumView = albumButton;
        albumButton.setOnClickListener(new CustomerServiceClickListener(target, 3));
        View shortVideoButton = Utils.findRequiredView(source, R.id.ll_short_video, "method 'onClick'");
        this.shortVideoView = shortVideoButton;
        shortVideoButton.setOnClickListener(new CustomerServiceClickListener(target, 4));
    }
}
