/*
 * Builds a default home name by inserting the given name into a localized format string; if
 * formatting throws, the name comes back unchanged.
 */
package com.dormelin.weeye.utils;

import com.fenrofen.base.app.FenrofenApplication;
import com.dormelin.weeye.R;

import java.util.Locale;

public class DefaultFamilyNameCreator {
    public static String getDefaultFamilyName(String showName){
        String defaultName= FenrofenApplication.getInstance().getResources().getString(R.string.device_home_default_name_android);
        try {
            showName= String.format(Locale.getDefault(),defaultName,showName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showName;

    }

}
