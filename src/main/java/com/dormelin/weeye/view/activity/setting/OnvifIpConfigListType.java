package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.entity.app_bean.OnvifIpConfigBean;

import com.dormelin.weeye.view.activity.setting.ResponseCallback;

import java.util.List;

/**
 * Carries the generic type List<OnvifIpConfigBean> for response parsing.
 */
class OnvifIpConfigListType extends ResponseCallback<List<OnvifIpConfigBean>> {
   public OnvifIpConfigListType() {
   }
}
