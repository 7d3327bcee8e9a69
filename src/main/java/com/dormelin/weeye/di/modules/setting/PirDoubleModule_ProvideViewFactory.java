/*
 * Adapts a PirDoubleModule into Dagger's Factory for PirDoubleContract.View: get() hands the
 * stored module to the static provideView, which asks the module for its view.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PirDoubleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PirDoubleModule_ProvideViewFactory implements Factory<PirDoubleContract.View> {
  private final PirDoubleModule module;

  public PirDoubleModule_ProvideViewFactory(PirDoubleModule module) {
    this.module = module;
  }

  @Override
  public PirDoubleContract.View get() {
    return provideView(module);
  }

  public static PirDoubleModule_ProvideViewFactory create(PirDoubleModule module) {
    return new PirDoubleModule_ProvideViewFactory(module);
  }

  // Throws NullPointerException when the module returns null, so a missing view fails at this
  // point rather than being passed on.
  public static PirDoubleContract.View provideView(PirDoubleModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
