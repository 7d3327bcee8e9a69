/*
 * ARouter provider contract for map setup: key configuration from a Context, POI search by query
 * string, an external GPS data switch, and privacy consent display, update and collection flags.
 */
package com.fenrofen.base.route_name.route_interface;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MapInterface extends IProvider {
    void setKey(Context context);

    void getPoiSearch(Context context, String query);

    void setIsUseExtraGPSData(boolean isUseExtra);

    void showPrivacy(Context context, boolean isAgree, boolean isQuery);
    void updatePrivacyAgree(Context context, boolean isAgree);
    void setCollectInfoEnable(boolean isAgree);

}
