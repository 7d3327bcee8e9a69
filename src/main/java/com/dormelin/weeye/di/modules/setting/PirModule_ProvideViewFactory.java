/*
 * Supplies PirContract.View to Dagger from a PirModule; each get() call asks the module again, so
 * whatever view the module holds at that moment is returned.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PirContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PirModule_ProvideViewFactory implements Factory<PirContract.View> {
  private final PirModule module;

  public PirModule_ProvideViewFactory(PirModule module) {
    this.module = module;
  }

  @Override
  public PirContract.View get() {
    return provideView(module);
  }

  public static PirModule_ProvideViewFactory create(PirModule module) {
    return new PirModule_ProvideViewFactory(module);
  }

  // A null from the module ends in NullPointerException instead of a null view.
  public static PirContract.View provideView(PirModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
