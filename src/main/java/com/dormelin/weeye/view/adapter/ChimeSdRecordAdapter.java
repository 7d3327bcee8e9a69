/*
 * Shows each chime sub-device's SD recording setting: an on/off switch plus event-only and all-day
 * choices inside a video layout. convert fills name and icon, paints the controls through
 * applyRecordState, sets the switch from the item and only then attaches listeners.
 * applyRecordState is static and takes the holder, so click handlers can repaint a row and store a
 * new mode the same way; the item's SdRecord value is the shared state.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDRecordActivity;

public class ChimeSdRecordAdapter extends BaseQuickAdapter<ChimeSubDeviceResult.SubDevice, BaseViewHolder> {
    public ChimeSDRecordActivity activity;

    public ChimeSdRecordAdapter(int item_list_type_with_icon) {
        super(item_list_type_with_icon);
    }


    @Override
    public final void convert(BaseViewHolder holder, ChimeSubDeviceResult.SubDevice item) {
        Holder myHolder = (Holder) holder;
        // 设备（名称）
        myHolder.deviceNameView.setText(item.getDeviceName());
        myHolder.iconView.setImageURI(Uri.parse(item.getDeviceTypeName()));

        SwitchButton switchButton = myHolder.recordSwitch;
        switchButton.setEnabled(true);
        ChimeSubDeviceResult.SdRecord recordState = item.getSdRecord();
        // Detached first so painting the current state is not reported to a listener from an
        // earlier binding.
        switchButton.setOnCheckedChangeListener(null);
        applyRecordState(myHolder, recordState, item);
        // For low-power devices applyRecordState leaves the switch alone, so it is also set here:
        // on for any mode except NO_RECORD.
        if (item.getSdRecord() != ChimeSubDeviceResult.SdRecord.NO_RECORD){
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        // Code 0 marks the record switch; the event choice goes to a CameraActionListener with
        // code 4 and the all-day choice to a ChimeClickHandler.
        switchButton.setOnCheckedChangeListener(new SwitchCheckedListener(this,myHolder,item, 0));
        myHolder.eventCheck.setOnClickListener(new CameraActionListener(this,myHolder,item,4));
        myHolder.allDayCheck.setOnClickListener(new ChimeClickHandler(this,myHolder,item));
    }


    public static void applyRecordState(Holder myHolder, ChimeSubDeviceResult.SdRecord recordState, ChimeSubDeviceResult.SubDevice item) {
        // Low-power devices never show the video layout, whatever the mode.
        if (item.isLowPowerDevice()){
            myHolder.videoLayout.setVisibility(View.GONE);
        } else {
            // Each mode sets the layout, the switch and both circles together, so one circle is
            // pressed while recording and none when off. recordState must not be null here, since
            // a switch on a null enum throws.
            switch (recordState){
                case EVENT_RECORD:
                    myHolder.videoLayout.setVisibility(View.VISIBLE);
                    myHolder.recordSwitch.setChecked(true);
                    myHolder.eventCheck.setImageResource(R.drawable.ic_checkbox_circle_big_p);
                    myHolder.allDayCheck.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                    break;
                case ALL_DAY_RECORD:
                    myHolder.videoLayout.setVisibility(View.VISIBLE);
                    myHolder.recordSwitch.setChecked(true);
                    myHolder.eventCheck.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                    myHolder.allDayCheck.setImageResource(R.drawable.ic_checkbox_circle_big_p);
                    break;
                case NO_RECORD:
                    myHolder.videoLayout.setVisibility(View.GONE);
                    myHolder.recordSwitch.setChecked(false);
                    myHolder.eventCheck.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                    myHolder.allDayCheck.setImageResource(R.drawable.ic_checkbox_circle_big_n);
                    break;
            }
        }
        // Stored for low-power devices too, so the item ends up with the mode just passed in.
        item.setSdRecord(recordState);
    }

    public class Holder extends BaseViewHolder{


        public final SwitchButton recordSwitch;
        public final LinearLayout videoLayout;
        public final ImageView eventCheck;
        public final ImageView allDayCheck;
        public final SimpleDraweeView iconView;
        public final TextView deviceNameView;

        public Holder(View view){
            super(view);
            recordSwitch = view.findViewById(R.id.record_button);
            videoLayout = view.findViewById(R.id.layout_video);
            eventCheck = view.findViewById(R.id.cb_event);
            allDayCheck = view.findViewById(R.id.cb_all);
            iconView = view.findViewById(R.id.nvr_img);
            deviceNameView = view.findViewById(R.id.deviceName);
        }
    }
}
