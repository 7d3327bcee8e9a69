/*
 * Implements AddNvrResultComponent: a caller obtains a Builder, supplies an AddNvrResultModule,
 * calls build, then calls inject on the activity. The module is the only state kept. Each inject
 * call constructs a fresh AddNvrResultPresenter from the module's view and writes it into the
 * activity through AddNvrResultActivity_MembersInjector, so no presenter is shared between
 * injections.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.AddNvrResultModule;
import com.elvifen.module_add_device.di.modules.AddNvrResultModule_ProvideMainViewFactory;
import com.elvifen.module_add_device.presenter.AddNvrResultPresenter;
import com.elvifen.module_add_device.view.AddNvrResultActivity;
import com.elvifen.module_add_device.view.AddNvrResultActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddNvrResultComponent implements AddNvrResultComponent {
  private final AddNvrResultModule addNvrResultModule;

  private DaggerAddNvrResultComponent(AddNvrResultModule addNvrResultModule) {
    this.addNvrResultModule = addNvrResultModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddNvrResultActivity activity) {
    injectAddNvrResultActivity(activity);
  }

  private AddNvrResultActivity injectAddNvrResultActivity(AddNvrResultActivity instance) {
    // The presenter is created per call rather than cached, so injecting the same activity twice
    // gives it a second, separate presenter.
    AddNvrResultActivity_MembersInjector.injectPresenter(instance, addNvrResultPresenter());
    return instance;
  }

  private AddNvrResultPresenter addNvrResultPresenter() {
    return new AddNvrResultPresenter(
        AddNvrResultModule_ProvideMainViewFactory.provideMainView(addNvrResultModule));
  }

  public static final class Builder {
    private AddNvrResultModule addNvrResultModule;

    private Builder() {}

    public AddNvrResultComponent build() {
      // build throws IllegalStateException if addNvrResultModule was never called, so the module
      // must be set before build.
      Preconditions.checkBuilderRequirement(addNvrResultModule, AddNvrResultModule.class);
      return new DaggerAddNvrResultComponent(addNvrResultModule);
    }

    public Builder addNvrResultModule(AddNvrResultModule addNvrResultModule) {
      // A null module is rejected here with a NullPointerException rather than later during
      // injection.
      this.addNvrResultModule = Preconditions.checkNotNull(addNvrResultModule);
      return this;
    }
  }
}
