/*
 * Bridges PlaybackSettingModule to Dagger's Factory interface for PlaybackSettingContract.View.
 * The instance path (create or the constructor, then get) and the static provideView path end in
 * the same module call and the same null check.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PlaybackSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PlaybackSettingModule_ProvideViewFactory implements Factory<PlaybackSettingContract.View> {
  private final PlaybackSettingModule module;

  public PlaybackSettingModule_ProvideViewFactory(PlaybackSettingModule module) {
    this.module = module;
  }

  @Override
  public PlaybackSettingContract.View get() {
    return provideView(module);
  }

  public static PlaybackSettingModule_ProvideViewFactory create(PlaybackSettingModule module) {
    return new PlaybackSettingModule_ProvideViewFactory(module);
  }

  // Works without a factory instance; a null from the module throws NullPointerException.
  public static PlaybackSettingContract.View provideView(PlaybackSettingModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
