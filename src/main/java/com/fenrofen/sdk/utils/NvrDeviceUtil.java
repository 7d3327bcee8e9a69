/*
 * Builds one clone of a parent CameraInfo for each channel in deviceParams and returns them as a
 * new list, without attaching it to the parent as dealNvrChannel does.
 */
package com.fenrofen.sdk.utils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.NvrNeutralChannel;

import java.util.ArrayList;
import java.util.List;

public class NvrDeviceUtil {

   /**
    * Returns null when either argument is null; nvrNeutralParams must be non-null, and caps must
    * be non-null whenever channels exist.
    */
   public static List<CameraInfo> dealChannelData(CameraInfo cameraInfo, DeviceParams deviceParams) {
      if (cameraInfo == null || deviceParams == null) {
         return null;
      }
      List<CameraInfo> cameraInfos = new ArrayList<>();
      List<NvrNeutralChannel> channels = deviceParams.nvrNeutralParams.getChannels();
      List<String> caps = deviceParams.nvrNeutralParams.getCaps();
      if (channels != null && channels.size() > 0) {
         for (NvrNeutralChannel channel : channels) {
            try {
               CameraInfo cameraInfoChannel = (CameraInfo) cameraInfo.clone();
               cameraInfos.add(cameraInfoChannel);
            } catch (CloneNotSupportedException e) {
               e.printStackTrace();
            }

         }

         // Pairs the i-th clone with the i-th channel for id, state and type and copies dpc from
         // the parent. When caps is empty the clones are returned as unchanged copies of the
         // parent.
         if (cameraInfos.size() > 0 && caps.size() > 0) {
            for (int i = 0; i < channels.size(); i++) {
               cameraInfos.get(i).setNvrChannelId(channels.get(i).getId());
               cameraInfos.get(i).setNvrChannelStatus(channels.get(i).getState());
               cameraInfos.get(i).setNvrChannelType(channels.get(i).getType());
               cameraInfos.get(i).setDpc(cameraInfo.getDpc());
            }
         }

      }

      return cameraInfos;
   }
}
