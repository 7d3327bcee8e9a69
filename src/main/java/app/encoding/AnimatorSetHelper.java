package app.encoding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Stateless helper class holding animation utilities.
 */
public abstract class AnimatorSetHelper {
   /**
    * Plays all the given animators together, preceded in the list by an empty animator
    * that lasts as long as the longest of them, start delay included.
    *
    * @param animators animators to play together
    */
   public static void playTogetherWithLeadDelay(AnimatorSet set, ArrayList animators) {
      // Each animator ends at its start delay plus its duration, for example 100 + 300 gives 400
      // ms; the filler lasts as long as the latest end.
      long maxDuration = 0;
      for (int i = 0, size = animators.size(); i < size; i++) {
         Animator animator = (Animator) animators.get(i);
         long duration = animator.getStartDelay() + animator.getDuration();
         maxDuration = Math.max(maxDuration, duration);
      }

      // An int animation from 0 to 0 changes nothing and only fills time.
      final ValueAnimator zeroAnimator = ValueAnimator.ofInt(0, 0);
      zeroAnimator.setDuration(maxDuration);
      // Changes the caller's list: the filler is inserted at index 0 and stays there after the
      // call.
      animators.add(0, zeroAnimator);
      set.playTogether(animators);
   }
}
