/*
 * RecyclerView adapter listing voice messages. Each row shows the message name, a play cover, a
 * selection icon and click listeners. The cover is an autoplaying Fresco animation for the row at
 * playingPosition and a static resource image for every other row. selectedPosition and
 * playingPosition start at -1, meaning no row. Their setters redraw every row, so the previously
 * marked row and the newly marked row both update. editable controls whether contentView is shown.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.scene.view.activity.ActionClickListener;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity2;
import com.dormelin.weeye.view.activity.setting.LeaveMessageCallback;

import java.util.ArrayList;
import java.util.List;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;

public final class LeaveMessageAdapter extends RecyclerView.Adapter<SwipeViewHolder> {

    public final LeaveMessageActivity2 activity;
    /**
     * Compared with each bound position; -1 never matches, so no row starts selected.
     */
    public int selectedPosition = -1; // 默认没有选中
    public int playingPosition = -1; // 默认没有播放
    public final boolean editable;
    public List<VoiceMailInfo> voiceMails;
    public final LeaveMessageCallback callback;

    public LeaveMessageAdapter(LeaveMessageActivity2 activity, ArrayList<VoiceMailInfo> voiceMails, boolean editable, LeaveMessageCallback callback) {
        this.voiceMails = voiceMails;
        this.activity = activity;
        this.editable = editable;
        this.callback = callback;
    }

    @Override
    public SwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_leave_message_custom, parent, false);
        // The view fields are filled here once per created holder and reused on every bind.
        SwipeViewHolder holder = new com.dormelin.weeye.view.adapter.SwipeViewHolder(view);
        holder.titleText = view.findViewById(R.id.tv_voice_name);
        holder.coverImage = view.findViewById(R.id.sdv_play);
        holder.iconView = view.findViewById(R.id.iv_select_status);
        // contentView is the rl_delete view and deleteButton is the rl_content view;
        // onBindViewHolder uses them in exactly this assignment.
        holder.contentView = view.findViewById(R.id.rl_delete);
        holder.swipeLayout = view.findViewById(R.id.swipe_layout);
        holder.deleteButton = view.findViewById(R.id.rl_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(SwipeViewHolder holder, int position) {
        final VoiceMailInfo data = voiceMails.get(position);
        TextView nameView = holder.titleText;
        ImageView iconView = holder.iconView;
        View contentView = holder.contentView;
        SimpleDraweeView coverImage = holder.coverImage;
        String name = data.getVoiceName();
        nameView.setText(name);
        // Only the row whose index equals playingPosition gets the animated cover.
        if (playingPosition == position) {
            // The background is cleared before the animated controller is set on the cover.
            coverImage.setBackground(null);
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            // The URI addresses a packaged resource by the app's package name and a resource id;
            // setAutoPlayAnimations makes an animated image start on its own.
            builder.setUri(Uri.parse("res://" + activity.getPackageName() + "/2131233782"));
            builder.setAutoPlayAnimations(true);
            coverImage.setController(builder.build());
        } else {
            // Non-playing rows load the static resource image through a plain URI, which replaces
            // any animated controller left from a recycled row.
            coverImage.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131233174"));
        }
        if (position == selectedPosition) {
            iconView.setImageResource(R.drawable.ic_mode_selected);
        } else {
            iconView.setImageResource(R.drawable.ic_mode_select);
        }
        // Listeners are recreated on each bind so they carry the current position of the reused
        // holder.
        coverImage.setOnClickListener(new LeaveMessageClickListener(this, position, 0));
        contentView.setOnClickListener(new ActionClickListener(this, holder, position, 1));
        if (editable) {
            contentView.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so a non-editable row takes no space for this view.
            contentView.setVisibility(View.GONE);
        }
        holder.deleteButton.setOnClickListener(new LeaveMessageClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing on size().
        if (null == voiceMails) {
            return 0;
        }
        return voiceMails.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged redraws every row, so the old selected row loses its mark without
        // tracking its index here.
        notifyDataSetChanged();
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        notifyDataSetChanged();
    }
}
