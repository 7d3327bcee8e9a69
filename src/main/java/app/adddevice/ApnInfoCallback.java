/*
 * Reacts to an APN-info request for the owning SmartWiFiPresenter, and every result goes into that
 * presenter's fields. A bound SIM sets APN mode 1, takes the first listed APN as current and moves
 * on to sendWifiConfig. A parsed reply without a bound SIM, or an error, marks the presenter
 * finished, cancels its posted retry task and opens APN settings.
 */
package app.adddevice;

import com.fenrofen.sdk.bean.GetApnInfoBean;

import app.base.callback.AddDeviceView;

import app.core.GsonUtil;

import app.callback.device.TextCallback;

public final class ApnInfoCallback implements TextCallback {
   public final SmartWiFiPresenter owner;

   public ApnInfoCallback(SmartWiFiPresenter c) {
      this.owner = c;
   }

   @Override
   public final void onError(int code, String msg) {
      SmartWiFiPresenter p = this.owner;
      p.finished = true;
      if (p.retryTask != null) {
         p.uiHandler.removeCallbacks(p.retryTask);
      }

      ((AddDeviceView) p.baseActivity).openApnSettings(p.bundle, false);
   }

   @Override
   public final void onSuccess(String json) {
      SmartWiFiPresenter p = this.owner;
      // A null response changes nothing, so the flow neither finishes nor advances and the retry
      // task stays posted.
      if (json != null) {
         p.apnInfo = (GetApnInfoBean) GsonUtil.fromJson(GetApnInfoBean.class, json);
         if (p.apnInfo != null && p.apnInfo.isBindSim()) {
            p.apnMode = 1;
            if (p.apnInfo.getApnsList().size() > 0) {
               p.currentApn = (GetApnInfoBean.ApnsListDTO) p.apnInfo.getApnsList().get(0);
            }

            p.sendWifiConfig();
         } else {
            p.finished = true;
            if (p.retryTask != null) {
               p.uiHandler.removeCallbacks(p.retryTask);
            }

            // The settings page gets the parsed info, and true, only when the reply lists at least
            // one APN.
            if (p.apnInfo != null && p.apnInfo.getApnsList().size() > 0) {
               p.bundle.putSerializable("apnInfo", p.apnInfo);
               ((AddDeviceView) p.baseActivity).openApnSettings(p.bundle, true);
            } else {
               ((AddDeviceView) p.baseActivity).openApnSettings(p.bundle, false);
            }
         }

      }
   }
}
