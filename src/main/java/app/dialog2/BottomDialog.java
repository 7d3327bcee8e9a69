/*
 * Wraps a view supplied by the caller in a dialog with the DialogBottom style, placed at the
 * bottom of the window at its content height. The cancelable flag given to the constructor governs
 * both the back key and outside taps.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velrizo.smarteye.R;

import app.util.DisplayUtils;

public class BottomDialog extends Dialog {
   public final Context hostContext;
   public final View contentView;
   public final boolean cancelable;

   public BottomDialog(Context context, View contentView, boolean cancelable) {
      super(context, R.style.DialogBottom);
      this.hostContext = context;
      this.contentView = contentView;
      this.cancelable = cancelable;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(this.contentView);
      boolean cancelable = this.cancelable;
      this.setCancelable(cancelable);
      this.setCanceledOnTouchOutside(cancelable);
      Window window = this.getWindow();
      window.setGravity(80);
      WindowManager.LayoutParams params = window.getAttributes();
      int width = DisplayUtils.getDisplayWidth(this.hostContext);
      int height = DisplayUtils.getDisplayHeight(this.hostContext);
      // Width uses the shorter display side, so it fills the width in portrait and stays narrow in
      // landscape: a 1080 by 2340 display gives 1080 in either orientation.
      params.width = Math.min(width, height);
      // -2 is WRAP_CONTENT, so the height follows the content view.
      params.height = -2;
      window.setAttributes(params);
   }
}
