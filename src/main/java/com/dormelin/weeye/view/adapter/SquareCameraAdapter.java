/*
 * Shows cameras as cards whose outlined background marks whether each is checked, and supports a
 * partial rebind that only refreshes that background. onCreateViewHolder inflates with the
 * activity field and caches views in a SquareCameraViewHolder; the payload-aware onBindViewHolder
 * does all binding from the cameras list.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.setting.setup.CountFunc;
import com.dormelin.weeye.view.activity.user.OnlineHelpSelectActivity;
import app.playback.ui.BaseLoadingActivity;
import app.util.CommonUtils3;

import java.util.ArrayList;
import java.util.List;

public final class SquareCameraAdapter extends RecyclerView.Adapter {

    public ArrayList cameras;

    public int type;

    public OnlineHelpSelectActivity activity;

    @Override
    public final int getItemCount() {
        return this.cameras.size();
    }

    /**
     * RecyclerView calls the payload variant, which is overridden below, so this two-argument bind
     * is not reached through it.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SquareCameraViewHolder holder = (SquareCameraViewHolder) viewHolder;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_square_select_camera, parent, false);
        SquareCameraViewHolder holder = new SquareCameraViewHolder(view);
        holder.rootView = view;
        holder.iconView = (ImageView) view.findViewById(R.id.sdv_icon);
        holder.nameView = (TextView) view.findViewById(R.id.tv_name);
        holder.contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        holder.cardView = (CardView) view.findViewById(R.id.cv);
        return holder;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos, List payloads) {
        SquareCameraViewHolder holder = (SquareCameraViewHolder) viewHolder;
        // The activity field is used as a BaseLoadingActivity to fetch the drawables, and must be
        // set before rows are created.
        BaseLoadingActivity context = activity;
        ArrayList list = cameras;
        // The position comes from the holder's adapter position rather than the pos argument.
        int position = viewHolder.getAdapterPosition();

        final RelativeLayout view = holder.contentLayout;

        // A full bind without payloads; payload 0 only refreshes the selection background
        if (payloads.isEmpty()) {
            // A full bind sets icon, name, elevation 20 and the background: the main-colour
            // outline when checked, the gray one otherwise.
            CommonUtils3.loadDefaultIpc(holder.iconView, ((CameraInfo) list.get(position)).getDeviceIcon());
            holder.nameView.setText(((CameraInfo) list.get(position)).getDeviceName());
            CardView cardView = holder.cardView;
            cardView.setCardElevation(20.0F);
            if (((CameraInfo) list.get(position)).isCheck()) {
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_main_color_radius10));
            } else {
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_gray_radius10));
            }
        } else if ((Integer) payloads.get(0) == 0) {
            if (((CameraInfo) list.get(position)).isCheck()) {
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_main_color_radius10));
            } else {
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_gray_radius10));
            }
        }

        // Reset on every bind, full or partial, so the handler carries the current position.
        holder.rootView.setOnClickListener(new CountFunc(this, position, 4));
    }
}
