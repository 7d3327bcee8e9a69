/*
 * Both methods switch on the same mode and cast target to the matching type, so a wrong target
 * throws ClassCastException. Progress reaches a NvrController's waitTimeLive, a fragment's Handler
 * as message 2005, or a runnable posted to the presenter's handler. Failure is dropped for the
 * controller. For the fragment it is retried with a delay, then reported as 2006. For the
 * presenter it is posted.
 */
package app.nvr.settings;

import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.chime.ChimeSdFormatPresenter;
import app.device.callbacks.UiActionRunnable;
import app.dispatch3.DispatchRunnable;
import app.dispatch6.SdCardSettingFragment;
import logging.LogHelper;

/**
 * Routes progress callbacks by mode. 0 goes to a NvrController, 1 to another forwarder, 2
 * to an SdCardSettingFragment, and anything else to a ChimeSdFormatPresenter's main thread. target
 * must match the mode.
 */
public final class ProgressForwarder {
    public final int mode;
  public final Object target;

  public ProgressForwarder(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  private void unusedHook(int index, String item) {
  }

  public void dispatchFailure(int i, String s) {
      switch (mode) {
          case 0:
            // Mode 0 drops failures, so a NvrController only ever receives progress.
            break;
          case 1:
            ((ProgressForwarder) target).dispatchFailure(i, s);
            break;
          case 2:
            LogHelper.logConcat("--->\u683c\u5f0f\u5316\u8fdb\u5ea6\u5931\u8d25\uff1a", s, "tag");
              SdCardSettingFragment th2 = (SdCardSettingFragment)target;
              Handler handler = th2.handler;
              // Nothing is sent once the fragment has no handler or its activity is finishing or
              // destroyed.
              if (!(handler == null || th2.activity.isFinishingOrDestroyed())) {
                  // recordMode counts retries. Starting from 0, the first four failures each
                  // schedule UiActionRunnable mode 20 after 1000 ms and raise the count, and the
                  // fifth sends 2006.
                  if (th2.recordMode > 3) {
                      handler.sendEmptyMessage(2006);
                  } else {
                      handler.postDelayed(new UiActionRunnable(this, 20), 1000);
                      th2.recordMode++;
                  }
              }
            break;
          default:
            ((ChimeSdFormatPresenter) target).handler.post(new UiActionRunnable(this, 25));
            break;
      }
  }

  public void dispatchProgress(int i) {
      switch (mode) {
          case 0:
            NvrController this_WatchPositionViewModel = (NvrController)target;
              this_WatchPositionViewModel.waitTimeLive.postValue(i);
              break;
          case 1:
            ((ProgressForwarder) target).dispatchProgress(i);
              break;
          case 2:
            OooO00o_2.OooOOOo(i, "--->\u683c\u5f0f\u5316\u8fdb\u5ea6\u6210\u529f\uff1a", "tag");
              SdCardSettingFragment fragment = (SdCardSettingFragment)target;
              Handler handler = fragment.handler;
              if (!(handler == null || fragment.activity.isFinishingOrDestroyed())) {
                  // Message.obtain takes a pooled Message. The progress travels in obj as a boxed
                  // Integer under what 2005.
                  Message msg = Message.obtain();
                  msg.what = 2005;
                  msg.obj = i;
                  handler.sendMessage(msg);
              }
            break;
          default:
            ((ChimeSdFormatPresenter) target).handler.post(new DispatchRunnable(this, i, 11));
            break;
      }
  }
}
