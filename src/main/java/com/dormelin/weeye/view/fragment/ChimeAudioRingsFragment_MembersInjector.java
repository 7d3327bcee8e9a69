/*
 * Implements Dagger's MembersInjector for ChimeAudioRingsFragment: it holds a
 * ChimeAudioRingTonePresenter provider, and on injectMembers it assigns one presenter from that
 * provider to the fragment's presenter field.
 */
package com.dormelin.weeye.view.fragment;

import com.dormelin.weeye.presenter.setting.chime.ChimeAudioRingTonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChimeAudioRingsFragment_MembersInjector implements MembersInjector<ChimeAudioRingsFragment> {
  private final Provider<ChimeAudioRingTonePresenter> presenterProvider;

  public ChimeAudioRingsFragment_MembersInjector(
      Provider<ChimeAudioRingTonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChimeAudioRingsFragment> create(
      Provider<ChimeAudioRingTonePresenter> presenterProvider) {
    return new ChimeAudioRingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChimeAudioRingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be assigned directly without a provider; it overwrites the field,
   * so after repeated calls the last presenter remains.
   */
  public static void injectPresenter(ChimeAudioRingsFragment instance,
      ChimeAudioRingTonePresenter presenter) {
    instance.presenter = presenter;
  }
}
