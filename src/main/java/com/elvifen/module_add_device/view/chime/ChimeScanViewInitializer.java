/*
 * Serves the chime scan screen in two roles. As a timer consumer it restarts the capture fragment
 * when a delayed retry fires. As the capture fragment's view callback it wires the flash, album
 * and tip controls onto the scan layout.
 */
package com.elvifen.module_add_device.view.chime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.camera.CameraManager;

import io.reactivex.functions.Consumer;

public final class ChimeScanViewInitializer implements Consumer<Long>, CaptureFragment.ViewInitCallBack {
   public final ChimeScanCodeActivity activity;

   public ChimeScanViewInitializer(ChimeScanCodeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void accept(Long tick) {
      // The tick value is ignored; only the firing matters.
      this.activity.captureFragment.restart();
   }

   @Override
   public void viewInit(View view) {
      ImageView flashView = (ImageView)view.findViewById(R.id.flash_open);
      ChimeScanCodeActivity scanActivity = this.activity;
      // Stored on the activity before the listener is attached, because the flash click handler
      // reads flashIcon from there.
      scanActivity.flashIcon = flashView;
      scanActivity.tipView = (TextView)view.findViewById(R.id.desc_scan_code);
      // Kind 0 is the torch toggle; the album button below gets kind 1, the image picker.
      scanActivity.flashIcon.setOnClickListener(new ChimeScanClickListener(scanActivity, 0));
      // Underline the tip text
      scanActivity.tipView.getPaint().setFlags(8);
      scanActivity.tipView.getPaint().setAntiAlias(true);
      ((ImageView)view.findViewById(R.id.album_open))
         .setOnClickListener(new ChimeScanClickListener(scanActivity, 1));
      scanActivity.tipView.setOnClickListener(new androidx.appcompat.app.OooO0OO_2(scanActivity, 6));
      CameraManager.get();
      // isFullScreen is static, so this value applies to the camera manager as a whole rather than
      // to this view.
      CameraManager.isFullScreen = false;
   }
}
