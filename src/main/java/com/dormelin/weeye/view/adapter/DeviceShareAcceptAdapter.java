/*
 * Binds device-share messages. Each row gets a fixed share icon, a sentence and type label chosen
 * by the message's numeric state, a date split into a large bold day and the rest, and
 * multi-select check boxes. The constructor builds the shared date formats and text spans once
 * from the language code, and convert reuses them on every bind. multiSelectMode, switched through
 * the SelectableItem methods, turns swipe off and shows the check boxes. Rows for the two request
 * states, 2 and 3, also show a tip icon and register their card with setNestView, while other rows
 * clear it.
 */
package com.dormelin.weeye.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.o00O0O_2;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.SpanClickHandler;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.ShareMessage;
import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;

import com.bumptech.glide.request.RequestOptions;
import app.encoding.StringFormatter;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.DisplayUtils;
import com.fenrofen.base.util.GlideHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeviceShareAcceptAdapter extends BaseQuickAdapter<DeviceShareMsgForMultiSelect, BaseViewHolder> implements SelectableItem {
    public boolean multiSelectMode;
    /**
     * Parses message dates written as year-month-day and 24-hour time before they are reformatted
     * for display.
     */
    public final SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Both display patterns put the day of month, then a literal "=", then the rest. convert
     * splits on that "=" to style the day apart from the remainder.
     */
    public final SimpleDateFormat sameYearFormat;
    public final SimpleDateFormat otherYearFormat;
    public final int mainColor;
    /**
     * Spans built once from the application context and shared by all rows: a 24 sp size, the dark
     * font color and bold. All three are applied to the day part of the time.
     */
    public final AbsoluteSizeSpan titleSizeSpan;
    public final ForegroundColorSpan darkColorSpan;
    public final StyleSpan boldSpan;

    @SuppressLint("SimpleDateFormat")
    public DeviceShareAcceptAdapter(String language) {
        super(R.layout.item_share_accept_new, null);
        int titleSizePx = DisplayUtils.spToPx(FenrofenApplication.instance, 24.0F);
        mainColor = FenrofenApplication.instance.getColor(R.color.color_main);
        titleSizeSpan = new AbsoluteSizeSpan(titleSizePx);
        darkColorSpan = new ForegroundColorSpan(FenrofenApplication.instance.getColor(R.color.font_dark));
        boldSpan = new StyleSpan(Typeface.BOLD);

        // Chinese and Japanese put the 年 and 月 characters after year and month. Every other
        // language gets plain numbers, with a dash between year and month.
        if (TextUtils.equals(language, "zh") || TextUtils.equals(language, "ja")) {
            sameYearFormat = new SimpleDateFormat("dd= M月 HH:mm:ss", Locale.getDefault());
            otherYearFormat = new SimpleDateFormat("dd= yyyy年M月 HH:mm:ss", Locale.getDefault());
        } else {
            sameYearFormat = new SimpleDateFormat("dd= M HH:mm:ss", Locale.getDefault());
            otherYearFormat = new SimpleDateFormat("dd= yyyy-M HH:mm:ss", Locale.getDefault());
        }

    }

    /**
     * Gives static callers the adapter's mContext.
     */
    public static Context contextOf(DeviceShareAcceptAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public final boolean isSelected() {
        return multiSelectMode;
    }

    @Override
    public final void setSelected(boolean selected) {
        // Redraws only when the mode actually changes.
        if (selected != multiSelectMode) {
            multiSelectMode = selected;
            notifyDataSetChanged();
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, DeviceShareMsgForMultiSelect multiSelect) {
        TextView msgDescTv = helper.getView(R.id.tv_msg_desc);
        TextView msgTypeTv = helper.getView(R.id.tv_msg_type);

        ImageView iconView = (ImageView) helper.getView(R.id.fresco_iv);
        if (CommonUtils3.isImageViewAlive(iconView)) {
            RequestOptions imageOptions = GlideHelper
                    .getRequestOptions(3, R.drawable.ic_msg_new_device_share,
                            R.drawable.ic_msg_new_device_share, false);
            // The null model means no image is fetched, so the row shows the drawable set in the
            // options. This runs only while isImageViewAlive holds for the view.
            Glide.with(iconView).load((String) null).apply(imageOptions).into(iconView);
        }
        // 消息内容
        ShareMessage msg = multiSelect.data;
        helper.getAdapterPosition();
        int state;
        try {
            // A state that is not an integer, including null, becomes -1 and shows a server-error
            // text with the type "error".
            state = Integer.parseInt(msg.getState());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            state = -1;
        }

        if (state == -1) {
            msgDescTv.setText(R.string.toast_server_system_error);
            msgTypeTv.setText("error");
        } else if (state == 0) {
            String head = "";
            String tail = mContext.getString(R.string.msg_share_reject);
            String pre = o00O0O_2.OooO0Oo(head, tail);
            msgDescTv.setText(String.format(pre, msg.getShareName(), msg.getDeviceName()));
            msgTypeTv.setText(R.string.device_message_share_failure);
        } else if (state == 1) {
            String head = "";
            String tail = mContext.getString(R.string.msg_share_accept);
            String pre = o00O0O_2.OooO0Oo(head, tail);
            msgDescTv.setText(String.format(pre, msg.getShareName(), msg.getDeviceName()));
            msgTypeTv.setText(R.string.device_message_share_sucess);
        } else if (state == 2) {
            String head = "";
            String tail = mContext.getString(R.string.msg_share_request_you);
            String pre = o00O0O_2.OooO0Oo(head, tail);
            msgDescTv.setText(String.format(pre, msg.getShareName(), msg.getDeviceName()));
            msgTypeTv.setText(R.string.device_message_share_request);
        } else if (state == 3) {
            String head = "";
            String tail = mContext.getString(R.string.msg_share_request_him);
            String pre = o00O0O_2.OooO0Oo(head, tail);
            msgDescTv.setText(String.format(pre, msg.getShareName(), msg.getDeviceName()));
            msgTypeTv.setText(R.string.device_message_share_request);
        }

        // 消息时间处理
        String msgTime;
        CharSequence charTime;
        String dateStr = multiSelect.data.getDate();
        msgTime = null;
        // Until parsing succeeds, the raw date text is what gets set, so an unparseable date is
        // passed on as received.
        charTime = dateStr;
        try {
            Date date = dateParser.parse(dateStr);
            if (date != null) {
                int thisYear = Calendar.getInstance().get(Calendar.YEAR);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int msgYear = calendar.get(Calendar.YEAR);
                // Messages from the current year omit the year. Any other year uses
                // otherYearFormat, which includes it.
                if (thisYear == msgYear) {
                    msgTime = sameYearFormat.format(date);
                } else {
                    msgTime = otherYearFormat.format(date);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(msgTime)) {
            // Both patterns contain exactly one "=", so split gives the day before it and the
            // month and time after it. The day gets the size, color and bold spans, and the rest
            // is appended plain.
            String[] split = msgTime.split("=");
            String dayStr = split[0];
            String msgTimeStr = split[1];

            SpannableStringBuilder build = new SpannableStringBuilder();
            appendStyled(build, dayStr,
                    titleSizeSpan,
                    darkColorSpan,
                    boldSpan);
            appendStyled(build, msgTimeStr);
            charTime = build;
        }

        helper.setText(R.id.tv_msg_time, charTime);
        helper.setVisible(R.id.tv_msg_time, false);
        helper.setVisible(R.id.ll_checkbox, multiSelect.isSelected);
        // 设备消息不显示阅读状态
        helper.setVisible(R.id.v_red_dot, false);
        SwipeLayout swipeLayout = (SwipeLayout) helper.getConvertView();
        // 多选模式下，禁止滑动菜单的使用
        swipeLayout.swipeEnabled = !multiSelectMode;
        swipeLayout.setTag(multiSelect);
        // 多选模式处理
        helper.setVisible(R.id.ll_checkbox, multiSelectMode);
        // The check box area follows multiSelectMode, and its box is only ticked or cleared while
        // that mode is on.
        if (multiSelectMode) {
            helper.setChecked(R.id.checkbox, multiSelect.isSelected);
        }
        // Other states clear the setNestView registration, so a recycled row that once held a
        // request does not keep it.
        if (TextUtils.equals(multiSelect.data.getState(), "2") ||
                TextUtils.equals(multiSelect.data.getState(), "3")) {
            helper.setNestView(R.id.layout);
            helper.setVisible(R.id.iv_tip, true);
        } else {
            helper.clearNestView(R.id.layout);
            helper.setVisible(R.id.iv_tip, false);
        }


    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // In the test region, the card's corners are squared by setting its radius to 0.
        if (ConfigUtils.isRegionTest()) {
            CardView cardView = (CardView) holder.getView(R.id.layout);
            cardView.setRadius(0);
        }
        // 调整卡片的宽度，让其显示全
        Context context = parent.getContext();
        int pageMargin = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
        // Both the rl container and the time view are widened to the screen width less a margin on
        // each side.
        int cardWidth = context.getResources().getDisplayMetrics().widthPixels - 2 * pageMargin;

        View rl = holder.getView(R.id.rl);
        rl.getLayoutParams().width = cardWidth;
        rl.requestLayout();

        View card = holder.getView(R.id.tv_msg_time);
        card.getLayoutParams().width = cardWidth;
        card.requestLayout();


        TextView tvMsgDesc = holder.getView(R.id.tv_msg_desc);
        // The description view's tag holds a SpanClickHandler tied to this adapter.
        tvMsgDesc.setTag(new SpanClickHandler(this, 6));


        holder.setNestView(R.id.ll_checkbox);

        return holder;
    }

    public static void appendStyled(SpannableStringBuilder b, String string, final Object... customSpan) {
        // Spans cover only the newly appended text, from the builder's old length to the end
        // offset the append returns.
        int originLen = b.toString().length();
        // appends the text and returns the end offset of the appended part
        int end = StringFormatter.appendAndAdvance(string, originLen, b, string);

        for (Object span : customSpan) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text appended later, so
            // the time after the day stays unstyled.
            b.setSpan(span, originLen, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
