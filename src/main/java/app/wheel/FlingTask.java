/*
 * Timer step for a wheel fling. Each run moves the wheel's scroll offset against the current
 * velocity and then decays that velocity by 20 toward zero. Once the velocity magnitude is 20 or
 * less, the run stops the fling and posts message 2000; otherwise it posts 1000. Mode 0 drives the
 * pickerview library's WheelView through its fields, and every other mode drives the app's own
 * WheelView through accessors.
 */
package app.wheel;

import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {

  public final int mode;
  public final View view;
  public final float velocity;
  public float currentVelocity;

  public FlingTask(View view, float velocity, int mode) {
    super();
    this.mode = mode;
    this.view = view;
    this.velocity = velocity;
    // Marks the velocity as not yet set; the first run replaces it with the clamped starting
    // velocity.
    this.currentVelocity = 2.1474836E9f;
  }

  public final void run() {
    switch(this.mode) {
      case 0: {
        WheelView wheelView = (WheelView) this.view;
        if (this.currentVelocity == 2.1474836E9f) {
          float abs = Math.abs(this.velocity);
          // Caps the magnitude at 2000 and keeps the sign, e.g. -3500 becomes -2000 while 1500
          // stays 1500.
          if (abs > 2000.0f) {
            this.currentVelocity = this.velocity > 0.0f ? 2000.0f : -2000.0f;
          } else {
            this.currentVelocity = this.velocity;
          }
        }
        if (Math.abs(this.currentVelocity) >= 0.0f && Math.abs(this.currentVelocity) <= 20.0f) {
          wheelView.OooO00o();
          wheelView.OoooOOO.sendEmptyMessage(2000);
        } else {
          // velocity*10/1000 truncated toward zero: 2000 gives a step of 20 and 150 gives 1.
          int step = (int) (this.currentVelocity * 10.0f / 1000.0f);
          wheelView.o0OoOo0 -= step;
          if (!wheelView.Ooooooo) {
            float top = (-wheelView.ooOO) * 0.0f;
            float bottom = ((wheelView.getItemsCount() - 1) - wheelView.ooOO) * 0.0f;
            float scrollY = wheelView.o0OoOo0;
            if ((scrollY - ((double) (0.0f * 0.25d))) < top) {
              top = scrollY + step;
            } else if ((scrollY + ((double) (0.0f * 0.25d))) > bottom) {
              bottom = scrollY + step;
            }
            if (scrollY <= top) {
              this.currentVelocity = 40.0f;
              wheelView.o0OoOo0 = (int) top;
            } else if (scrollY >= bottom) {
              wheelView.o0OoOo0 = (int) bottom;
              this.currentVelocity = -40.0f;
            }
          }
          // Decay toward zero: starting from 2000, about 99 runs bring the velocity down to 20,
          // and the next run stops.
          if (this.currentVelocity < 0.0f) {
            this.currentVelocity += 20.0f;
          } else {
            this.currentVelocity -= 20.0f;
          }
          wheelView.OoooOOO.sendEmptyMessage(1000);
        }
        return;
      }
      default: {
        // Every mode other than 0 takes this branch, with the same arithmetic done through the
        // view's getters and setters.
        com.fenrofen.base.view.wheelview.view.WheelView wheelView = (com.fenrofen.base.view.wheelview.view.WheelView) this.view;
        if (this.currentVelocity == 2.1474836E9f) {
          float absVelocity = Math.abs(this.velocity);
          float limit = 2000.0f;
          if (absVelocity > 2000.0f) {
            if (!(this.velocity > 0.0f)) {
              limit = -2000.0f;
            }
            this.currentVelocity = limit;
          } else {
            this.currentVelocity = this.velocity;
          }
        }
        if (Math.abs(this.currentVelocity) >= 0.0f && Math.abs(this.currentVelocity) <= 20.0f) {
          wheelView.cancelFuture();
          wheelView.getHandler().sendEmptyMessage(2000);
        } else {
          // Same step as mode 0, e.g. a velocity of 1980 moves the offset by 19.
          int step = (int) (this.currentVelocity / 100.0f);
          wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
          if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            // Without looping, the offset is bounded by -initPosition*itemHeight and
            // (itemsCount-1-initPosition)*itemHeight.
            float initPosition = (-wheelView.getInitPosition()) * itemHeight;
            float itemsCount = ((wheelView.getItemsCount() - 1) - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, that bound moves to the offset before this step,
            // so the check below catches it.
            if ((wheelView.getTotalScrollY() - (0.25d * itemHeight)) < initPosition) {
              initPosition = wheelView.getTotalScrollY() + step;
            } else if ((0.25d * itemHeight + wheelView.getTotalScrollY()) > itemsCount) {
              itemsCount = wheelView.getTotalScrollY() + step;
            }
            if (wheelView.getTotalScrollY() <= initPosition) {
              // On reaching a bound the offset is clamped and the velocity set to 40 (or -40); the
              // decay below turns that into 20 (or -20), so the next run ends the fling.
              this.currentVelocity = 40.0f;
              wheelView.setTotalScrollY((int) initPosition);
            } else if (wheelView.getTotalScrollY() >= itemsCount) {
              wheelView.setTotalScrollY((int) itemsCount);
              this.currentVelocity = -40.0f;
            }
          }
          if (this.currentVelocity < 0.0f) {
            this.currentVelocity += 20.0f;
          } else {
            this.currentVelocity -= 20.0f;
          }
          wheelView.getHandler().sendEmptyMessage(1000);
        }
        return;
      }
    }
  }
}
