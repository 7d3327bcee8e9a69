/*
 * Fills the announcementLayout and announcementTv fields of a MessageSquareFragment from an
 * inflated view, failing through ButterKnife's Utils if either id is missing or the text view has
 * the wrong type.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class MessageSquareFragment_ViewBinding implements Unbinder {
    private MessageSquareFragment target;

    public MessageSquareFragment_ViewBinding(MessageSquareFragment target, View source) {
        this.target = target;
        // The layout is kept as a plain View with no cast.
        target.announcementLayout = Utils.findRequiredView(source, R.id.layout_announcement, "field 'announcementLayout'");
        target.announcementTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_announcement, "field 'announcementTv'"), R.id.tv_announcement, "field 'announcementTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageSquareFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.announcementLayout = null;
        target.announcementTv = null;
    }

}
