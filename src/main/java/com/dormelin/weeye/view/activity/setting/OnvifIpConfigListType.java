/*
 * Gson TypeToken that captures the generic type List<OnvifIpConfigBean>, so JSON can be parsed
 * into that list.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.entity.app_bean.OnvifIpConfigBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class OnvifIpConfigListType extends TypeToken<List<OnvifIpConfigBean>> {
   public OnvifIpConfigListType() {
   }
}
