package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.RouterWiFiModule;
import com.elvifen.module_add_device.view.hunt.HuntApActivity;

import dagger.internal.Preconditions;

/**
 * This component injects nothing: inject is empty and the module is never kept. HuntApActivity
 * fields stay unset after inject.
 */
public final class DaggerHuntApComponent implements HuntApComponent {
  private DaggerHuntApComponent(Builder builder) {  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * create() works only because no module instance is required.
   */
  public static HuntApComponent create() {
    return new Builder().build();
  }


  @Override
  public void inject(HuntApActivity activity) {}

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder routerWiFiModule(RouterWiFiModule routerWiFiModule) {
      // The module is checked for null and then dropped.
      Preconditions.checkNotNull(routerWiFiModule);
      return this;
    }

    public HuntApComponent build() {
      return new DaggerHuntApComponent(this);
    }
  }
}
