/*
 * Makes ShareTypeContract.View available to Dagger: get() calls the static provideView with the
 * held ShareTypeModule, which returns the view stored by that module's constructor.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.ShareTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ShareTypeModule_ProvideViewFactory implements Factory<ShareTypeContract.View> {
  private final ShareTypeModule module;

  public ShareTypeModule_ProvideViewFactory(ShareTypeModule module) {
    this.module = module;
  }

  @Override
  public ShareTypeContract.View get() {
    return provideView(module);
  }

  public static ShareTypeModule_ProvideViewFactory create(ShareTypeModule module) {
    return new ShareTypeModule_ProvideViewFactory(module);
  }

  // A ShareTypeModule built with a null view makes this throw NullPointerException.
  public static ShareTypeContract.View provideView(ShareTypeModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
