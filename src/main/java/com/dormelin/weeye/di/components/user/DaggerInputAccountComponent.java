/*
 * Supplies InputAccountActivity with an InputAccountPresenter built on the view that
 * InputAccountModule provides through provideMainView. A caller creates a Builder, sets the
 * module, calls build(), and then calls inject(activity); each inject builds a fresh presenter and
 * assigns it to the activity, with the module as the only shared state.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.InputAccountModule;
import com.dormelin.weeye.di.modules.user.InputAccountModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.user.InputAccountPresenter;
import com.dormelin.weeye.view.activity.user.InputAccountActivity;
import com.dormelin.weeye.view.activity.user.InputAccountActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerInputAccountComponent implements InputAccountComponent {
  /**
   * The only state the component keeps; each presenter it makes gets its view from this module.
   */
  private final InputAccountModule inputAccountModule;

  private DaggerInputAccountComponent(InputAccountModule inputAccountModuleParam) {
    this.inputAccountModule = inputAccountModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private InputAccountPresenter getInputAccountPresenter() {
    // Builds a new presenter on each call rather than holding one, so no presenter is shared
    // between injected activities.
    return new InputAccountPresenter(InputAccountModule_ProvideMainViewFactory.provideMainView(inputAccountModule));
  }

  @Override
  public void inject(InputAccountActivity inputAccountActivity) {
    injectInputAccountActivity(inputAccountActivity);
  }

  private InputAccountActivity injectInputAccountActivity(InputAccountActivity instance) {
    InputAccountActivity_MembersInjector.injectPresenter(instance, getInputAccountPresenter());
    return instance;
  }

  public static final class Builder {
    private InputAccountModule inputAccountModule;

    private Builder() {
    }

    public Builder inputAccountModule(InputAccountModule inputAccountModule) {
      // Throws NullPointerException on a null module, so the builder never stores null.
      this.inputAccountModule = Preconditions.checkNotNull(inputAccountModule);
      return this;
    }

    public InputAccountComponent build() {
      // Fails with IllegalStateException if no module was set, since provideMainView needs a
      // module instance.
      Preconditions.checkBuilderRequirement(inputAccountModule, InputAccountModule.class);
      return new DaggerInputAccountComponent(inputAccountModule);
    }
  }
}
