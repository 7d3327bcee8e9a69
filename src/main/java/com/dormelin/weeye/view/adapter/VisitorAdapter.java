/*
 * Shows a device's visitor history as a list with two row kinds chosen from each message's
 * msgType. Types "3" and "4" become voice rows, and all other types become call-record rows.
 * Binding reads per-message flags that are set outside this adapter: showTime decides whether a
 * formatted timestamp appears, and playAnimation decides whether the voice GIF animates. Every row
 * takes the device icon from cameraInfo when it is set. A long press opens a small popup anchored
 * to the pressed view. Tapping an unchecked voice row rewrites its message type in the shared
 * list.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.widget.CommonPopupWindow;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VisitorMessage;
import com.dormelin.weeye.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VisitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. The two
     * methods must use the same values.
     */
    private int ITEM_TYPE_MESSAGE = 1;
    private int ITEM_TYPE_VOICE = 2;
    private Context context;
    private List<VisitorMessage> messageList;
    private CameraInfo cameraInfo;
    private CommonPopupWindow.LayoutGravity layoutGravity;
    private View view;


    public VisitorAdapter(Context context, List<VisitorMessage> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    /**
     * Adds the camera whose device icon is put on every row. With a null cameraInfo, binding skips
     * the icon.
     */
    public VisitorAdapter(Context context, CameraInfo cameraInfo, List<VisitorMessage> messageList) {
        this(context,messageList);
        this.cameraInfo = cameraInfo;
    }

    /**
     * This setter does not redraw, so the new icon appears only on rows bound after the call.
     */
    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only codes 1 and 2 can arrive here, because getItemViewType returns nothing else.
        if(viewType == ITEM_TYPE_MESSAGE){
            View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_msg, parent, false);
            MessageHolder messageHolder = new MessageHolder(view);
            return messageHolder;
        }else if(viewType == ITEM_TYPE_VOICE){
            View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_voice, parent, false);
            VoiceHolder voiceHolder = new VoiceHolder(view);
            return voiceHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, not the position's type, picks which of the two blocks runs.
        if(holder instanceof MessageHolder){
            if(cameraInfo!=null){
                ((MessageHolder)holder).sdv_icon.setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
            }
            // When showTime is false, the time view is collapsed so that a recycled row drops a
            // timestamp bound for another message.
            if(messageList.get(position).isShowTime()){
                ((MessageHolder)holder).tv_time.setVisibility(View.VISIBLE);
                ((MessageHolder)holder).tv_time.setText(formatTime(messageList.get(position).getCreateDate()));
            }else{
                ((MessageHolder)holder).tv_time.setVisibility(View.GONE);
            }

            // Type "1" gets the missed-call text and icon, and "2" the answered ones. Any other
            // call-record type leaves tv_msg and iv_msg as they were.
            if(messageList.get(position).getMsgType().equals("1")){
                ((MessageHolder)holder).tv_msg.setText("呼叫了您一次，未接听");
                ((MessageHolder)holder).iv_msg.setImageResource(R.drawable.img_visitor_msg_unaccept);
            }else if(messageList.get(position).getMsgType().equals("2")){
                ((MessageHolder)holder).tv_msg.setText("呼叫了您一次，已接听");
                ((MessageHolder)holder).iv_msg.setImageResource(R.drawable.img_visitor_msg_accept);
            }
            ((MessageHolder)holder).ll_msg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // position is the value captured when this row was bound.
                    showDeletePop(v,position);
                    return true;
                }
            });
        }
        if(holder instanceof VoiceHolder){
            if(cameraInfo!=null){
                ((VoiceHolder)holder).sdv_icon.setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
            }
            if(messageList.get(position).isShowTime()){
                ((VoiceHolder)holder).tv_time.setVisibility(View.VISIBLE);
                ((VoiceHolder)holder).tv_time.setText(formatTime(messageList.get(position).getCreateDate()));
            }else{
                ((VoiceHolder)holder).tv_time.setVisibility(View.GONE);
            }
            if(messageList.get(position).isPlayAnimation()){
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse("res://"+context.getPackageName()+"/"+R.drawable.img_visitor_voice_playing))
                        .build();
                ((VoiceHolder)holder).gif_voice.setController(controller);
            }else {
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(false)
                        .setUri(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.img_visitor_voice_init))
                        .build();
                ((VoiceHolder) holder).gif_voice.setController(controller);
            }

            ((VoiceHolder)holder).iv_voice.setBackgroundResource(R.drawable.bg_visitor_voice_msg_check);
            // The check background set just before is the default. Type "4" keeps it, and "3"
            // swaps it for the unchecked one.
            if(messageList.get(position).getMsgType().equals("4")){
                ((VoiceHolder)holder).iv_voice.setBackgroundResource(R.drawable.bg_visitor_voice_msg_check);
            }else if(messageList.get(position).getMsgType().equals("3")){
                ((VoiceHolder)holder).iv_voice.setBackgroundResource(R.drawable.bg_visitor_voice_msg_uncheck);
            }
            ((VoiceHolder)holder).tv_voice.setText(messageList.get(position).getVoiceDuration()+"s");

            ((VoiceHolder)holder).iv_voice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeletePop(v,position);
                    return true;
                }
            });
            ((VoiceHolder)holder).iv_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a "3" message rewrites it to "4" in the shared list and shows the
                    // check background at once. Later binds of this position show it too, and taps
                    // on a "4" message change nothing.
                    if(messageList.get(position).getMsgType().equals("3")){
                        messageList.get(position).setMsgType("4");
                        ((VoiceHolder)holder).iv_voice.setBackgroundResource(R.drawable.bg_visitor_voice_msg_check);
                    }

                }
            });
        }
    }

    /**
     * Builds an 80 by 50 dp popup from item_pop_delete and shows it against the long-pressed view
     * with zero offsets.
     */
    private void showDeletePop(View view, int position) {
        CommonPopupWindow pop = new CommonPopupWindow(context, R.layout.item_pop_delete,
                DisplayUtil.dpToPx(context,80),DisplayUtil.dpToPx(context,50)) {
            @Override
            protected void initView() {
                View contentView = getContentView();
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the popup's content view hides that view.
                        v.setVisibility(View.GONE);
                    }
                });
            }
            @Override
            protected void initEvent() {
            }
        };
        layoutGravity = new CommonPopupWindow.LayoutGravity(129);
        layoutGravity.setHoriGravity(256);
        layoutGravity.setVertGravity(32);
        pop.showBashOfAnchor(view,layoutGravity,0,0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only "3" and "4" map to voice rows; "1", "2" and every other type map to call-record
        // rows.
        if(messageList.get(position).getMsgType().equals("3")||messageList.get(position).getMsgType().equals("4")){
            return ITEM_TYPE_VOICE;
        }else{
            return ITEM_TYPE_MESSAGE;
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    class MessageHolder extends RecyclerView.ViewHolder{
        View view;
        SimpleDraweeView sdv_icon;
        TextView tv_time;
        LinearLayout ll_msg;
        TextView tv_msg;
        ImageView iv_msg;
        public MessageHolder(View view){
            super(view);
            this.view = view;
            sdv_icon = view.findViewById(R.id.sdv_icon);
            tv_time = view.findViewById(R.id.tv_time);
            ll_msg = view.findViewById(R.id.ll_msg);
            tv_msg = view.findViewById(R.id.tv_msg);
            iv_msg = view.findViewById(R.id.iv_msg);
        }
    }

    class VoiceHolder extends RecyclerView.ViewHolder{
        View view;
        SimpleDraweeView sdv_icon;
        TextView tv_time;
        ImageView iv_voice;
        SimpleDraweeView  gif_voice;
        TextView tv_voice;

        public VoiceHolder(View view){
            super(view);
            this.view = view;
            sdv_icon = view.findViewById(R.id.sdv_icon);
            tv_time = view.findViewById(R.id.tv_time);
            iv_voice = view.findViewById(R.id.iv_voice);
            gif_voice = view.findViewById(R.id.gif_voice);
            tv_voice = view.findViewById(R.id.tv_voice);

        }
    }

    /**
     * Same-day detection formats both the current time and the message time as yyyyMMdd in the
     * default time zone and compares the strings. A message from today at 09:05 shows as 今天 09:05.
     * One from any earlier day shows as year/month/day followed by hours and minutes.
     */
    private String formatTime(long l) {
        SimpleDateFormat simple1 = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat simple2 = new SimpleDateFormat("'今天' HH:mm");
        SimpleDateFormat simple4 = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        Date date = new Date(l);
        if(simple1.format(new Date()).equals(simple1.format(date))){
            return simple2.format(date);
        }else{
            return simple4.format(date);
        }
    }
}
