package com.fenrofen.module_map_google.fragemnt;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.TextCallback;
import app.callback4.MultiCallback;
import callbacks.DeviceCallback;
import heatmap.HeatTileProvider;
import heatmap.HeatTileProviderBuilder;

/**
 * Second copy of MapHuntFragment, outside the build: addHotLines (a heat map over a tile provider
 * from a library the build doesn't have) and getPoiSearch (place autocomplete, answered by
 * MultiCallback and DeviceCallback roles they don't hold), MapFragmentInterface methods that
 * nothing calls.
 */
public class MapHuntFragment extends BaseFragment implements MapFragmentInterface {

    @Override
    public void addHotLines(List<NaviLatLng> cRemoteLocationList) {
        if (cRemoteLocationList == null || cRemoteLocationList.size() == 0) {
            return;
        }

        if (aMap == null) {
            return;
        }
        clearMap(); // 清除地图上现有的覆盖物
        List<LatLng> latLngList = new ArrayList<>();
        List<LatLng> additionalList = new ArrayList<>();
        for (int i = 0; i < cRemoteLocationList.size(); i++) {
            NaviLatLng naviLatLng = cRemoteLocationList.get(i);
            latLngList.add(new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude()));
        }
        HeatTileProviderBuilder provider = new HeatTileProviderBuilder();
        provider.data(latLngList);
        HeatTileProvider tileProvider = provider.build();
        TileOverlayOptions options = new TileOverlayOptions();
        options.tileProvider(tileProvider);
        aMap.addTileOverlay(options);
        // The camera centres on the first point; the guard ensures there is one.
        moveCamera(latLngList.get(0).latitude, latLngList.get(0).longitude);
    }

    @Override
    public void getPoiSearch(String keyWord, TextCallback callback) {
        this.searchCallback = callback;
        FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder().setQuery(keyWord);
        final FindAutocompletePredictionsRequest request = builder.build();
        Task task = placesClient.findAutocompletePredictions(request);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MultiCallback(this, 13));
        task.addOnFailureListener(new DeviceCallback(this, 13));
    }
}
