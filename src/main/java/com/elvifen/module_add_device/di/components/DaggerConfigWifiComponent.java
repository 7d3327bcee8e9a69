/*
 * Implements ConfigWifiComponent around one ConfigWifiModule given through the Builder; the call
 * order is builder, configWifiModule, build, inject. On each injection it takes the view from the
 * module's factory and constructs a new ConfigWifiPresenter with it. It then places that presenter
 * on the activity through ConfigWifiActivity_MembersInjector.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ConfigWifiModule;
import com.elvifen.module_add_device.di.modules.ConfigWifiModule_ProvideMainViewFactory;
import app.adddevice.ConfigWifiPresenter;
import com.elvifen.module_add_device.view.ConfigWifiActivity;
import com.elvifen.module_add_device.view.ConfigWifiActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerConfigWifiComponent implements ConfigWifiComponent {
  private final ConfigWifiModule configWifiModule;

  private DaggerConfigWifiComponent(ConfigWifiModule configWifiModule) {
    this.configWifiModule = configWifiModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ConfigWifiActivity activity) {
    injectConfigWifiActivity(activity);
  }

  private ConfigWifiActivity injectConfigWifiActivity(ConfigWifiActivity instance) {
    ConfigWifiActivity_MembersInjector.injectPresenter(instance, configWifiPresenter());
    return instance;
  }

  private ConfigWifiPresenter configWifiPresenter() {
    // The value from provideMainView is cast to ConfigWifiActivity for the presenter constructor,
    // so the module must supply a ConfigWifiActivity or this throws ClassCastException at
    // injection time.
    return new ConfigWifiPresenter((ConfigWifiActivity) 
        ConfigWifiModule_ProvideMainViewFactory.provideMainView(configWifiModule));
  }

  public static final class Builder {
    private ConfigWifiModule configWifiModule;

    private Builder() {}

    public ConfigWifiComponent build() {
      // Skipping configWifiModule makes build throw IllegalStateException.
      Preconditions.checkBuilderRequirement(configWifiModule, ConfigWifiModule.class);
      return new DaggerConfigWifiComponent(configWifiModule);
    }

    public Builder configWifiModule(ConfigWifiModule configWifiModule) {
      // Null is rejected at once with NullPointerException.
      this.configWifiModule = Preconditions.checkNotNull(configWifiModule);
      return this;
    }
  }
}
