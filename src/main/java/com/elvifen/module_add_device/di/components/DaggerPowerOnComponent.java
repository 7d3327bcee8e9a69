/*
 * Injects PowerOnActivity with a PowerOnSoundPlayer made from the view that PowerOnModule
 * supplies. The module is required at build time and kept as the component's only field, and each
 * inject call builds a separate player.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.PowerOnModule;
import com.elvifen.module_add_device.di.modules.PowerOnModule_ProvideMainViewFactory;
import app.adddevice.PowerOnSoundPlayer;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.PowerOnActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPowerOnComponent implements PowerOnComponent {
  private final PowerOnModule powerOnModule;

  private DaggerPowerOnComponent(Builder builder) {
    this.powerOnModule = builder.powerOnModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PowerOnSoundPlayer powerOnPresenter() {
    // The provided view is cast to PowerOnActivity before the constructor call. A module holding
    // any other view type therefore fails here with ClassCastException at inject time rather than
    // at build.
    return new PowerOnSoundPlayer((PowerOnActivity) PowerOnModule_ProvideMainViewFactory.provideMainView(powerOnModule));

  }

  @Override
  public void inject(PowerOnActivity activity) {
    injectPowerOnActivity(activity);
  }

  private PowerOnActivity injectPowerOnActivity(PowerOnActivity instance) {
    PowerOnActivity_MembersInjector.injectPresenter(instance, powerOnPresenter());
    return instance;
  }

  public static final class Builder {
    private PowerOnModule powerOnModule;

    private Builder() {
    }

    public Builder powerOnModule(PowerOnModule powerOnModule) {
      this.powerOnModule = Preconditions.checkNotNull(powerOnModule);
      return this;
    }

    public PowerOnComponent build() {
      Preconditions.checkBuilderRequirement(powerOnModule, PowerOnModule.class);
      return new DaggerPowerOnComponent(this);
    }
  }
}
