/*
 * Routes a clicked view to MainMsgAlarmFragment by the type fixed at construction: types 0 and 1
 * both call onEditClick with the view, and any other type calls onMsgHelpClick without it.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class MainMsgAlarmClickListener extends ViewClickListener {
   public final int type;
   public final MainMsgAlarmFragment fragment;

   public MainMsgAlarmClickListener(MainMsgAlarmFragment f, int type) {
      super();
      this.type = type;
      this.fragment = f;
   }

   @Override
   public final void onViewClick(View v) {
      switch(this.type) {
      case 0:
         this.fragment.onEditClick(v);
         break;
      case 1:
         this.fragment.onEditClick(v);
         break;
      default:
         this.fragment.onMsgHelpClick();
      }

   }
}
