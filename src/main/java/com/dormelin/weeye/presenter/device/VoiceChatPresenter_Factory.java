/*
 * Supplies VoiceChatPresenter objects to Dagger by pairing each get() call with a view fetched
 * from the stored provider.
 */
package com.dormelin.weeye.presenter.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceChatPresenter_Factory implements Factory<VoiceChatPresenter> {
  private final Provider<VoiceChatContract.View> viewProvider;

  public VoiceChatPresenter_Factory(Provider<VoiceChatContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public VoiceChatPresenter get() {
    // Nothing is cached, so every get() constructs a new presenter and two injections receive
    // distinct instances.
    return newInstance(viewProvider.get());
  }

  public static VoiceChatPresenter_Factory create(Provider<VoiceChatContract.View> viewProvider) {
    return new VoiceChatPresenter_Factory(viewProvider);
  }

  public static VoiceChatPresenter newInstance(VoiceChatContract.View view) {
    return new VoiceChatPresenter(view);
  }
}
