/*
 * Lists contacts as rows that show a head image, a name and an account taken from a string triple,
 * with each row clickable to select that contact. The row background and divider follow the row's
 * position, like a rounded card. In the region-test configuration every row is square instead, and
 * only the last row drops its divider.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.database.StringTriple;
import app.callback11.MultiCallback2;

import java.util.List;

public class DeviceShareTypeAdapter extends BaseQuickAdapter<StringTriple, BaseViewHolder>{
    // Set by ShareTypePresenter; a row tap (CameraActionListener kind 9) reads its target.
    public MultiCallback2 selectListener;

    public DeviceShareTypeAdapter(int layoutId, List<StringTriple> data) {
        super(layoutId,data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, StringTriple stringTriple) {
        View itemView = baseViewHolder.getConvertView();
        ViewGroup layoutItem = itemView.findViewById(R.id.layout_item);
        SimpleDraweeView sdvContactIcon = itemView.findViewById(R.id.sdv_contact_icon);
        TextView tvContactName = itemView.findViewById(R.id.tv_contact_name);
        TextView tvContactAccount = itemView.findViewById(R.id.tv_contact_account);

        // The triple's third value is the head-image source, the first is the display name and the
        // second is the account.
        CommonUtils3.loadPersonalHead(sdvContactIcon, stringTriple.third);
        tvContactName.setText(stringTriple.first);
        tvContactAccount.setText(stringTriple.second);

        // The triple is kept as the row's tag, and the click listener gets the row view, the
        // triple and kind 9.
        itemView.setTag(stringTriple);
        layoutItem.setOnClickListener(new CameraActionListener(this,itemView,stringTriple,
                9));


           // In the region-test configuration, every row is square-cornered and only the last row
           // hides its divider, regardless of how many rows there are.
           if(ConfigUtils.isRegionTest()){
               baseViewHolder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner0_fill_white, null));
               baseViewHolder.setVisible(R.id.line,baseViewHolder.getLayoutPosition()!=(getItemCount()-1));
               return;
           }



        // Otherwise a single row is fully rounded, the first row is rounded on top, the last is
        // rounded at the bottom without a divider, and other rows are square.
        if(getItemCount()==1){
            baseViewHolder.setVisible(R.id.line,false);
            baseViewHolder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_fill_white, null));
            return;
        }
        baseViewHolder.setVisible(R.id.line,true);
        if(baseViewHolder.getLayoutPosition()==0){
            baseViewHolder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_fill_white_top, null));
            return;
        }
        if(baseViewHolder.getLayoutPosition()==(getItemCount()-1)){
            baseViewHolder.setVisible(R.id.line,false);
            baseViewHolder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_fill_white_bottom, null));
            return;
        }
        baseViewHolder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner0_fill_white, null));
    }
}
