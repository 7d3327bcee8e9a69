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
import failure.PredictionsFailureListener;
import heatmap.HeatmapProvider;
import heatmap.HeatmapProviderBuilder;
import listener.PredictionsSuccessListener;

/**
 * Second copy of MapFragment, outside the build: addHotLines (a heat map over a tile provider from
 * a library the build doesn't have) and getPoiSearch (place autocomplete), MapFragmentInterface
 * methods that nothing calls.
 */
public class MapFragment extends BaseFragment implements MapFragmentInterface {

    @Override
    public void addHotLines(List<NaviLatLng> latLngs) {
        // Empty or null input returns before clearMap, so the map's existing overlays stay.
        if (latLngs == null || latLngs.size() == 0) return;
        if (aMap == null) return;
        clearMap();
        ArrayList<LatLng> latLongLists = new ArrayList<>();
        ArrayList latLongs = new ArrayList();
        for (int i = 0; i < latLngs.size(); i++) {
            NaviLatLng latLang = latLngs.get(i);
            latLongLists.add(new LatLng(latLang.getLatitude(), latLang.getLongitude()));
        }
        HeatmapProviderBuilder heatmapBuilder = new HeatmapProviderBuilder();
        heatmapBuilder.data(latLongLists);
        HeatmapProvider heatmapTileProvider = heatmapBuilder.build();
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        tileOverlayOptions.tileProvider(heatmapTileProvider);
        aMap.addTileOverlay(tileOverlayOptions);
        // The camera centres on the first point but keeps the current zoom.
        moveCamera(latLongLists.get(0).latitude, latLongLists.get(0).longitude);
    }

    @Override
    public void getPoiSearch(String text, TextCallback callback) {
        searchCallback = callback;
        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest.Builder requestBuilder = FindAutocompletePredictionsRequest.builder()
                .setQuery(text);

        Task task = placesClient.findAutocompletePredictions(requestBuilder.build());
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new PredictionsSuccessListener(this, 9));
        task.addOnFailureListener(new PredictionsFailureListener(this, 12));
    }
}
