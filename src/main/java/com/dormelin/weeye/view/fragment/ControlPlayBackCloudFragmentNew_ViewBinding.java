/*
 * Adds three clickable views on top of the playback bindings made by the superclass. Each required
 * view is kept in a final field and given a FragmentClickListener3 built from the fragment and an
 * index of 0, 1 or 2.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;

import com.velrizo.smarteye.R;

public class ControlPlayBackCloudFragmentNew_ViewBinding extends ControlPlaybackSdFragment_ViewBinding {
    public final View selectTypeView;
    public final View editView;
    public final View aiSearchView;

    public ControlPlayBackCloudFragmentNew_ViewBinding(final ControlPlayBackCloudFragmentNew controlPlayBackCloudFragmentNew, View view) {
        super(controlPlayBackCloudFragmentNew, view);
        // The quoted method names only label the error raised when the id is missing; the index
        // passed to the listener is what tells the three views apart.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_select_type, "method 'onMsgTypeSelectClick'");
        this.selectTypeView = findRequiredView;
        findRequiredView.setOnClickListener(new FragmentClickListener3(controlPlayBackCloudFragmentNew, 0));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.edit, "method 'onClick'");
        this.editView = findRequiredView2;
        findRequiredView2.setOnClickListener(new FragmentClickListener3(controlPlayBackCloudFragmentNew, 1));
        View findRequiredView3 = Utils.findRequiredView(view, R.id.layout_ai_search, "method 'onClick'");
        this.aiSearchView = findRequiredView3;
        findRequiredView3.setOnClickListener(new FragmentClickListener3(controlPlayBackCloudFragmentNew, 2));
    }
}
