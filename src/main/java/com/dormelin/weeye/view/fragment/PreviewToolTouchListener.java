/*
 * Forwards touches on a preview tool view to the static onFeedTouch of one of two tool fragments,
 * along with the three animator sets it was built with. Kind 0 targets HuntPreviewToolFragmentNew
 * and any other kind PreviewToolFragment, so the fragment must be of the matching type.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

public final class PreviewToolTouchListener implements View.OnTouchListener {
   public final int kind;
   public final BasePlayToolFragment fragment;
   public final AnimatorSet expandSet;
   public final AnimatorSet collapseSet;
   public final AnimatorSet fadeSet;

   public PreviewToolTouchListener(BasePlayToolFragment fragment, AnimatorSet expandSet, AnimatorSet collapseSet, AnimatorSet fadeSet, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.expandSet = expandSet;
      this.collapseSet = collapseSet;
      this.fadeSet = fadeSet;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch (this.kind) {
         case 0:
            HuntPreviewToolFragmentNew.onFeedTouch((HuntPreviewToolFragmentNew)this.fragment, this.expandSet, this.collapseSet, this.fadeSet, event);
            break;
         default:
            PreviewToolFragment.onFeedTouch((PreviewToolFragment)this.fragment, this.expandSet, this.collapseSet, this.fadeSet, event);
            break;
      }
      // Returning true consumes every event, so the view's own touch handling, including its
      // clicks and long clicks, never runs.
      return true;
   }
}
