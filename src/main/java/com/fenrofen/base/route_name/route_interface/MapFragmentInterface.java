/*
 * ARouter provider contract that a map screen implements so this module can drive it with
 * NaviLatLng points. It handles markers, polylines, circles, fences, camera moves, map type and
 * mode switches, location, place lookup and screenshots. Asynchronous results come back as text
 * through TextCallback. Only NaviLatLng, the fence beans, Bitmap, MotionEvent and TextCallback
 * appear in the signatures, so callers stay free of any map SDK type.
 */
package com.fenrofen.base.route_name.route_interface;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenrofen.base.entity.map_bean.FenceListBean;
import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.sdk.bean.HuntSignLIstBean;

import java.util.List;

import app.callback.device.TextCallback;

public interface MapFragmentInterface extends IProvider {
    void showPetMarker(NaviLatLng naviLatLng, String title, String imgUrl, Bitmap icon);
    void addRealTimePolyline(NaviLatLng naviLatLng);
    void clearMap();
    void moveCamera(NaviLatLng naviLatLng);
    void setMapType(int type);
    void changeMode(int type);

    double getDistance();
    void getCurrentLocation(TextCallback textCallback);
    void getCurrentLocation();
    void addRouteLine(NaviLatLng naviLatLng);
    void setFenceLongitudes(FenceListBean fenceListBean);
    void addLines(List<NaviLatLng> points);
    void addCircle(NaviLatLng latLngPoint, double distance, int color1, int color2);
    void deleteCircle();
    void showFenceLongitudes(List<FenceListBean> fenceLongitudes,int type);
    FenceListBean getFenceLongitudes();
    /**
     * These five methods have empty default bodies, so an implementation that does not override
     * them ignores the call and never invokes the callback it was given.
     */
    default public void updateLongitudes(HuntSignLIstBean.ListDTO fenceLongitud,int type){};
    default public void showLongitudes(List<HuntSignLIstBean.ListDTO> fenceLongitudes, int type, TextCallback callback) { };
    default public void setMapReadyClickListener(TextCallback callback){};
    default public void setLongClickListener(TextCallback callback){};
    default public void getMapCenter(TextCallback callback){};

    void startLocation();
    void dismissFence(int type);
    void getPlaceDetails(NaviLatLng naviLatLng, TextCallback callback);
    void changeFenceMode(int type,Bitmap bitmap,int imgWight,int imgHeight,int padding);
    void addMapMoveListener(TextCallback callback);
    void getMapScreenShot(String path,TextCallback callback);

    void dispatchTouchEvent(MotionEvent ev);

}
