/*
 * Supplies the IxneLix setting view to Dagger; get() passes the module fixed at construction to
 * provideView on each call.
 */
package com.dormelin.weeye.di.modules.setting.ixnelix;

import com.dormelin.weeye.presenter.setting.ixnelix.IxneLixSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IxneLixSettingModule_ProvideViewFactory implements Factory<IxneLixSettingContract.View> {
  private final IxneLixSettingModule module;

  public IxneLixSettingModule_ProvideViewFactory(IxneLixSettingModule module) {
    this.module = module;
  }

  @Override
  public IxneLixSettingContract.View get() {
    return provideView(module);
  }

  public static IxneLixSettingModule_ProvideViewFactory create(IxneLixSettingModule module) {
    return new IxneLixSettingModule_ProvideViewFactory(module);
  }

  /**
   * The module is asked afresh on every invocation and nothing is stored, while a null view is
   * refused with NullPointerException.
   */
  public static IxneLixSettingContract.View provideView(IxneLixSettingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
