/*
 * Opens DeviceSettingShareActivity for one camera from a ChimeMainAdapter row, passing the camera
 * as the "cameraInfo" extra and starting the activity from the adapter's context. Unlike the
 * ChimeMainClickListener branches that leave the list, it does not call releasePlayer first.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;

public final class DeviceShareClickListener implements View.OnClickListener {
    public final ChimeMainAdapter adapter;
    public final CameraInfo info;

    public DeviceShareClickListener(ChimeMainAdapter chimeMainAdapter, CameraInfo cameraInfo) {
        this.adapter = chimeMainAdapter;
        this.info = cameraInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        Context context = adapter.context;

        Intent intent = new Intent(context, DeviceSettingShareActivity.class);
        bundle.putSerializable("cameraInfo", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
