/*
 * Gives a ChimeSettingActivity a ChimeSettingPresenter whose view is supplied by a
 * ChimeSettingModule. A caller uses builder(), passes a non-null module, calls build(), and then
 * calls inject(activity). Each injection creates its own presenter, so the module is the only
 * shared state.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeSettingModule;
import com.dormelin.weeye.di.modules.setting.chime.ChimeSettingModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.chime.ChimeSettingPresenter;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChimeSettingComponent implements ChimeSettingComponent {
  /**
   * Retained for the component's lifetime and asked for the view whenever a presenter is created.
   */
  private final ChimeSettingModule chimeSettingModule;

  private DaggerChimeSettingComponent(ChimeSettingModule chimeSettingModuleParam) {
    this.chimeSettingModule = chimeSettingModuleParam;
  }

  public static Builder builder() {
    return new DaggerChimeSettingComponent.Builder();
  }

  /**
   * Builds a new presenter on every call, so injecting twice gives the activity a different
   * presenter each time.
   */
  private ChimeSettingPresenter chimeSettingPresenter() {
    return new ChimeSettingPresenter(ChimeSettingModule_ProvideViewFactory.provideView(chimeSettingModule));
  }

  @Override
  public void inject(ChimeSettingActivity activity) {
    injectChimeSettingActivity(activity);
  }

  /**
   * Routes the presenter into the activity through its members injector and returns the same
   * instance.
   */
  private ChimeSettingActivity injectChimeSettingActivity(ChimeSettingActivity instance) {
    ChimeSettingActivity_MembersInjector.injectPresenter(instance, chimeSettingPresenter());
    return instance;
  }

  public static final class Builder {
    private ChimeSettingModule chimeSettingModule;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException; calling again overwrites the earlier
     * module.
     */
    public Builder chimeSettingModule(ChimeSettingModule chimeSettingModule) {
      this.chimeSettingModule = Preconditions.checkNotNull(chimeSettingModule);
      return this;
    }

    public ChimeSettingComponent build() {
      // Throws IllegalStateException if no module was set, because the presenter cannot get its
      // view otherwise.
      Preconditions.checkBuilderRequirement(chimeSettingModule, ChimeSettingModule.class);
      return new DaggerChimeSettingComponent(chimeSettingModule);
    }
  }
}
