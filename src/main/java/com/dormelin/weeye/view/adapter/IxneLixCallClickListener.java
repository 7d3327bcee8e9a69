/*
 * Opens IxneLixCallActivity for one camera from a CameraSquareDragAdapter card. On each click the
 * camera is first written into the DeviceManager singleton. It is then put in the intent's bundle
 * under "cameraInfo" together with "fragment_type" 1, and the activity is started from the
 * adapter's mContext.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity;

import app.callback11.DeviceManager;

public final class IxneLixCallClickListener implements View.OnClickListener {
    public final CameraSquareDragAdapter adapter;
    public final CameraInfo info;

    public IxneLixCallClickListener(CameraSquareDragAdapter cameraSquareDragAdapter, CameraInfo cameraInfo) {
        this.adapter = cameraSquareDragAdapter;
        this.info = cameraInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Because this is set before startActivity, the shared field already holds this camera
        // when the new activity is launched.
        DeviceManager.getInstance().cameraInfo = info;
        CameraSquareDragAdapter adp = adapter;
        Context appContext = adp.mContext;
        Intent intent = new Intent(appContext, IxneLixCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_type", 1);
        bundle.putSerializable("cameraInfo", info);
        intent.putExtras(bundle);

        Context viewContext = adp.mContext;
        // The intent is built and started with the adapter's context, which keeps it in the
        // current task.
        viewContext.startActivity(intent);
    }
}
