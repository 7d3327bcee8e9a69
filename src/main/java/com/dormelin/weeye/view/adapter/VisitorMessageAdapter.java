/*
 * Shows visitor messages in a RecyclerView with two row layouts. getItemViewType sends message
 * types "3" and "4" to voiceViewType and all others to textViewType. onCreateViewHolder inflates
 * the matching layout into a MediaItemHolder or PhotoItemHolder, and onBindViewHolder fills it
 * from the message at that position. The public fields are shared state and must be assigned
 * before the RecyclerView asks for items. Bound rows get long-click and click listeners built from
 * the adapter and position, and showDeletePopup is a static helper that places a small delete
 * popup relative to an anchor view.
 */
package com.dormelin.weeye.view.adapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VisitorMessage;
import com.dormelin.weeye.view.activity.debug.DebugActionClickListener;

import app.device.FileLogger;
import app.util.DisplayUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class VisitorMessageAdapter extends RecyclerView.Adapter
{
    /**
     * Context for inflating rows and the popup, and the source of the package name in the
     * animation URIs; it must be set before any row is created.
     */
    public FragmentActivity activity;
    /**
     * Untyped list whose elements are each cast to VisitorMessage; its size is the row count, so a
     * null list throws in getItemCount.
     */
    public ArrayList messages;
    /**
     * Optional; when null, binding sets no device icon on either row type.
     */
    public CameraInfo cameraInfo;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder, where
     * textViewType is tested first, so the two must differ for voice rows to get their own layout.
     */
    public int textViewType;
    public int voiceViewType;

    //Override method/////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount()
    {
        return messages.size();
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView itself adds the row, then stores each
     * child view in a holder field so binding needs no further lookups.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType)
    {
        FragmentActivity act = activity;
        if (viewType == textViewType) {
            View view =
                LayoutInflater.from(act).inflate(R.layout.item_visitor_msg, parent, false);
            MediaItemHolder holder = new MediaItemHolder(view);
            holder.rootView = view;
            holder.cover = (SimpleDraweeView) view.findViewById(R.id.sdv_icon);
            holder.titleText = (TextView) view.findViewById(R.id.tv_time);
            holder.footerLayout = (LinearLayout) view.findViewById(R.id.ll_msg);
            holder.durationText = (TextView) view.findViewById(R.id.tv_msg);
            holder.actionImage = (ImageView) view.findViewById(R.id.iv_msg);
            return holder;
        }
        if (viewType == voiceViewType) {
            View view = LayoutInflater.from(act)
                .inflate(R.layout.item_visitor_voice, parent, false);
            PhotoItemHolder holder = new PhotoItemHolder(view);
            holder.rootView = view;
            holder.thumbnail = (SimpleDraweeView) view.findViewById(R.id.sdv_icon);
            holder.titleText = (TextView) view.findViewById(R.id.tv_time);
            holder.checkImage = (ImageView) view.findViewById(R.id.iv_voice);
            holder.preview = (SimpleDraweeView) view.findViewById(R.id.gif_voice);
            holder.sizeText = (TextView) view.findViewById(R.id.tv_voice);
            return holder;
        }
        // Reached only for a viewType equal to neither field.
        return null;
    }

    /**
     * Types "3" and "4" get the voice layout; any other type, such as "1" or "2", gets the call
     * layout. A null type throws, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (((VisitorMessage) messages.get(position)).getMsgType().equals("3")
            || ((VisitorMessage) messages.get(position)).getMsgType().equals(
            "4")) {
            return voiceViewType;
        } else {
            return textViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final FragmentActivity act = activity;
        final ArrayList items = messages;


        // Call rows only set text and icon for types "1" (missed) and "2" (answered). Any other
        // type clears the text and icon.
        if (holder instanceof MediaItemHolder) {
            // Loads the device icon URI from cameraInfo into the row's icon view.
            if (cameraInfo != null) {
                ((MediaItemHolder) holder).cover
                    .setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
            }
            // The time header appears only for messages flagged to show time and is GONE otherwise
            // so the row collapses; it is set on every bind because holders are recycled.
            if (((VisitorMessage) items.get(position)).isShowTime()) {
                ((MediaItemHolder) holder).titleText.setVisibility(View.VISIBLE);
                ((MediaItemHolder) holder).titleText
                    .setText(formatMessageTime(((VisitorMessage) items.get(position)).getCreateDate()));
            } else {
                ((MediaItemHolder) holder).titleText.setVisibility(View.GONE);
            }
            if (((VisitorMessage) items.get(position)).getMsgType().equals("1")) {
                ((MediaItemHolder) holder).durationText.setText("呼叫了您一次，未接听");
                ((MediaItemHolder) holder).actionImage
                    .setImageResource(R.drawable.img_visitor_msg_unaccept);
            } else if (((VisitorMessage) items.get(position)).getMsgType()
                .equals("2")) {
                ((MediaItemHolder) holder).durationText.setText("呼叫了您一次，已接听");
                ((MediaItemHolder) holder).actionImage
                    .setImageResource(R.drawable.img_visitor_msg_accept);
            } else {
                ((MediaItemHolder) holder).durationText.setText("");
                ((MediaItemHolder) holder).actionImage.setImageDrawable(null);
            }
            ((MediaItemHolder) holder).footerLayout.setOnLongClickListener(new ItemLongClickListener2(this, position, 0));
        }
        // Voice rows repeat the icon and time steps above, then set the playback indicator, the
        // check background and the duration.
        if (holder instanceof PhotoItemHolder) {
            if (cameraInfo != null) {
                ((PhotoItemHolder) holder).thumbnail
                    .setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
            }
            if (((VisitorMessage) items.get(position)).isShowTime()) {
                ((PhotoItemHolder) holder).titleText.setVisibility(View.VISIBLE);
                ((PhotoItemHolder) holder).titleText.setText(
                    formatMessageTime(((VisitorMessage) items.get(position)).getCreateDate()));
            } else {
                ((PhotoItemHolder) holder).titleText.setVisibility(View.GONE);
            }
            if (((VisitorMessage) items.get(position)).isPlayAnimation()) {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setAutoPlayAnimations(true);
                builder.setUri(Uri.parse("res://" + act.getPackageName() + "/2131231767"));
                DraweeController controller = builder.build();
                ((PhotoItemHolder) holder).preview.setController(controller);
            } else {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setAutoPlayAnimations(false);
                builder.setUri(Uri.parse("res://" + act.getPackageName() + "/2131235046"));
                DraweeController controller = builder.build();
                ((PhotoItemHolder) holder).preview.setController(controller);
            }
            ((PhotoItemHolder) holder).checkImage
                .setBackgroundResource(R.drawable.bg_visitor_voice_msg_check);
            // Type "4" keeps the check background set just above and type "3" switches to uncheck;
            // the duration then gets a trailing s, so 12 becomes "12s".
            if (((VisitorMessage) items.get(position)).getMsgType()
                .equals("4")) {
                ((PhotoItemHolder) holder).checkImage
                    .setBackgroundResource(R.drawable.bg_visitor_voice_msg_check);
            } else if (((VisitorMessage) items.get(position)).getMsgType()
                .equals("3")) {
                ((PhotoItemHolder) holder).checkImage
                    .setBackgroundResource(R.drawable.bg_visitor_voice_msg_uncheck);
            }
            ((PhotoItemHolder) holder).sizeText
                .setText(((VisitorMessage) items.get(position)).getVoiceDuration() + "s");
            ((PhotoItemHolder) holder).checkImage.setOnLongClickListener(new ItemLongClickListener2(this, position, 1));
            ((PhotoItemHolder) holder).checkImage
                .setOnClickListener(new DebugActionClickListener(this, position, ((PhotoItemHolder) holder), 3));
        }
    }

    /**
     * Shows "今天 HH:mm" when timeStmp falls on the current calendar date, and otherwise
     * the full "yyyy/MM/dd HH:mm". timeStmp is in epoch milliseconds and formatted in the default
     * time zone.
     */
    public static String formatMessageTime(long timeStmp)
    {
        // New formatters are made on each call, so no SimpleDateFormat instance is shared between
        // threads; all use the default locale and time zone.
        DateFormat sdf0 = new SimpleDateFormat("yyyyMMdd");
        DateFormat sdf1 = new SimpleDateFormat("'今天' HH:mm");
        DateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = new Date(timeStmp);
        // Compares calendar days as yyyyMMdd strings rather than elapsed time, so a message from
        // one minute before midnight is not shown as today.
        if (sdf0.format(new Date()).equals(sdf0.format(date))) {
            return sdf1.format(date);
        } else {
            return sdf2.format(date);
        }
    }

    //End////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Shows the delete popup next to the given anchor view.
     */
    public static void showDeletePopup(VisitorMessageAdapter adapter, View v)
    {
        FragmentActivity activity = adapter.activity;
        // The popup is 80 by 50 dp converted to pixels, and it is created focusable, so it takes
        // key and touch input while shown.
        int popWidth = DisplayUtils.dpToPxInt(80, activity);
        int popHeight = DisplayUtils.dpToPxInt(50, activity);
        final View contentView =
            LayoutInflater.from(activity).inflate(R.layout.item_pop_delete, null);

        final PopupWindow popupWindow = new PopupWindow(contentView, popWidth, popHeight, true);
        // A transparent background drawable is set so that outside touches, enabled below, dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        contentView.setOnClickListener(new ItemClickHandler(21));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        int anchWidth = v.getWidth();
        int anchHeight = v.getHeight();
        // These are the pixel sizes passed to the constructor, so the content-view fallback below
        // applies only when those are zero or less.
        int winWidth = popupWindow.getWidth();
        int winHeight = popupWindow.getHeight();
        FileLogger.logInfo("tag", "---anchWidth:" + anchWidth + "---anchHeight:" + anchHeight
            + "---winWidth:" + winWidth + "---winHeight:" + winHeight);

        //当窗口宽高为0时，比如说使用的是WRAP_CONTENT，那么就使用内容视图的宽高值
        if (winWidth <= 0) {
            winWidth = popupWindow.getContentView().getWidth();
        }
        if (winHeight <= 0) {
            winHeight = popupWindow.getContentView().getHeight();
        }

        //显示位置控制
        int x = 0, y = 0;
        //获取窗口移动方式的 LR 位；
        int moveType = 1;
        // Starts at 1 and shifts by two bits until a bit in the mask 256|32 matches: 1, 4, 16 and
        // 64 all miss and 256 matches, so moveType always ends as 256, horizontal centering.
        while (true) {
            if (moveType > (1 << 8)) {
                moveType = 1;
                break;
            }
            if ((moveType & ((1 << 8) | (1 << 5))) > 0) {
                break;
            }
            moveType <<= 2;
        }
        // With moveType 256, x centers the popup on the anchor: an anchor of 200 px and a popup of
        // 100 px give x = 50.
        switch (moveType) {
            case 1://左
                x = 0;
                break;//Type:1
            case 1 << 2://右
                x = anchWidth - winWidth;
                break;//Type:4
            case 1 << 4://左Outside
                x = -winWidth;
                break;//Type:16
            case 1 << 6://右Outside
                x = anchWidth;
                break;//Type:64
            case 1 << 8://Hor居中
                x = (anchWidth - winWidth) / 2;
                break;//Type:256
            default://others default 1
                x = 0;
                break;
        }
        //获取窗口移动方式的 TB 位；
        int pFlag = 1 << 1;
        // The same search for the vertical flag starts at 2: 2 and 8 miss and 32 matches the mask,
        // so pFlag always ends as 32, top outside.
        while (true) {
            if (pFlag > (1 << 9)) {
                pFlag = 1 << 7;
                break;
            }
            if ((pFlag & ((1 << 8) | (1 << 5))) > 0) {
                break;
            }
            pFlag <<= 2;
        }
        // showAsDropDown measures the offset from the anchor's bottom-left corner, so y =
        // -anchHeight - winHeight lifts the popup fully above the anchor; an anchor of 60 px and a
        // popup of 50 px give y = -110.
        switch (pFlag) {
            case 1 << 1://Top Inside
                y = -anchHeight;
                break;
            case 1 << 3://Btm Inside
                y = -winHeight;
                break;
            case 1 << 5://Top Outside
                y = -anchHeight - winHeight;
                break;
            case 1 << 7://Btm Outside
                y = 0;
                break;
            case 1 << 9://Ver居中
                y = (-winHeight - anchHeight) / 2;
                break;
            default://others default 0
                y = 0;
                break;
        }
        FileLogger.logInfo("tag", "---x:" + x + "---y:" + y);

        int[] xy = new int[] { x, y };

        // The popup ends up directly above the anchor, centered on it horizontally.
        popupWindow.showAsDropDown(v, xy[0], xy[1]);
    }
}
