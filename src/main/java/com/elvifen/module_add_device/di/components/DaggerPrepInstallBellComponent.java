/*
 * Supplies PrepInstallBellActivity with its presenter. The Builder accepts a non-null
 * PrepInstallBellModule, build checks that it was set, and inject passes a freshly made
 * PrepInstallBellPresenter to the activity's members injector. The presenter's view is taken from
 * the module through its generated factory, with no cast, and no presenter is reused between
 * inject calls.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.PrepInstallBellModule;
import com.elvifen.module_add_device.di.modules.PrepInstallBellModule_ProvideMainViewFactory;
import com.elvifen.module_add_device.presenter.PrepInstallBellPresenter;
import com.elvifen.module_add_device.view.PrepInstallBellActivity;
import com.elvifen.module_add_device.view.PrepInstallBellActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPrepInstallBellComponent implements PrepInstallBellComponent {
  private final PrepInstallBellModule prepInstallBellModule;

  private DaggerPrepInstallBellComponent(Builder builder) {
    this.prepInstallBellModule = builder.prepInstallBellModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PrepInstallBellPresenter prepInstallBellPresenter() {
    return new PrepInstallBellPresenter(PrepInstallBellModule_ProvideMainViewFactory.provideMainView(prepInstallBellModule));

  }

  @Override
  public void inject(PrepInstallBellActivity activity) {
    injectPrepInstallBellActivity(activity);
  }

  private PrepInstallBellActivity injectPrepInstallBellActivity(
      PrepInstallBellActivity instance) {
    // The presenter is created inside this call, so it is bound to the module's view as it stands
    // at inject time. Calling inject again hands the activity another new instance.
    PrepInstallBellActivity_MembersInjector.injectPresenter(instance, prepInstallBellPresenter());
    return instance;
  }

  public static final class Builder {
    private PrepInstallBellModule prepInstallBellModule;

    private Builder() {
    }

    public Builder prepInstallBellModule(PrepInstallBellModule prepInstallBellModule) {
      this.prepInstallBellModule = Preconditions.checkNotNull(prepInstallBellModule);
      return this;
    }

    public PrepInstallBellComponent build() {
      Preconditions.checkBuilderRequirement(prepInstallBellModule, PrepInstallBellModule.class);
      return new DaggerPrepInstallBellComponent(this);
    }
  }
}
