/*
 * Copies views out of an inflated layout into the fields of a MessageSearchFragment, attaches
 * click listeners, and clears those fields again on unbind. The constructor resolves every view by
 * resource id through ButterKnife's Utils. findRequiredView throws IllegalStateException carrying
 * the quoted field text when an id is absent, and castView throws when the view has another type.
 * Five clickable views get a MessageSearchClickListener holding the fragment and an index from 0
 * to 4, and they are also kept in final fields on this object. The constructor must run before the
 * fragment touches any bound field, and unbind may run only once.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;

import butterknife.internal.Utils;

public class MessageSearchFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null, and that null is how a second unbind call is detected.
     */
    private MessageSearchFragment target;

    public MessageSearchFragment_ViewBinding(MessageSearchFragment target, View source) {
        this.target = target;
        // The pull-to-refresh list uses findRequiredViewAsType, which does the lookup and the cast
        // in one call. The remaining fields wrap findRequiredView in castView and fail in the same
        // ways.
        target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view,
                "field 'mPullToRefreshListView'", PullToRefreshRecyclerView.class);
        target.toolBar = Utils.castView(Utils.findRequiredView(source, R.id.tool_bar, "field 'toolBar'"), R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.layoutAiSearch = Utils.castView(Utils.findRequiredView(source, R.id.layout_ai_search, "field 'layoutAiSearch'"), R.id.layout_ai_search, "field 'layoutAiSearch'", ConstraintLayout.class);
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'refreshLayout'"), R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.layoutSearchExample = Utils.castView(Utils.findRequiredView(source, R.id.layout_search_example, "field 'layoutSearchExample'"), R.id.layout_search_example, "field 'layoutSearchExample'", ConstraintLayout.class);
        target.recyclerViewExample = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView_example, "field 'recyclerViewExample'"), R.id.recyclerView_example, "field 'recyclerViewExample'", RecyclerView.class);
        target.searchEditText = Utils.castView(Utils.findRequiredView(source, R.id.et_ai_search, "field 'searchEditText'"), R.id.et_ai_search, "field 'searchEditText'", AppCompatEditText.class);
        target.searchButton = Utils.castView(Utils.findRequiredView(source, R.id.tv_ai_search_button, "field 'searchButton'"), R.id.tv_ai_search_button, "field 'searchButton'", TextView.class);
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        target.ivSelectDevice = Utils.castView(Utils.findRequiredView(source, R.id.iv_select_device, "field 'ivSelectDevice'"), R.id.iv_select_device, "field 'ivSelectDevice'", AppCompatImageView.class);
        target.layoutSearchEmpty = Utils.castView(Utils.findRequiredView(source, R.id.layout_search_empty, "field 'layoutSearchEmpty'"), R.id.layout_search_empty, "field 'layoutSearchEmpty'", ConstraintLayout.class);
        target.bottomView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'"), R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
        // Shared holder, so each clickable view is looked up once and then reused for the fragment
        // field, the final field on this binding and the listener.
        View view;
        // The lookup text names both the field and onClick, so a missing id reports both uses in
        // its exception message.
        target.cancel = Utils.castView(view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'"), R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        // Index 0 goes with the cancel view, and select-all, edit, delete and mark-read get 1
        // through 4 below, so each index is used exactly once.
        view.setOnClickListener(new MessageSearchClickListener(target, 0));
        target.selectAllTv = Utils.castView(view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAllTv' and method 'onClick'"), R.id.select_all, "field 'selectAllTv'", TextView.class);
        selectAllView = view;
        view.setOnClickListener(new MessageSearchClickListener(target, 1));
        // Cast to ImageView, so the view under R.id.edit must be an ImageView or a subclass, or
        // binding throws here.
        target.editTv = Utils.castView(view = Utils.findRequiredView(source, R.id.edit, "field 'editTv' and method 'onClick'"), R.id.edit, "field 'editTv'", ImageView.class);
        editView = view;
        view.setOnClickListener(new MessageSearchClickListener(target, 2));
        target.selectedCountTv = Utils.castView(Utils.findRequiredView(source, R.id.selected_count, "field 'selectedCountTv'"), R.id.selected_count, "field 'selectedCountTv'", TextView.class);
        target.cl_ai_search = Utils.castView(Utils.findRequiredView(source, R.id.cl_ai_search, "field 'cl_ai_search'"), R.id.cl_ai_search, "field 'cl_ai_search'", ConstraintLayout.class);
        target.tv_search_empty_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_empty_title, "field 'tv_search_empty_title'"), R.id.tv_search_empty_title, "field 'tv_search_empty_title'", AppCompatTextView.class);
        target.tv_search_empty_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_empty_tip, "field 'tv_search_empty_tip'"), R.id.tv_search_empty_tip, "field 'tv_search_empty_tip'", AppCompatTextView.class);
        target.iv_ai_search_clear = Utils.castView(Utils.findRequiredView(source, R.id.iv_ai_search_clear, "field 'iv_ai_search_clear'"), R.id.iv_ai_search_clear, "field 'iv_ai_search_clear'", AppCompatImageView.class);
        target.tv_search_match_des = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_match_des, "field 'tv_search_match_des'"), R.id.tv_search_match_des, "field 'tv_search_match_des'", TextView.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted;
        // layoutSearchRecommend below is handled the same way.
        target.layout_ai_feedback = Utils.findRequiredView(source, R.id.layout_ai_feedback, "field 'layout_ai_feedback'");
        target.iv_ai_feedback_close = Utils.castView(Utils.findRequiredView(source, R.id.iv_ai_feedback_close, "field 'iv_ai_feedback_close'"), R.id.iv_ai_feedback_close, "field 'iv_ai_feedback_close'", ImageView.class);
        target.tv_feedback_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback_1, "field 'tv_feedback_1'"), R.id.tv_feedback_1, "field 'tv_feedback_1'", TextView.class);
        target.tv_feedback_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback_2, "field 'tv_feedback_2'"), R.id.tv_feedback_2, "field 'tv_feedback_2'", TextView.class);
        target.tv_feedback_3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback_3, "field 'tv_feedback_3'"), R.id.tv_feedback_3, "field 'tv_feedback_3'", TextView.class);
        target.layoutSearchRecommend = Utils.findRequiredView(source, R.id.layoutSearchRecommend, "field 'layoutSearchRecommend'");
        target.recyclerViewRecommend = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewRecommend, "field 'recyclerViewRecommend'"), R.id.recyclerViewRecommend, "field 'recyclerViewRecommend'", RecyclerView.class);
        target.tvTips = Utils.castView(Utils.findRequiredView(source, R.id.tvTips, "field 'tvTips'"), R.id.tvTips, "field 'tvTips'", TextView.class);
        // The delete and mark-read buttons have no field on the fragment; only this binding keeps
        // them, to attach listeners 3 and 4.
        deleteView = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
        deleteView.setOnClickListener(new MessageSearchClickListener(target, 3));
        markReadView = Utils.findRequiredView(source, R.id.pps_message_mark_btn, "method 'onClick'");
        markReadView.setOnClickListener(new MessageSearchClickListener(target, 4));
    }

    @Override
    public void unbind() {
        MessageSearchFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment fields, so this binding drops its reference to the fragment
        // and any later unbind call hits the check above.
        this.target = null;
        // Every fragment field assigned in the constructor is nulled here, while the five final
        // View fields on this binding keep their references.
        target.mPullToRefreshListView = null;
        target.toolBar = null;
        target.layoutAiSearch = null;
        target.refreshLayout = null;
        target.layoutSearchExample = null;
        target.recyclerViewExample = null;
        target.searchEditText = null;
        target.searchButton = null;
        target.ivClose = null;
        target.ivSelectDevice = null;
        target.layoutSearchEmpty = null;
        target.bottomView = null;
        target.cancel = null;
        target.selectAllTv = null;
        target.editTv = null;
        target.selectedCountTv = null;
        target.cl_ai_search = null;
        target.tv_search_empty_title = null;
        target.tv_search_empty_tip = null;
        target.iv_ai_search_clear = null;
        target.tv_search_match_des = null;
        target.layout_ai_feedback = null;
        target.iv_ai_feedback_close = null;
        target.tv_feedback_1 = null;
        target.tv_feedback_2 = null;
        target.tv_feedback_3 = null;
        target.layoutSearchRecommend = null;
        target.recyclerViewRecommend = null;
        target.tvTips = null;
    }


    /**
     * Same view as target.cancel, assigned once in the constructor.
     */
    public final View cancelView;

    public final View selectAllView;

    public final View editView;

    /**
     * Delete button, found only by id; it lives on the binding and not on the fragment.
     */
    public final View deleteView;

    public final View markReadView;
}
