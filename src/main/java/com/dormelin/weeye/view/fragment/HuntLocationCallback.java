/*
 * Map callbacks for a location request made from ControlLiveFragment. Both paths first check that
 * the fragment is attached and that its activity is alive. On success the reply is parsed into a
 * HuntSignLIstBean, and its list is drawn through the MapFragmentInterface. Then, as on error, the
 * hunt-location marker is placed at naviLatLng when both that point and the map object are set. An
 * error therefore still shows the marker, only without the list.
 */
package com.dormelin.weeye.view.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velrizo.smarteye.R;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;
import com.fenrofen.sdk.bean.HuntSignLIstBean;

import java.util.List;

import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.util.CommonUtils;

public final class HuntLocationCallback implements TextCallback {
    public final ControlLiveFragment fragment;

    public HuntLocationCallback(ControlLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        ControlLiveFragment fragmentLocal = this.fragment;
        // Skips drawing if the fragment is detached or its activity is missing, finishing or destroyed,
        // because resources and the map may be gone.
        if (!fragmentLocal.isDetached() && fragmentLocal.getActivity() != null && !fragmentLocal.getActivity().isDestroyed() && !fragmentLocal.getActivity().isFinishing()) {
            if (fragmentLocal.mapFragmentObject != null) {
                if (fragmentLocal.naviLatLng != null) {
                    Resources res = fragmentLocal.getResources();
                    int resid = R.drawable.ic_hunt_location;
                    // The marker bitmap is decoded from resources again on every call.
                    Bitmap bitmap = BitmapFactory.decodeResource(res, resid);
                    MapFragmentInterface mapFragmentInterface = (MapFragmentInterface) fragmentLocal.mapFragmentObject;
                    mapFragmentInterface.showPetMarker(fragmentLocal.naviLatLng, "", "", bitmap);
                }
            }
        }
    }

    @Override
    public void onSuccess(String result) {
        ControlLiveFragment controlLiveFragment = fragment;
        if (!controlLiveFragment.isDetached() && controlLiveFragment.getActivity() != null && !controlLiveFragment.getActivity().isDestroyed() && !controlLiveFragment.getActivity().isFinishing()) {
            // A null bean or a null list skips only the list drawing; the marker step below still
            // runs.
            HuntSignLIstBean huntSignLIstBean = (HuntSignLIstBean) CommonUtils.fromJsonSafe(HuntSignLIstBean.class, result);
            if (huntSignLIstBean != null) {
                List<HuntSignLIstBean.ListDTO> list = huntSignLIstBean.getList();
                if (controlLiveFragment.mapFragmentObject != null && list != null) {
                    ((MapFragmentInterface) controlLiveFragment.mapFragmentObject).showLongitudes(list, 0, null);
                }
            }
            // Debug log only; it does not affect what is drawn.
            FileLogger.logWarn("lll---", "2");
            if (controlLiveFragment.mapFragmentObject != null) {
                // The same marker step as in onError, reached whether or not the list was drawn.
                if (controlLiveFragment.naviLatLng != null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(controlLiveFragment.getResources(), R.drawable.ic_hunt_location);
                    ((MapFragmentInterface) controlLiveFragment.mapFragmentObject).showPetMarker(controlLiveFragment.naviLatLng, "", "", bitmap);
                }
            }
        }
    }
}
