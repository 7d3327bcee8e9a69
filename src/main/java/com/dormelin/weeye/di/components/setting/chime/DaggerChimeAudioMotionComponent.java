/*
 * Gives a ChimeAudioMotionFragment a ChimeAudioRingTonePresenter whose view comes from a
 * ChimeAudioRingModule. That module and presenter type are the same ones the ring-tone fragment's
 * component uses, so both fragments are driven by the same presenter class. The order is
 * builder(), then a non-null module, then build(), then inject(fragment). A new presenter is
 * created on every injection.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioRingModule;
import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioRingModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioRingTonePresenter;
import com.dormelin.weeye.view.fragment.ChimeAudioMotionFragment;
import com.dormelin.weeye.view.fragment.ChimeAudioMotionFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChimeAudioMotionComponent implements ChimeAudioMotionComponent {
  /**
   * Kept for the component's lifetime and asked for the view each time a presenter is made.
   */
  private final ChimeAudioRingModule chimeAudioRingModule;

  private DaggerChimeAudioMotionComponent(ChimeAudioRingModule chimeAudioRingModuleParam) {
    this.chimeAudioRingModule = chimeAudioRingModuleParam;
  }

  public static Builder builder() {
    return new DaggerChimeAudioMotionComponent.Builder();
  }

  /**
   * Makes a fresh ChimeAudioRingTonePresenter on each call; nothing is cached between injections.
   */
  private ChimeAudioRingTonePresenter chimeAudioRingTonePresenter() {
    return new ChimeAudioRingTonePresenter(ChimeAudioRingModule_ProvideViewFactory.provideView(chimeAudioRingModule));
  }

  @Override
  public void inject(ChimeAudioMotionFragment fragment) {
    injectChimeAudioMotionFragment(fragment);
  }

  /**
   * Writes the new presenter into the fragment through its members injector and returns the same
   * fragment instance.
   */
  private ChimeAudioMotionFragment injectChimeAudioMotionFragment(ChimeAudioMotionFragment instance) {
    ChimeAudioMotionFragment_MembersInjector.injectPresenter(instance, chimeAudioRingTonePresenter());
    return instance;
  }

  public static final class Builder {
    private ChimeAudioRingModule chimeAudioRingModule;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException right away; a repeated call replaces the earlier
     * module.
     */
    public Builder chimeAudioRingModule(ChimeAudioRingModule chimeAudioRingModule) {
      this.chimeAudioRingModule = Preconditions.checkNotNull(chimeAudioRingModule);
      return this;
    }

    public ChimeAudioMotionComponent build() {
      // Throws IllegalStateException if no module was given, so a component is never built without
      // its view source.
      Preconditions.checkBuilderRequirement(chimeAudioRingModule, ChimeAudioRingModule.class);
      return new DaggerChimeAudioMotionComponent(chimeAudioRingModule);
    }
  }
}
