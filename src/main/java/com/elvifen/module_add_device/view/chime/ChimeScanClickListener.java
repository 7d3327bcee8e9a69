/*
 * Handles clicks on the scan screen's overlay buttons. Kind 0 toggles the torch and keeps the
 * flash icon in step with it. Every other kind opens a system picker so an image file can be
 * chosen for scanning.
 */
package com.elvifen.module_add_device.view.chime;

import android.content.Intent;
import android.view.View;

import com.velrizo.smarteye.R;

public final class ChimeScanClickListener implements View.OnClickListener {
   public final int kind;
   public final ChimeScanCodeActivity activity;

   public ChimeScanClickListener(ChimeScanCodeActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      ChimeScanCodeActivity scanActivity = this.activity;
      switch (kind) {
         case 0:
            // XOR with true flips the flag. It is written back first so the torch call and the
            // icon choice both read the new state.
            scanActivity.flashOn = scanActivity.flashOn ^ true;
            scanActivity.setFlashlight(scanActivity.flashOn);
            if (scanActivity.flashOn) {
               scanActivity.flashIcon.setImageResource(R.drawable.chime_scan_open_flash);
            } else {
               scanActivity.flashIcon.setImageResource(R.drawable.chime_scan_close_flash);
            }
            break;
         default:
            // Let the user pick an image to scan
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            // The chosen image returns through the activity's onActivityResult, tagged with
            // request code 16.
            scanActivity.startActivityForResult(intent, 16);
      }
   }
}
