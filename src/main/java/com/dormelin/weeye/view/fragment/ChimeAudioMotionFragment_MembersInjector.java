/*
 * Supplies a ChimeAudioMotionFragment with its ChimeAudioRingTonePresenter through Dagger's
 * MembersInjector contract. create wraps a presenter provider, and injectMembers takes one
 * presenter from it and writes it into the fragment's presenter field through injectPresenter.
 */
package com.dormelin.weeye.view.fragment;

import com.dormelin.weeye.presenter.setting.chime.ChimeAudioRingTonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChimeAudioMotionFragment_MembersInjector implements MembersInjector<ChimeAudioMotionFragment> {
  private final Provider<ChimeAudioRingTonePresenter> presenterProvider;

  public ChimeAudioMotionFragment_MembersInjector(
      Provider<ChimeAudioRingTonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChimeAudioMotionFragment> create(
      Provider<ChimeAudioRingTonePresenter> presenterProvider) {
    return new ChimeAudioMotionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChimeAudioMotionFragment instance) {
    // get() is called once for each injection, so each fragment receives whatever instance the
    // provider hands out at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChimeAudioMotionFragment instance,
      ChimeAudioRingTonePresenter presenter) {
    instance.presenter = presenter;
  }
}
