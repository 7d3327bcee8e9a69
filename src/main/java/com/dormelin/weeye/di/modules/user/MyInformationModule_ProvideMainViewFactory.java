/*
 * Dagger factory that returns MyInformationContract.View by delegating to
 * MyInformationModule.provideMainView, either through an instance made by create or through the
 * static method directly.
 */
package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.MyInformationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInformationModule_ProvideMainViewFactory implements Factory<MyInformationContract.View> {
  private final MyInformationModule module;

  public MyInformationModule_ProvideMainViewFactory(MyInformationModule module) {
    this.module = module;
  }

  @Override
  public MyInformationContract.View get() {
    return provideMainView(module);
  }

  public static MyInformationModule_ProvideMainViewFactory create(MyInformationModule module) {
    return new MyInformationModule_ProvideMainViewFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into an exception, so injected code
   * never sees a null View.
   */
  public static MyInformationContract.View provideMainView(MyInformationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMainView());
  }
}
