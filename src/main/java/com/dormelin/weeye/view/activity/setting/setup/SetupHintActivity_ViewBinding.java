/*
 * Binds the install hint layout to the activity. Each view is looked up by id as required, cast to
 * its type and stored in the activity's package fields. The back and complete views get a
 * SetupHintClickListener with index 0 or 1. Both forward to onClickView, which tells them apart by
 * view id rather than by index. The quoted strings are descriptions used in ButterKnife's error if
 * a view is absent or of the wrong type.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

/**
 * ViewBinding
 */
public class SetupHintActivity_ViewBinding extends BaseActivity_ViewBinding{

    public final View view1;
    public final View view2;

    public SetupHintActivity_ViewBinding(final SetupHintActivity activity, View view){
        super(activity, view);
        // findRequiredViewAsType does the same lookup and cast that the following lines write out
        // as two calls.
        activity.tvDesc1 = Utils.findRequiredViewAsType(view, R.id.tv_desc_1, "field \'tvDesc1\'", TextView.class);
        activity.tvDesc2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_desc_2, "field \'tvDesc2\'"), R.id.tv_desc_2, "field \'tvDesc2\'", TextView.class);
        activity.tvDesc3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_desc_3, "field \'tvDesc3\'"), R.id.tv_desc_3, "field \'tvDesc3\'", TextView.class);
        activity.tvDesc4 = Utils.castView(Utils.findRequiredView(view, R.id.tv_desc_4, "field \'tvDesc4\'"), R.id.tv_desc_4, "field \'tvDesc4\'", TextView.class);
        activity.layoutInstallGuideVideo = Utils.castView(Utils.findRequiredView(view, R.id.layout_install_guide_video, "field \'layoutInstallGuideVideo\'"), R.id.layout_install_guide_video, "field \'layoutInstallGuideVideo\'", FrameLayout.class);
        activity.layoutVideoContent = Utils.castView(Utils.findRequiredView(view, R.id.layout_video_content, "field \'layoutVideoContent\'"), R.id.layout_video_content, "field \'layoutVideoContent\'", FrameLayout.class);
        activity.ivShareVideoGuide = Utils.castView(Utils.findRequiredView(view, R.id.iv_share_video_guide, "field \'ivShareVideoGuide\'"), R.id.iv_share_video_guide, "field \'ivShareVideoGuide\'", ImageView.class);
        // The two clickable views are kept in final fields on the binding object.
        view1 = Utils.findRequiredView(view, R.id.iv_back, "method \'onClickView\'");
        view1.setOnClickListener(new SetupHintClickListener(activity, 0));
        view2 = Utils.findRequiredView(view, R.id.complete, "method \'onClickView\'");
        view2.setOnClickListener(new SetupHintClickListener(activity, 1));
    }

}
