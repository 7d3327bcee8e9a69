/*
 * Click listener that LockVisitTimeActivity attaches to its views, each built with a type number,
 * forwarding the clicked view back to the activity's onViewClicked.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class LockVisitTimeClickListener extends ViewClickListener {
   public final int type;
   public final LockVisitTimeActivity activity;

   @Override
   public void onSingleClick(View view) {
      // Types 0 to 7 and the default branch all make the same call, so the type value does not
      // change what happens; the activity tells clicks apart by the view it receives.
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
         case 4:
            this.activity.onViewClicked(view);
            return;
         case 5:
            this.activity.onViewClicked(view);
            return;
         case 6:
            this.activity.onViewClicked(view);
            return;
         case 7:
            this.activity.onViewClicked(view);
            return;
         default:
            this.activity.onViewClicked(view);
            return;
      }
   }

   public LockVisitTimeClickListener(LockVisitTimeActivity lockVisitTimeActivity, int i) {
      this.type = i;
      this.activity = lockVisitTimeActivity;
   }
}
