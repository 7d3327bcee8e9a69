/*
 * Runnable that advances a fling by one frame each time it runs. It translates a holder's support
 * matrix by the scroller's change since the previous frame, then reposts itself until the scroller
 * reports it has finished. Mode 0 pairs a ClickHolder with an OverScroller, and mode 1 pairs a
 * LongPressHolder with a ScrollerHolder. Callers must set currX and currY to the fling's start
 * position before the first run.
 */
package app.photo;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

import app.image2.LongPressHolder;
import app.scroll.ScrollerHolder;

/**
 * 自由滑动执行类
 */
public final class FlingRunner implements Runnable {

    public final int mode;
    public final View.OnTouchListener host;
    public final Object scroller;
    /**
     * Scroller position at the previous frame; the matrix moves by previous minus new, so the
     * content moves opposite to the scroll offset.
     */
    public int currX, currY;

    public FlingRunner(ClickHolder host, Context context) {
        this.mode = 0;
        this.host = host;
        this.scroller = new OverScroller(context);
    }

    public FlingRunner(LongPressHolder host, Context context) {
        this.mode = 1;
        this.host = host;
        this.scroller = new ScrollerHolder(context);
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final ClickHolder view = (ClickHolder) host;
                final OverScroller scroller = (OverScroller) this.scroller;
                // 如果停止了，取消
                if (scroller.isFinished()) {
                    return;
                }
                // 计算fing
                if (scroller.computeScrollOffset()) {
                    final int newX = scroller.getCurrX(), newY = scroller.getCurrY();
                    // Example: currX 100 and newX 130 translate by -30, moving the image left
                    // while the scroll offset grows.
                    view.suppMatrix.postTranslate(currX - newX, currY - newY);
                    view.updateImageMatrix();
                    currX = newX;
                    currY = newY;
                    view.photoView.postOnAnimation(this);
                }
                break;
            case 1:
                final LongPressHolder view1 = (LongPressHolder) host;
                final ScrollerHolder scroller1 = (ScrollerHolder) this.scroller;
                // 如果停止了，取消
                if (scroller1.scroller.isFinished()) {
                    return;
                }

                final View imageView = view1.getTargetView();
                if (imageView != null && scroller1.scroller.computeScrollOffset()) {
                    final int newX = scroller1.scroller.getCurrX(), newY = scroller1.scroller.getCurrY();
                    view1.suppMatrix.postTranslate(currX - newX, currY - newY);
                    // Mode 1 notifies the holder of progress for the touched index instead of
                    // updating an image matrix directly.
                    view1.onFlingProgress(view1.getTouchedIndex());
                    currX = newX;
                    currY = newY;
                    imageView.postOnAnimation(this);
                }
                break;
        }
    }
}
