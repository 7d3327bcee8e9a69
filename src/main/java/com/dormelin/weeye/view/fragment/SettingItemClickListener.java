package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.callback11.DeviceManager;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

/**
 * Picks the music timer (key "276") from the list dialog; the choice is applied in the ActionCallback once the server
 * replies.
 */
public final class SettingItemClickListener implements BaseQuickAdapter.OnItemClickListener
{
	public final BabyMrdaFragment fragment;

	public SettingItemClickListener(BabyMrdaFragment babyMrdaFragment)
	{
		this.fragment = babyMrdaFragment;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
	{
		BabyMrdaFragment babyMrdaFragment = this.fragment;
		// Loading is shown before the request, and the dialog is closed at once without waiting
		// for the reply.
		babyMrdaFragment.presenter.playerView.showLoadingView(true);
		SettingItemInfo settingItemInfo = (SettingItemInfo) baseQuickAdapter.getItem(i);
		DeviceManager.getInstance().setFlightLinkSirenEnable3(settingItemInfo.getValue(), new ActionCallback(2, babyMrdaFragment, settingItemInfo));
		babyMrdaFragment.bottomDialog.dismiss();
	}
}
