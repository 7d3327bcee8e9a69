/*
 * Lists cameras for the problem feedback screen as icon-and-name rows inflated with the activity
 * as context, and gives each row a CountFunc click handler built from this adapter and the row's
 * position.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;
import com.dormelin.weeye.view.activity.setting.setup.CountFunc;

import dispatch6.EnableCallback;
import app.util.CommonUtils3;

import java.util.ArrayList;

public final class ProblemCameraAdapter extends RecyclerView.Adapter {
    /**
     * CameraInfo items; must be set, along with activity, before the list is first laid out.
     */
    public ArrayList cameras;
    public EnableCallback selectListener;
    public ProblemFeedbackActivity activity;

    @Override
    public final int getItemCount() {
        return this.cameras.size();

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectCameraTwoHolder holder = (SelectCameraTwoHolder) viewHolder;
        ImageView icon = holder.icon;
        CommonUtils3.loadImageSimple(icon, ((CameraInfo) this.cameras.get(position)).getDeviceIcon());
        holder.name.setText((CharSequence) ((CameraInfo) this.cameras.get(position)).getDeviceName());
        // The handler gets the position as of this bind, so inserting or removing items needs a
        // notify call that rebinds affected rows; 5 is passed as its code.
        holder.itemRoot.setOnClickListener((View.OnClickListener) new CountFunc(this, position, 5));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The activity supplies the inflater's context, so it must be non-null when rows are
        // created.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_square_select_camera_two, viewGroup, false);
        SelectCameraTwoHolder holder = new SelectCameraTwoHolder(view);
        holder.itemRoot = view;
        holder.icon = (ImageView) view.findViewById(R.id.sdv_icon);
        holder.name = (TextView) view.findViewById(R.id.tv_name);
        RelativeLayout content = (RelativeLayout) view.findViewById(R.id.rl_content);
        return holder;

    }


}
