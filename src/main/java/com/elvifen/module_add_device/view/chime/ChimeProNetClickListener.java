/*
 * Relays a click on any view to the owning activity's onViewClicked, passing the clicked view
 * through unchanged.
 */
package com.elvifen.module_add_device.view.chime;

import android.view.View;

import click.ViewClickListener;
public final class ChimeProNetClickListener extends ViewClickListener {
   public final int kind;
   public final ChimeProNetActivity activity;

   public ChimeProNetClickListener(ChimeProNetActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onViewClick(View view) {
      // Each kind value, known or not, reaches the same call, so kind has no effect on the
      // outcome.
      switch (this.kind) {
         case 0:
            this.activity.onViewClicked(view);
            break;
         case 1:
            this.activity.onViewClicked(view);
            break;
         default:
            this.activity.onViewClicked(view);
      }
   }
}
