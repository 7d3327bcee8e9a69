/*
 * Binds the views of CloudStatus2Activity's layout to that activity's fields and routes clicks on
 * four of them to its click handling. ButterKnife.bind in onCreate builds this class. Its
 * constructor looks up each id under the source view and assigns the typed result to the matching
 * activity field. Each clickable view gets a CloudStatus2ClickListener with its own index and is
 * also kept in a field of this binding.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

/** @noinspection ALL*/
public class CloudStatus2Activity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The four clickable views, one per listener attached in the constructor.
     */
    public final View activationCodeView;
    public final View cloudOperationView;
    public final View loadingUploadVideoView;
    public final View rightTextView;

    public CloudStatus2Activity_ViewBinding(CloudStatus2Activity activity, View source) {
        // The base-class binding runs before any of this layout's views are looked up.
        super(activity, source);
        // findRequiredView fails with the quoted description when the id is absent, so the layout
        // must contain every id used here.
        View view = Utils.findRequiredView(source, R.id.tv_activation_code, "field 'tv_activation_code' and method 'onViewClicked'");
        activity.tv_activation_code = Utils.findRequiredViewAsType(view, R.id.tv_activation_code, "field 'tv_activation_code'", TextView.class);
        this.activationCodeView = view;
        // Index 0 marks the activation-code view; indices 1, 2 and 3 go to the operation, loading
        // and right-text views below.
        view.setOnClickListener(new CloudStatus2ClickListener(activity, 0));
        activity.iv_cloud_status = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_cloud_status, "field 'iv_cloud_status'"), R.id.iv_cloud_status, "field 'iv_cloud_status'", ImageView.class);
        activity.tv_cloud_status = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_cloud_status, "field 'tv_cloud_status'"), R.id.tv_cloud_status, "field 'tv_cloud_status'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_cloud_operation, "field 'tv_cloud_operation' and method 'onViewClicked'");
        activity.tv_cloud_operation = Utils.findRequiredViewAsType(view1, R.id.tv_cloud_operation, "field 'tv_cloud_operation'", TextView.class);
        this.cloudOperationView = view1;
        view1.setOnClickListener(new CloudStatus2ClickListener(activity, 1));
        activity.status_img = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.status_img, "field 'status_img'"), R.id.status_img, "field 'status_img'", ImageView.class);
        activity.nickname_tv = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.nickname_tv, "field 'nickname_tv'"), R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
        activity.validity_tv = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.validity_tv, "field 'validity_tv'"), R.id.validity_tv, "field 'validity_tv'", TextView.class);
        activity.status_tv = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.status_tv, "field 'status_tv'"), R.id.status_tv, "field 'status_tv'", TextView.class);
        activity.tv_buy_cloud = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_buy_cloud, "field 'tv_buy_cloud'"), R.id.tv_buy_cloud, "field 'tv_buy_cloud'", TextView.class);
        activity.tv_or = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_or, "field 'tv_or'"), R.id.tv_or, "field 'tv_or'", TextView.class);
        activity.tv_activation = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_activation, "field 'tv_activation'"), R.id.tv_activation, "field 'tv_activation'", TextView.class);
        // Plain lookups without a type check, since these fields are declared only as View.
        activity.ll_cloud_upload = Utils.findRequiredView(source, R.id.ll_cloud_upload, "field 'll_cloud_upload'");
        activity.sb_upload_cloud = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.sb_upload_cloud, "field 'sb_upload_cloud'"), R.id.sb_upload_cloud, "field 'sb_upload_cloud'", SwitchButton.class);
        View view2 = Utils.findRequiredView(source, R.id.loading_upload_video, "field 'loading_upload_video' and method 'onViewClicked'");
        activity.loading_upload_video = Utils.findRequiredViewAsType(view2, R.id.loading_upload_video, "field 'loading_upload_video'", ImageView.class);
        this.loadingUploadVideoView = view2;
        view2.setOnClickListener(new CloudStatus2ClickListener(activity, 2));
        activity.ivTryDay = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_try_day, "field 'ivTryDay'"), R.id.iv_try_day, "field 'ivTryDay'", ImageView.class);
        activity.ivChange = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange'"), R.id.iv_change, "field 'ivChange'", ImageView.class);
        activity.cloudView = Utils.findRequiredView(source, R.id.layout_cloud, "field 'cloudView'");
        activity.ll_cloud_ex_tip = Utils.findRequiredView(source, R.id.ll_cloud_ex_tip, "field 'll_cloud_ex_tip'");
        // tv_right_text has no field in the activity; it only gets a listener, and onViewClicked
        // tells it apart by id.
        View view3 = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
        this.rightTextView = view3;
        view3.setOnClickListener(new CloudStatus2ClickListener(activity, 3));
    }
}
