package com.dormelin.weeye.view.activity.device;

import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;

import java.util.ArrayList;

/**
 * Posts alarm data to the fragment: kind 0 sets the alarm time slots, any other kind updates the
 * alarm list.
 */
public final class PlaybackCloudRunnable implements Runnable {
   public final ControlPlayBackCloudFragmentNew fragment;
   public final int kind;
   public final ArrayList items;

   public PlaybackCloudRunnable(ControlPlayBackCloudFragmentNew fragment, ArrayList items, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.items = items;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.fragment.setAlarmTimeSlots(this.items);
         return;
      default:
         this.fragment.updateAlarmList(this.items);
         return;
      }
   }
}
