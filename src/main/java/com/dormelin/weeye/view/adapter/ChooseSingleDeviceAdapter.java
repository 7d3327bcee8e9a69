/*
 * Adapter for picking one camera for a service package, with CameraInfo rows. It keeps the chosen
 * package's meal type and an OnSelectChangeListener supplied by the screen, both plain fields set
 * through setters.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

public class ChooseSingleDeviceAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {

    /** The meal type of the chosen service package. */
    public String mealType;

    public final void setMealType(String mealType) {
        this.mealType = mealType;
    }

    /** The screen's selection listener; ChoiceOneDeviceActivity sets it, nothing calls it yet. */
    public interface OnSelectChangeListener {
        void onSelectChanged();
    }

    public OnSelectChangeListener selectChangeListener;

    /**
     * Stores the argument in selectChangeListener; it takes an OnSelectChangeListener, not an
     * item-click callback.
     */
    public final void setOnItemClickListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    @Override
    public final void convert(BaseViewHolder helper, CameraInfo item) {
        View convertView = helper.getConvertView();
        ViewGroup layout = convertView.findViewById(R.id.layout_round);
        SimpleDraweeView ivIcon = convertView.findViewById(R.id.sdv_device_icon);
        TextView tvName = convertView.findViewById(R.id.tv_device_name);
        TextView tvNums = convertView.findViewById(R.id.tv_count);
        TextView tvNums_ = convertView.findViewById(R.id.tv_count_);
        ImageView ivMinus = convertView.findViewById(R.id.iv_minus);
        ImageView ivAdd = convertView.findViewById(R.id.iv_add);

        //始终抛出空指针异常
        throw null;
    }

    protected ChooseSingleDeviceAdapter() {
        super(0);
    }

    /**
     * Both constructors pass straight to BaseQuickAdapter; the no-argument one uses layout id 0.
     */
    public ChooseSingleDeviceAdapter(int layoutResId, List<CameraInfo> data) {
        super(layoutResId, data);
    }
}
