/*
 * Lazily created singleton that forwards volume up and down requests to MwAudioSdk, passing
 * listeners whose success and failure callbacks do nothing, so results and error codes are
 * dropped.
 */
package com.fenrofen.sdk.utils;

import com.vc.audio.MwAudioListener;
import com.vc.audio.MwAudioSdk;

public class MwAudioUtil {

   private static MwAudioUtil instance;

   private MwAudioUtil() {

   }

   /**
    * synchronized so that threads racing on the first call share one instance.
    */
   public static synchronized MwAudioUtil getInstance() {
      if (instance == null) {
         instance = new MwAudioUtil();
      }
      return instance;
   }

   public void addAudioVolume() {
      MwAudioSdk.addAudioVolume(new MwAudioListener() {
         @Override
         public void PPFailureError(int code, String msg) {

         }

         @Override
         public void PPSuccessHandler(String json) {

         }
      });
   }

   public void downAudioVolume() {
      MwAudioSdk.downAudioVolume(new MwAudioListener() {
         @Override
         public void PPFailureError(int code, String msg) {

         }

         @Override
         public void PPSuccessHandler(String json) {

         }
      });
   }

}
