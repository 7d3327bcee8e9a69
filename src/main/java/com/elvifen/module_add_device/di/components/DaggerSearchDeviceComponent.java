/*
 * Gives SearchDeviceActivity a SearchDevicePresenter built from SearchDeviceModule's view. The
 * Builder stores the module after a null check, and build requires it. Each inject call runs the
 * factory, casts its result to SearchDeviceActivity, constructs a new presenter and passes it to
 * the members injector.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.SearchDeviceModule;
import com.elvifen.module_add_device.di.modules.SearchDeviceModule_ProvideMainViewFactory;
import app.adddevice.SearchDevicePresenter;
import com.elvifen.module_add_device.view.SearchDeviceActivity;
import com.elvifen.module_add_device.view.SearchDeviceActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchDeviceComponent implements SearchDeviceComponent {
  private final SearchDeviceModule searchDeviceModule;

  private DaggerSearchDeviceComponent(Builder builder) {
    this.searchDeviceModule = builder.searchDeviceModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SearchDevicePresenter searchDevicePresenter() {
    // A ClassCastException arises here, at inject time, if the module holds a view other than
    // SearchDeviceActivity. The presenter is tied to that module view rather than to the activity
    // argument of inject.
    return new SearchDevicePresenter((SearchDeviceActivity) SearchDeviceModule_ProvideMainViewFactory.provideMainView(searchDeviceModule));

  }

  @Override
  public void inject(SearchDeviceActivity activity) {
    injectSearchDeviceActivity(activity);
  }

  private SearchDeviceActivity injectSearchDeviceActivity(SearchDeviceActivity instance) {
    SearchDeviceActivity_MembersInjector.injectPresenter(instance, searchDevicePresenter());
    return instance;
  }

  public static final class Builder {
    private SearchDeviceModule searchDeviceModule;

    private Builder() {
    }

    public Builder searchDeviceModule(SearchDeviceModule searchDeviceModule) {
      this.searchDeviceModule = Preconditions.checkNotNull(searchDeviceModule);
      return this;
    }

    public SearchDeviceComponent build() {
      Preconditions.checkBuilderRequirement(searchDeviceModule, SearchDeviceModule.class);
      return new DaggerSearchDeviceComponent(this);
    }
  }
}
