/*
 * Runnable that, when run, calls closeAlarmList on the PlaybackFragment it was built with; the
 * kind switch makes that same call for kind 0 and for any other kind.
 */
package com.dormelin.weeye.view.activity.device;

import com.dormelin.weeye.view.fragment.PlaybackFragment;

public final class AlarmListCloseRunnable implements Runnable {
   public final PlaybackFragment fragment;
   public final int kind;

   public AlarmListCloseRunnable(PlaybackFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.fragment.closeAlarmList();
         return;
      default:
         this.fragment.closeAlarmList();
         return;
      }
   }
}
