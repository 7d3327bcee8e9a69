/*
 * Binds the preview screen's root layout and its pager into FaceImagePreviewActivity. Both views
 * are required, and the pager is cast to MyViewPager, so a layout with a different view type at
 * that id fails at bind time.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.MyViewPager;

import butterknife.internal.Utils;

public class FaceImagePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    public FaceImagePreviewActivity_ViewBinding(FaceImagePreviewActivity faceImagePreviewActivity, View view) {
        super(faceImagePreviewActivity, view);
        faceImagePreviewActivity.rlFacePreview = Utils.findRequiredView(view, R.id.rl_face_preview, "field 'rlFacePreview'");
        faceImagePreviewActivity.viewPager = (MyViewPager) Utils.castView(Utils.findRequiredView(view, R.id.preview_view_pager, "field 'viewPager'"), R.id.preview_view_pager, "field 'viewPager'", MyViewPager.class);
    }
}
