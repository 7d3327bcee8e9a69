/*
 * Builds a stateless component for ChimePlanActivity whose inject method leaves the activity
 * untouched. create() is the same as builder().build(), and no module is needed for either route.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimePlanModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimePlanActivity;

import dagger.internal.Preconditions;

public final class DaggerChimePlanComponent implements ChimePlanComponent {
  private DaggerChimePlanComponent() {
  }

  public static Builder builder() {
    return new DaggerChimePlanComponent.Builder();
  }

  /**
   * Shortcut for builder().build(), since the builder has no required input.
   */
  public static ChimePlanComponent create() {
    return new DaggerChimePlanComponent.Builder().build();
  }

  @Override
  public void inject(ChimePlanActivity activity) {
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder chimePlanModule(ChimePlanModule chimePlanModule) {
      Preconditions.checkNotNull(chimePlanModule);
      return this;
    }

    /**
     * Always returns a new component with no fields.
     */
    public ChimePlanComponent build() {
      return new DaggerChimePlanComponent();
    }
  }
}
