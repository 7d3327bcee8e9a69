/*
 * Sends the outcome of a device request about one SettingItemInfo to the owning
 * AiSettingViewModel's remove-tag data. On success it posts successData(info); on error it posts
 * failData(code, message, info). The type and the item are fixed at construction.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import app.callback.device.ResultCallback;

public final class SettingItemCallback implements ResultCallback {
   public final int type;
   public final AiSettingViewModel owner;
   public final SettingItemInfo info;

   @Override
   public void onSuccess() {
      switch(this.type) {
         case 0:
            AiSettingViewModel aiSettingViewModel = this.owner;
            aiSettingViewModel.getRemoveTagData().postValue(aiSettingViewModel.successData(this.info));
            return;
         default:
            AiSettingViewModel aiSettingViewModel2 = this.owner;
            aiSettingViewModel2.getRemoveTagData().postValue(aiSettingViewModel2.successData(this.info));
            return;
      }
   }

   @Override
   public void onError2(int i, String str) {
      // The error code and message go into failData together with the item. Observers of the
      // remove-tag data can then tell which item failed and why, whatever the type value is.
      switch(this.type) {
         case 0:
            AiSettingViewModel aiSettingViewModel = this.owner;
            aiSettingViewModel.getRemoveTagData().postValue(aiSettingViewModel.failData(i, str, this.info));
            return;
         default:
            AiSettingViewModel aiSettingViewModel2 = this.owner;
            aiSettingViewModel2.getRemoveTagData().postValue(aiSettingViewModel2.failData(i, str, this.info));
            return;
      }
   }

   public SettingItemCallback(AiSettingViewModel aiSettingViewModel, SettingItemInfo settingItemInfo, int i) {
      this.type = i;
      this.owner = aiSettingViewModel;
      this.info = settingItemInfo;
   }
}
