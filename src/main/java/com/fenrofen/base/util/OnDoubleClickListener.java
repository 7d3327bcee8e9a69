/*
 * Turns touch-down events on a view into either a single click or a double-click callback. The
 * first ACTION_DOWN starts a 400 ms timer on a Handler, and later downs only raise a shared
 * counter. When the timer fires, a count of 1 calls performClick and a count of 2 calls the
 * callback, while higher counts trigger neither. The counter is then reset so the next tap opens a
 * new window.
 */
package com.fenrofen.base.util;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

public class OnDoubleClickListener implements View.OnTouchListener {

    // 定义手机连续两次单击时间差

    private final int totalTime = 400;

    /**
     * Number of touch-downs in the current window; onTouch writes it and the delayed task reads
     * and resets it.
     */
    private int count = 0; // 计数器

    private final DoubleClickCallback mCallback; // 回调

    // 处理多击任务

    private Handler mHandler;

    public interface DoubleClickCallback {

        void onDoubleClick();
    }

    /**
     * Handler(Callback) binds to the constructing thread's Looper, so the listener must be created
     * on a thread that has one; the callback ignores plain messages, since only posted runnables
     * are used.
     */
    public OnDoubleClickListener(DoubleClickCallback callback) {

        mCallback = callback;

        if (mHandler == null) {

            mHandler = new Handler(new Handler.Callback() {

                @Override

                public boolean handleMessage(Message msg) {

                    return false;

                }

            });

        }

    }



    @Override

    public boolean onTouch(final View v, MotionEvent event) {

        // Only down events count; moves and ups pass through uncounted but are still consumed.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {

            count++;

            // 计数 第一次触发

            if (1 == count) {

                // Only the first down schedules the check. Example: downs at 0 and 250 ms give
                // count 2 at 400 ms, so onDoubleClick runs; a lone down fires performClick only
                // after the 400 ms window; three downs within the window give count 3 and nothing
                // fires.
                mHandler.postDelayed(() -> {

                    if (count == 1) {

                        // 将单击事件即 OnClick 事件触发

                        v.performClick();

                    } else if (count == 2) {

                        // 在 0.4 秒时，判断 count 的值，若为 2 则表示双击事件触发

                        if (mCallback != null) {

                            mCallback.onDoubleClick();

                        }

                    }

                    // 移除所有信息

                    mHandler.removeCallbacksAndMessages(null);

                    // Reset after the queue is cleared, so the next down is counted as 1 again and
                    // schedules a fresh timer.
                    count = 0;

                }, totalTime); // 在延迟时间中，判断是否有第二次点击

            }

        }

        // Consuming every event keeps the view's own touch-to-click handling from running; clicks
        // reach the view only through performClick above.
        return true;

    }



}
