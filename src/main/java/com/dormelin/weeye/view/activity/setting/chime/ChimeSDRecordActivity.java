/*
 * Lists a chime's sub-devices and, each time the screen resumes, subscribes to two IoT data points
 * per sub-device. onCreate builds an SdRecordState presenter pointing back at this activity,
 * attaches a ChimeSdRecordAdapter to the recycler view, then lets the presenter read the intent
 * extras. onResume reads the sub-devices from the presenter's cameraInfo and converts them for the
 * list. It hands that list, with the presenter, to the SdRecordCallback passed to the
 * subscription.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.dormelin.weeye.view.adapter.ChimeSdRecordAdapter;

import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.chime.SdRecordCallback;
import app.chime.SdRecordState;
import app.chime.ChimeSubDeviceBase;
import app.util.ConfigUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChimeSDRecordActivity extends BaseActivity {

    /**
     * Created in onCreate before any lifecycle method touches it; onResume dereferences its
     * cameraInfo, so that must be set by the time the screen resumes.
     */
    public SdRecordState presenter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, this.getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_chime_sdcard_record));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChimeSdRecordAdapter(R.layout.item_chime_sd_record);
        adapter.activity = this;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_sd_recordsetting);
        ConfigUtils.setDefaultStatusBar(this);
        SdRecordState recordPresenter = new SdRecordState();
        recordPresenter.activity = this;
        new ArrayList<>();
        presenter = recordPresenter;
        runAfterLoad();
        onBeforeLoad();
    }

    public ChimeSdRecordAdapter adapter;
    @Override
    public final void onResume() {
        super.onResume();
        SdRecordState recordPresenter = this.presenter;
        List<CameraInfo> subDevices = recordPresenter.cameraInfo.getSubDevices();
        // A null or empty sub-device list makes no subscription at all, so nothing is requested
        // for a chime without sub-devices.
        if (subDevices != null && subDevices.size() != 0) {
            ArrayList items = ChimeSubDeviceBase.toSubDevices(subDevices);
            ArrayList iotsInfos = new ArrayList<>();
            // Data points requested for every sub-device
            ArrayList<String> dpGetParas = new ArrayList<>();
            dpGetParas.add("140");
            dpGetParas.add("104");
            Iterator<CameraInfo> iterator = subDevices.iterator();
            while (iterator.hasNext()) {
                // Every sub-device gets its own CameraIotsInfo, but all share the one dpGetParas
                // list: three sub-devices give three entries, each pointing at the same
                // two-element list.
                BaseDeviceInfo subDevice = (CameraInfo) iterator.next();
                CameraIotsInfo iotsInfo = new CameraIotsInfo();
                iotsInfo.setSn(subDevice.getSnNum());
                iotsInfo.setIotType(subDevice.getIotType());
                iotsInfo.setDpGetParas(dpGetParas);
                iotsInfos.add(iotsInfo);
            }
            DeviceManager.getInstance();
            SdRecordCallback callback = new SdRecordCallback(recordPresenter, items);
            // The callback is built from the presenter and the converted items list, which hold
            // the same sub-devices whose serial numbers were just packed into iotsInfos.
            UserRequestManager.getInstance().subscribeCameraIots(iotsInfos, recordPresenter, callback);
        }
    }

    @OnClick
    public void save() {
        // Saving is not handled on this screen.
    }
}
