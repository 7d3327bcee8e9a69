/*
 * Forwards a long press on a device card to the home adapter's deviceListener. It passes the
 * camera, the pressed view and the holder's cardList. Every value of caseIndex takes the same
 * path, so the index only tells instances apart and changes nothing in the result. The press is
 * reported as handled even when no listener is set.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.ActionCallback;

public final class DeviceLongClickListener implements View.OnLongClickListener {

    /**
     * The adapter is kept rather than its listener, so the listener in place at press time is the
     * one called.
     */
    public final HomeDeviceAdapter adapterHost;
    public final CameraInfo camera;

    /**
     * Supplies the row's card RecyclerView, which is passed along as the third argument.
     */
    public final DeviceViewHolder2 rowHolder;

    /**
     * Picks the switch branch. Cases 0 to 6 and the default are identical, so any int gives the
     * same behaviour.
     */
    public final int caseIndex;

    public DeviceLongClickListener(HomeDeviceAdapter host, CameraInfo camera, DeviceViewHolder2 holder, int index) {
        this.caseIndex = index;
        this.adapterHost = host;
        this.camera = camera;
        this.rowHolder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch(caseIndex) {
            case 0: {
                HomeDeviceAdapter adapterHost = this.adapterHost;
                // Read at press time. If it is null, nothing is forwarded, but the press is still
                // consumed below.
                ActionCallback actionCallback = adapterHost.deviceListener;

                if (actionCallback != null) {
                    CameraInfo camera = this.camera;
                    // The holder's current cardList is read at press time, not captured when this
                    // listener was built.
                    RecyclerView snapshotContainer = this.rowHolder.cardList;
                    actionCallback.onCardClick(camera, view, snapshotContainer);
                }
                // Returning true tells Android the long press was handled, so no ordinary click
                // follows it.
                return true;
            }
            case 1: {
                HomeDeviceAdapter adapterHost = this.adapterHost;
                ActionCallback actionCallback = adapterHost.deviceListener;

                if (actionCallback != null) {
                    CameraInfo camera = this.camera;
                    RecyclerView snapshotContainer = this.rowHolder.cardList;
                    actionCallback.onCardClick(camera, view, snapshotContainer);
                }
                return true;
            }
            case 2: {
                HomeDeviceAdapter adapterHost = this.adapterHost;
                ActionCallback actionCallback = adapterHost.deviceListener;

                if (actionCallback != null) {
                    CameraInfo camera = this.camera;
                    RecyclerView snapshotContainer = this.rowHolder.cardList;
                    actionCallback.onCardClick(camera, view, snapshotContainer);
                }
                return true;
            }
            case 3: {
                HomeDeviceAdapter adapterHost = this.adapterHost;
                ActionCallback actionCallback = adapterHost.deviceListener;

                if (actionCallback != null) {
                    CameraInfo camera = this.camera;
                    RecyclerView snapshotContainer = this.rowHolder.cardList;
                    actionCallback.onCardClick(camera, view, snapshotContainer);
                }
                return true;
            }
            case 4: {
                HomeDeviceAdapter adapterHost = this.adapterHost;
                ActionCallback actionCallback = adapterHost.deviceListener;

                if (actionCallback != null) {
                    CameraInfo camera = this.camera;
                    RecyclerView snapshotContainer = this.rowHolder.cardList;
                    actionCallback.onCardClick(camera, view, snapshotContainer);
                }
                return true;
            }
            case 5: {
                HomeDeviceAdapter adapterHost = this.adapterHost;
                ActionCallback actionCallback = adapterHost.deviceListener;

                if (actionCallback != null) {
                    CameraInfo camera = this.camera;
                    RecyclerView snapshotContainer = this.rowHolder.cardList;
                    actionCallback.onCardClick(camera, view, snapshotContainer);
                }
                return true;
            }
            case 6: {
                HomeDeviceAdapter adapterHost = this.adapterHost;
                ActionCallback actionCallback = adapterHost.deviceListener;

                if (actionCallback != null) {
                    CameraInfo camera = this.camera;
                    RecyclerView snapshotContainer = this.rowHolder.cardList;
                    actionCallback.onCardClick(camera, view, snapshotContainer);
                }
                return true;
            }
            // Covers every index above 6 and any negative index, with the same forwarding as the
            // numbered cases.
            default: {
                HomeDeviceAdapter adapterHost = this.adapterHost;
                ActionCallback actionCallback = adapterHost.deviceListener;

                if (actionCallback != null) {
                    CameraInfo camera = this.camera;
                    RecyclerView snapshotContainer = this.rowHolder.cardList;
                    actionCallback.onCardClick(camera, view, snapshotContainer);
                }
                return true;
            }
        }
    }
}
