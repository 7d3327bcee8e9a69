/*
 * Produces PasswordContract.View for Dagger: get() forwards to the static provideMainView with the
 * PasswordModule given at construction, and that method calls the module.
 */
package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.PasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordModule_ProvideMainViewFactory implements Factory<PasswordContract.View> {
  private final PasswordModule module;

  public PasswordModule_ProvideMainViewFactory(PasswordModule module) {
    this.module = module;
  }

  @Override
  public PasswordContract.View get() {
    return provideMainView(module);
  }

  public static PasswordModule_ProvideMainViewFactory create(PasswordModule module) {
    return new PasswordModule_ProvideMainViewFactory(module);
  }

  /**
   * A null from the module raises an error here rather than reaching the injection site.
   */
  public static PasswordContract.View provideMainView(PasswordModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMainView());
  }
}
