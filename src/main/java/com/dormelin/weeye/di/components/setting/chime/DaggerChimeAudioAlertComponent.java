/*
 * Gives a ChimeAudioAlertActivity a new ChimeAudioAlertPresenter built around the view that the
 * supplied ChimeAudioAlertModule provides. The order is builder(), then chimeAudioAlertModule(...)
 * with a non-null module, then build(), then inject(activity). Each inject call makes a fresh
 * presenter, so the module instance is the only state that injected activities share.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioAlertModule;
import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioAlertModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioAlertPresenter;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioAlertActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioAlertActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChimeAudioAlertComponent implements ChimeAudioAlertComponent {
  /**
   * Held for the component's lifetime and asked for the view again each time a presenter is
   * created.
   */
  private final ChimeAudioAlertModule chimeAudioAlertModule;

  private DaggerChimeAudioAlertComponent(ChimeAudioAlertModule chimeAudioAlertModuleParam) {
    this.chimeAudioAlertModule = chimeAudioAlertModuleParam;
  }

  public static Builder builder() {
    return new DaggerChimeAudioAlertComponent.Builder();
  }

  /**
   * No caching: each call constructs a new presenter, so two inject calls produce two distinct
   * presenters.
   */
  private ChimeAudioAlertPresenter chimeAudioAlertPresenter() {
    return new ChimeAudioAlertPresenter(ChimeAudioAlertModule_ProvideViewFactory.provideView(chimeAudioAlertModule));
  }

  @Override
  public void inject(ChimeAudioAlertActivity activity) {
    injectChimeAudioAlertActivity(activity);
  }

  /**
   * Sets the presenter on the activity through its members injector and returns the same activity
   * instance.
   */
  private ChimeAudioAlertActivity injectChimeAudioAlertActivity(ChimeAudioAlertActivity instance) {
    ChimeAudioAlertActivity_MembersInjector.injectPresenter(instance, chimeAudioAlertPresenter());
    return instance;
  }

  public static final class Builder {
    private ChimeAudioAlertModule chimeAudioAlertModule;

    private Builder() {
    }

    /**
     * A null module fails here with a NullPointerException instead of later during injection;
     * calling this twice keeps the second module.
     */
    public Builder chimeAudioAlertModule(ChimeAudioAlertModule chimeAudioAlertModule) {
      this.chimeAudioAlertModule = Preconditions.checkNotNull(chimeAudioAlertModule);
      return this;
    }

    public ChimeAudioAlertComponent build() {
      // Throws IllegalStateException when the module setter was never called, because the
      // presenter cannot be built without it.
      Preconditions.checkBuilderRequirement(chimeAudioAlertModule, ChimeAudioAlertModule.class);
      return new DaggerChimeAudioAlertComponent(chimeAudioAlertModule);
    }
  }
}
