/*
 * Routes a click on a device card's button back to the owning CameraSquareDragAdapter, choosing
 * the action from the type fixed at construction, so one listener class serves several buttons,
 * each created with its own type.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;

// 设备卡片上的按钮点击，按type分发
public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 2 both open share settings, and any value other than 0,
     * 1 and 2 opens the cloud page.
     */
    public final int type;
    public final CameraSquareDragAdapter adapter;

    public AdapterClickListener(CameraSquareDragAdapter cameraSquareDragAdapter, int type) {
        this.type = type;
        this.adapter = cameraSquareDragAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                this.adapter.openShareSetting(view);
                break;
            case 1:
                CameraInfo cameraInfo = (CameraInfo) view.getTag();
                // 该分支直接抛出异常
                throw null;
            case 2:
                this.adapter.openShareSetting(view);
                break;
            default:
                CameraSquareDragAdapter.openCloudPage(this.adapter, view);
                break;
        }
    }
}
