/*
 * Binds the fragment's view fields at construction, in the ButterKnife style. Each resource ID is
 * looked up in the given root view and assigned to its field. Fields of a specific widget type are
 * cast to that type. The description string passed with each lookup names the field, for use in
 * the error raised when a view is missing or of the wrong class.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewMsgSquareFragment_ViewBinding implements Unbinder {

    public NewMsgSquareFragment_ViewBinding(NewMsgSquareFragment newMsgSquareFragment, View view) {
        // announcementLayout, editV and completeV are stored as plain View, so they need no cast,
        // unlike the other fields.
        newMsgSquareFragment.announcementLayout = Utils.findRequiredView(view, R.id.layout_announcement, "field 'announcementLayout'");
        // Each cast repeats the ID and description so that a wrong class can be reported against
        // the right field.
        newMsgSquareFragment.announcementTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_announcement, "field 'announcementTv'"), R.id.tv_announcement, "field 'announcementTv'", TextView.class);
        newMsgSquareFragment.magicIndicator = (MagicIndicator) Utils.castView(Utils.findRequiredView(view, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        newMsgSquareFragment.viewPager2 = (ViewPager2) Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager2'"), R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
        newMsgSquareFragment.titleTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'titleTv'"), R.id.tv_title, "field 'titleTv'", TextView.class);
        newMsgSquareFragment.editV = Utils.findRequiredView(view, R.id.iv_edit, "field 'editV'");
        newMsgSquareFragment.completeV = Utils.findRequiredView(view, R.id.tv_complete, "field 'completeV'");
        newMsgSquareFragment.layoutAiSearch = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_ai_search, "field 'layoutAiSearch'"), R.id.layout_ai_search, "field 'layoutAiSearch'", ConstraintLayout.class);
        newMsgSquareFragment.iv_ai_search = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_ai_search, "field 'iv_ai_search'"), R.id.iv_ai_search, "field 'iv_ai_search'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
