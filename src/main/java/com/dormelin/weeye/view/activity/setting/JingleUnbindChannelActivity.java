/*
 * Lets the user unbind channels from an NVR camera passed in the intent. onBeforeLoad reads the
 * camera, and runAfterLoad lists its channels that have an id and a bound status, starts with the
 * delete button disabled, and wires the adapter callback and the delete click. handleUnbindResult
 * takes the outcome: it hides the loading view, puts this camera back in DeviceManager, and on
 * success posts a delayed task and queries the device state, or else shows a failure toast.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback11.DeviceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.UnbindChannelAdapter;

import java.util.ArrayList;
import java.util.List;

public class JingleUnbindChannelActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public UnbindChannelAdapter adapter;
    @BindView(R.id.btn_delete)
    TextView btn_delete;
    public CameraInfo cameraInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // Keeps only channels that have an id and a bound status
    public static ArrayList filterChannels(List list) {
        ArrayList arrayList = new ArrayList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CameraInfo cameraInfo = (CameraInfo) list.get(i);
                if (cameraInfo.getNvrChannelId() > 0 && cameraInfo.getNvrChannelStatus() > 0) {
                    arrayList.add(cameraInfo);
                }
            }
        }
        return arrayList;
    }

    public static void handleUnbindResult(JingleUnbindChannelActivity jingleUnbindChannelActivity, boolean z) {
        jingleUnbindChannelActivity.dismissLoading();
        // The camera is stored before the branch, so both success and failure leave it as the
        // shared current camera.
        DeviceManager.getInstance().cameraInfo = jingleUnbindChannelActivity.cameraInfo;
        if (z) {
            // The task runs after 1000 ms on a Handler bound to the calling thread's looper.
            new Handler().postDelayed(new androidx.camera.camera2.internal.OooOOO0_2(6), 1000L);
            // The state query reports back through JingleUnbindListener with code 1, while code 0
            // is the adapter callback.
            DeviceManager.getInstance().queryDeviceState(new JingleUnbindListener(jingleUnbindChannelActivity, 1));
            return;
        }
        jingleUnbindChannelActivity.showToast(R.string.toast_fail);
    }

    @Override
    public final void onBeforeLoad() {
        if (getIntent().getExtras() != null) {
            // The camera is expected as a Serializable under the key "cameraInfo".
            this.cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_jingle_unbind_device));
        // Delete starts disabled, so no unbind can begin before anything is picked.
        this.btn_delete.setEnabled(false);
        this.adapter = new UnbindChannelAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        androidx.core.provider.OooO0o_2.OooOoO0(this.recyclerView);
        UnbindChannelAdapter unbindChannelAdapter = this.adapter;
        // The adapter items are replaced with the filtered copy, not with the camera's own channel
        // list.
        ArrayList filterChannels = filterChannels(this.cameraInfo.getNvrChannelList());
        unbindChannelAdapter.items = filterChannels;
        this.adapter.callback = new JingleUnbindListener(this, 0);
        this.adapter.notifyDataSetChanged();
        // Delete clicks go through the shared dispatcher with code 19.
        this.btn_delete.setOnClickListener(new ClickDispatcher(this, 19));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_jingle_unbind_channel);
        // Binding after setContentView fills btn_delete and recyclerView before runAfterLoad uses
        // them.
        ButterKnife.bind(this);
        onBeforeLoad();
        runAfterLoad();
    }
}
