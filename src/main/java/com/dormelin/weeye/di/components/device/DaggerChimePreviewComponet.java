/*
 * Fills a ChimeMainAdapter's presenter with a SingleVideoPlayPresenter built from the view that
 * SingleVideoPlayModule returns. The module is held from build time, and each inject call builds a
 * new presenter. Adapters injected separately therefore never share a presenter.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.adapter.ChimeMainAdapter;
import com.dormelin.weeye.view.adapter.ChimeMainAdapter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChimePreviewComponet implements ChimePreviewComponet {
  private final SingleVideoPlayModule singleVideoPlayModule;

  private DaggerChimePreviewComponet(SingleVideoPlayModule singleVideoPlayModuleParam) {
    this.singleVideoPlayModule = singleVideoPlayModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SingleVideoPlayPresenter singleVideoPlayPresenter() {
    // The module is asked for its view on each call, so the presenter wraps whatever view the
    // module returns at injection time.
    return new SingleVideoPlayPresenter(SingleVideoPlayModule_ProvideMainViewFactory.provideMainView(singleVideoPlayModule));
  }

  @Override
  public void inject(ChimeMainAdapter chimeMainAdapter) {
    injectChimeMainAdapter(chimeMainAdapter);
  }

  private ChimeMainAdapter injectChimeMainAdapter(ChimeMainAdapter instance) {
    // Hands the new presenter to the adapter through its members injector. The same adapter
    // instance is returned.
    ChimeMainAdapter_MembersInjector.injectPresenter(instance, singleVideoPlayPresenter());
    return instance;
  }

  public static final class Builder {
    private SingleVideoPlayModule singleVideoPlayModule;

    private Builder() {
    }

    public Builder singleVideoPlayModule(SingleVideoPlayModule singleVideoPlayModule) {
      this.singleVideoPlayModule = Preconditions.checkNotNull(singleVideoPlayModule);
      return this;
    }

    public ChimePreviewComponet build() {
      // build throws if singleVideoPlayModule was never set; a null passed to the setter throws
      // earlier.
      Preconditions.checkBuilderRequirement(singleVideoPlayModule, SingleVideoPlayModule.class);
      return new DaggerChimePreviewComponet(singleVideoPlayModule);
    }
  }
}
