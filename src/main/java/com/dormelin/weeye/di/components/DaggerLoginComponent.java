/*
 * Injects a LoginActivity with a LoginPresenter built from the view that LoginModule supplies.
 * Nothing is cached: each inject call asks the module for its view again and creates a new
 * presenter. Injecting the same activity twice replaces its presenter with a fresh one.
 */
package com.dormelin.weeye.di.components;

import com.dormelin.weeye.di.modules.LoginModule;
import com.dormelin.weeye.di.modules.LoginModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.LoginPresenter;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  private final LoginModule loginModule;

  private DaggerLoginComponent(LoginModule loginModuleParam) {
    this.loginModule = loginModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LoginPresenter loginPresenter() {
    // The module is fixed at build time, so every presenter from one component gets whatever view
    // that same module returns.
    return new LoginPresenter(LoginModule_ProvideMainViewFactory.provideMainView(loginModule));
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public LoginComponent build() {
      // build throws if loginModule was never set; passing null to loginModule throws earlier,
      // when it is set.
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      return new DaggerLoginComponent(loginModule);
    }
  }
}
