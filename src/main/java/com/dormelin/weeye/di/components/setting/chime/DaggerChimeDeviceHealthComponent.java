/*
 * Gives a ChimeDeviceHealthActivity a ChimeDeviceHealthPresenter whose view comes from the
 * ChimeDeviceHealthModule passed to the builder. Callers must use builder(), set a non-null
 * module, call build(), and only then call inject(activity). The component keeps just the module
 * and makes a new presenter for each injected activity, so presenters are never shared between
 * activities.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeDeviceHealthModule;
import com.dormelin.weeye.di.modules.setting.chime.ChimeDeviceHealthModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.chime.ChimeDeviceHealthPresenter;
import com.dormelin.weeye.view.activity.setting.chime.ChimeDeviceHealthActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeDeviceHealthActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChimeDeviceHealthComponent implements ChimeDeviceHealthComponent {
  /**
   * The only state the component holds; it is asked for the view once per presenter.
   */
  private final ChimeDeviceHealthModule chimeDeviceHealthModule;

  private DaggerChimeDeviceHealthComponent(ChimeDeviceHealthModule chimeDeviceHealthModuleParam) {
    this.chimeDeviceHealthModule = chimeDeviceHealthModuleParam;
  }

  public static Builder builder() {
    return new DaggerChimeDeviceHealthComponent.Builder();
  }

  /**
   * Each call asks the module for the view and wraps it in a brand-new presenter, with no caching
   * between calls.
   */
  private ChimeDeviceHealthPresenter chimeDeviceHealthPresenter() {
    return new ChimeDeviceHealthPresenter(ChimeDeviceHealthModule_ProvideViewFactory.provideView(chimeDeviceHealthModule));
  }

  @Override
  public void inject(ChimeDeviceHealthActivity activity) {
    injectChimeDeviceHealthActivity(activity);
  }

  /**
   * Assigns the presenter through the activity's members injector and returns the activity
   * unchanged in identity.
   */
  private ChimeDeviceHealthActivity injectChimeDeviceHealthActivity(
      ChimeDeviceHealthActivity instance) {
    ChimeDeviceHealthActivity_MembersInjector.injectPresenter(instance, chimeDeviceHealthPresenter());
    return instance;
  }

  public static final class Builder {
    private ChimeDeviceHealthModule chimeDeviceHealthModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException for a null module at the time it is set; a second call replaces
     * the first module.
     */
    public Builder chimeDeviceHealthModule(ChimeDeviceHealthModule chimeDeviceHealthModule) {
      this.chimeDeviceHealthModule = Preconditions.checkNotNull(chimeDeviceHealthModule);
      return this;
    }

    public ChimeDeviceHealthComponent build() {
      // Throws IllegalStateException if the module was never supplied, so build() cannot yield a
      // component that lacks a view source.
      Preconditions.checkBuilderRequirement(chimeDeviceHealthModule, ChimeDeviceHealthModule.class);
      return new DaggerChimeDeviceHealthComponent(chimeDeviceHealthModule);
    }
  }
}
