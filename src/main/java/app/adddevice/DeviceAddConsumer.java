/*
 * Applies add-device events to the search presenter's result list; the kind fixed at construction
 * picks the handler. Kind 0 takes a serial number, records it once in deviceSnList and sets status
 * 7 on every listed camera with that serial. Any other kind takes distribution info, sets status 1
 * on the first matching camera and copies its numeric device ID as the type. Each branch refreshes
 * the adapter only when a change was made.
 */
package app.adddevice;

import com.fenrofen.base.entity.entity.DistributionInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import app.DistributionHolder;
import app.NameHolder;

import app.device.FileLogger;

import app.util.function.ValueConsumer;

public final class DeviceAddConsumer implements ValueConsumer {
   public final int kind;
   public final SearchDevicePresenter presenter;

   public DeviceAddConsumer(SearchDevicePresenter c, int k) {
      this.kind = k;
      this.presenter = c;
   }

   @Override
   public final void accept(Object v) {
      switch(this.kind) {
         case 0:
            String snNum = ((NameHolder)v).name;
            // A serial that was already recorded is ignored, so repeated events neither re-mark
            // cameras nor refresh the list.
            if (!this.presenter.deviceSnList.contains(snNum)) {
               this.presenter.deviceSnList.add(snNum);

               for(CameraInfo cam : (List<CameraInfo>) this.presenter.adapter.getData()) {
                  if (cam.getSnNum().equals(snNum)) {
                     cam.setAddStatus(7);
                  }
               }

               this.presenter.adapter.notifyDataSetChanged();
            }
            break;
         default:
            DistributionHolder h = (DistributionHolder)v;
            this.presenter.getClass();
            h.distributionInfo.getData().getSnNum();
            DistributionInfo.Data d = h.distributionInfo.getData();
            List<CameraInfo> cams = this.presenter.adapter.getData();
            String sn = d.getSnNum();
            int devType;
            // A device ID that isn't a number, such as "abc", becomes -1 and is logged; the later
            // check then leaves the camera's type unchanged.
            try {
               devType = Integer.valueOf(d.getDeviceID());
            } catch (NumberFormatException e) {
               devType = -1;
               FileLogger.logWarn("=====SearchDevicePresenter", "配网异常 deviceId: " + d.getDeviceID());
            }

            int index = 0;

            // Mark the first listed camera with a matching serial number as added
            while(index < cams.size()) {
               if (!sn.equals(cams.get(index).getSnNum())) {
                  ++index;
               } else {
                  cams.get(index).setAddStatus(1);
                  FileLogger.logWarn("=====SearchDevicePresenter", "addDevice--AddStatus--22--DeviceName: " + cams.get(index).getDeviceName() + cams.get(index).getDeviceIcon() + "__DistributionInfo-deviceId=" + devType);
                  if (devType != -1) {
                     cams.get(index).setDevTypeID(devType);
                  }

                  this.presenter.adapter.notifyDataSetChanged();
                  break;
               }
            }
      }

   }
}
