/*
 * Timer step that eases a wheel view through the total held in velocity. The first run loads
 * remaining from velocity; each run moves the scroll offset by a tenth of what remains, at least 1
 * in the right direction, and posts message 1000. Once one unit or less remains, the scroll stops
 * and message 3000 is posted. Mode 0 targets the pickerview library's WheelView by its fields, and
 * other modes target the app's WheelView through accessors.
 */
package app.wheel;

import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {

  public final int mode;
  public final View view;
  public final int velocity;
  public int remaining;
  public int step;

  public WheelScrollTask(View wheelView, int velocity, int mode) {
    super();
    this.mode = mode;
    this.view = wheelView;
    this.velocity = velocity;
    // MAX_VALUE marks remaining as not yet loaded; the first run copies velocity into it.
    this.remaining = Integer.MAX_VALUE;
    this.step = 0;
  }

  public final void run() {
    switch (this.mode) {
      case 0: {
        WheelView wheelView = (WheelView) this.view;

            if (this.remaining == Integer.MAX_VALUE) {
              this.remaining = this.velocity;
            }

            // A tenth of the remainder, truncated toward zero: 95 gives 9, leaving 86, then 8, and
            // so on. Below 10 the cast yields 0, so a step of +1 or -1 is used instead.
            this.step = (int) ((this.remaining * 0.1f));
            if (this.step == 0) {
              this.step = this.remaining < 0 ? -1 : 1;
            }
            // A remainder of 1 or -1 is never applied, e.g. a velocity of 3 moves the offset by 1
            // twice, then stops with 1 left.
            if (Math.abs(this.remaining) > 1) {
              wheelView.o0OoOo0 += this.step;
              if (!wheelView.Ooooooo) {
                float top = -wheelView.ooOO * 0.0f;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.ooOO) * 0.0f;
                if (wheelView.o0OoOo0 <= top || wheelView.o0OoOo0 >= bottom) {
                  wheelView.o0OoOo0 -= this.step;
                  wheelView.OooO00o();
                  wheelView.OoooOOO.sendEmptyMessage(3000);
                }else {
                  wheelView.OoooOOO.sendEmptyMessage(1000);
                  this.remaining -= this.step;
                }
              } else {
                wheelView.OoooOOO.sendEmptyMessage(1000);
                this.remaining -= this.step;
              }
            }else {
              wheelView.OooO00o();
              wheelView.OoooOOO.sendEmptyMessage(3000); // 手動停止
            }
        break;
      }
      default: {
        com.fenrofen.base.view.wheelview.view.WheelView wheelView = (com.fenrofen.base.view.wheelview.view.WheelView) this.view;
        // Same loading and stepping as mode 0, done through the app WheelView's accessors.
        if (this.remaining == Integer.MAX_VALUE) {
          this.remaining = this.velocity;
        }

        this.step = (int) ((this.remaining * 0.1f));
        if (this.step == 0) {
          this.step = this.remaining < 0 ? -1 : 1;
        }
        if (Math.abs(this.remaining) > 1) {
          wheelView.setTotalScrollY(wheelView.getTotalScrollY() + this.step);
          // 非循环模式下，到达边界时停止
          if (!wheelView.isLoop()) {
            // Scroll offset range when the wheel does not loop, measured in item heights from the
            // initial position.
            float top = -wheelView.getInitPosition()
                    * wheelView.getItemHeight();
            float bottom = (wheelView.getItemsCount() - 1 - wheelView
                    .getInitPosition()) * wheelView.getItemHeight();
            // Reaching or passing either bound undoes this run's move, so the offset stays
            // strictly inside the range, and the scroll ends early.
            if (wheelView.getTotalScrollY() <= top
                    || wheelView.getTotalScrollY() >= bottom) {
              wheelView.setTotalScrollY(wheelView.getTotalScrollY() - this.step);
              wheelView.cancelFuture();
              wheelView.getHandler().sendEmptyMessage(3000); // 手动停止
            }else {
              wheelView.getHandler().sendEmptyMessage(1000);
              // remaining shrinks only when the step is kept, so an undone step is not counted
              // against the total.
              this.remaining -= this.step;
            }
          }else {
            wheelView.getHandler().sendEmptyMessage(1000);
            this.remaining -= this.step;
          }
        }else {
          wheelView.cancelFuture();
          wheelView.getHandler().sendEmptyMessage(3000); // 手动停止
        }
        break;
      }
    }
  }
}
