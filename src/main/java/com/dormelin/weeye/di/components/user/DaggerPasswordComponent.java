/*
 * Connects PasswordActivity to a PasswordPresenter built on the view that PasswordModule provides.
 * The required call order is builder(), passwordModule(module), build(), then inject(activity);
 * each inject makes a new presenter from the stored module and sets it on the activity.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.PasswordModule;
import com.dormelin.weeye.di.modules.user.PasswordModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.user.PasswordPresenter;
import com.dormelin.weeye.view.activity.user.PasswordActivity;
import com.dormelin.weeye.view.activity.user.PasswordActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerPasswordComponent implements PasswordComponent {
  /**
   * Shared by all inject calls on this component; it is the only source of the presenter's view.
   */
  private final PasswordModule passwordModule;

  private DaggerPasswordComponent(PasswordModule passwordModuleParam) {
    this.passwordModule = passwordModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PasswordPresenter getPasswordPresenter() {
    // Creates a separate presenter on each call, with nothing held between injections.
    return new PasswordPresenter(PasswordModule_ProvideMainViewFactory.provideMainView(passwordModule));
  }

  @Override
  public void inject(PasswordActivity passwordActivity) {
    injectPasswordActivity(passwordActivity);
  }

  private PasswordActivity injectPasswordActivity(PasswordActivity instance) {
    PasswordActivity_MembersInjector.injectPresenter(instance, getPasswordPresenter());
    return instance;
  }

  public static final class Builder {
    private PasswordModule passwordModule;

    private Builder() {
    }

    public Builder passwordModule(PasswordModule passwordModule) {
      // Null is refused with a NullPointerException.
      this.passwordModule = Preconditions.checkNotNull(passwordModule);
      return this;
    }

    public PasswordComponent build() {
      // Throws IllegalStateException if passwordModule(...) was not called first.
      Preconditions.checkBuilderRequirement(passwordModule, PasswordModule.class);
      return new DaggerPasswordComponent(passwordModule);
    }
  }
}
