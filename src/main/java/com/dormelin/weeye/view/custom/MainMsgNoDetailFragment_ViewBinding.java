/*
 * Binds the announcement banner layout and text views of MainMsgNoDetailFragment by id when
 * constructed, and clears them in unbind. ButterKnife's findRequiredView fails when a view is
 * missing, and castView fails when a view has the wrong type.
 */
package com.dormelin.weeye.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class MainMsgNoDetailFragment_ViewBinding implements Unbinder {
    private MainMsgNoDetailFragment target;

    public MainMsgNoDetailFragment_ViewBinding(MainMsgNoDetailFragment mainMsgNoDetailFragment, View view) {
        this.target = mainMsgNoDetailFragment;
        mainMsgNoDetailFragment.announcementLayout = Utils.findRequiredView(view, R.id.layout_announcement, "field 'announcementLayout'");
        mainMsgNoDetailFragment.announcementTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_announcement, "field 'announcementTv'"), R.id.tv_announcement, "field 'announcementTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MainMsgNoDetailFragment target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.announcementLayout = null;
        target.announcementTv = null;
    }
}
