/*
 * Component for PreviewService that keeps no fields and no module. Both create() and
 * builder().build() return a new component instance.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.service.PreviewService;

import dagger.internal.Preconditions;

public final class DaggerSingleVideoPreviewComponet implements SingleVideoPreviewComponet {
  private DaggerSingleVideoPreviewComponet() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public static SingleVideoPreviewComponet create() {
    // Shortcut for builder().build(); each call makes a separate instance.
    return new Builder().build();
  }

  @Override
  public void inject(PreviewService previewService) {
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder singleVideoPlayModule(SingleVideoPlayModule singleVideoPlayModule) {
      // A null module throws NullPointerException; a non-null one is not stored, so build behaves
      // the same either way.
      Preconditions.checkNotNull(singleVideoPlayModule);
      return this;
    }

    public SingleVideoPreviewComponet build() {
      return new DaggerSingleVideoPreviewComponet();
    }
  }
}
