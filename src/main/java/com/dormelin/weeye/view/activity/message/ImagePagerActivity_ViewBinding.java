/*
 * Binds the pager, the page indicator text and the share-image layout onto ImagePagerActivity. It
 * also finds the submit view and routes its clicks through an ActivityClickDispatcher built with
 * the target activity.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.FenrofenViewPager;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;

import butterknife.internal.Utils;

public class ImagePagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the submit view found in the constructor, the one whose click listener is set there.
     */
    public final View viewSubmit;

    public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
        super(target, source);

        target.fenrofenViewPager = Utils.findRequiredViewAsType(source, R.id.fenrofen_view_pager, "field 'fenrofenViewPager'", FenrofenViewPager.class);
        target.tvIndicator = Utils.castView(Utils.findRequiredView(source, R.id.tv_indicator, "field 'tvIndicator'"), R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
        target.layoutShareImage = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_image, "field 'layoutShareImage'"), R.id.layout_share_image, "field 'layoutShareImage'", RelativeLayout.class);
        // The "method 'onViewClicked'" text appears only in the error raised when iv_submit is
        // absent.
        View view = Utils.findRequiredView(source, R.id.iv_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new ActivityClickDispatcher(target, 6));
    }
}
