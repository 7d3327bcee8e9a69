/*
 * Binds each chime sub-device to a row with a ring switch and a motion switch, and writes both
 * back to the device as one IoT property. convert decodes the item's ringType bits into the
 * switches and into the item's ring and motion flags, then attaches AlertCheckedListener
 * instances. sendAlertSettings rebuilds the bit value from those flags, so the flags carry the
 * state from binding to sending.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioAlertActivity;

public class ChimeAudioAlertAdapter extends BaseQuickAdapter<ChimeSubDeviceResult.SubDevice, BaseViewHolder>{

    public ChimeAudioAlertAdapter(int layoutResId) {
        super(layoutResId);
    }



    public ChimeAudioAlertActivity activity;

    @Override
    public final void convert(BaseViewHolder holder, ChimeSubDeviceResult.SubDevice item) {
        // The cast assumes each holder handed in is this adapter's Holder.
        Holder myHolder = (Holder) holder;
        ImageView nvrImg = myHolder.nvrImg;
        RelativeLayout typeRing = myHolder.typeRing;
        SwitchButton switchRing = myHolder.switchRing;
        SwitchButton switchMotion = myHolder.switchMotion;

        nvrImg.setImageURI(Uri.parse(item.getDeviceTypeName()));
        // Listeners are detached before the switches are set from the data, so state set here is
        // not reported to a listener left from an earlier binding of this view; fresh ones are
        // attached at the end.
        switchRing.setOnCheckedChangeListener(null);
        switchMotion.setOnCheckedChangeListener(null);
        int ringType = item.getRingType();
        // Bit 0 of ringType is the ring alert and bit 1 the motion alert; for example ringType 3
        // turns both on and ringType 2 only motion.
        if ((ringType & 0x01) == 0x01){
            switchRing.setChecked(true);
            item.setRingChecked(true);
        } else {
            switchRing.setChecked(false);
            item.setRingChecked(false);
        }
        if ((ringType & 0x02) == 0x02){
            switchMotion.setChecked(true);
            item.setMotionChecked(true);
        } else {
            switchMotion.setChecked(false);
            item.setMotionChecked(false);
        }
        // A rng of -1, or one without bit 0, hides the ring row; for example rng 2 hides it and
        // rng 1 shows it.
        if (item.getRng()==-1 || (item.getRng()& 0x01)!=0x01){
            typeRing.setVisibility(View.GONE);

        }else {
            typeRing.setVisibility(View.VISIBLE);
        }
        myHolder.deviceNameView.setText(item.getDeviceName());

        switchRing.setEnabled(true);
        switchMotion.setEnabled(true);
        // The last argument tells the listener which switch it serves: 0 for ring, 1 for motion.
        switchRing.setOnCheckedChangeListener(new AlertCheckedListener(this,item, 0));
        switchMotion.setOnCheckedChangeListener(new AlertCheckedListener(this,item, 1));
    }

    /**
     * 设置提示铃声
     */
    public final void sendAlertSettings(ChimeSubDeviceResult.SubDevice item){
        boolean soundState = item.isRingChecked();
        boolean motionState = item.isMotionChecked();
        // The flags are packed into the same bits convert reads: ring adds 1 and motion adds 2, so
        // both on gives 3 and both off gives 0.
        int result = soundState?0x01:0x00;
        result = motionState?(result+0x02):result;
        int iotType = DeviceManager.getInstance().cameraInfo.getIotType();
        DeviceManager.getInstance().cameraInfo.getAwsThingName();
        // The value goes out as property "135" on the sub-device's serial number, using the IoT
        // type of the camera DeviceManager currently holds; the callback is given this adapter.
        UserRequestManager.getInstance().setIotProperty(iotType, item.getSnNum(), "135", result, DeviceManager.getInstance(),new ChimeAudioAlertCallback(ChimeAudioAlertAdapter.this));

    }

    public class Holder extends BaseViewHolder{

        public final ImageView nvrImg;
        public final SwitchButton switchRing;
        public final SwitchButton switchMotion;
        public final RelativeLayout typeRing;
        public final TextView deviceNameView;

        public Holder(View view) {
            super(view);
            nvrImg = view.findViewById(R.id.nvr_img);
            switchRing = view.findViewById(R.id.switch_ring);
            switchMotion = view.findViewById(R.id.switch_motion);
            typeRing = view.findViewById(R.id.type_ring);
            RelativeLayout typeMotion = view.findViewById(R.id.type_motion);
            deviceNameView = view.findViewById(R.id.deviceName);
        }
    }
}
