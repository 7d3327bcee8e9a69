/*
 * Creates the SelectVisualBellTypePresenter for SelectVisualBellTypeActivity. A
 * SelectVisualBellTypeModule must be handed to the Builder, which rejects null at once, and build
 * rejects a builder where it was never set, so the built component holds just that module. Every
 * inject call asks the module's factory for the view, passes it uncast to a new presenter, and
 * gives that presenter to the activity's members injector.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.SelectVisualBellTypeModule;
import com.elvifen.module_add_device.di.modules.SelectVisualBellTypeModule_ProvideMainViewFactory;
import com.elvifen.module_add_device.presenter.SelectVisualBellTypePresenter;
import com.elvifen.module_add_device.view.SelectVisualBellTypeActivity;
import com.elvifen.module_add_device.view.SelectVisualBellTypeActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSelectVisualBellTypeComponent implements SelectVisualBellTypeComponent {
  private final SelectVisualBellTypeModule selectVisualBellTypeModule;

  private DaggerSelectVisualBellTypeComponent(Builder builder) {
    this.selectVisualBellTypeModule = builder.selectVisualBellTypeModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SelectVisualBellTypePresenter selectVisualBellTypePresenter() {
    return new SelectVisualBellTypePresenter(SelectVisualBellTypeModule_ProvideMainViewFactory.provideMainView(selectVisualBellTypeModule));

  }

  @Override
  public void inject(SelectVisualBellTypeActivity activity) {
    injectSelectVisualBellTypeActivity(activity);
  }

  /**
   * Returns the same instance it receives. Inject discards that value, so callers only see the
   * effect through the activity's injected presenter.
   */
  private SelectVisualBellTypeActivity injectSelectVisualBellTypeActivity(
      SelectVisualBellTypeActivity instance) {
    SelectVisualBellTypeActivity_MembersInjector.injectPresenter(instance, selectVisualBellTypePresenter());
    return instance;
  }

  public static final class Builder {
    private SelectVisualBellTypeModule selectVisualBellTypeModule;

    private Builder() {
    }

    public Builder selectVisualBellTypeModule(SelectVisualBellTypeModule selectVisualBellTypeModule) {
      this.selectVisualBellTypeModule = Preconditions.checkNotNull(selectVisualBellTypeModule);
      return this;
    }

    public SelectVisualBellTypeComponent build() {
      // Stops with IllegalStateException before construction, so the private constructor always
      // copies a non-null module.
      Preconditions.checkBuilderRequirement(selectVisualBellTypeModule, SelectVisualBellTypeModule.class);
      return new DaggerSelectVisualBellTypeComponent(this);
    }
  }
}
