/*
 * Lists voice mail names from the public voiceMails list and shows no rows while that list is
 * null. Each row gets a ChimeClickHandler built with this adapter and the row's VoiceMailInfo.
 * Holders are TitleViewHolder instances whose textView is set right after inflation, so
 * onBindViewHolder can cast and use it directly.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.weeye.view.activity.device.ActivityCallbacks;

import java.util.ArrayList;

public final class VoiceMailAdapter2 extends RecyclerView.Adapter {
    public ArrayList<VoiceMailInfo> voiceMails;
    public ActivityCallbacks listener;

    @Override
    public final int getItemCount() {
        return voiceMails == null ? 0 : voiceMails.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder impl, int position) {
        TitleViewHolder holder = (TitleViewHolder) impl;
        VoiceMailInfo data = voiceMails.get(position);
        holder.textView.setText(data.getVoiceName());
        // A new handler is made on each bind, so the click refers to the item now shown and not
        // the one the recycled row held before.
        holder.itemView.setOnClickListener(new ChimeClickHandler(28, this, data));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_mail, parent, false);
        TitleViewHolder holder = new TitleViewHolder(itemView);
        holder.textView = itemView.findViewById(R.id.tv_voice_text);
        return holder;
    }
}
