/*
 * Kotlin callback for the NVR search screen, with behavior chosen by mode, and it always returns
 * Unit. Mode 0 takes DeviceParams and copies a non-null QR code key into the activity's key. Any
 * other mode takes a BaseData holding a Boolean. It then reports search success to the view model
 * or shows one of two retry views.
 */
package app.nvr.settings;

import android.view.View;

import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.device.nvr.NvrSearchDeviceActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.NvrNeutralParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NvrSearchDeviceCallback implements Function1<Object, Unit> {
    public final int mode;
  public final NvrSearchDeviceActivity activity;

  public NvrSearchDeviceCallback(NvrSearchDeviceActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final Unit invoke(Object value) {
    switch (mode) {
          case 0:
            DeviceParams it = (DeviceParams)value;
              NvrSearchDeviceActivity this_NvrSearchDeviceActivity = activity;
              String str;
              // key keeps its previous value when the params, the neutral params, or the key
              // are null.
              if (it != null) {
                  NvrNeutralParams ParamsnvrNeutralParams = it.nvrNeutralParams;
                  if(ParamsnvrNeutralParams != null){
                      str = ParamsnvrNeutralParams.getQrCodeKey();
                      if (str != null) {
                          this_NvrSearchDeviceActivity.key = str;
                      }
                  }
              }
              break;
          default:
            BaseData it2 = (BaseData)value;
              NvrSearchDeviceActivity this_NvrSearchDeviceActivity2 = activity;
              // getData must hold a Boolean, because a null value makes the unboxing throw.
              if ((Boolean)it2.getData()) {
                  this_NvrSearchDeviceActivity2.getViewModel().onSearchSuccess();
              } else if (this_NvrSearchDeviceActivity2.getLayoutSearchResult().getVisibility() == View.VISIBLE) {
                  this_NvrSearchDeviceActivity2.showSearchResultRetry();
              } else {
                  this_NvrSearchDeviceActivity2.showSearchRetry();
              }
              break;
      }
    return Unit.INSTANCE;
  }
}
