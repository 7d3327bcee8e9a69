/*
 * Click listener for RoiActivity views that passes the clicked view to the activity's
 * onViewClicked.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class RoiClickListener extends ViewClickListener {
   public final int type;
   public final RoiActivity activity;

   @Override
   public void onSingleClick(View view) {
      // Types 0 to 3 and the default all make the same call, so the activity tells clicks apart by
      // the view, not by the type.
      switch(this.type) {
         case 0:
            this.activity.onViewClicked(view);
            return;
         case 1:
            this.activity.onViewClicked(view);
            return;
         case 2:
            this.activity.onViewClicked(view);
            return;
         case 3:
            this.activity.onViewClicked(view);
            return;
         default:
            this.activity.onViewClicked(view);
            return;
      }
   }

   public RoiClickListener(RoiActivity roiActivity, int i) {
      this.type = i;
      this.activity = roiActivity;
   }
}
