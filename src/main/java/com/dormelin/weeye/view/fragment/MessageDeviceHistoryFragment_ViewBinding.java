/*
 * Binds MessageDeviceHistoryFragment's views to an inflated layout in the same way as the device
 * binding, with fewer fields. The constructor finds each required view by id in the root, casts it
 * to the field's type and stores it on the fragment. Ten clickable views get a
 * MessageHistoryClickListener2, built from the fragment and an integer from 0 to 9, and are also
 * kept in this binding's final fields. unbind clears the 26 fragment fields, then removes those
 * ten listeners, and succeeds only once per binding.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;

import butterknife.internal.Utils;

public class MessageDeviceHistoryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. unbind clears it and checks it first, so a repeated call throws.
     */
    private MessageDeviceHistoryFragment target;

    /**
     * This set differs from the device binding's. It includes aiDescriptionIconView, because
     * iv_ai_description is clickable in this layout, and it has no lock-log delete view.
     */
    public final View backIconView;
    public final View cancelView;
    public final View editView;
    public final View selectAllView;
    public final View deleteView;
    public final View aiSearchLayoutView;
    public final View aiDescriptionIconView;
    public final View messageMarkView;
    public final View selectTypeView;
    public final View selectDateView;

    /**
     * If an id is missing from the root, or its view is of another class than the field expects,
     * Utils throws IllegalStateException naming the quoted field. The layout must therefore
     * contain every id looked up below.
     */
    public MessageDeviceHistoryFragment_ViewBinding(MessageDeviceHistoryFragment messageDeviceHistoryFragment, View view) {
        this.target = messageDeviceHistoryFragment;
        messageDeviceHistoryFragment.mPullToRefreshListView = (PullToRefreshRecyclerView) Utils.findRequiredViewAsType(view, R.id.pull_to_refresh_view, "field 'mPullToRefreshListView'", PullToRefreshRecyclerView.class);
        messageDeviceHistoryFragment.refreshLayout = (SwipeRefreshLayout) Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout, "field 'refreshLayout'"), R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        messageDeviceHistoryFragment.dayRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_day, "field 'dayRecyclerView'"), R.id.rv_day, "field 'dayRecyclerView'", RecyclerView.class);
        messageDeviceHistoryFragment.dateTitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.date_title, "field 'dateTitle'"), R.id.date_title, "field 'dateTitle'", TextView.class);
        messageDeviceHistoryFragment.titleTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'titleTv'"), R.id.title, "field 'titleTv'", TextView.class);
        messageDeviceHistoryFragment.ivSubmit = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_submit, "field 'ivSubmit'"), R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "field 'backIv' and method 'onClick'");
        messageDeviceHistoryFragment.backIv = (ImageView) Utils.castView(backButton, R.id.iv_back, "field 'backIv'", ImageView.class);
        this.backIconView = backButton;
        // The integers passed to MessageHistoryClickListener2 are distinct, from 0 to 9, and are
        // the only difference between the ten listeners. They do not match the device binding's
        // numbering. There, 6 goes to tv_lock_log_delete and 7 to layout_ai_search; here, 6 is
        // layout_ai_search and 7 is iv_ai_description.
        backButton.setOnClickListener(new MessageHistoryClickListener2(messageDeviceHistoryFragment, 1));
        View cancelButton = Utils.findRequiredView(view, R.id.cancel, "field 'cancelTv' and method 'onClick'");
        messageDeviceHistoryFragment.cancelTv = (TextView) Utils.castView(cancelButton, R.id.cancel, "field 'cancelTv'", TextView.class);
        this.cancelView = cancelButton;
        cancelButton.setOnClickListener(new MessageHistoryClickListener2(messageDeviceHistoryFragment, 2));
        View editButton = Utils.findRequiredView(view, R.id.edit, "field 'editTv' and method 'onClick'");
        messageDeviceHistoryFragment.editTv = (ImageView) Utils.castView(editButton, R.id.edit, "field 'editTv'", ImageView.class);
        this.editView = editButton;
        editButton.setOnClickListener(new MessageHistoryClickListener2(messageDeviceHistoryFragment, 3));
        View selectAllButton = Utils.findRequiredView(view, R.id.select_all, "field 'selectAllTv' and method 'onClick'");
        messageDeviceHistoryFragment.selectAllTv = (TextView) Utils.castView(selectAllButton, R.id.select_all, "field 'selectAllTv'", TextView.class);
        this.selectAllView = selectAllButton;
        selectAllButton.setOnClickListener(new MessageHistoryClickListener2(messageDeviceHistoryFragment, 4));
        messageDeviceHistoryFragment.bottomView = Utils.findRequiredView(view, R.id.bottom_view, "field 'bottomView'");
        messageDeviceHistoryFragment.selectedCountTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.selected_count, "field 'selectedCountTv'"), R.id.selected_count, "field 'selectedCountTv'", TextView.class);
        // btn_delete is stored without a cast, so any view class under this id is accepted.
        View deleteButton = Utils.findRequiredView(view, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        messageDeviceHistoryFragment.btn_delete = deleteButton;
        this.deleteView = deleteButton;
        deleteButton.setOnClickListener(new MessageHistoryClickListener2(messageDeviceHistoryFragment, 5));
        messageDeviceHistoryFragment.msgTypeTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_msg_type, "field 'msgTypeTv'"), R.id.tv_msg_type, "field 'msgTypeTv'", TextView.class);
        messageDeviceHistoryFragment.callV = Utils.findRequiredView(view, R.id.v_call, "field 'callV'");
        messageDeviceHistoryFragment.allCallTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_all_call, "field 'allCallTv'"), R.id.tv_all_call, "field 'allCallTv'", TextView.class);
        messageDeviceHistoryFragment.indicatorAllCall = Utils.findRequiredView(view, R.id.v1, "field 'indicatorAllCall'");
        messageDeviceHistoryFragment.missedCallTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_missed_call, "field 'missedCallTv'"), R.id.tv_missed_call, "field 'missedCallTv'", TextView.class);
        messageDeviceHistoryFragment.indicatorMissedCall = Utils.findRequiredView(view, R.id.v2, "field 'indicatorMissedCall'");
        messageDeviceHistoryFragment.flFilter = (FlowLayout) Utils.castView(Utils.findRequiredView(view, R.id.fl_filter, "field 'flFilter'"), R.id.fl_filter, "field 'flFilter'", FlowLayout.class);
        messageDeviceHistoryFragment.ll_select_msg_type = Utils.findRequiredView(view, R.id.ll_select_msg_type, "field 'll_select_msg_type'");
        messageDeviceHistoryFragment.guide_view3 = Utils.findRequiredView(view, R.id.guide_view3, "field 'guide_view3'");
        messageDeviceHistoryFragment.layoutDate = Utils.findRequiredView(view, R.id.ll, "field 'layoutDate'");
        // Unlike the device binding, none of the summary, custom, beta or unlock views are bound
        // here. From that group, only layout_ai_search, iv_ai_description and pps_message_mark_btn
        // are bound.
        View aiSearchLayout = Utils.findRequiredView(view, R.id.layout_ai_search, "field 'layout_ai_search' and method 'onClick'");
        messageDeviceHistoryFragment.layout_ai_search = (ConstraintLayout) Utils.castView(aiSearchLayout, R.id.layout_ai_search, "field 'layout_ai_search'", ConstraintLayout.class);
        this.aiSearchLayoutView = aiSearchLayout;
        aiSearchLayout.setOnClickListener(new MessageHistoryClickListener2(messageDeviceHistoryFragment, 6));
        // iv_ai_description is both a fragment field and a click target here, so it is also kept
        // in aiDescriptionIconView for unbind.
        View aiDescriptionIcon = Utils.findRequiredView(view, R.id.iv_ai_description, "field 'iv_ai_description' and method 'onClick'");
        messageDeviceHistoryFragment.iv_ai_description = (ImageView) Utils.castView(aiDescriptionIcon, R.id.iv_ai_description, "field 'iv_ai_description'", ImageView.class);
        this.aiDescriptionIconView = aiDescriptionIcon;
        aiDescriptionIcon.setOnClickListener(new MessageHistoryClickListener2(messageDeviceHistoryFragment, 7));
        View messageMarkButton = Utils.findRequiredView(view, R.id.pps_message_mark_btn, "field 'pps_message_mark_btn' and method 'onClick'");
        messageDeviceHistoryFragment.pps_message_mark_btn = (TextView) Utils.castView(messageMarkButton, R.id.pps_message_mark_btn, "field 'pps_message_mark_btn'", TextView.class);
        this.messageMarkView = messageMarkButton;
        messageMarkButton.setOnClickListener(new MessageHistoryClickListener2(messageDeviceHistoryFragment, 8));
        // This view is found only to attach a listener. No fragment field holds it or the date
        // selector below, so selectTypeView and selectDateView are the only references to them.
        View selectTypeButton = Utils.findRequiredView(view, R.id.iv_select_type, "method 'onMsgTypeSelectClick'");
        this.selectTypeView = selectTypeButton;
        selectTypeButton.setOnClickListener(new MessageHistoryClickListener2(messageDeviceHistoryFragment, 9));
        View selectDateLayout = Utils.findRequiredView(view, R.id.layout_select_date, "method 'onSelectDateClick'");
        this.selectDateView = selectDateLayout;
        selectDateLayout.setOnClickListener(new MessageHistoryClickListener2(messageDeviceHistoryFragment, 0));
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled.
        MessageDeviceHistoryFragment target = this.target;
        // Guards against a second unbind: the first call nulls target before clearing anything
        // else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls all 26 fragment fields set by the constructor.
        target.mPullToRefreshListView = null;
        target.refreshLayout = null;
        target.dayRecyclerView = null;
        target.dateTitle = null;
        target.titleTv = null;
        target.ivSubmit = null;
        target.backIv = null;
        target.cancelTv = null;
        target.editTv = null;
        target.selectAllTv = null;
        target.bottomView = null;
        target.selectedCountTv = null;
        target.btn_delete = null;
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
        target.layout_ai_search = null;
        target.iv_ai_description = null;
        target.pps_message_mark_btn = null;
        // Detaches the ten listeners through the binding's own view fields, which still work after
        // the fragment's fields were nulled above.
        this.selectTypeView.setOnClickListener(null);
        this.selectDateView.setOnClickListener(null);
        this.editView.setOnClickListener(null);
        this.messageMarkView.setOnClickListener(null);
        this.cancelView.setOnClickListener(null);
        this.aiSearchLayoutView.setOnClickListener(null);
        this.deleteView.setOnClickListener(null);
        this.backIconView.setOnClickListener(null);
        this.selectAllView.setOnClickListener(null);
        this.aiDescriptionIconView.setOnClickListener(null);
    }

}
