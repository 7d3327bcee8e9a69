/*
 * List adapter for pet sound voicemails that binds each VoiceMailsDTO row. The check icon appears
 * only in selectMode and shows the selected drawable at selectedPosition. The play icon switches
 * at playingPosition. The delete icon is hidden for items marked as not deletable and for the
 * selected row. Each bind attaches a PlaySoundClickListener and a DeleteSoundClickListener; they
 * read playCallback and deleteCallback from this adapter and do nothing while those are null.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.activity.setting.ValviViaSoundCallbacks;
import com.dormelin.weeye.view.activity.setting.ValviViaSoundHolder;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

/**
 * 语音留言适配器
 */
public final class VoiceMailAdapter6 extends BaseListAdapter {

    public boolean selectMode;
    /**
     * Plain int fields default to 0, so row 0 counts as both selected and playing until these are
     * assigned.
     */
    public int selectedPosition;
    public int playingPosition;
    public ValviViaSoundHolder deleteCallback;
    public ValviViaSoundCallbacks playCallback;

    public VoiceMailAdapter6(int item_pet_detail_sound_6, List<VoicePetMailInfo.VoiceMailsDTO> list) {
        super(item_pet_detail_sound_6, list);
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object item, int position) {
        VoicePetMailInfo.VoiceMailsDTO data = (VoicePetMailInfo.VoiceMailsDTO) item;
        ImageView itemCheckIcon = (ImageView) holder.getView(R.id.iv_check);
        ImageView itemDeleteIcon = (ImageView) holder.getView(R.id.iv_delete);
        ImageView itemPlayIcon = (ImageView) holder.getView(R.id.iv_play);
        TextView soundTitleText = (TextView) holder.getView(R.id.tv_sound_title);

        itemCheckIcon.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // The selected or unselected drawable is set even when the icon is hidden, so it is
        // already correct when selectMode turns on.
        if (position == selectedPosition) {
            itemCheckIcon.setImageResource(R.drawable.ic_mode_selected);
        } else {
            itemCheckIcon.setImageResource(R.drawable.ic_mode_select);
        }

        if (position == playingPosition) {
            itemPlayIcon.setImageResource(R.drawable.ic_play_sound_play);
        } else {
            itemPlayIcon.setImageResource(R.drawable.ic_play_sound);
        }

        soundTitleText.setText(data.getName());

        // 不可删除
        if (!TextUtils.isEmpty(data.getCanNotDelete()) && data.getCanNotDelete().equals("1")) {
            itemDeleteIcon.setVisibility(View.GONE);
        } else if (position == selectedPosition){
            itemDeleteIcon.setVisibility(View.GONE);
        } else {
            itemDeleteIcon.setVisibility(View.VISIBLE);
        }
        // New listeners are created on each bind so they hold the position of the current row, not
        // of a recycled one.
        itemPlayIcon.setOnClickListener(new PlaySoundClickListener(this, position));
        itemDeleteIcon.setOnClickListener(new DeleteSoundClickListener(this, position));
    }
}
