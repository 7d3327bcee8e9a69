/*
 * Fills RegisterActivity's presenter from a RegisterModule. Callers build the component with
 * builder(), registerModule(module) and build(), then call inject(activity), which asks the module
 * for the view, creates a new RegisterPresenter on it and sets it on the activity.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.RegisterModule;
import com.dormelin.weeye.di.modules.user.RegisterModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.user.RegisterPresenter;
import com.dormelin.weeye.view.activity.user.RegisterActivity;
import com.dormelin.weeye.view.activity.user.RegisterActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Kept for the component's lifetime and reused for every presenter it creates.
   */
  private final RegisterModule registerModule;

  private DaggerRegisterComponent(RegisterModule registerModuleParam) {
    this.registerModule = registerModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private RegisterPresenter getRegisterPresenter() {
    // Each call returns a newly made presenter; none is cached.
    return new RegisterPresenter(RegisterModule_ProvideMainViewFactory.provideMainView(registerModule));
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectPresenter(instance, getRegisterPresenter());
    return instance;
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {
    }

    public Builder registerModule(RegisterModule registerModule) {
      // Throws NullPointerException right away when given null.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public RegisterComponent build() {
      // Throws IllegalStateException if no module was supplied, since every presenter needs this
      // module's view.
      Preconditions.checkBuilderRequirement(registerModule, RegisterModule.class);
      return new DaggerRegisterComponent(registerModule);
    }
  }
}
