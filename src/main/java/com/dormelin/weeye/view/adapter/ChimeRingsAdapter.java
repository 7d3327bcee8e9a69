/*
 * Lists the chime's ring tones with one selection kept in selectedPosition, where -1 means nothing
 * is selected. convert marks the row whose adapter position equals selectedPosition with the
 * pressed circle and hands check clicks to a CameraActionListener with code 3; selectByUrl moves
 * the selection to the ring with a matching URL and redraws.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dispatch6.ChimePresenter;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.ChimeRingsResult;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class ChimeRingsAdapter extends BaseQuickAdapter<ChimeRingsResult.Ring, BaseViewHolder> {
    public final ChimePresenter listener;
    public final int type;

    public ChimeRingsAdapter(ChimePresenter listener, int type) {
        super(R.layout.item_chime_rings);
        this.listener = listener;
        this.type = type;
    }

    public int selectedPosition = -1;

    @Override
    public final void convert(BaseViewHolder holder, ChimeRingsResult.Ring bean) {
        Holder myHolder = (Holder) holder;
        myHolder.nameView.setText(bean.getRingName());
        int position = myHolder.getAdapterPosition();
        ImageView checkBox = myHolder.checkBox;
        // The row's position is stored on the check image so a click handler can tell which row
        // was pressed.
        checkBox.setTag(position);
        if(position==selectedPosition){
            checkBox.setImageResource(R.drawable.ic_checkbox_circle_big_p);
        }else {
            checkBox.setImageResource(R.drawable.ic_checkbox_circle_big_n);
        }
        checkBox.setOnClickListener(new CameraActionListener(this,myHolder,bean,3));
    }

    /**
     * 选中指定Url
     */
    public final void selectByUrl(String ringUrl) {
        // Takes the first ring whose URL equals ringUrl, e.g. URLs [a, b, b] with b selects index
        // 1; with no match the selection stays as it was. ringUrl must not be null, since equals
        // is called on it.
        for (int i = 0; i<mData.size(); i++){
            if (ringUrl.equals(mData.get(i).getRingUrl())){
                selectedPosition = i;
                notifyDataSetChanged();
                return;
            }
        }
    }

    public class Holder extends BaseViewHolder {

        public final TextView nameView;
        public final ImageView checkBox;

        public Holder(View view) {
            super(view);
            nameView = view.findViewById(R.id.ring_name);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }


}
