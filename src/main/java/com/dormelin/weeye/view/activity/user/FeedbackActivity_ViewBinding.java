/*
 * Wires a FeedbackActivity to its inflated layout. Each required view is found by id, checked
 * against its expected class and stored in a field of the activity. Clickable views get a
 * FeedbackViewClickListener built from the activity and a small integer, and this binding keeps
 * those views in its own final fields. The seven light rows are bound twice: once as separate
 * click targets, and once gathered into ordered lists on the activity. Any missing id or wrong
 * view class stops the constructor with an exception, so the layout must already hold every id
 * used here.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Each field holds a view that this binding attached a click listener to. The fields are set
     * once in the constructor and never replaced.
     */
    public final View selectSnView;
    public final View submitView;
    public final View selectQuestionView;
    public final View light1View;
    public final View light2View;
    public final View light3View;
    public final View light4View;
    public final View light5View;
    public final View light6View;
    public final View light7View;

    public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View view) {
        // The base binding runs first, before any field of this activity is assigned.
        super(activity, view);
        // findRequiredViewAsType finds and casts in one call, while the lines below use
        // findRequiredView then castView. Both forms throw if the id is absent or the view has
        // another class, and the message names the field.
        activity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.etFeedback = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.et_feedback, "field 'etFeedback'"), R.id.et_feedback, "field 'etFeedback'", EditText.class);
        activity.etContact = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.et_contact, "field 'etContact'"), R.id.et_contact, "field 'etContact'", EditText.class);
        activity.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.ivTest = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.iv_test, "field 'ivTest'"), R.id.iv_test, "field 'ivTest'", SimpleDraweeView.class);
        activity.sdvSn = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.sdv_sn, "field 'sdvSn'"), R.id.sdv_sn, "field 'sdvSn'", SimpleDraweeView.class);
        // iv_select_sn is both a field and a click target, so it is looked up once. That same View
        // is cast into ivSelectSn, kept in selectSnView and given a listener, and the description
        // names both uses.
        View selectSn = Utils.findRequiredView(view, R.id.iv_select_sn, "field 'ivSelectSn' and method 'onViewClicked'");
        activity.ivSelectSn = (ImageView) Utils.castView(selectSn, R.id.iv_select_sn, "field 'ivSelectSn'", ImageView.class);
        this.selectSnView = selectSn;
        // The integer given to each FeedbackViewClickListener is the only thing that tells the
        // listeners apart. Across this constructor, each of the values 0 to 9 is used exactly
        // once: 1 for the SN selector, 2 for submit and 3 for the question row.
        selectSn.setOnClickListener(new FeedbackViewClickListener(activity, 1));
        activity.etSn = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.et_sn, "field 'etSn'"), R.id.et_sn, "field 'etSn'", EditText.class);
        activity.tagFlowLayout = (TagFlowLayout) Utils.castView(Utils.findRequiredView(view, R.id.tagFlowLayout, "field 'tagFlowLayout'"), R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        // The seven sdv_ image views are plain fields bound in order 1 to 7 and get no listener
        // here.
        activity.sdv_1 = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.sdv_1, "field 'sdv_1'"), R.id.sdv_1, "field 'sdv_1'", SimpleDraweeView.class);
        activity.sdv_2 = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.sdv_2, "field 'sdv_2'"), R.id.sdv_2, "field 'sdv_2'", SimpleDraweeView.class);
        activity.sdv_3 = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.sdv_3, "field 'sdv_3'"), R.id.sdv_3, "field 'sdv_3'", SimpleDraweeView.class);
        activity.sdv_4 = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.sdv_4, "field 'sdv_4'"), R.id.sdv_4, "field 'sdv_4'", SimpleDraweeView.class);
        activity.sdv_5 = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.sdv_5, "field 'sdv_5'"), R.id.sdv_5, "field 'sdv_5'", SimpleDraweeView.class);
        activity.sdv_6 = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.sdv_6, "field 'sdv_6'"), R.id.sdv_6, "field 'sdv_6'", SimpleDraweeView.class);
        activity.sdv_7 = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.sdv_7, "field 'sdv_7'"), R.id.sdv_7, "field 'sdv_7'", SimpleDraweeView.class);
        // tv_submit and ll_select_question are click targets only, with no activity field, so only
        // this binding holds them. The clickable variable is reused for each such lookup.
        View clickable = Utils.findRequiredView(view, R.id.tv_submit, "method 'onViewClicked'");
        this.submitView = clickable;
        clickable.setOnClickListener(new FeedbackViewClickListener(activity, 2));
        clickable = Utils.findRequiredView(view, R.id.ll_select_question, "method 'onViewClicked'");
        this.selectQuestionView = clickable;
        clickable.setOnClickListener(new FeedbackViewClickListener(activity, 3));
        clickable = Utils.findRequiredView(view, R.id.layout_light_1, "method 'onViewClicked'");
        this.light1View = clickable;
        clickable.setOnClickListener(new FeedbackViewClickListener(activity, 4));
        clickable = Utils.findRequiredView(view, R.id.layout_light_2, "method 'onViewClicked'");
        this.light2View = clickable;
        clickable.setOnClickListener(new FeedbackViewClickListener(activity, 5));
        clickable = Utils.findRequiredView(view, R.id.layout_light_3, "method 'onViewClicked'");
        this.light3View = clickable;
        clickable.setOnClickListener(new FeedbackViewClickListener(activity, 6));
        clickable = Utils.findRequiredView(view, R.id.layout_light_4, "method 'onViewClicked'");
        this.light4View = clickable;
        clickable.setOnClickListener(new FeedbackViewClickListener(activity, 7));
        clickable = Utils.findRequiredView(view, R.id.layout_light_5, "method 'onViewClicked'");
        this.light5View = clickable;
        clickable.setOnClickListener(new FeedbackViewClickListener(activity, 8));
        clickable = Utils.findRequiredView(view, R.id.layout_light_6, "method 'onViewClicked'");
        this.light6View = clickable;
        clickable.setOnClickListener(new FeedbackViewClickListener(activity, 9));
        clickable = Utils.findRequiredView(view, R.id.layout_light_7, "method 'onViewClicked'");
        this.light7View = clickable;
        // Light rows 1 to 6 take 4 to 9, and row 7 takes 0 rather than 10.
        clickable.setOnClickListener(new FeedbackViewClickListener(activity, 0));
        // These lookups return the same layout_light views that got listeners above, now cast to
        // LinearLayout. findRequiredView throws rather than returning null, so listFilteringNull
        // removes nothing and the list always has seven entries in id order. For example, index 0
        // is layout_light_1 (tag 4) and index 6 is layout_light_7 (tag 0).
        activity.list_layout_light = Utils.listFilteringNull(new LinearLayout[]{(LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_light_1, "field 'list_layout_light'"), R.id.layout_light_1, "field 'list_layout_light'", LinearLayout.class), (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_light_2, "field 'list_layout_light'"), R.id.layout_light_2, "field 'list_layout_light'", LinearLayout.class), (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_light_3, "field 'list_layout_light'"), R.id.layout_light_3, "field 'list_layout_light'", LinearLayout.class), (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_light_4, "field 'list_layout_light'"), R.id.layout_light_4, "field 'list_layout_light'", LinearLayout.class), (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_light_5, "field 'list_layout_light'"), R.id.layout_light_5, "field 'list_layout_light'", LinearLayout.class), (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_light_6, "field 'list_layout_light'"), R.id.layout_light_6, "field 'list_layout_light'", LinearLayout.class), (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_light_7, "field 'list_layout_light'"), R.id.layout_light_7, "field 'list_layout_light'", LinearLayout.class)});
        // This list is built in the same order, so list_iv_light.get(i) is the icon that pairs
        // with list_layout_light.get(i). Adding a light row means changing both arrays and the
        // click lookups together to keep indexes aligned.
        activity.list_iv_light = Utils.listFilteringNull(new ImageView[]{(ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_light_1, "field 'list_iv_light'"), R.id.iv_light_1, "field 'list_iv_light'", ImageView.class), (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_light_2, "field 'list_iv_light'"), R.id.iv_light_2, "field 'list_iv_light'", ImageView.class), (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_light_3, "field 'list_iv_light'"), R.id.iv_light_3, "field 'list_iv_light'", ImageView.class), (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_light_4, "field 'list_iv_light'"), R.id.iv_light_4, "field 'list_iv_light'", ImageView.class), (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_light_5, "field 'list_iv_light'"), R.id.iv_light_5, "field 'list_iv_light'", ImageView.class), (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_light_6, "field 'list_iv_light'"), R.id.iv_light_6, "field 'list_iv_light'", ImageView.class), (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_light_7, "field 'list_iv_light'"), R.id.iv_light_7, "field 'list_iv_light'", ImageView.class)});
    }
}
