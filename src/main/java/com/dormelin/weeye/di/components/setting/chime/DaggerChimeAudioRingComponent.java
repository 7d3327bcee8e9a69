/*
 * Gives a ChimeAudioRingsFragment a ChimeAudioRingTonePresenter built around the view that a
 * ChimeAudioRingModule provides. The fragment is set up through builder(), a non-null module,
 * build(), and then inject(fragment). Every injection constructs a separate presenter, and the
 * module is the only object that stays shared across those injections.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioRingModule;
import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioRingModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioRingTonePresenter;
import com.dormelin.weeye.view.fragment.ChimeAudioRingsFragment;
import com.dormelin.weeye.view.fragment.ChimeAudioRingsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChimeAudioRingComponent implements ChimeAudioRingComponent {
  /**
   * Retained so each new presenter can ask it for the view.
   */
  private final ChimeAudioRingModule chimeAudioRingModule;

  private DaggerChimeAudioRingComponent(ChimeAudioRingModule chimeAudioRingModuleParam) {
    this.chimeAudioRingModule = chimeAudioRingModuleParam;
  }

  public static Builder builder() {
    return new DaggerChimeAudioRingComponent.Builder();
  }

  /**
   * Constructs a new presenter on every call instead of reusing one, so injecting the same
   * fragment twice replaces its presenter.
   */
  private ChimeAudioRingTonePresenter chimeAudioRingTonePresenter() {
    return new ChimeAudioRingTonePresenter(ChimeAudioRingModule_ProvideViewFactory.provideView(chimeAudioRingModule));
  }

  @Override
  public void inject(ChimeAudioRingsFragment fragment) {
    injectChimeAudioRingsFragment(fragment);
  }

  /**
   * Hands the presenter to the fragment through its members injector and returns that same
   * fragment.
   */
  private ChimeAudioRingsFragment injectChimeAudioRingsFragment(ChimeAudioRingsFragment instance) {
    ChimeAudioRingsFragment_MembersInjector.injectPresenter(instance, chimeAudioRingTonePresenter());
    return instance;
  }

  public static final class Builder {
    private ChimeAudioRingModule chimeAudioRingModule;

    private Builder() {
    }

    /**
     * A null argument throws a NullPointerException immediately; calling again overwrites the
     * stored module.
     */
    public Builder chimeAudioRingModule(ChimeAudioRingModule chimeAudioRingModule) {
      this.chimeAudioRingModule = Preconditions.checkNotNull(chimeAudioRingModule);
      return this;
    }

    public ChimeAudioRingComponent build() {
      // Fails with IllegalStateException when the module was never set, because the presenter
      // depends on its view.
      Preconditions.checkBuilderRequirement(chimeAudioRingModule, ChimeAudioRingModule.class);
      return new DaggerChimeAudioRingComponent(chimeAudioRingModule);
    }
  }
}
