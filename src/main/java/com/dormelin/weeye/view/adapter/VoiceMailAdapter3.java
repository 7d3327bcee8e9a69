/*
 * Binds voice entries into a numbered list, where each row shows its 1-based number, the voice
 * name and a play icon. The row at selectedPosition is drawn in color_main, with an icon that
 * depends on playing. setSelection and setData change state and then call notifyDataSetChanged, so
 * every visible row is rebound and the highlight moves. Each bindItem branch paints all three
 * views in every case, which keeps recycled rows from carrying an old highlight.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import app.util.CommonUtils3;

import java.util.ArrayList;
import java.util.List;

public final class VoiceMailAdapter3 extends BaseListAdapter {
    public final int variant;

    /**
     * The row to highlight; -1 matches no row. The (layoutResId, data) constructor leaves it at
     * Java's default 0, so the first row starts highlighted.
     */
    public int selectedPosition;
    /**
     * Read only for the selected row, to choose between its two icons.
     */
    public boolean playing;

    public VoiceMailAdapter3(int layoutResId, List data) {
        super(layoutResId, data);
        variant = 1;
    }

    public VoiceMailAdapter3() {
        // Starts with an empty list and no selection; rows arrive through setData.
        super(R.layout.item_quick_reply, new ArrayList<>());
        variant = 0;
        selectedPosition = -1;
        playing = false;
    }

    public void setSelection(int position, boolean playing) {
        this.selectedPosition = position;
        this.playing = playing;
        notifyDataSetChanged();
    }

    public void setData(List data) {
        // The selection is left as it is, so a selectedPosition beyond the new list matches no
        // row.
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object item, int position) {
        switch (variant) {
            case 0:
                final VoiceMailInfo voiceMailInfo = (VoiceMailInfo) item;
                final ImageView ivPlay = (ImageView) holder.getView(R.id.iv_play);
                final TextView tvTitle = (TextView) holder.getView(R.id.tv_sound_title);
                final TextView tvNum = (TextView) holder.getView(R.id.tv_num);
                // Example: position 0 shows "1".
                tvNum.setText("" + (position + 1));
                tvTitle.setText(voiceMailInfo.getVoiceName());
                if (selectedPosition == position) {
                    OooO00o_2.OooOOo0(context, R.color.color_main, tvNum);
                    OooO00o_2.OooOOo0(context, R.color.color_main, tvTitle);
                    if (playing) {
                        // While playing, the icon is loaded through
                        // CommonUtils3.loadResourceNoOptions rather than setImageResource.
                        CommonUtils3.loadResourceNoOptions(ivPlay, R.drawable.ic_lock_sound_list_palying);
                    } else {
                        ivPlay.setImageResource(R.drawable.ic_lock_sound_playing);
                    }
                } else {
                    OooO00o_2.OooOOo0(context, R.color.font_new_light, tvNum);
                    tvTitle.setTextColor(context.getResources().getColor(R.color.font_new_dark));
                    ivPlay.setImageResource(R.drawable.ic_pet_sound_stop);
                }
                break;
            default:
                final VoiceMailInfo voiceMailInfo2 = (VoiceMailInfo) item;
                final ImageView ivPlay2 = (ImageView) holder.getView(R.id.iv_play);
                final TextView tvTitle2 = (TextView) holder.getView(R.id.tv_sound_title);
                final TextView tvNum2 = (TextView) holder.getView(R.id.tv_num);
                tvNum2.setText("" + (position + 1));
                tvTitle2.setText(voiceMailInfo2.getVoiceName());
                if (selectedPosition == position) {
                    OooO00o_2.OooOOo0(context, R.color.color_main, tvNum2);
                    OooO00o_2.OooOOo0(context, R.color.color_main, tvTitle2);
                    if (playing) {
                        CommonUtils3.loadResourceNoOptions(ivPlay2, R.drawable.ic_lock_sound_list_palying);
                    } else {
                        ivPlay2.setImageResource(R.drawable.ic_lock_sound_playing);
                    }
                } else {
                    OooO00o_2.OooOOo0(context, R.color.font_new_light, tvNum2);
                    tvTitle2.setTextColor(context.getResources().getColor(R.color.font_new_dark));
                    ivPlay2.setImageResource(R.drawable.ic_pet_sound_stop);
                }
                break;
        }
    }
}
