/*
 * Handles the reply to a pan-tilt position query for the live view. A reading of -1 for both pan
 * and tilt hides the loading view, shows the "rotating" toast and stops there. Any other reading
 * becomes a new temporary preset of type 0, which is stored on the fragment before the presenter's
 * save is called. A failure only hides the loading view.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.PrefabricationPointBean;

import app.callback.device.PtzCallback;
import app.util.ToastLogUploader;

public final class LivePtzListener implements PtzCallback
{
	public final LiveFragmentListener listener;

	public LivePtzListener(LiveFragmentListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onPtz(PrefabricationPointBean.PtzDTO ptzDTO)
	{
		LiveFragment liveFragment = listener.liveFragment;
		if (ptzDTO.getP().intValue() == -1 && ptzDTO.getT().intValue() == -1) {
			liveFragment.presenter.playerView.showLoadingView(false);
			ToastLogUploader.getInstance().sendToastMessage(0, liveFragment.getString(R.string.device_setting_ptz_rotating));
			return;
		}
		liveFragment.newPrefabricationPoint = new PrefabricationPointBean();
		liveFragment.newPrefabricationPoint.setType(0);
		liveFragment.newPrefabricationPoint.setTemp(true);
		liveFragment.newPrefabricationPoint.setPtz(ptzDTO);
		liveFragment.presenter.savePrefabricationPoint();
	}
	
	@Override
	public void onFailure(int errno, String msg)
	{
		LiveFragment liveFragment = listener.liveFragment;
		liveFragment.presenter.playerView.showLoadingView(false);
	}
}
