/*
 * Binds BaseItemInfo rows for a quick adapter, with two layouts picked by the style given at
 * construction: 0 uses convert0 and any other value uses convert1. Each binder first checks
 * ConfigUtils.isRegionTest(). In that mode the check state only swaps the icon, background and
 * text colour; otherwise the row shows a check mark, a divider line and type-dependent extras. The
 * multiSelect flag is applied last in both binders, so its colours override whatever the branches
 * set.
 */
package com.dormelin.weeye.view.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.ConfigUtils;
import app.util.DisplayUtils;
import app.dispatch3.ThreadLocalHolder;

import java.util.List;

public final class AlarmItemAdapter extends BaseQuickAdapter {

    /**
     * 0 selects convert0 and any other value selects convert1; the field is final, so a row layout
     * cannot switch style after construction.
     */
    public final int style;
    /**
     * Public and read only at bind time, so callers that change it must refresh the list before
     * rows already on screen pick it up.
     */
    public boolean multiSelect;

    public AlarmItemAdapter(int layoutResId, int style, List data) {
        super(layoutResId, data);
        this.style = style;
        this.multiSelect = false;
    }

    /**
     * Style 0; multiSelect keeps Java's default of false.
     */
    public AlarmItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.style = 0;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        BaseItemInfo item = (BaseItemInfo) o;
        int i = this.style;
        if (i == 0) {
            convert0(helper, item);
        } else {
            convert1(helper, item);
        }
    }

    private void convert0(BaseViewHolder helper, BaseItemInfo item) {
        // Sets the checked icon first. Outside region test mode it is never replaced, while the
        // region test branch below swaps it for the plain icon when the item is unchecked.
        helper.setImageResource(R.id.ivType, item.getIconRes2());
        helper.setText(R.id.tvContent, item.getContent());
        if (ConfigUtils.isRegionTest()) {
            if (item.isCheck()) {
                helper.setImageResource(R.id.ivType, item.getIconRes2());
                helper.setBackgroundResource(R.id.layout_event, R.drawable.bg_alarm_event_p);
                Resources resources = getContext().getResources();
                // reading the holder keeps its class initialised before the color lookup
                ThreadLocal local = ThreadLocalHolder.VALUE;
                helper.setTextColor(R.id.tvContent, resources.getColor(R.color.color_main, null));
            } else {
                helper.setImageResource(R.id.ivType, item.getIconRes());
                helper.setBackgroundResource(R.id.layout_event, R.drawable.bg_alarm_event_n);
                Resources resources = getContext().getResources();
                ThreadLocal local = ThreadLocalHolder.VALUE;
                helper.setTextColor(R.id.tvContent, resources.getColor(R.color.color_gray99, null));
            }
        } else {
            // The divider shows only between ordinary rows: with 5 items, the row at position 4
            // hides it, as does any type 100 item.
            if (getItemPosition(item) != getData().size() - 1 && item.getType() != 100) {
                helper.setVisible(R.id.margin_line, true);
            } else {
                helper.setGone(R.id.margin_line, true);
            }
            if (item.isCheck()) {
                helper.setImageResource(R.id.ivCheck, R.drawable.ic_mode_selected);
            } else {
                helper.setImageResource(R.id.ivCheck, R.drawable.ic_mode_select);
            }
            // Type 100 rows show the beta tag in place of the check mark.
            if (item.getType() == 100) {
                helper.setVisible(R.id.tv_beta, true);
                helper.setGone(R.id.ivCheck, true);
            } else {
                helper.setGone(R.id.tv_beta, true);
                helper.setVisible(R.id.ivCheck, true);
            }
            // Types above 100 hide the type icon and pick a background: 101 gets the top shape,
            // 103 the bottom shape, and anything else, such as 102, the plain home colour.
            if (item.getType() > 100) {
                helper.setText(R.id.tvContent, item.getContent());
                helper.setVisible(R.id.ivType, false);
                if (item.getType() == 101) {
                    helper.setBackgroundResource(R.id.layout_event, R.drawable.bg_ai_filter_top);
                } else if (item.getType() == 103) {
                    helper.setBackgroundResource(R.id.layout_event, R.drawable.bg_ai_filter_bottom);
                } else {
                    helper.setBackgroundColor(R.id.layout_event, getContext().getResources().getColor(R.color.bg_color_home));
                }
            } else {
                // Types 100 and below keep the icon and get a white background.
                helper.setVisible(R.id.ivType, true);
                helper.setBackgroundColor(R.id.layout_event, getContext().getResources().getColor(R.color.white));
            }
        }
        // Runs after every branch, replacing the row background, setting the text to white (-1 is
        // opaque white as an ARGB int) and dimming the divider to translucent white.
        if (multiSelect) {
            helper.setBackgroundColor(R.id.layout_event, getContext().getResources().getColor(R.color.multiple_image_select_primaryText));
            helper.setTextColor(R.id.tvContent, -1);
            helper.setBackgroundColor(R.id.margin_line, Color.parseColor("#1EFFFFFF"));
        }
    }

    /**
     * Outside region test mode the text goes to tv_action instead of tvContent, and the type icon
     * there always uses the plain icon whatever the check state.
     */
    private void convert1(BaseViewHolder helper, BaseItemInfo item) {
        if (ConfigUtils.isRegionTest()) {
            helper.setText(R.id.tvContent, item.getContent());
            if (item.isCheck()) {
                helper.setImageResource(R.id.ivType, item.getIconRes2());
                helper.setBackgroundResource(R.id.layoutAlarmItem, R.drawable.bg_alarm_event_p);
                Resources resources = getContext().getResources();
                ThreadLocal local = ThreadLocalHolder.VALUE;
                helper.setTextColor(R.id.tvContent, resources.getColor(R.color.color_main, null));
            } else {
                helper.setImageResource(R.id.ivType, item.getIconRes());
                helper.setBackgroundResource(R.id.layoutAlarmItem, R.drawable.bg_alarm_event_n);
                Resources resources = getContext().getResources();
                ThreadLocal local = ThreadLocalHolder.VALUE;
                helper.setTextColor(R.id.tvContent, resources.getColor(R.color.color_gray99, null));
            }
        } else {
            helper.setImageResource(R.id.ivType, item.getIconRes());
            // The ivType and ivCheck params are edited here and written back with setLayoutParams
            // further down, after the margins are set.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.ivType).getLayoutParams();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) helper.getView(R.id.ivCheck).getLayoutParams();
            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) helper.getView(R.id.margin_line).getLayoutParams();
            helper.setGone(R.id.tvContent, true);
            helper.setVisible(R.id.tv_action, true);
            helper.setVisible(R.id.ivCheck, true);
            helper.setText(R.id.tv_action, item.getContent());
            params.setMarginStart(DisplayUtils.dpToPxInt(10, getContext()));
            lp.setMarginEnd(DisplayUtils.dpToPxInt(10, getContext()));
            lp1.setMarginStart(DisplayUtils.dpToPxInt(49, getContext()));
            lp1.setMarginEnd(DisplayUtils.dpToPxInt(10, getContext()));
            helper.setBackgroundColor(R.id.layout_ai, getContext().getResources().getColor(R.color.bg_color_home));
            helper.getView(R.id.ivType).setLayoutParams(params);
            helper.getView(R.id.ivCheck).setLayoutParams(lp);
            // The divider is hidden on the last row, on negative types and at position 9; with 12
            // items, positions 9 and 11 get none.
            if (getItemPosition(item) != getData().size() - 1 && item.getType() >= 0 && getItemPosition(item) != 9) {
                helper.setVisible(R.id.margin_line, true);
            } else {
                helper.setGone(R.id.margin_line, true);
            }
            if (item.isCheck()) {
                helper.setImageResource(R.id.ivCheck, R.drawable.ic_mode_selected);
            } else {
                helper.setImageResource(R.id.ivCheck, R.drawable.ic_mode_select);
            }
        }
        // Same override as in convert0, but it also whitens tv_action, since this layout shows its
        // text there.
        if (multiSelect) {
            helper.setBackgroundColor(R.id.layout_ai, getContext().getResources().getColor(R.color.multiple_image_select_primaryText));
            helper.setTextColor(R.id.tvContent, -1);
            helper.setTextColor(R.id.tv_action, -1);
            helper.setBackgroundColor(R.id.margin_line, Color.parseColor("#1EFFFFFF"));
        }
    }
}
