package com.fenrofen.base.route_name.route_interface;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenrofen.base.entity.map_bean.NaviLatLng;

import java.util.List;

import app.callback.device.TextCallback;

/**
 * Second copy of MapFragmentInterface, outside the build: the heat map and the place autocomplete
 * search, which no caller uses (the map fragments' bodies of them went to their second copies).
 */
public interface MapFragmentInterface extends IProvider {
    void addHotLines(List<NaviLatLng> points);
    void getPoiSearch(String query, TextCallback callback);
}
