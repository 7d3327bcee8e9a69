/*
 * Binds the cloud status screen's views into a CloudStatusActivity from a source view and wires
 * four of them to click listeners. Each lookup is required, so a layout missing any of these ids
 * makes the constructor throw, with the field named in the message. The super call runs first, so
 * the base binding sets its own views before these. Each clickable view is kept in a final field
 * of this binding, and each gets a CloudStatusClickListener built from the same target and a
 * different number from 0 to 3.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class CloudStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the view wired to the listener numbered 0; the next three fields hold the views wired
     * to 1, 2 and 3 in the same way.
     */
    public final View buyCloudView;
    public final View activationView;
    public final View loadingUploadVideoView;
    public final View rightTextView;

    public CloudStatusActivity_ViewBinding(CloudStatusActivity target, View source) {
        super(target, source);

        target.status_img = Utils.findRequiredViewAsType(source, (int) R.id.status_img, "field 'status_img'", ImageView.class);
        target.nickname_tv = (TextView) Utils.castView(Utils.findRequiredView(source, (int) R.id.nickname_tv, "field 'nickname_tv'"), (int) R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
        target.validity_tv = (TextView) Utils.castView(Utils.findRequiredView(source, (int) R.id.validity_tv, "field 'validity_tv'"), (int) R.id.validity_tv, "field 'validity_tv'", TextView.class);
        target.status_tv = (TextView) Utils.castView(Utils.findRequiredView(source, (int) R.id.status_tv, "field 'status_tv'"), (int) R.id.status_tv, "field 'status_tv'", TextView.class);
        // One lookup serves both the field and the click wiring, so the target's field and the
        // listener share the same view object.
        View view = Utils.findRequiredView(source, (int) R.id.tv_buy_cloud, "field 'tv_buy_cloud' and method 'onViewClicked'");
        target.tv_buy_cloud = (TextView) Utils.castView(view, (int) R.id.tv_buy_cloud, "field 'tv_buy_cloud'", TextView.class);
        this.buyCloudView = view;
        this.buyCloudView.setOnClickListener(new CloudStatusClickListener(target, 0));

        target.tv_or = (TextView) Utils.castView(Utils.findRequiredView(source, (int) R.id.tv_or, "field 'tv_or'"), (int) R.id.tv_or, "field 'tv_or'", TextView.class);
        view = Utils.findRequiredView(source, (int) R.id.tv_activation, "field 'tv_activation' and method 'onViewClicked'");
        target.tv_activation = (TextView) Utils.castView(view, (int) R.id.tv_activation, "field 'tv_activation'", TextView.class);
        this.activationView = view;
        this.activationView.setOnClickListener(new CloudStatusClickListener(target, 1));

        target.ll_cloud_upload = Utils.findRequiredView(source, (int) R.id.ll_cloud_upload, "field 'll_cloud_upload'");
        target.sb_upload_cloud = (SwitchButton) Utils.castView(Utils.findRequiredView(source, (int) R.id.sb_upload_cloud, "field 'sb_upload_cloud'"), (int) R.id.sb_upload_cloud, "field 'sb_upload_cloud'", SwitchButton.class);
        view = Utils.findRequiredView(source, (int) R.id.loading_upload_video, "field 'loading_upload_video' and method 'onViewClicked'");
        target.loading_upload_video = (ImageView) Utils.castView(view, (int) R.id.loading_upload_video, "field 'loading_upload_video'", ImageView.class);
        this.loadingUploadVideoView = view;
        this.loadingUploadVideoView.setOnClickListener(new CloudStatusClickListener(target, 2));

        target.ivTryDay = (ImageView) Utils.castView(Utils.findRequiredView(source, (int) R.id.iv_try_day, "field 'ivTryDay'"), (int) R.id.iv_try_day, "field 'ivTryDay'", ImageView.class);
        // The right-hand text view is bound only for its click; no field on the target receives
        // it.
        View view2 = Utils.findRequiredView(source, (int) R.id.tv_right_text, "method 'onViewClicked'");
        this.rightTextView = view2;
        view2.setOnClickListener(new CloudStatusClickListener(target, 3));
    }
}
