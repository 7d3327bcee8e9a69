/*
 * Implements ApConnectComponent around a single ApConnectModule supplied through the Builder;
 * callers chain builder, apConnectModule and build before calling inject. Each injection obtains
 * the view from the module's factory, builds a new ApConnectPresenter from it, and sets that
 * presenter on the activity through ApConnectActivity_MembersInjector.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ApConnectModule;
import com.elvifen.module_add_device.di.modules.ApConnectModule_ProvideMainViewFactory;
import app.adddevice.ApConnectPresenter;
import com.elvifen.module_add_device.view.ApConnectActivity;
import com.elvifen.module_add_device.view.ApConnectActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerApConnectComponent implements ApConnectComponent {
  private final ApConnectModule apConnectModule;

  private DaggerApConnectComponent(ApConnectModule apConnectModule) {
    this.apConnectModule = apConnectModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ApConnectActivity activity) {
    injectApConnectActivity(activity);
  }

  private ApConnectActivity injectApConnectActivity(ApConnectActivity instance) {
    ApConnectActivity_MembersInjector.injectPresenter(instance, apConnectPresenter());
    return instance;
  }

  private ApConnectPresenter apConnectPresenter() {
    // The factory's result is cast to ApConnectActivity before reaching the presenter constructor,
    // so the module must hand back an ApConnectActivity or injection throws ClassCastException
    // here.
    return new ApConnectPresenter((ApConnectActivity) 
        ApConnectModule_ProvideMainViewFactory.provideMainView(apConnectModule));
  }

  public static final class Builder {
    private ApConnectModule apConnectModule;

    private Builder() {}

    public ApConnectComponent build() {
      // build throws IllegalStateException when no module was set.
      Preconditions.checkBuilderRequirement(apConnectModule, ApConnectModule.class);
      return new DaggerApConnectComponent(apConnectModule);
    }

    public Builder apConnectModule(ApConnectModule apConnectModule) {
      // A null module fails here with NullPointerException.
      this.apConnectModule = Preconditions.checkNotNull(apConnectModule);
      return this;
    }
  }
}
