/*
 * Handles long clicks on tool views of HuntPreviewToolFragmentNew. Kind 0 hides the baby tool row
 * when it is showing, and every other kind calls the fragment's onVoiceTalkLongClick.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class VoiceTalkLongClickListener implements View.OnLongClickListener {
   public final int kind;
   public final HuntPreviewToolFragmentNew fragment;

   public VoiceTalkLongClickListener(HuntPreviewToolFragmentNew fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch (this.kind) {
         case 0: {
            HuntPreviewToolFragmentNew toolFragment = this.fragment;
            // The row is hidden, and the flag set, only in baby mode while the row is visible;
            // otherwise nothing changes.
            if (toolFragment.isBaby && toolFragment.ll_tool_l_baby.getVisibility() == 0) {
               toolFragment.ll_tool_l_baby.setVisibility(8);
               toolFragment.skipBabyToolsToggle = true;
            }
            return false;
         }
         case 1:
            this.fragment.onVoiceTalkLongClick();
            break;
         case 2:
            this.fragment.onVoiceTalkLongClick();
            break;
         case 3:
            this.fragment.onVoiceTalkLongClick();
            break;
         default:
            this.fragment.onVoiceTalkLongClick();
            break;
      }
      // Returning false leaves the long click unconsumed, so a normal click can still follow when
      // the finger lifts.
      return false;
   }
}
