/*
 * Callback interface with one method that receives a zoom ratio as a double.
 */
package com.dormelin.ppsplayer;

public interface CameraPlayerStreamZoomRatioChangeListener {
    void onZoomRatioChanged(double d);
}
