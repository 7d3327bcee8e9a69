package com.dormelin.weeye.view.activity.device;

import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;

import java.util.ArrayList;

/**
 * Posts record data to the cloud playback fragment's ruler: kind 0 sets the alarm time slots, any
 * other kind (the playback list of the shown mode) the video time slots.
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
         this.fragment.setVideoTimeSlots(this.items);
         return;
      }
   }
}
