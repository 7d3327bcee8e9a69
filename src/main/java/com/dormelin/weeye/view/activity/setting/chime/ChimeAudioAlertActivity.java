/*
 * Lists chime alert settings for each sub-device of the current camera. onCreate creates a
 * ChimeAudioAlertState presenter, fills it from the intent extras, and sets up the RecyclerView
 * and adapter. It then asks UserRequestManager for data point "135" of every sub-device and passes
 * the replies to RingTypeCallback together with the converted device list.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import app.chime.ChimeSubDeviceBase;
import com.fenrofen.sdk.bean.CustomerRecord;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.dormelin.weeye.view.adapter.ChimeAudioAlertAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.util.ConfigUtils;

import app.callback11.UserRequestManager;
import app.callback11.DeviceManager;

import app.chime.ChimeAudioAlertState;
import app.chime.RingTypeCallback;

/**
 * @desc：chime
 */
public class ChimeAudioAlertActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Holds a back reference to this activity in its activity field, which is set when the adapter
     * is created.
     */
    public ChimeAudioAlertAdapter chimeAudioAlertAdapter;
    public ChimeAudioAlertState presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_audio_alert);
        ConfigUtils.setDefaultStatusBar(this);
        // activity is assigned before onBeforeLoad so that the presenter is already linked when
        // initArgs runs.
        presenter = new ChimeAudioAlertState();
        presenter.activity = this;
        onBeforeLoad();
        // The list view is set up before the request is sent, so the adapter already exists when a
        // reply arrives.
        runAfterLoad();
        ChimeAudioAlertState presenter = this.presenter;
        // presenter.cameraInfo must be non-null here, otherwise this line throws a
        // NullPointerException.
        List<CameraInfo> subDevices = presenter.cameraInfo.getSubDevices();
        // A null or empty sub-device list sends no request and leaves the list empty.
        if (subDevices != null && subDevices.size() != 0) {
            ArrayList convertedDevices = ChimeSubDeviceBase.toSubDevices(subDevices);
            ArrayList iotsInfoList = new ArrayList<>();
            // A single parameter list is built once and shared by every request object in the
            // loop.
            ArrayList dpGetParams = CommonHelper.wrapInList("135");
            Iterator<CameraInfo> iterator = subDevices.iterator();
            // Adds one CameraIotsInfo per sub-device, holding its serial and IoT type, so two
            // sub-devices produce two entries.
            while (iterator.hasNext()) {
                BaseDeviceInfo info = iterator.next();
                CameraIotsInfo iotsInfo = new CameraIotsInfo();
                iotsInfo.setSn(info.getSnNum());
                iotsInfo.setIotType(info.getIotType());
                iotsInfo.setDpGetParas(dpGetParams);
                iotsInfoList.add(iotsInfo);
            }
            DeviceManager.getInstance();
            RingTypeCallback callback = new RingTypeCallback(presenter, convertedDevices);
            // The presenter is passed along with the callback, and RingTypeCallback receives both
            // the presenter and the converted device list.
            UserRequestManager.getInstance().subscribeCameraIots(iotsInfoList, presenter, callback);
        }
    }

    @Override
    public final void onBeforeLoad() {
        // getExtras returns null when the intent has no extras, and that null is passed to
        // initArgs unchanged.
        Bundle bundle = getIntent().getExtras();
        presenter.initArgs(this, bundle);
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_chime_alert));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chimeAudioAlertAdapter = new ChimeAudioAlertAdapter(R.layout.item_chime_alerts);
        chimeAudioAlertAdapter.activity = this;
        recyclerView.setAdapter(chimeAudioAlertAdapter);


    }

}
