/*
 * Gives a ChimeSnoozeActivity a ChimeSnoozePresenter whose view comes from the ChimeSnoozeModule
 * passed to the builder. The required sequence is builder(), a non-null module, build(), and then
 * inject(activity). The component stores only the module and builds a new presenter for every
 * injection.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeSnoozeModule;
import com.dormelin.weeye.di.modules.setting.chime.ChimeSnoozeModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.chime.ChimeSnoozePresenter;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSnoozeActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSnoozeActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChimeSnoozeComponent implements ChimeSnoozeComponent {
  /**
   * The component's only state; it supplies the view for each presenter.
   */
  private final ChimeSnoozeModule chimeSnoozeModule;

  private DaggerChimeSnoozeComponent(ChimeSnoozeModule chimeSnoozeModuleParam) {
    this.chimeSnoozeModule = chimeSnoozeModuleParam;
  }

  public static Builder builder() {
    return new DaggerChimeSnoozeComponent.Builder();
  }

  /**
   * Creates a separate presenter per call around the module's view, with no reuse.
   */
  private ChimeSnoozePresenter chimeSnoozePresenter() {
    return new ChimeSnoozePresenter(ChimeSnoozeModule_ProvideViewFactory.provideView(chimeSnoozeModule));
  }

  @Override
  public void inject(ChimeSnoozeActivity activity) {
    injectChimeSnoozeActivity(activity);
  }

  /**
   * Stores the presenter in the activity through its members injector and returns that activity.
   */
  private ChimeSnoozeActivity injectChimeSnoozeActivity(ChimeSnoozeActivity instance) {
    ChimeSnoozeActivity_MembersInjector.injectPresenter(instance, chimeSnoozePresenter());
    return instance;
  }

  public static final class Builder {
    private ChimeSnoozeModule chimeSnoozeModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException for a null module when it is set; a repeated call keeps the
     * latest module.
     */
    public Builder chimeSnoozeModule(ChimeSnoozeModule chimeSnoozeModule) {
      this.chimeSnoozeModule = Preconditions.checkNotNull(chimeSnoozeModule);
      return this;
    }

    public ChimeSnoozeComponent build() {
      // Throws IllegalStateException if the module setter was never called, because the presenter
      // depends on it.
      Preconditions.checkBuilderRequirement(chimeSnoozeModule, ChimeSnoozeModule.class);
      return new DaggerChimeSnoozeComponent(chimeSnoozeModule);
    }
  }
}
