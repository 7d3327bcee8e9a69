/*
 * When a PetFoodFragment request succeeds, applies a laser and tease mode through the AppInterface
 * object reached at its route; errors change nothing in either mode. Mode 0 passes laserMode first
 * and 0 second, and other modes pass 1 first and laserMode second.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.route_name.route_interface.AppInterface;

import app.callback.device.TextCallback;
import app.util.CommonUtils3;

// Result callback for PetFoodFragment requests; mode picks how the laser/tease mode is applied.
public final class PetFoodCallback implements TextCallback {
    public final int mode;
    public final PetFoodFragment fragment;
    /**
     * Value stored at construction and forwarded on success; which argument slot it fills depends
     * on mode.
     */
    public final int laserMode;

    public PetFoodCallback(PetFoodFragment fragment, int laserMode, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.laserMode = laserMode;
    }

    @Override
    public final void onError(int code, String message) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(String message) {
        switch (mode) {
            case 0:
                ((AppInterface) CommonUtils3.navigateToObject("/app/app/activity/take"))
                        .setLaserAndTeaseMode(laserMode, 0, fragment.getActivity());
                break;
            default:
                // In prefab mode the default branch applies nothing, so a successful request has
                // no further effect.
                if (!fragment.inPrefabMode) {
                    ((AppInterface) CommonUtils3.navigateToObject("/app/app/activity/take"))
                            .setLaserAndTeaseMode(1, laserMode, fragment.getActivity());
                }
                break;
        }
    }

    private void reportError(int code, String message) {
    }

    private void reportStatus(int code, String message) {
    }
}
