/*
 * Attaches the fragment's views and click handlers to one inflated layout, and detaches them
 * again. The constructor looks up each view by resource id inside the given root view. It casts
 * the view to the fragment field's type and stores it on the fragment. For ten clickable views it
 * also installs a MessageDeviceClickListener3, built from the fragment and a distinct integer.
 * Those ten views are kept in this object's final fields, so unbind can remove their listeners
 * after it has nulled the fragment's fields. The constructor must run against a root that contains
 * every id, and unbind succeeds only once.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;

import butterknife.internal.Utils;

public class MessageDeviceFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private MessageDeviceFragment target;

    /**
     * These are this binding's own references to the ten views that get click listeners, separate
     * from the fragment's fields. unbind needs them because it nulls the fragment's fields first.
     * Two of these views, the type and date selectors, have no fragment field at all.
     */
    public final View backIconView;
    public final View cancelView;
    public final View editView;
    public final View selectAllView;
    public final View deleteView;
    public final View lockLogDeleteView;
    public final View aiSearchLayoutView;
    public final View messageMarkView;
    public final View selectTypeView;
    public final View selectDateView;

    /**
     * Every lookup is required. If the root view lacks an id, or the view found is not of the
     * expected class, ButterKnife's Utils throws IllegalStateException with the quoted description
     * in the message. Any fields after that point stay unset, so the layout passed in must contain
     * every id used here.
     */
    public MessageDeviceFragment_ViewBinding(MessageDeviceFragment messageDeviceFragment, View view) {
        this.target = messageDeviceFragment;
        // findRequiredViewAsType does the lookup and the cast in one call. The
        // castView(findRequiredView(...)) pairs below reach the same result in two steps.
        messageDeviceFragment.mPullToRefreshListView = (PullToRefreshRecyclerView) Utils.findRequiredViewAsType(view, R.id.pull_to_refresh_view, "field 'mPullToRefreshListView'", PullToRefreshRecyclerView.class);
        messageDeviceFragment.refreshLayout = (SwipeRefreshLayout) Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout, "field 'refreshLayout'"), R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        messageDeviceFragment.dayRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_day, "field 'dayRecyclerView'"), R.id.rv_day, "field 'dayRecyclerView'", RecyclerView.class);
        messageDeviceFragment.dateTitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.date_title, "field 'dateTitle'"), R.id.date_title, "field 'dateTitle'", TextView.class);
        messageDeviceFragment.titleTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'titleTv'"), R.id.title, "field 'titleTv'", TextView.class);
        messageDeviceFragment.ivSubmit = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_submit, "field 'ivSubmit'"), R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
        // A clickable view is found once, then cast for the fragment field, kept in backIconView
        // and given its listener. The fragment field, the binding field and the listener target
        // are therefore the same view object.
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "field 'backIv' and method 'onClick'");
        messageDeviceFragment.backIv = (ImageView) Utils.castView(backButton, R.id.iv_back, "field 'backIv'", ImageView.class);
        this.backIconView = backButton;
        // Each listener is built from the fragment and an integer. In this constructor the
        // integers run from 0 to 9 with no repeats, and the integer is the only thing that tells
        // the ten listeners apart.
        backButton.setOnClickListener(new MessageDeviceClickListener3(messageDeviceFragment, 1));
        View cancelButton = Utils.findRequiredView(view, R.id.cancel, "field 'cancelTv' and method 'onClick'");
        messageDeviceFragment.cancelTv = (TextView) Utils.castView(cancelButton, R.id.cancel, "field 'cancelTv'", TextView.class);
        this.cancelView = cancelButton;
        cancelButton.setOnClickListener(new MessageDeviceClickListener3(messageDeviceFragment, 2));
        // This view is stored uncast as a plain View, so any view class under this id is accepted.
        // The same holds for bottomView, btn_delete, callV, the two indicators and the other
        // fields assigned straight from findRequiredView.
        messageDeviceFragment.layoutEditStatus = Utils.findRequiredView(view, R.id.layoutEditStatus, "field 'layoutEditStatus'");
        View editButton = Utils.findRequiredView(view, R.id.edit, "field 'editTv' and method 'onClick'");
        messageDeviceFragment.editTv = (ImageView) Utils.castView(editButton, R.id.edit, "field 'editTv'", ImageView.class);
        this.editView = editButton;
        editButton.setOnClickListener(new MessageDeviceClickListener3(messageDeviceFragment, 3));
        View selectAllButton = Utils.findRequiredView(view, R.id.select_all, "field 'selectAllTv' and method 'onClick'");
        messageDeviceFragment.selectAllTv = (TextView) Utils.castView(selectAllButton, R.id.select_all, "field 'selectAllTv'", TextView.class);
        this.selectAllView = selectAllButton;
        selectAllButton.setOnClickListener(new MessageDeviceClickListener3(messageDeviceFragment, 4));
        messageDeviceFragment.bottomView = Utils.findRequiredView(view, R.id.bottom_view, "field 'bottomView'");
        messageDeviceFragment.selectedCountTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.selected_count, "field 'selectedCountTv'"), R.id.selected_count, "field 'selectedCountTv'", TextView.class);
        // btn_delete is stored as a plain View without castView, so only the missing-id check
        // applies to it.
        View deleteButton = Utils.findRequiredView(view, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        messageDeviceFragment.btn_delete = deleteButton;
        this.deleteView = deleteButton;
        deleteButton.setOnClickListener(new MessageDeviceClickListener3(messageDeviceFragment, 5));
        // ll_lock_log_delete and tv_lock_log_delete are bound only in this fragment; the history
        // binding has no lock-log fields.
        messageDeviceFragment.ll_lock_log_delete = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_lock_log_delete, "field 'll_lock_log_delete'"), R.id.ll_lock_log_delete, "field 'll_lock_log_delete'", LinearLayout.class);
        View lockLogDeleteButton = Utils.findRequiredView(view, R.id.tv_lock_log_delete, "field 'tv_lock_log_delete' and method 'onClick'");
        messageDeviceFragment.tv_lock_log_delete = (TextView) Utils.castView(lockLogDeleteButton, R.id.tv_lock_log_delete, "field 'tv_lock_log_delete'", TextView.class);
        this.lockLogDeleteView = lockLogDeleteButton;
        lockLogDeleteButton.setOnClickListener(new MessageDeviceClickListener3(messageDeviceFragment, 6));
        messageDeviceFragment.msgTypeTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_msg_type, "field 'msgTypeTv'"), R.id.tv_msg_type, "field 'msgTypeTv'", TextView.class);
        messageDeviceFragment.callV = Utils.findRequiredView(view, R.id.v_call, "field 'callV'");
        messageDeviceFragment.allCallTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_all_call, "field 'allCallTv'"), R.id.tv_all_call, "field 'allCallTv'", TextView.class);
        messageDeviceFragment.indicatorAllCall = Utils.findRequiredView(view, R.id.v1, "field 'indicatorAllCall'");
        messageDeviceFragment.missedCallTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_missed_call, "field 'missedCallTv'"), R.id.tv_missed_call, "field 'missedCallTv'", TextView.class);
        messageDeviceFragment.indicatorMissedCall = Utils.findRequiredView(view, R.id.v2, "field 'indicatorMissedCall'");
        messageDeviceFragment.flFilter = (FlowLayout) Utils.castView(Utils.findRequiredView(view, R.id.fl_filter, "field 'flFilter'"), R.id.fl_filter, "field 'flFilter'", FlowLayout.class);
        messageDeviceFragment.ll_select_msg_type = Utils.findRequiredView(view, R.id.ll_select_msg_type, "field 'll_select_msg_type'");
        messageDeviceFragment.guide_view3 = Utils.findRequiredView(view, R.id.guide_view3, "field 'guide_view3'");
        // The field layoutDate is bound to the id ll. Renaming that id in the layout breaks this
        // lookup, even though nothing in the id refers to a date.
        messageDeviceFragment.layoutDate = Utils.findRequiredView(view, R.id.ll, "field 'layoutDate'");
        messageDeviceFragment.layout_ai_summary = Utils.findRequiredView(view, R.id.layout_ai_summary, "field 'layout_ai_summary'");
        messageDeviceFragment.layout_ai_description = Utils.findRequiredView(view, R.id.layout_ai_description, "field 'layout_ai_description'");
        View aiSearchLayout = Utils.findRequiredView(view, R.id.layout_ai_search, "field 'layout_ai_search' and method 'onClick'");
        messageDeviceFragment.layout_ai_search = (ConstraintLayout) Utils.castView(aiSearchLayout, R.id.layout_ai_search, "field 'layout_ai_search'", ConstraintLayout.class);
        this.aiSearchLayoutView = aiSearchLayout;
        aiSearchLayout.setOnClickListener(new MessageDeviceClickListener3(messageDeviceFragment, 7));
        messageDeviceFragment.iv_ai_description = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_ai_description, "field 'iv_ai_description'"), R.id.iv_ai_description, "field 'iv_ai_description'", ImageView.class);
        View messageMarkButton = Utils.findRequiredView(view, R.id.pps_message_mark_btn, "field 'pps_message_mark_btn' and method 'onClick'");
        messageDeviceFragment.pps_message_mark_btn = (TextView) Utils.castView(messageMarkButton, R.id.pps_message_mark_btn, "field 'pps_message_mark_btn'", TextView.class);
        this.messageMarkView = messageMarkButton;
        messageMarkButton.setOnClickListener(new MessageDeviceClickListener3(messageDeviceFragment, 8));
        messageDeviceFragment.iv_ai_summary = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_ai_summary, "field 'iv_ai_summary'"), R.id.iv_ai_summary, "field 'iv_ai_summary'", ImageView.class);
        messageDeviceFragment.layoutAiSummaryDes = Utils.findRequiredView(view, R.id.layoutAiSummaryDes, "field 'layoutAiSummaryDes'");
        messageDeviceFragment.tvAiSummary = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvAiSummary, "field 'tvAiSummary'"), R.id.tvAiSummary, "field 'tvAiSummary'", TextView.class);
        messageDeviceFragment.ivAiSummaryDelete = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiSummaryDelete, "field 'ivAiSummaryDelete'"), R.id.ivAiSummaryDelete, "field 'ivAiSummaryDelete'", ImageView.class);
        messageDeviceFragment.layout_custom_ai = Utils.findRequiredView(view, R.id.layout_custom_ai, "field 'layout_custom_ai'");
        messageDeviceFragment.beta_custom_ai = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.beta_custom_ai, "field 'beta_custom_ai'"), R.id.beta_custom_ai, "field 'beta_custom_ai'", ImageView.class);
        messageDeviceFragment.unlock_custom_ai = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.unlock_custom_ai, "field 'unlock_custom_ai'"), R.id.unlock_custom_ai, "field 'unlock_custom_ai'", ImageView.class);
        messageDeviceFragment.iv_custom_ai = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_custom_ai, "field 'iv_custom_ai'"), R.id.iv_custom_ai, "field 'iv_custom_ai'", ImageView.class);
        messageDeviceFragment.beta_ai_summary = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.beta_ai_summary, "field 'beta_ai_summary'"), R.id.beta_ai_summary, "field 'beta_ai_summary'", ImageView.class);
        messageDeviceFragment.unlock_ai_summary = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.unlock_ai_summary, "field 'unlock_ai_summary'"), R.id.unlock_ai_summary, "field 'unlock_ai_summary'", ImageView.class);
        messageDeviceFragment.beta_ai_search = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.beta_ai_search, "field 'beta_ai_search'"), R.id.beta_ai_search, "field 'beta_ai_search'", ImageView.class);
        messageDeviceFragment.unlock_ai_search = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.unlock_ai_search, "field 'unlock_ai_search'"), R.id.unlock_ai_search, "field 'unlock_ai_search'", ImageView.class);
        messageDeviceFragment.beta_ai_description = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.beta_ai_description, "field 'beta_ai_description'"), R.id.beta_ai_description, "field 'beta_ai_description'", ImageView.class);
        messageDeviceFragment.unlock_ai_description = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.unlock_ai_description, "field 'unlock_ai_description'"), R.id.unlock_ai_description, "field 'unlock_ai_description'", ImageView.class);
        // The type and date selectors are looked up only to attach their click listeners and are
        // never stored on the fragment. selectTypeView and selectDateView are the only references
        // kept to them.
        View selectTypeButton = Utils.findRequiredView(view, R.id.iv_select_type, "method 'onMsgTypeSelectClick'");
        this.selectTypeView = selectTypeButton;
        selectTypeButton.setOnClickListener(new MessageDeviceClickListener3(messageDeviceFragment, 9));
        View selectDateLayout = Utils.findRequiredView(view, R.id.layout_select_date, "method 'onSelectDateClick'");
        this.selectDateView = selectDateLayout;
        selectDateLayout.setOnClickListener(new MessageDeviceClickListener3(messageDeviceFragment, 0));
    }

    @Override
    public void unbind() {
        // target is read into a local first, so the fragment's fields can still be cleared after
        // this.target is set to null.
        MessageDeviceFragment target = this.target;
        // A second call finds target already null and fails here, instead of clearing anything
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All 45 fragment fields assigned in the constructor are nulled, so the fragment keeps no
        // references to views of the discarded layout.
        target.mPullToRefreshListView = null;
        target.refreshLayout = null;
        target.dayRecyclerView = null;
        target.dateTitle = null;
        target.titleTv = null;
        target.ivSubmit = null;
        target.backIv = null;
        target.cancelTv = null;
        target.layoutEditStatus = null;
        target.editTv = null;
        target.selectAllTv = null;
        target.bottomView = null;
        target.selectedCountTv = null;
        target.btn_delete = null;
        target.ll_lock_log_delete = null;
        target.tv_lock_log_delete = null;
        target.msgTypeTv = null;
        target.callV = null;
        target.allCallTv = null;
        target.indicatorAllCall = null;
        target.missedCallTv = null;
        target.indicatorMissedCall = null;
        target.flFilter = null;
        target.ll_select_msg_type = null;
        target.guide_view3 = null;
        target.layoutDate = null;
        target.layout_ai_summary = null;
        target.layout_ai_description = null;
        target.layout_ai_search = null;
        target.iv_ai_description = null;
        target.pps_message_mark_btn = null;
        target.iv_ai_summary = null;
        target.layoutAiSummaryDes = null;
        target.tvAiSummary = null;
        target.ivAiSummaryDelete = null;
        target.layout_custom_ai = null;
        target.beta_custom_ai = null;
        target.unlock_custom_ai = null;
        target.iv_custom_ai = null;
        target.beta_ai_summary = null;
        target.unlock_ai_summary = null;
        target.beta_ai_search = null;
        target.unlock_ai_search = null;
        target.beta_ai_description = null;
        target.unlock_ai_description = null;
        // Removes the listener from each of the ten stored views, in an order unrelated to how
        // they were bound. The binding still holds the ten views afterwards, because those fields
        // are final.
        this.selectTypeView.setOnClickListener(null);
        this.lockLogDeleteView.setOnClickListener(null);
        this.selectDateView.setOnClickListener(null);
        this.editView.setOnClickListener(null);
        this.messageMarkView.setOnClickListener(null);
        this.cancelView.setOnClickListener(null);
        this.aiSearchLayoutView.setOnClickListener(null);
        this.deleteView.setOnClickListener(null);
        this.backIconView.setOnClickListener(null);
        this.selectAllView.setOnClickListener(null);
    }

}
