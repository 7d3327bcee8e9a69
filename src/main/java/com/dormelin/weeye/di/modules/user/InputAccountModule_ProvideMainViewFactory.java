/*
 * Supplies InputAccountContract.View to Dagger by calling the held InputAccountModule each time
 * get() runs; create builds the factory and the static provideMainView makes the actual call.
 */
package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.InputAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputAccountModule_ProvideMainViewFactory implements Factory<InputAccountContract.View> {
  /**
   * Kept for the factory's whole life; nothing is cached, so every get() asks the module again.
   */
  private final InputAccountModule module;

  public InputAccountModule_ProvideMainViewFactory(InputAccountModule module) {
    this.module = module;
  }

  @Override
  public InputAccountContract.View get() {
    return provideMainView(module);
  }

  public static InputAccountModule_ProvideMainViewFactory create(InputAccountModule module) {
    return new InputAccountModule_ProvideMainViewFactory(module);
  }

  public static InputAccountContract.View provideMainView(InputAccountModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMainView());
  }
}
