/*
 * Shows a numbered list of voice mail entries and marks one selected row, whose number, name and
 * play icon change with pet or non-pet resources and with the playing flag. setData replaces the
 * list and clears the selection; setPlayingPosition moves the selection and redraws every row.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoicePetMailInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import app.util.CommonUtils3;

public final class VoiceMailAdapter5 extends BaseListAdapter {
    /**
     * -1 means no row is selected, since bound positions start at 0.
     */
    public int selectedPosition=-1;
    public boolean isPlaying=false;
    public final boolean isPetMode;

    public VoiceMailAdapter5(boolean isPetMode) {
        super(R.layout.item_setting_sound2, new ArrayList<>());
        this.isPetMode=isPetMode;
    }

    @Override
    public final void bindItem(SparseViewHolder sparseViewHolder, Object obj, int position) {
        VoicePetMailInfo.VoiceMailsDTO awsCameraInfo=(VoicePetMailInfo.VoiceMailsDTO)obj;
        ImageView img_play=(ImageView) sparseViewHolder.getView(R.id.iv_play);
        TextView txt_name=(TextView) sparseViewHolder.getView(R.id.tv_sound_title);
        TextView txt_num=(TextView) sparseViewHolder.getView(R.id.tv_num);
        // Rows are numbered from 1, so position 0 shows "1".
        txt_num.setText("" + (position + 1));
        sparseViewHolder.itemView.getContext();
        // The name is read from items by position, and is blank when items is null or shorter than
        // position + 1, so with 3 items position 3 shows no name.
        txt_name.setText((items==null || items.size()<position+1)?"":((VoicePetMailInfo.VoiceMailsDTO)items.get(position)).getName());
        if ((this).selectedPosition==position) {
            if(isPetMode){
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(context,R.color.btm_txt_checked,txt_num);
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(context,R.color.btm_txt_checked,txt_name);
                // While playing, the icon is loaded through CommonUtils3; otherwise a fixed
                // resource is set.
                if(isPlaying){
                    CommonUtils3.loadResourceNoOptions(img_play,R.drawable.ic_sound_list_palying);
                } else img_play.setImageResource(R.drawable.ic_pet_sound_playing);
            }else {
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(context,R.color.color_main,txt_num);
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(context,R.color.color_main,txt_name);

                if(isPlaying){
                    CommonUtils3.loadResourceNoOptions(img_play,R.drawable.ic_lock_sound_list_palying);
                } else img_play.setImageResource(R.drawable.ic_lock_sound_playing);
            }
        }else {
            // Unselected rows reset number, name and icon, so recycled views drop the selected
            // look.
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(context,R.color.font_new_light,txt_num);
            txt_name.setTextColor(context.getResources().getColor(R.color.font_new_dark));
            img_play.setImageResource(R.drawable.ic_pet_sound_stop);
        }
    }

    public final void setData(int type, List<VoicePetMailInfo.VoiceMailsDTO> data) {
        items=data;
        // The old index is dropped because it may point at a different entry, or none, in the new
        // list.
        selectedPosition=-1;
        notifyDataSetChanged();
    }

    public final void setPlayingPosition(int pos, boolean playing) {
        selectedPosition=pos;
        isPlaying=playing;
        notifyDataSetChanged();
    }

}
