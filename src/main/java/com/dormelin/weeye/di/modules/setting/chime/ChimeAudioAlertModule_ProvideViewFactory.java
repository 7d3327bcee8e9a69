/*
 * Hands Dagger the chime audio alert view by asking the stored module for it on every get() call;
 * nothing is cached here.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimeAudioAlertModule_ProvideViewFactory implements Factory<ChimeAudioContract.Alert.View> {
  private final ChimeAudioAlertModule module;

  public ChimeAudioAlertModule_ProvideViewFactory(ChimeAudioAlertModule module) {
    this.module = module;
  }

  @Override
  public ChimeAudioContract.Alert.View get() {
    return provideView(module);
  }

  public static ChimeAudioAlertModule_ProvideViewFactory create(ChimeAudioAlertModule module) {
    return new ChimeAudioAlertModule_ProvideViewFactory(module);
  }

  /**
   * A null from the module's provideView throws NullPointerException here, so injected classes
   * never receive a null view.
   */
  public static ChimeAudioContract.Alert.View provideView(ChimeAudioAlertModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
