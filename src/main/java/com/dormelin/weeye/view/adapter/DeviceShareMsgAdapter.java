/*
 * Binds device-share messages as swipeable rows. Each row takes its text, title, swipe, checkbox
 * and tip icon from the message's numeric state. An edit-mode flag, exposed through the
 * selectable-item interface, switches every row between swipe-to-act and checkbox selection. When
 * view holders are created, the row body and time label are widened to the screen width less the
 * page margins on both sides.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.ShareMessage;
import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;

import app.util.CommonUtils3;
import app.util.DisplayUtils;
import com.fenrofen.base.util.GlideHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeviceShareMsgAdapter extends BaseQuickAdapter<DeviceShareMsgForMultiSelect, BaseViewHolder> implements SelectableItem {
    /**
     * Reads message dates written as "yyyy-MM-dd HH:mm:ss". SimpleDateFormat is not thread-safe,
     * so this shared instance relies on binding happening on one thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public final SimpleDateFormat sameYearDateFormat;
    public final SimpleDateFormat otherYearDateFormat;

    public boolean editMode;

    /**
     * The layout is fixed to the share-message row, so every holder created here has the views
     * that convert and onCreateDefViewHolder look up.
     */
    public DeviceShareMsgAdapter(String language, ArrayList<DeviceShareMsgForMultiSelect> data) {
        super(R.layout.item_share_msg_new,data);
        int stateSize = DisplayUtils.spToPx(FenrofenApplication.instance, 24);
        int stateColor = FenrofenApplication.instance.getColor(R.color.color_main);
        new AbsoluteSizeSpan(stateSize);
        new ForegroundColorSpan(FenrofenApplication.instance.getColor(R.color.font_dark));
        new StyleSpan(Typeface.BOLD);

        // A "zh" or "ja" language selects patterns with CJK year and month characters, and any
        // other value selects numeric patterns.
        boolean chinese = TextUtils.equals(language,"zh") || TextUtils.equals(language, "ja");
        if(chinese) {
            sameYearDateFormat = new SimpleDateFormat("dd= M月 HH:mm:ss", Locale.getDefault());
            otherYearDateFormat = new SimpleDateFormat("dd= yyyy年M月 HH:mm:ss",Locale.getDefault());
        } else {
            sameYearDateFormat = new SimpleDateFormat("dd= M HH:mm:ss", Locale.getDefault());
            otherYearDateFormat = new SimpleDateFormat("dd= yyyy-M HH:mm:ss",Locale.getDefault());
        }
    }

    /**
     * Here "selected" means that edit mode is on for the whole list, not that one item is chosen.
     */
    @Override
    public final boolean isSelected() {
        return editMode;
    }

    @Override
    public final void setSelected(boolean selected) {
        // The adapter is fully rebound only when the mode actually changes, because every row's
        // swipe and checkbox state depend on it.
        if(selected != editMode) {
            editMode = selected;
            notifyDataSetChanged();
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, DeviceShareMsgForMultiSelect item) {
        TextView tvMsgDesc=baseViewHolder.getView(R.id.tv_msg_desc);
        TextView tvMsgType=baseViewHolder.getView(R.id.tv_msg_type);
        ImageView imageView = baseViewHolder.getView(R.id.fresco_iv);
        // The fixed share icon is loaded only while the image view is still usable, so that Glide
        // is not asked to load into a view whose host has gone away.
        if (CommonUtils3.isImageViewAlive( imageView)) {
            RequestOptions requestOptions = GlideHelper.getRequestOptions(
                    0,
                    R.drawable.ic_default_ipc,
                    R.drawable.ic_default_ipc,
                    false);
            Glide.with(imageView).load(R.drawable.ic_msg_new_device_share).apply(requestOptions).into(imageView);
        }
        ShareMessage data = (ShareMessage) item.data;
        int i = baseViewHolder.getAdapterPosition();
        // -1 stands for an unreadable state. A non-numeric state string leaves it unchanged, and
        // the row then shows the server-error text with the title "error".
        int shareState = -1;
        try {
            shareState = Integer.parseInt(data.getState());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (shareState == -1) {
            tvMsgDesc.setText(R.string.toast_server_system_error);
            tvMsgType.setText("error");
        } else if (shareState == 0) {
            String text=mContext.getString(R.string.msg_share_reject);
            tvMsgDesc.setText(String.format(text,data.getShareName(),data.getDeviceName()));
            tvMsgType.setText(R.string.device_message_share_failure);
        } else if (shareState == 1) {
            String text=mContext.getString(R.string.msg_share_accept);
            tvMsgDesc.setText(String.format(text,data.getShareName(),data.getDeviceName()));
            tvMsgType.setText(R.string.device_message_share_sucess);
        } else if (shareState == 2) {
            String text=mContext.getString(R.string.msg_share_request_you);
            tvMsgDesc.setText(String.format(text,data.getShareName(),data.getDeviceName()));
            tvMsgType.setText(R.string.device_message_share_request);
        } else if (shareState == 3) {
            String text=mContext.getString(R.string.msg_share_request_him);
            tvMsgDesc.setText(String.format(text,data.getShareName(),data.getDeviceName()));
            tvMsgType.setText(R.string.device_message_share_request);
        }

        String time = ((ShareMessage)item.data).getDate();
        try {
            // If the date does not match the read pattern, the ParseException is only printed, and
            // the row still shows the raw string below.
            Date date = dateFormat.parse(time);

            if(date != null) {
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                int messageYear = calendar.get(Calendar.YEAR);
                String readableTime = currentYear == messageYear
                        ? sameYearDateFormat.format(date)
                        : otherYearDateFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The time label always shows the date string exactly as the message holds it.
        baseViewHolder.setText(R.id.tv_msg_time,time);
        baseViewHolder.setVisible(R.id.ll_checkbox, item.isSelected);
        baseViewHolder.setVisible(R.id.v_red_dot, false);

        // Swiping is allowed only outside edit mode and only for non-request messages. States are
        // compared as strings, so "2" and "3" block swiping, while a value such as "02" would not.
        boolean swipeEnabled = !editMode && (!TextUtils.equals(((ShareMessage)item.data).getState(), "" + 2) && !TextUtils.equals(((ShareMessage)item.data).getState(), "" + 3));
        SwipeLayout swipeLayout = (SwipeLayout) baseViewHolder.getConvertView();
        swipeLayout.swipeEnabled = swipeEnabled;
        if(swipeEnabled) {
            // The message is stored on the swipe view only when swiping is on, so later reads of
            // that tag find the item for that row.
            swipeLayout.setTag(item);
        }

        // The checkbox shows only in edit mode and never on request messages, so requests cannot
        // be chosen for bulk actions.
        boolean visible = editMode && (!TextUtils.equals(((ShareMessage)item.data).getState(), "" + 2) && !TextUtils.equals(((ShareMessage)item.data).getState(), "" + 3));
        baseViewHolder.setVisible(R.id.ll_checkbox, visible);
        if(visible) {
            baseViewHolder.setChecked(R.id.checkbox, item.isSelected);
        }
        // Request rows register their inner layout as a nested view and show the tip icon. Other
        // rows clear that registration so that a recycled holder does not keep it.
        if(TextUtils.equals(((ShareMessage)item.data).getState(), ""+2) || TextUtils.equals(((ShareMessage)item.data).getState(), ""+3)) {
            baseViewHolder.setNestView(R.id.layout);
            baseViewHolder.setVisible(R.id.iv_tip, true);
        } else {
            baseViewHolder.clearNestView(R.id.layout);
            baseViewHolder.setVisible(R.id.iv_tip, false);
        }

    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        Context context = parent.getContext();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.new_page_margin);
        // The target width is the screen width minus a margin on each side. For example, a 1080 px
        // screen with a 48 px margin gives 984 px.
        int targetWidth = context.getResources().getDisplayMetrics().widthPixels - margin * 2;

        View rlMessageView = baseViewHolder.getView(R.id.rl);
        rlMessageView.getLayoutParams().width = targetWidth;
        rlMessageView.requestLayout();

        View dateTv = baseViewHolder.getView(R.id.tv_msg_time);
        dateTv.getLayoutParams().width = targetWidth;
        dateTv.requestLayout();

        TextView descTv = baseViewHolder.getView(R.id.tv_msg_desc);

        // The checkbox container is registered once per holder, while the row layout is registered
        // or cleared on each bind in convert.
        baseViewHolder.setNestView(R.id.ll_checkbox);
        return baseViewHolder;
    }
}
