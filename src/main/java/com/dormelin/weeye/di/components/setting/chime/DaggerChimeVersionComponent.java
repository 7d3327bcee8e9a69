/*
 * Gives a ChimeVersionActivity a ChimeVersionPresenter whose view is supplied by a
 * ChimeVersionModule. Callers go through builder(), then a non-null module, then build(), and only
 * afterwards inject(activity). No presenter is cached: every injection makes a new one, and the
 * shared module is the component's only state.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeVersionModule;
import com.dormelin.weeye.di.modules.setting.chime.ChimeVersionModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.chime.ChimeVersionPresenter;
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChimeVersionComponent implements ChimeVersionComponent {
  /**
   * Retained so that every presenter created later can obtain its view from it.
   */
  private final ChimeVersionModule chimeVersionModule;

  private DaggerChimeVersionComponent(ChimeVersionModule chimeVersionModuleParam) {
    this.chimeVersionModule = chimeVersionModuleParam;
  }

  public static Builder builder() {
    return new DaggerChimeVersionComponent.Builder();
  }

  /**
   * Each call asks the module for the view and constructs a new presenter around it.
   */
  private ChimeVersionPresenter chimeVersionPresenter() {
    return new ChimeVersionPresenter(ChimeVersionModule_ProvideViewFactory.provideView(chimeVersionModule));
  }

  @Override
  public void inject(ChimeVersionActivity activity) {
    injectChimeVersionActivity(activity);
  }

  /**
   * Assigns the presenter through the activity's members injector and returns the same activity.
   */
  private ChimeVersionActivity injectChimeVersionActivity(ChimeVersionActivity instance) {
    ChimeVersionActivity_MembersInjector.injectPresenter(instance, chimeVersionPresenter());
    return instance;
  }

  public static final class Builder {
    private ChimeVersionModule chimeVersionModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException straight away; calling again replaces the stored
     * module.
     */
    public Builder chimeVersionModule(ChimeVersionModule chimeVersionModule) {
      this.chimeVersionModule = Preconditions.checkNotNull(chimeVersionModule);
      return this;
    }

    public ChimeVersionComponent build() {
      // Throws IllegalStateException when the module was never given, so a component without a
      // view source cannot be built.
      Preconditions.checkBuilderRequirement(chimeVersionModule, ChimeVersionModule.class);
      return new DaggerChimeVersionComponent(chimeVersionModule);
    }
  }
}
