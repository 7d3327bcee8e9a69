/*
 * Implements DoneInstallBellComponent around a DoneInstallBellModule that callers pass through the
 * Builder before calling build. Each inject call resolves the view through the module's factory,
 * wraps it in a freshly constructed DoneInstallBellPresenter, and sets it on the activity with
 * DoneInstallBellActivity_MembersInjector. The component keeps no state besides the module, so it
 * can inject several activities with separate presenters.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.DoneInstallBellModule;
import com.elvifen.module_add_device.di.modules.DoneInstallBellModule_ProvideMainViewFactory;
import com.elvifen.module_add_device.presenter.DoneInstallBellPresenter;
import com.elvifen.module_add_device.view.DoneInstallBellActivity;
import com.elvifen.module_add_device.view.DoneInstallBellActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDoneInstallBellComponent implements DoneInstallBellComponent {
  private final DoneInstallBellModule doneInstallBellModule;

  private DaggerDoneInstallBellComponent(DoneInstallBellModule doneInstallBellModule) {
    this.doneInstallBellModule = doneInstallBellModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DoneInstallBellActivity activity) {
    injectDoneInstallBellActivity(activity);
  }

  private DoneInstallBellActivity injectDoneInstallBellActivity(DoneInstallBellActivity instance) {
    // Returning the instance lets this helper be chained, though inject ignores the result.
    DoneInstallBellActivity_MembersInjector.injectPresenter(instance, doneInstallBellPresenter());
    return instance;
  }

  private DoneInstallBellPresenter doneInstallBellPresenter() {
    return new DoneInstallBellPresenter(
        DoneInstallBellModule_ProvideMainViewFactory.provideMainView(doneInstallBellModule));
  }

  public static final class Builder {
    private DoneInstallBellModule doneInstallBellModule;

    private Builder() {}

    public DoneInstallBellComponent build() {
      // build throws IllegalStateException naming DoneInstallBellModule if doneInstallBellModule
      // was never called.
      Preconditions.checkBuilderRequirement(doneInstallBellModule, DoneInstallBellModule.class);
      return new DaggerDoneInstallBellComponent(doneInstallBellModule);
    }

    public Builder doneInstallBellModule(DoneInstallBellModule doneInstallBellModule) {
      // A null module triggers NullPointerException here, before any component exists.
      this.doneInstallBellModule = Preconditions.checkNotNull(doneInstallBellModule);
      return this;
    }
  }
}
