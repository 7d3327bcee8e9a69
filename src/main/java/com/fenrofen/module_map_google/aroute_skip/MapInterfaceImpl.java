/*
 * Supplies the Google-map implementation of MapInterface, registered with ARouter under the route
 * path above so that callers can obtain it by that path. Only setKey does any work: it starts the
 * Places SDK once per process. The other overrides have empty bodies and return without doing
 * anything.
 */
package com.fenrofen.module_map_google.aroute_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.libraries.places.api.Places;
import com.fenrofen.base.route_name.route_interface.MapInterface;

@Route(path = "/module_map_google/interface/map/google")
public class MapInterfaceImpl implements MapInterface {
    public static String KEY_VALUE = "YOUR_MAP_API_KEY";

    @Override
    public void init(Context applicationContext) {
    }

    @Override
    public void setIsUseExtraGPSData(boolean b) {
    }

    @Override
    public void showPrivacy(Context applicationContext, boolean b, boolean b1) {
    }

    @Override
    public void updatePrivacyAgree(Context applicationContext, boolean b) {
    }

    @Override
    public void setKey(Context applicationContext) {
        // The isInitialized guard means that repeated setKey calls keep the first initialization
        // instead of starting the SDK again.
        if (!Places.isInitialized()) {
            // Handing over the application context means the SDK is not tied to the caller's
            // Activity.
            Places.initialize(applicationContext.getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        }
    }

    @Override
    public void setCollectInfoEnable(boolean b) {
    }

    @Override
    public void getPoiSearch(Context applicationContext, String space) {

    }
}
