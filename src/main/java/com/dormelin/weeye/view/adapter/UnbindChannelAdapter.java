package com.dormelin.weeye.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.JingleUnbindChannelActivity;
import com.dormelin.weeye.view.activity.setting.JingleUnbindListener;
import com.fenrofen.scene.view.activity.ActionClickListener;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * The channels a chime can be unbound from, one checkable row each; a tap toggles the row's check
 * and lets callback enable or disable the delete button.
 */
public final class UnbindChannelAdapter extends BaseListAdapter {
    public final JingleUnbindChannelActivity activity;
    public JingleUnbindListener callback;

    public UnbindChannelAdapter(JingleUnbindChannelActivity activity) {
        super(R.layout.item_unbind_channel, null);
        this.activity = activity;
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object obj, int position) {
        CameraInfo channel = (CameraInfo) obj;
        TextView name = holder.getView(R.id.tv_name);
        ImageView check = holder.getView(R.id.iv_check);
        name.setText(channel.getDeviceName());
        check.setImageResource(channel.isCheck() ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        holder.itemView.setOnClickListener(new ActionClickListener(channel, this, position, 5));
    }
}
