package com.dormelin.weeye.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class MainMsgNoDetailFragment_ViewBinding implements Unbinder {
    /**
     * Binding fails fast if either announcement view is missing from the layout, so both fields
     * are non-null after construction.
     */
    public MainMsgNoDetailFragment_ViewBinding(MainMsgNoDetailFragment mainMsgNoDetailFragment, View view) {
        mainMsgNoDetailFragment.announcementLayout = Utils.findRequiredView(view, R.id.layout_announcement, "field 'announcementLayout'");
        mainMsgNoDetailFragment.announcementTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_announcement, "field 'announcementTv'"), R.id.tv_announcement, "field 'announcementTv'", TextView.class);
    }
}
