/*
 * Passes NVR add and result callbacks on to a NvrController's LiveData through postValue, which
 * works from any thread. onNvrAdd and onFailure post to resultLive. onSuccess and onError2 post to
 * messageLive, and success also reselects the controller's currentVid.
 */
package app.nvr.settings;

import com.fenrofen.sdk.bean.NvrAddInfo;

import app.callback.device.ResultCallback;

public final class NvrAddCallback implements app.callback.device.NvrAddCallback, ResultCallback {
  public final NvrController viewModel;

  public NvrAddCallback(NvrController viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onError2(int errCode, String errMsg) {
      NvrController this_WatchPositionViewModel = viewModel;
      // The third argument to failResult differs from onFailure's: false here, null there.
      this_WatchPositionViewModel.messageLive.postValue(this_WatchPositionViewModel.failResult(errCode, errMsg, false));
  }

  @Override
  public void onFailure(int errCode, String errMsg) {
      NvrController this_WatchPositionViewModel = viewModel;
      this_WatchPositionViewModel.resultLive.postValue(this_WatchPositionViewModel.failResult(errCode, errMsg, null));
  }

  @Override
  public void onNvrAdd(NvrAddInfo nvrAddInfo) {
      NvrController this_WatchPositionViewModel = viewModel;
      this_WatchPositionViewModel.resultLive.postValue(this_WatchPositionViewModel.successResult(nvrAddInfo));
  }

  @Override
  public void onSuccess() {
      NvrController this_WatchPositionViewModel = viewModel;
      this_WatchPositionViewModel.messageLive.postValue(this_WatchPositionViewModel.successResult(true));
      this_WatchPositionViewModel.selectVid(this_WatchPositionViewModel.currentVid);
  }
}
