/*
 * Builds the rows of a family-sharing message list. Each row gets a title and a description chosen
 * from the message's direction, type and deal flag, and a timestamp whose day number is styled
 * apart from the rest. Edit mode lives in editMode and is switched through the SelectableItem
 * methods, which redraw every row. On each bind, edit mode and the pending-request state decide
 * together whether the row can swipe, shows a checkbox or shows the red tip. Holders get their
 * widths and nested checkbox views once, when they are created.
 */
package com.dormelin.weeye.view.adapter;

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

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.SpanClickHandler;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.FamilyShareMsg;
import com.dormelin.weeye.bean.HomeShareMsgForMultiSelect;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import com.fenrofen.base.util.GlideHelper;
import app.util.CommonUtils3;

public class HomeShareMsgAdapter extends BaseQuickAdapter<HomeShareMsgForMultiSelect, BaseViewHolder> implements SelectableItem {
    /**
     * When true, rows show checkboxes instead of allowing swipe; change it through setSelected so
     * that the rows are redrawn.
     */
    public boolean editMode;
    /**
     * Both are fixed at construction. showTime controls the time line of every row, and cardStyle
     * picks the margin and corner radius used when holders are created.
     */
    public final boolean showTime;
    public final boolean cardStyle;

    public final int mainColor;
    /**
     * One instance of each span is shared by all rows; appendSpans attaches them to each row's day
     * text.
     */
    public final AbsoluteSizeSpan sizeSpan;
    public final ForegroundColorSpan colorSpan;
    public final StyleSpan boldSpan;
    /**
     * Both patterns put a literal '=' right after the two-digit day, and convert splits on it to
     * style the day separately from the rest.
     */
    public final SimpleDateFormat shortDateFormat;
    public final SimpleDateFormat fullDateFormat;

    public HomeShareMsgAdapter(ArrayList<HomeShareMsgForMultiSelect> data, String language, boolean showTime, boolean cardStyle) {
        super(R.layout.item_share_msg_new, data);
        this.showTime = showTime;
        this.cardStyle = cardStyle;

        // 24 sp is converted to pixels once here and used by sizeSpan for the day number.
        int textSize = DisplayUtils.spToPx(FenrofenApplication.instance, 24);
        mainColor = FenrofenApplication.instance.getColor(R.color.color_main);
        sizeSpan = new AbsoluteSizeSpan(textSize);
        colorSpan = new ForegroundColorSpan(FenrofenApplication.instance.getColor(R.color.font_dark));
        boldSpan = new StyleSpan(Typeface.BOLD);
        // For "zh" or "ja" the patterns carry the 年 and 月 markers, and other languages use a dash.
        // For example, day 5 of month 3 at 14:07:09 formats in the short form as "05= 3月 14:07:09"
        // or as "05= 3 14:07:09".
        if (TextUtils.equals(language, "zh") || TextUtils.equals(language, "ja")) {
            shortDateFormat = new SimpleDateFormat("dd= M月 HH:mm:ss", Locale.getDefault());
            fullDateFormat = new SimpleDateFormat("dd= yyyy年M月 HH:mm:ss", Locale.getDefault());
        } else {
            shortDateFormat = new SimpleDateFormat("dd= M HH:mm:ss", Locale.getDefault());
            fullDateFormat = new SimpleDateFormat("dd= yyyy-M HH:mm:ss", Locale.getDefault());
        }
    }

    /**
     * Static accessor for the adapter's context.
     */
    public static Context getAdapterContext(HomeShareMsgAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public final boolean isSelected() {
        return editMode;
    }

    @Override
    public final void setSelected(boolean selected) {
        // Returning when nothing changes avoids a full redraw. A real change rebinds every row so
        // that the checkboxes and swipe follow the new mode.
        if (selected == editMode) return;
        editMode = selected;
        notifyDataSetChanged();
    }

    @Override
    public final void convert(BaseViewHolder holder, HomeShareMsgForMultiSelect item) {
        TextView msgDescTv = holder.getView(R.id.tv_msg_desc);
        TextView msgTypeTv = holder.getView(R.id.tv_msg_type);
        ImageView iconIv = holder.getView(R.id.fresco_iv);
        // Only when the helper reports the view alive, Glide loads a null source with options
        // whose two drawables are both the share icon, so the view shows that icon.
        if (CommonUtils3.isImageViewAlive(iconIv)) {
            RequestOptions options = GlideHelper.getRequestOptions(1, R.drawable.ic_msg_new_home_share,
                    R.drawable.ic_msg_new_home_share, false);
            Glide.with(iconIv).load((String) null).apply(options).into(iconIv);
        }
        FamilyShareMsg msg = (FamilyShareMsg) item.data;
        int type = msg.msgType;
        int dealFlag = msg.dealFlag;
        String typeStr = null;
        String msgDec = null;
        boolean showRedDot = false;
        int position = holder.getAdapterPosition();
        // Direction 1 is told apart from any other direction, then msgType 1 or 2 picks the
        // wording. Deal flag 1 picks the success title, 0 the failure title and 2 the request
        // title. Only direction 1 with flag 2 sets the red tip. A type or flag outside these
        // values leaves both strings null, so both texts come out empty.
        switch (msg.direction) {
            case 1:
                switch (type) {
                    case 1:
                        switch (dealFlag) {
                            case 1:
                                typeStr = mContext.getString(R.string.home_message_share_sucess);
                                msgDec = mContext.getString(R.string.home_share_you_accpet_other_request);
                                break;
                            case 0:
                                typeStr = mContext.getString(R.string.home_message_share_failure);
                                msgDec = mContext.getString(R.string.home_share_you_refuse_other_request);
                                break;
                            case 2:
                                typeStr = mContext.getString(R.string.home_message_share_request);
                                msgDec = mContext.getString(R.string.home_share_you_deal_other_request);
                                showRedDot = true;
                                break;
                        }
                        break;
                    case 2:
                        switch (dealFlag) {
                            case 1:
                                typeStr = mContext.getString(R.string.home_message_share_sucess);
                                msgDec = mContext.getString(R.string.home_share_you_accept_other_join);
                                break;
                            case 0:
                                typeStr = mContext.getString(R.string.home_message_share_failure);
                                msgDec = mContext.getString(R.string.home_share_you_refuse_other_join);
                                break;
                            case 2:
                                typeStr = mContext.getString(R.string.home_message_share_request);
                                msgDec = mContext.getString(R.string.home_share_other_request_join_you);
                                showRedDot = true;
                                break;
                        }
                        break;
                }
                break;
            default:
                switch (type) {
                    case 1:
                        switch (dealFlag) {
                            case 1:
                                typeStr = mContext.getString(R.string.home_message_share_sucess);
                                msgDec = mContext.getString(R.string.home_share_other_accept_join_you);
                                break;
                            case 0:
                                typeStr = mContext.getString(R.string.home_message_share_failure);
                                msgDec = mContext.getString(R.string.home_share_other_refuse_join_you);
                                break;
                            case 2:
                                typeStr = mContext.getString(R.string.home_message_share_request);
                                msgDec = mContext.getString(R.string.home_share_other_deal_join_you);
                                break;
                        }
                        break;
                    case 2:
                        switch (dealFlag) {
                            case 1:
                                typeStr = mContext.getString(R.string.home_message_share_sucess);
                                msgDec = mContext.getString(R.string.home_share_other_accept_you_request);
                                break;
                            case 0:
                                typeStr = mContext.getString(R.string.home_message_share_failure);
                                msgDec = mContext.getString(R.string.home_share_other_refuse_you_request);
                                break;
                            case 2:
                                typeStr = mContext.getString(R.string.home_message_share_request);
                                msgDec = mContext.getString(R.string.home_share_other_deal_you_request);
                                break;
                        }
                        break;
                }
        }
        msgTypeTv.setText(typeStr);
        // The description resource is filled with otherName and then familyName; a null
        // description stays null.
        msgDec = msgDec != null ? String.format(msgDec, msg.otherName, msg.familyName) : null;
        msgDescTv.setText(msgDec);
        long time = (((FamilyShareMsg) item.data).date);
        Date mDate = new Date(time);
        // A message from the current calendar year uses the short pattern without a year, and one
        // from any other year uses the full pattern.
        Calendar nowCal = Calendar.getInstance();
        int thisYear = nowCal.get(Calendar.YEAR);
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTime(mDate);
        int messageYear = msgCal.get(Calendar.YEAR);
        String timeStr;
        if (thisYear == messageYear) {
            timeStr = shortDateFormat.format(mDate);
        } else {
            timeStr = fullDateFormat.format(mDate);
        }

        SpannableStringBuilder ssb = null;
        if (!TextUtils.isEmpty(timeStr)) {
            // For example, "05= 3月 14:07:09" splits into "05", which gets the size, color and bold
            // spans, and " 3月 14:07:09", which is appended without styling.
            String[] dates = timeStr.split("=");
            String date = dates[0];
            String day = dates[1];
            ssb = new SpannableStringBuilder();
            appendSpans(ssb, date, sizeSpan, colorSpan, boldSpan);
            appendSpans(ssb, day);
        }
        holder.setText(R.id.tv_msg_time, ssb);
        holder.setVisible(R.id.tv_msg_time, showTime);
        holder.setVisible(R.id.ll_checkbox, item.isSelected);
        // v_red_dot is hidden on every bind; the pending-request marker is iv_tip, set below.
        holder.setVisible(R.id.v_red_dot, false);

        // Swipe is on only outside edit mode, and only for messages that are not pending requests.
        // For example, msgType 2 with dealFlag 2 cannot swipe, while the same type with dealFlag 1
        // can.
        boolean enableSwipe;
        if (!editMode) {
            FamilyShareMsg shareMsgData = (FamilyShareMsg) item.data;
            if ((shareMsgData.msgType == 1 || shareMsgData.msgType == 2) && shareMsgData.dealFlag == 2) {
                enableSwipe = false;
            } else {
                enableSwipe = true;
            }
        } else {
            enableSwipe = false;
        }

        SwipeLayout swipeLayout = (SwipeLayout) holder.getConvertView();
        swipeLayout.swipeEnabled = enableSwipe;
        if (enableSwipe) {
            // The item is stored as the swipe layout's tag only when swiping is on.
            swipeLayout.setTag(item);
        }

        // In edit mode, pending requests (msgType 1 or 2 with dealFlag 2) get no checkbox, and
        // every other message gets one.
        boolean editModeVisible;
        if (editMode) {
            FamilyShareMsg shareMsgData = (FamilyShareMsg) item.data;
            if ((shareMsgData.msgType == 1 || shareMsgData.msgType == 2) && shareMsgData.dealFlag == 2) {
                editModeVisible = false;
            } else {
                editModeVisible = true;
            }
        } else {
            editModeVisible = false;
        }
        holder.setVisible(R.id.ll_checkbox, editModeVisible);
        if (editModeVisible) {
            holder.setChecked(R.id.checkbox, item.isSelected);
        }

        // R.id.layout is registered through setNestView only while the row shows a red tip or a
        // checkbox, and is removed with clearNestView otherwise.
        if (!showRedDot && !editModeVisible) {
            holder.clearNestView(R.id.layout);
            holder.setVisible(R.id.iv_tip, false);
        } else {
            holder.setNestView(R.id.layout);
            if (showRedDot) {
                holder.setVisible(R.id.iv_tip, true);
            } else {
                holder.setVisible(R.id.iv_tip, false);
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        Context context = parent.getContext();
        int margin;
        // Card style uses the list-page margin and sets the card's corner radius to 0; otherwise
        // the page margin applies.
        if (cardStyle) {
            margin = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
            ((CardView) baseViewHolder.getView(R.id.layout)).setRadius(0);
        } else {
            margin = context.getResources().getDimensionPixelSize(R.dimen.new_page_margin);
        }

        // For example, a 1080 px screen with a 48 px margin gives 984 px for rl and 904 px for the
        // time text.
        int cardWidth = DisplayUtils.getScreenWidth(context) - 2 * margin;
        View rlView = baseViewHolder.getView(R.id.rl);
        rlView.getLayoutParams().width = cardWidth;
        rlView.requestLayout();

        View msgTimeView = baseViewHolder.getView(R.id.tv_msg_time);
        msgTimeView.getLayoutParams().width = cardWidth - 80;
        msgTimeView.requestLayout();

        TextView msgDescTv = baseViewHolder.getView(R.id.tv_msg_desc);
        // Each description view gets its own SpanClickHandler, built with this adapter and 7,
        // stored as its tag.
        msgDescTv.setTag(new SpanClickHandler(this, 7));

        // Both checkbox containers are registered once here rather than on every bind.
        baseViewHolder.setNestView(R.id.ll_checkbox);
        baseViewHolder.setNestView(R.id.ll_checkbox1);
        return baseViewHolder;
    }

    /**
     * lastIndex is the builder's length before the append, so every span covers exactly the new
     * text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from joining the span. For example,
     * appending "05" to an empty builder spans 0 to 2, and the next append starts at 2 without
     * styling.
     */
    public static void appendSpans(SpannableStringBuilder ssb,
                                   String text,
                                   Object... spans) {
        int lastIndex = ssb.toString().length();
        int endIndex = lastIndex + text.length();
        ssb.append(text);
        for (Object span : spans) {
            ssb.setSpan(span, lastIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
