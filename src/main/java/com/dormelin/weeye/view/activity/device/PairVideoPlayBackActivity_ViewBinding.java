/*
 * Binds four views when constructed: after the base binding runs, it looks each one up by ID in
 * the inflated layout and stores it in the activity's field. The findRequired calls throw when a
 * view is missing or has another type, so the layout must contain iv_submit, magic_indicator,
 * vp_pair_play_back and tool_bar.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PairVideoPlayBackActivity_ViewBinding extends BaseActivity_ViewBinding {

    public PairVideoPlayBackActivity_ViewBinding(PairVideoPlayBackActivity pairVideoPlayBackActivity, View view) {
        super(pairVideoPlayBackActivity, view);
        pairVideoPlayBackActivity.ivSubmit = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
        pairVideoPlayBackActivity.mMagicIndicator = (MagicIndicator) Utils.castView(Utils.findRequiredView(view, R.id.magic_indicator, "field 'mMagicIndicator'"), R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        pairVideoPlayBackActivity.mViewPager = (NoScrollViewPager) Utils.castView(Utils.findRequiredView(view, R.id.vp_pair_play_back, "field 'mViewPager'"), R.id.vp_pair_play_back, "field 'mViewPager'", NoScrollViewPager.class);
        pairVideoPlayBackActivity.mToolbarLayout = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.tool_bar, "field 'mToolbarLayout'"), R.id.tool_bar, "field 'mToolbarLayout'", RelativeLayout.class);
    }
}
