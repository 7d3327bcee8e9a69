/*
 * Binds system messages wrapped in SystemMsgForMultiSelect into swipeable rows. Each row shows the
 * device image and name, a description picked by message type, and a timestamp whose day part is
 * enlarged and bold. The SelectableItem methods switch an edit mode that shows checkboxes and
 * turns off swiping, and a change rebinds every row. onCreateDefViewHolder sizes each new holder
 * once, while convert refreshes content and edit state on every bind.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.SystemMessage;
import com.dormelin.weeye.bean.SystemMsgForMultiSelect;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.encoding.StringFormatter;
import app.util.CommonUtils3;
import app.util.DisplayUtils;

public class SystemMsgAdapter extends BaseQuickAdapter implements SelectableItem {

    /**
     * The "-" after the day is a split marker read by convert; only the first "-" splits, so the
     * "-" in "yyyy-M" stays in the time part.
     */
    public final SimpleDateFormat sameYearDateFormat = new SimpleDateFormat("dd- M HH:mm:ss", Locale.getDefault());

    /**
     * Used when the message's calendar year differs from the current one, so the part after the
     * split also carries the year.
     */
    public final SimpleDateFormat crossYearDateFormat = new SimpleDateFormat("dd- yyyy-M HH:mm:ss", Locale.getDefault());

    public final ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(Color.parseColor("#FF945E"));
    /**
     * Converted from 24sp once, when the adapter is built, using the application instance. All
     * four span objects are reused across every bind.
     */
    public final AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.spToPx(FenrofenApplication.instance, 24.0F));
    public final ForegroundColorSpan darkColorSpan = new ForegroundColorSpan(FenrofenApplication.instance.getColor(R.color.font_dark));
    public final StyleSpan boldStyleSpan = new StyleSpan(android.graphics.Typeface.BOLD);

    public boolean editMode;

    /**
     * These expose the adapter-wide edit mode, not the selection of a single message. setSelected
     * rebinds all rows only when the value actually changes.
     */
    @Override
    public final boolean isSelected() {
        return editMode;
    }

    @Override
    public final void setSelected(boolean selected) {
        if (selected != editMode) {
            editMode = selected;
            notifyDataSetChanged();
        }
    }

    public SystemMsgAdapter(ArrayList data) {
        super(R.layout.item_system_msg_new_1, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        BaseMultiSelectBean selectEntity = (SystemMsgForMultiSelect) item;
        SystemMessage entity = (SystemMessage) selectEntity.data;
        CommonUtils3.loadDefaultIpc((ImageView) helper.getView(R.id.fresco_iv), entity.getImageUrl());
        helper.setText(R.id.tv_msg_type, entity.getDeviceName());
        int typeId = entity.getMsgTypeID();

        TextView msgDescTv = helper.getView(R.id.tv_msg_desc);
        // Type 11 puts an orange "20%" in place of the %s in the reminder string. For example,
        // "Battery below %s, charge soon" splits into two pieces around it. If the split does not
        // give exactly two pieces, for instance when %s ends the string, the description is not
        // set. Types other than 11, 15, 16 and 17 set no description here.
        if (typeId == 11) {
            String[] temp = mContext.getString(R.string.device_low_power_reminder_1).split("%s");
            if (temp.length == 2) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                appendStyled(spannableStringBuilder, temp[0]);
                appendStyled(spannableStringBuilder, "20%", orangeColorSpan);
                appendStyled(spannableStringBuilder, temp[1]);
                msgDescTv.setText(spannableStringBuilder);
            }
        } else if (typeId == 15) {
            msgDescTv.setText(mContext.getString(R.string.toast_device_bad_network));
        } else if (typeId == 16) {
            msgDescTv.setText(mContext.getString(R.string.msg_device_alarm_frequency));
        } else if (typeId == 17) {
            msgDescTv.setText(mContext.getString(R.string.msg_device_alarm_many));
        }
        Date createdDate = entity.getUpdateDate();

        // 重新构建时间 设置样式
        String tmpDate;
        // Both formats start with the day followed by "-", so split("-", 2) always yields exactly
        // two parts.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        Calendar createdCalendar = Calendar.getInstance();
        createdCalendar.setTime(createdDate);
        int createdYear = createdCalendar.get(Calendar.YEAR);
        boolean sameYear = currentYear == createdYear;
        if (sameYear) {
            tmpDate = sameYearDateFormat.format(createdDate);
        } else {
            tmpDate = crossYearDateFormat.format(createdDate);
        }
        String[] datetime = tmpDate.split("-", 2);
        String date = datetime[0];
        String time = datetime[1];
        SpannableStringBuilder createdBuilder = new SpannableStringBuilder();
        // The day gets all three spans: 24sp size, dark colour and bold. The remaining month and
        // time text is appended without spans.
        appendStyled(createdBuilder, date, sizeSpan, darkColorSpan, boldStyleSpan);
        appendStyled(createdBuilder, time);
        helper.setText(R.id.tv_msg_time, createdBuilder);

        helper.setVisible(R.id.ll_checkbox, selectEntity.isSelected);
        SwipeLayout swipeLayout = (SwipeLayout) helper.getConvertView();
        swipeLayout.swipeEnabled = !editMode;//编辑模式时禁止滑动
        swipeLayout.setTag(selectEntity);

        // 编辑状态
        helper.setVisible(R.id.ll_checkbox, editMode);
        if (editMode) {
            helper.setChecked(R.id.checkbox, selectEntity.isSelected);
        }
        // This is set or cleared on every bind because the holder may be reused for a message of
        // another type.
        if (typeId == 16 ||
                typeId == 17) {
            helper.setNestView(R.id.layout);
        } else {
            helper.clearNestView(R.id.layout);
        }
    }

    /**
     * Runs once per new holder. It sets the layout and tv_msg_time widths to the screen width
     * minus new_list_page_margin on both sides; for example, 1080 px with a 48 px margin gives 984
     * px. It also registers ll_checkbox as a nested view.
     */
    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent,
                                                      int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        Context context = parent.getContext();
        int margin = context.getResources().getDimensionPixelSize(
                R.dimen.new_list_page_margin);
        int size = context.getResources().getDisplayMetrics().widthPixels
                - margin * 2;
        View nestLayout = holder.getView(R.id.layout);
        nestLayout.getLayoutParams().width = size;
        nestLayout.requestLayout();
        View tv_msg_time = holder.getView(R.id.tv_msg_time);
        tv_msg_time.getLayoutParams().width = size;
        tv_msg_time.requestLayout();
        holder.setNestView(R.id.ll_checkbox);
        return holder;
    }

    /**
     * Applies every given span to exactly the newly appended range, using the end offset returned
     * by appendAndAdvance. SPAN_EXCLUSIVE_EXCLUSIVE keeps later text from inheriting the style.
     * With no spans, it only appends.
     */
    public static void appendStyled(SpannableStringBuilder builder, String text, Object... spans) {
        int start = builder.toString().length();
        int end = StringFormatter.appendAndAdvance(text, start, builder, text);
        for (Object span : spans) {
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
