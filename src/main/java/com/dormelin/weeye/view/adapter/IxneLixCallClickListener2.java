/*
 * On click, stores the card's CameraInfo in the DeviceManager singleton and then starts
 * IxneLixCallActivity with the extras fragment_type = 1 and the same CameraInfo as a Serializable.
 * The singleton is set before startActivity, so it already holds this camera when the activity is
 * launched.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.callback11.DeviceManager;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity;

// 门铃呼叫卡片点击跳转到呼叫页面
public final class IxneLixCallClickListener2 implements View.OnClickListener {
    public final CameraSquareDragAdapter adapter;
    public final CameraInfo cameraInfo;

    public IxneLixCallClickListener2(CameraSquareDragAdapter cameraSquareDragAdapter, CameraInfo cameraInfo) {
        this.adapter = cameraSquareDragAdapter;
        this.cameraInfo = cameraInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CameraInfo cameraInfo=this.cameraInfo;
        DeviceManager.getInstance().cameraInfo = cameraInfo;
        Intent intent = new Intent(this.adapter.mContext, IxneLixCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_type", 1);
        bundle.putSerializable("cameraInfo", cameraInfo);
        intent.putExtras(bundle);
        // The adapter's mContext launches the activity, so the adapter must have a Context when
        // the click happens.
        this.adapter.mContext.startActivity(intent);
    }
}
