/*
 * Lists camera devices as cards and reports each tap to an optional OnItemClickListener, passing
 * the card's position and its CameraInfo. It keeps no selection state of its own, and every bind
 * redraws the icon and name in full.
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

import java.util.ArrayList;
import java.util.List;

public class SelectCameraHelpAdapter extends RecyclerView.Adapter<SelectCameraHelpAdapter.ViewHolder>{

    private List<CameraInfo> deviceList = new ArrayList<>();
    private Context context;
    private int mSelectedPosition = -1;
    private final static int TYPE_IV_CHECK = 0;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Stores the caller's list itself, so changes made through that list or through getDeviceList
     * change what the adapter counts and shows.
     */
    public SelectCameraHelpAdapter(Context context, List<CameraInfo> deviceList){
        this.context = context;
        this.deviceList = deviceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_square_select_camera,parent,false));
    }

    /**
     * The field is read when a click happens, so a listener set after binding also applies to
     * views already shown.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    /**
     * Payloads are ignored, so every bind redraws icon, elevation and name. The two-argument
     * overload stays empty because this one receives every bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
        // The position and item are captured when the view is bound and passed unchanged to the
        // listener on click.
        final int pos = holder.getAdapterPosition();
        final CameraInfo data = deviceList.get(pos);
        GeneralGlideShowUtil.toImgShow(holder.sdvIcon,data.getDeviceIcon());
        holder.cv.setCardElevation(20);
        holder.tvName.setText(data.getDeviceName());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // With no listener set, taps do nothing.
               if (mOnItemClickListener!=null){
                   mOnItemClickListener.onItemClick(view,pos, data);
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

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, BaseDeviceInfo deviceInfo);
    }
}
