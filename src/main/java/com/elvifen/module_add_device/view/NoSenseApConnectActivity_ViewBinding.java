package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import binding.ViewFinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds views and click handlers; the second argument to NoSenseApClickListener picks the action:
 * 0 sound toggle, 1 next, 2 back.
 */
public class NoSenseApConnectActivity_ViewBinding extends BaseActivity_ViewBinding {

    public final View playSoundView;
    public final View nextView;
    public final View backView;

    public NoSenseApConnectActivity_ViewBinding(NoSenseApConnectActivity page, View view) {
        super(page, view);

        // findRequiredView fails with the given description if the layout lacks the id, so the
        // layout and these ids must stay in step.
        View play = ViewFinder.findRequiredView(view, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onViewClicked'");
        page.iv_play_sound = ViewFinder.castView(play, R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
        playSoundView = play;
        play.setOnClickListener(new NoSenseApClickListener(page, 0));

        page.tv_des_title = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_des_title, "field 'tv_des_title'"), R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
        page.tv_des = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_des, "field 'tv_des'"), R.id.tv_des, "field 'tv_des'", TextView.class);

        View next = ViewFinder.findRequiredView(view, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        page.tv_next = ViewFinder.castView(next, R.id.tv_next, "field 'tv_next'", TextView.class);
        nextView = next;
        next.setOnClickListener(new NoSenseApClickListener(page, 1));

        page.tv_tip = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'", TextView.class);
        page.viewPager = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
        page.indicator = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", CircleIndicator.class);
        page.loadingDialogImg = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.loading_dialog_img, "field 'loadingDialogImg'"), R.id.loading_dialog_img, "field 'loadingDialogImg'", ProgressBar.class);
        page.loadingFailedImg = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.loading_failed_img, "field 'loadingFailedImg'"), R.id.loading_failed_img, "field 'loadingFailedImg'", ImageView.class);

        // The back button gets only a click handler, no field.
        backView = ViewFinder.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new NoSenseApClickListener(page, 2));

    }
}
