/*
 * Implements AddSeriesTypeComponent by holding the AddSeriesTypeModule supplied through its
 * Builder and using it on every injection. The expected sequence is builder, addSeriesTypeModule,
 * build, then inject. inject asks the module's factory for the view, wraps it in a new
 * AddSeriesTypePresenter, and stores that presenter on the activity through
 * AddSeriesTypeActivity_MembersInjector.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.AddSeriesTypeModule;
import com.elvifen.module_add_device.di.modules.AddSeriesTypeModule_ProvideMainViewFactory;
import com.elvifen.module_add_device.presenter.AddSeriesTypePresenter;
import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.elvifen.module_add_device.view.AddSeriesTypeActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddSeriesTypeComponent implements AddSeriesTypeComponent {
  private final AddSeriesTypeModule addSeriesTypeModule;

  private DaggerAddSeriesTypeComponent(AddSeriesTypeModule addSeriesTypeModule) {
    this.addSeriesTypeModule = addSeriesTypeModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddSeriesTypeActivity activity) {
    injectAddSeriesTypeActivity(activity);
  }

  private AddSeriesTypeActivity injectAddSeriesTypeActivity(AddSeriesTypeActivity instance) {
    // No scope is applied, so every inject call builds its own presenter instead of reusing an
    // earlier one.
    AddSeriesTypeActivity_MembersInjector.injectPresenter(instance, addSeriesTypePresenter());
    return instance;
  }

  private AddSeriesTypePresenter addSeriesTypePresenter() {
    return new AddSeriesTypePresenter(
        AddSeriesTypeModule_ProvideMainViewFactory.provideMainView(addSeriesTypeModule));
  }

  public static final class Builder {
    private AddSeriesTypeModule addSeriesTypeModule;

    private Builder() {}

    public AddSeriesTypeComponent build() {
      // Calling build before addSeriesTypeModule throws IllegalStateException naming
      // AddSeriesTypeModule.
      Preconditions.checkBuilderRequirement(addSeriesTypeModule, AddSeriesTypeModule.class);
      return new DaggerAddSeriesTypeComponent(addSeriesTypeModule);
    }

    public Builder addSeriesTypeModule(AddSeriesTypeModule addSeriesTypeModule) {
      // Passing null throws NullPointerException immediately, so a built component always holds a
      // module.
      this.addSeriesTypeModule = Preconditions.checkNotNull(addSeriesTypeModule);
      return this;
    }
  }
}
