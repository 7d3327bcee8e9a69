/*
 * Binds the views of NoSenseApConnectActivity from the inflated layout and wires its click
 * listeners. ButterKnife's Utils finds each required view and casts it to the field's type,
 * failing during construction if a view is absent or of the wrong type. The speaker, next and back
 * views each get a NoSenseApClickListener with ids 0, 1 and 2, and their references are kept in
 * fields.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class NoSenseApConnectActivity_ViewBinding extends BaseActivity_ViewBinding {

    public final View playSoundView;
    public final View nextView;
    public final View backView;

    public NoSenseApConnectActivity_ViewBinding(NoSenseApConnectActivity page, View view) {
        super(page, view);

        // The description strings only name the field and method for Utils' error message if the
        // view is absent.
        View play = Utils.findRequiredView(view, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onViewClicked'");
        page.iv_play_sound = Utils.castView(play, R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
        playSoundView = play;
        play.setOnClickListener(new NoSenseApClickListener(page, 0));

        // These views are bound to page fields without listeners. They must exist before
        // runAfterLoad fills them.
        page.tv_des_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_des_title, "field 'tv_des_title'"), R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
        page.tv_des = Utils.castView(Utils.findRequiredView(view, R.id.tv_des, "field 'tv_des'"), R.id.tv_des, "field 'tv_des'", TextView.class);

        View next = Utils.findRequiredView(view, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        page.tv_next = Utils.castView(next, R.id.tv_next, "field 'tv_next'", TextView.class);
        nextView = next;
        next.setOnClickListener(new NoSenseApClickListener(page, 1));

        page.tv_tip = Utils.castView(Utils.findRequiredView(view, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'", TextView.class);
        page.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
        page.indicator = Utils.castView(Utils.findRequiredView(view, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", CircleIndicator.class);
        page.loadingDialogImg = Utils.castView(Utils.findRequiredView(view, R.id.loading_dialog_img, "field 'loadingDialogImg'"), R.id.loading_dialog_img, "field 'loadingDialogImg'", ProgressBar.class);
        page.loadingFailedImg = Utils.castView(Utils.findRequiredView(view, R.id.loading_failed_img, "field 'loadingFailedImg'"), R.id.loading_failed_img, "field 'loadingFailedImg'", ImageView.class);

        // The back button has no field on the page; it is looked up only to attach listener id 2.
        backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new NoSenseApClickListener(page, 2));

    }
}
