/*
 * Lists camera devices as selectable cards. Tapping a card checks it and unchecks the card tapped
 * before, and tapping the same card again toggles it. Each click updates the CameraInfo check
 * flags in deviceList and redraws only the affected cards through a TYPE_IV_CHECK payload. It then
 * tells the hosting OnlineHelpSelectActivity to disable the serial-number input when any device is
 * checked, and to enable it otherwise.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.OnlineHelpSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCameraAdapter extends RecyclerView.Adapter<SelectCameraAdapter.ViewHolder>{

    private List<CameraInfo> deviceList = new ArrayList<>();
    private Context context;
    /**
     * Position of the card last tapped to select, or -1 before any tap; it is not cleared when
     * that card is toggled off again.
     */
    private int mSelectedPosition = -1;
    private final static int TYPE_IV_CHECK = 0;

    /**
     * Keeps the caller's list reference, so check flags set here are seen through that list and
     * through getDeviceList.
     */
    public SelectCameraAdapter(Context context, List<CameraInfo> deviceList){
        this.context = context;
        this.deviceList = deviceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_square_select_camera,parent,false));
    }

    /**
     * Left empty because the payload overload below handles every bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
        // The position is captured at bind time and reused by the click listener below.
        final int pos = holder.getAdapterPosition();
        // An empty payload list means a full bind. A TYPE_IV_CHECK payload redraws only the border
        // background for the check state.
        if (payloads.isEmpty()){
            GeneralGlideShowUtil.toImgShow(holder.sdvIcon,deviceList.get(pos).getDeviceIcon());
            holder.tvName.setText(deviceList.get(pos).getDeviceName());
            holder.cv.setCardElevation(20);
            if (deviceList.get(pos).isCheck()) {
                holder.rl_content.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_main_color_radius10));
            }else{
                holder.rl_content.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_gray_radius10));
            }
        }else{
            if ((Integer)payloads.get(0) == TYPE_IV_CHECK){
                if (deviceList.get(pos).isCheck()) {
                    holder.rl_content.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_main_color_radius10));
                }else{
                    holder.rl_content.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_gray_radius10));
                }
            }
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the selected card toggles it. Tapping a different card unchecks and
                // redraws the previous one, then checks the new one. Example: tapping card 2 and
                // then card 2 again leaves nothing checked, so the input is enabled again.
                if (pos == mSelectedPosition){
                    deviceList.get(pos).setCheck(!deviceList.get(pos).isCheck());
                }else{
                    //取消之前选中的item
                    if (mSelectedPosition != -1){
                        deviceList.get(mSelectedPosition).setCheck(false);
                        notifyItemChanged(mSelectedPosition,TYPE_IV_CHECK);
                    }
                    deviceList.get(pos).setCheck(true);
                    mSelectedPosition = pos;
                }
                notifyItemChanged(pos,TYPE_IV_CHECK);
                // The first checked device found disables the serial-number input and ends the
                // loop. The context must be OnlineHelpSelectActivity or the cast throws.
                for (BaseDeviceInfo deviceInfo : deviceList) {
                    if (deviceInfo.isCheck()){
                        ((OnlineHelpSelectActivity)context).setSnInputEnabled(false);
                        return;
                    }
                }
                ((OnlineHelpSelectActivity)context).setSnInputEnabled(true);

            }
        });

    }

    public List<CameraInfo> getDeviceList(){
        return deviceList;
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView sdvIcon;
        private TextView tvName;
        private RelativeLayout rl_content;
        private CardView cv;
        private View view;
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            sdvIcon = view.findViewById(R.id.sdv_icon);
            tvName = view.findViewById(R.id.tv_name);
            rl_content = view.findViewById(R.id.rl_content);
            cv = view.findViewById(R.id.cv);
        }
    }
}
