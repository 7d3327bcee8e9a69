/*
 * Binds the views of the share-list screen into the fields of DeviceSettingShareActivity and
 * attaches a ShareClickListener to four clickable views: the delete bar, the how-to-share text,
 * the video preview box and the add layout. Each listener gets the activity and its own index from
 * 0 to 3. Every lookup is required, so a missing id fails while the binding is built, and the
 * failure message names the field or method from the description string.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import app.listener.share.ShareClickListener;

public class DeviceSettingShareActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The four click targets are kept in fields after their listeners are attached.
     */
    public final View deleteView;
    public final View howShareView;
    public final View videoContentView;
    public final View addView;

    public DeviceSettingShareActivity_ViewBinding(final DeviceSettingShareActivity deviceSettingShareActivity, View view) {
        super(deviceSettingShareActivity, view);
        deviceSettingShareActivity.tvErrorText = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
        deviceSettingShareActivity.ll_error = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_error, "field 'll_error'"), R.id.ll_error, "field 'll_error'", LinearLayout.class);
        deviceSettingShareActivity.rvShare = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_share, "field 'rvShare'"), R.id.rv_share, "field 'rvShare'", RecyclerView.class);
        deviceSettingShareActivity.swipeRefreshLayout = (SwipeRefreshLayout) Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The description names both the field and the handler, so a missing delete bar reports
        // both in the failure message.
        View viewDelete = Utils.findRequiredView(view, R.id.ll_delete, "field 'deleteLayout' and method 'onMultiDeleteClick'");
        deviceSettingShareActivity.deleteLayout = viewDelete;
        deleteView = viewDelete;
        deleteView.setOnClickListener(new ShareClickListener(deviceSettingShareActivity, 0));
        // These delete views are not cast, because the activity stores them as plain View;
        // setDeleteButtonsEnabled switches them together with the delete bar.
        deviceSettingShareActivity.deleteV = Utils.findRequiredView(view, R.id.v_delete, "field 'deleteV'");
        deviceSettingShareActivity.deleteTv = Utils.findRequiredView(view, R.id.tv_delete, "field 'deleteTv'");
        deviceSettingShareActivity.shareTipLayout = Utils.findRequiredView(view, R.id.ll_share_tip, "field 'shareTipLayout'");
        View viewHowShare = Utils.findRequiredView(view, R.id.tv_how_share, "field 'tvHowShare' and method 'onViewClicked'");
        deviceSettingShareActivity.tvHowShare = (TextView) Utils.castView(viewHowShare, R.id.tv_how_share, "field 'tvHowShare'", TextView.class);
        howShareView = viewHowShare;
        howShareView.setOnClickListener(new ShareClickListener(deviceSettingShareActivity, 1));
        deviceSettingShareActivity.ivShareVideoGuide = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_share_video_guide, "field 'ivShareVideoGuide'"), R.id.iv_share_video_guide, "field 'ivShareVideoGuide'", ImageView.class);
        View viewVideoContent = Utils.findRequiredView(view, R.id.layout_video_content, "field 'layoutVideoContent' and method 'onViewClicked'");
        deviceSettingShareActivity.layoutVideoContent = (FrameLayout) Utils.castView(viewVideoContent, R.id.layout_video_content, "field 'layoutVideoContent'", FrameLayout.class);
        videoContentView = viewVideoContent;
        videoContentView.setOnClickListener(new ShareClickListener(deviceSettingShareActivity, 2));
        // The add layout has no field in the activity; it is looked up only so a click listener
        // can be attached.
        addView = Utils.findRequiredView(view, R.id.layoutAdd, "method 'onViewClicked'");
        addView.setOnClickListener(new ShareClickListener(deviceSettingShareActivity, 3));
    }
}
