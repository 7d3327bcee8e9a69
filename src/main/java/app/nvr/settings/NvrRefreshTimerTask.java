/*
 * Timer task that, in mode 0, asks DeviceManager to format the SD card and sends progress to a
 * NvrController. In any other mode it clears that controller's pendingSync flag.
 */
package app.nvr.settings;

import java.util.TimerTask;

import app.callback11.DeviceManager;

public final class NvrRefreshTimerTask extends TimerTask {
    public final int mode;
  public final NvrController viewModel;

  public NvrRefreshTimerTask(NvrController viewModel, int mode) {
      super();
      this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final void run() {
      switch (mode) {
          case 0:
            DeviceManager.getInstance().formatSdCard(new ProgressForwarder(viewModel, 0));
              break;
          default:
            viewModel.pendingSync = false;
              break;
      }
  }
}
