/*
 * Binds CloudIntroduceActivity's @BindView fields to views found by id under a root view, after
 * the base class has bound its own fields. unbind nulls those fields once, and a second call
 * throws.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class CloudIntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CloudIntroduceActivity target;

    @UiThread
    public CloudIntroduceActivity_ViewBinding(CloudIntroduceActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudIntroduceActivity_ViewBinding(CloudIntroduceActivity target, View source) {
        // Calls the base binding first so the inherited toolbar views are bound before this
        // class's fields.
        super(target, source);

        this.target = target;

        // Fails if the id is missing or the view has another type; the quoted field name
        // identifies the field in the error.
        target.tvCloudDes1 = Utils.findRequiredViewAsType(source, R.id.tvCloudDes1, "field 'tvCloudDes1'", TextView.class);
        target.tvCloudDes2 = Utils.findRequiredViewAsType(source, R.id.tvCloudDes2, "field 'tvCloudDes2'", TextView.class);
        // cvUploadVideo and layoutLine are fetched as plain Views, matching their field types.
        target.cvUploadVideo = Utils.findRequiredView(source, R.id.cv_upload_video, "field 'cvUploadVideo'");
        target.switchUploadVideo = Utils.findRequiredViewAsType(source, R.id.switch_upload_video, "field 'switchUploadVideo'", SwitchButton.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        target.tv_single = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tv_single'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.cardview_single = Utils.findRequiredViewAsType(source, R.id.cardview_single, "field 'cardview_single'", CardView.class);
        target.cardview_more = Utils.findRequiredViewAsType(source, R.id.cardview_more, "field 'cardview_more'", CardView.class);
        target.ll_sleep_view = Utils.findRequiredViewAsType(source, R.id.ll_sleep_view, "field 'll_sleep_view'", LinearLayout.class);
        target.single_rv = Utils.findRequiredViewAsType(source, R.id.single_rv, "field 'single_rv'", RecyclerView.class);
        target.more_rv = Utils.findRequiredViewAsType(source, R.id.more_rv, "field 'more_rv'", RecyclerView.class);
        target.layoutLine = Utils.findRequiredView(source, R.id.layout_line,"field 'layoutLine'");
    }

    @Override
    public void unbind() {
        CloudIntroduceActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCloudDes1 = null;
        target.tvCloudDes2 = null;
        target.cvUploadVideo = null;
        target.switchUploadVideo = null;
        target.webView = null;
        target.tv_buy = null;
        target.tv_single = null;
        target.tv_more = null;
        target.cardview_single = null;
        target.cardview_more = null;
        target.ll_sleep_view = null;
        target.single_rv = null;
        target.more_rv = null;
        target.layoutLine = null;

        // Base fields are cleared after this class's fields.
        super.unbind();
    }
}
