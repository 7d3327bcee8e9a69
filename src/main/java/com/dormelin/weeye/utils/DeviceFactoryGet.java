/*
 * Derives a factory code from a camera: IoT type 3 always yields 10, device type 1 yields 3, and
 * any other camera keeps its own factory value.
 */
package com.dormelin.weeye.utils;

import com.fenrofen.sdk.bean.CameraInfo;

public class DeviceFactoryGet {
    public static int getDeviceFactory(CameraInfo camera){
        int deviceFactory = camera.getFactory();
        if(camera.getIotType() == 3){
            deviceFactory = 10;
            return deviceFactory;
        }
        switch (camera.getDevTypeID()){
            case 1:
                deviceFactory = 3 ;
                break;
        }
        return deviceFactory;
    }
}
