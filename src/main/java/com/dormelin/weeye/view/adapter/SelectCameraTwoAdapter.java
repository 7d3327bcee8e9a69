/*
 * Lists camera devices as cards using the item_square_select_camera_two layout. A tap is forwarded
 * to an optional OnItemClickListener with only the card's position, so the host looks up the
 * device itself, for example through getDeviceList.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCameraTwoAdapter extends RecyclerView.Adapter<SelectCameraTwoAdapter.ViewHolder>{

    private List<CameraInfo> deviceList = new ArrayList<>();
    private Context context;
    private int mSelectedPosition = -1;
    private final static int TYPE_IV_CHECK = 0;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list reference, so items added to or removed from that list change what
     * getItemCount reports.
     */
    public SelectCameraTwoAdapter(Context context, List<CameraInfo> deviceList){
        this.context = context;
        this.deviceList = deviceList;
    }

    /**
     * The field is read at click time, so setting it after binding still works; a null listener
     * leaves taps without effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_square_select_camera_two,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
            GeneralGlideShowUtil.toImgShow(holder.sdvIcon,deviceList.get(pos).getDeviceIcon());
            holder.tvName.setText(deviceList.get(pos).getDeviceName());
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //item点击
                    if (onItemClickListener != null){
                        // pos is the position passed in at bind time; it is not read again when
                        // the click happens.
                        onItemClickListener.onClick(pos);
                    }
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
        private View view;
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            sdvIcon = view.findViewById(R.id.sdv_icon);
            tvName = view.findViewById(R.id.tv_name);
            rl_content = view.findViewById(R.id.rl_content);
        }
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }
}
