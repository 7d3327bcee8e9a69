/*
 * Gives Dagger the chime ringtone view: get() passes the module kept from construction to
 * provideView, which calls the module afresh each time.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimeAudioRingModule_ProvideViewFactory implements Factory<ChimeAudioContract.Ringtone.View> {
  private final ChimeAudioRingModule module;

  public ChimeAudioRingModule_ProvideViewFactory(ChimeAudioRingModule module) {
    this.module = module;
  }

  @Override
  public ChimeAudioContract.Ringtone.View get() {
    return provideView(module);
  }

  public static ChimeAudioRingModule_ProvideViewFactory create(ChimeAudioRingModule module) {
    return new ChimeAudioRingModule_ProvideViewFactory(module);
  }

  /**
   * Static, so a caller holding only a module can get the view without a factory; a null return
   * fails fast here with NullPointerException.
   */
  public static ChimeAudioContract.Ringtone.View provideView(ChimeAudioRingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
