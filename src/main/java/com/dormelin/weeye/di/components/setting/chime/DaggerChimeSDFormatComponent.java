/*
 * Gives a ChimeSDFormatActivity a ChimeSDBaseinfoPresenter whose view comes from a
 * ChimeSDBaseinfoModule. The presenter type follows the module name rather than the activity name,
 * so the module's view is what ties this presenter to the format screen. The order is builder(),
 * then a non-null module, then build(), then inject(activity). Each injection makes a new
 * presenter.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeSDBaseinfoModule;
import com.dormelin.weeye.di.modules.setting.chime.ChimeSDBaseinfoModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.chime.ChimeSDBaseinfoPresenter;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChimeSDFormatComponent implements ChimeSDFormatComponent {
  /**
   * Held for the component's lifetime and used to get the view for every presenter it creates.
   */
  private final ChimeSDBaseinfoModule chimeSDBaseinfoModule;

  private DaggerChimeSDFormatComponent(ChimeSDBaseinfoModule chimeSDBaseinfoModuleParam) {
    this.chimeSDBaseinfoModule = chimeSDBaseinfoModuleParam;
  }

  public static Builder builder() {
    return new DaggerChimeSDFormatComponent.Builder();
  }

  /**
   * Constructs a new ChimeSDBaseinfoPresenter per call; no instance is cached.
   */
  private ChimeSDBaseinfoPresenter chimeSDBaseinfoPresenter() {
    return new ChimeSDBaseinfoPresenter(ChimeSDBaseinfoModule_ProvideViewFactory.provideView(chimeSDBaseinfoModule));
  }

  @Override
  public void inject(ChimeSDFormatActivity activity) {
    injectChimeSDFormatActivity(activity);
  }

  /**
   * Puts the presenter into the activity through its members injector and returns the same
   * activity.
   */
  private ChimeSDFormatActivity injectChimeSDFormatActivity(ChimeSDFormatActivity instance) {
    ChimeSDFormatActivity_MembersInjector.injectPresenter(instance, chimeSDBaseinfoPresenter());
    return instance;
  }

  public static final class Builder {
    private ChimeSDBaseinfoModule chimeSDBaseinfoModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException at once for null; a repeated call replaces the stored module.
     */
    public Builder chimeSDBaseinfoModule(ChimeSDBaseinfoModule chimeSDBaseinfoModule) {
      this.chimeSDBaseinfoModule = Preconditions.checkNotNull(chimeSDBaseinfoModule);
      return this;
    }

    public ChimeSDFormatComponent build() {
      // Throws IllegalStateException if the module setter was skipped, because the presenter needs
      // the module's view.
      Preconditions.checkBuilderRequirement(chimeSDBaseinfoModule, ChimeSDBaseinfoModule.class);
      return new DaggerChimeSDFormatComponent(chimeSDBaseinfoModule);
    }
  }
}
