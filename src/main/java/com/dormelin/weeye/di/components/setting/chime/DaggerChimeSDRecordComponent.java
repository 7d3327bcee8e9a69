/*
 * Gives a ChimeSDRecordActivity a ChimeSDRecordPresenter built around the view that the
 * ChimeSDRecordModule provides. The order is builder(), then a non-null module, then build(), and
 * only then inject(activity). The component stores only the module, and every inject call creates
 * a new presenter, so separate activities never share one.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeSDRecordModule;
import com.dormelin.weeye.di.modules.setting.chime.ChimeSDRecordModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.chime.ChimeSDRecordPresenter;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDRecordActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDRecordActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChimeSDRecordComponent implements ChimeSDRecordComponent {
  /**
   * Kept so each new presenter can obtain its view from it.
   */
  private final ChimeSDRecordModule chimeSDRecordModule;

  private DaggerChimeSDRecordComponent(ChimeSDRecordModule chimeSDRecordModuleParam) {
    this.chimeSDRecordModule = chimeSDRecordModuleParam;
  }

  public static Builder builder() {
    return new DaggerChimeSDRecordComponent.Builder();
  }

  /**
   * Wraps the module's view in a fresh presenter on each call; there is no caching.
   */
  private ChimeSDRecordPresenter chimeSDRecordPresenter() {
    return new ChimeSDRecordPresenter(ChimeSDRecordModule_ProvideViewFactory.provideView(chimeSDRecordModule));
  }

  @Override
  public void inject(ChimeSDRecordActivity activity) {
    injectChimeSDRecordActivity(activity);
  }

  /**
   * Sets the presenter through the activity's members injector and returns that activity.
   */
  private ChimeSDRecordActivity injectChimeSDRecordActivity(ChimeSDRecordActivity instance) {
    ChimeSDRecordActivity_MembersInjector.injectPresenter(instance, chimeSDRecordPresenter());
    return instance;
  }

  public static final class Builder {
    private ChimeSDRecordModule chimeSDRecordModule;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here; a second call replaces the first.
     */
    public Builder chimeSDRecordModule(ChimeSDRecordModule chimeSDRecordModule) {
      this.chimeSDRecordModule = Preconditions.checkNotNull(chimeSDRecordModule);
      return this;
    }

    public ChimeSDRecordComponent build() {
      // Throws IllegalStateException when the module was never supplied, so injection cannot run
      // without a view source.
      Preconditions.checkBuilderRequirement(chimeSDRecordModule, ChimeSDRecordModule.class);
      return new DaggerChimeSDRecordComponent(chimeSDRecordModule);
    }
  }
}
