/*
 * Handles a long press on a camera card in HomeSimplifyAdapter. Whatever the actionType, it
 * forwards the camera, the pressed view and the holder's card list to the home fragment's
 * onCardClick.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.ActionCallback;

public final class CameraLongClickListener implements View.OnLongClickListener {
    public final HomeSimplifyAdapter host;
    /**
     * Every case of the switch runs the same code, so this value does not change the outcome.
     */
    public final int actionType;
    public final CameraInfo camera;
    /**
     * The card list is read from this holder when the long press happens, not when the listener is
     * created.
     */
    public final DeviceViewHolder3 holder;

    public CameraLongClickListener(HomeSimplifyAdapter host, CameraInfo camera, DeviceViewHolder3 holder, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.camera = camera;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Each branch returns true, which marks the long press as consumed, so Android does not
        // also deliver a normal click for it.
        switch (this.actionType) {
            case 0: {
                ActionCallback callback = this.host.homeFragment;
                // With no fragment attached, nothing is forwarded, but the press is still
                // consumed.
                if (callback != null) {
                    RecyclerView cardList = this.holder.cardList;
                    callback.onCardClick(this.camera, v, cardList);
                }
                return true;
            }
            case 1: {
                ActionCallback callback = this.host.homeFragment;
                if (callback != null) {
                    RecyclerView cardList = this.holder.cardList;
                    callback.onCardClick(this.camera, v, cardList);
                }
                return true;
            }
            case 2: {
                ActionCallback callback = this.host.homeFragment;
                if (callback != null) {
                    RecyclerView cardList = this.holder.cardList;
                    callback.onCardClick(this.camera, v, cardList);
                }
                return true;
            }
            case 3: {
                ActionCallback callback = this.host.homeFragment;
                if (callback != null) {
                    RecyclerView cardList = this.holder.cardList;
                    callback.onCardClick(this.camera, v, cardList);
                }
                return true;
            }
            default: {
                ActionCallback callback = this.host.homeFragment;
                if (callback != null) {
                    RecyclerView cardList = this.holder.cardList;
                    callback.onCardClick(this.camera, v, cardList);
                }
                return true;
            }
        }
    }

}
