/*
 * Static entry points for advancing, going back from, or completing pages of the add-device flow,
 * with optional request and result codes.
 */
package com.elvifen.module_add_device.manager;

import android.os.Bundle;

public class DeviceAddHandler {

    public static void next(IDeviceAddPage page, Bundle bundle) {

    }
    public static void next(IDeviceAddPage page, Bundle bundle ,int requestCode) {

    }

    public static void back(){

    }
    public static void back(int resultCode){

    }

    public static void complete(){

    }
}
