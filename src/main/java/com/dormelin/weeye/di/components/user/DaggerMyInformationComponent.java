/*
 * Gives MyInformationActivity its presenter. The Builder must receive a MyInformationModule before
 * build(); the resulting component keeps that module, and every inject(activity) call takes the
 * view from the module's provideMainView, wraps it in a new MyInformationPresenter and sets it on
 * the activity. Activities injected by one component get separate presenters that share the same
 * module.
 */
package com.dormelin.weeye.di.components.user;

import com.dormelin.weeye.di.modules.user.MyInformationModule;
import com.dormelin.weeye.di.modules.user.MyInformationModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.user.MyInformationPresenter;
import com.dormelin.weeye.view.activity.user.MyInformationActivity;
import com.dormelin.weeye.view.activity.user.MyInformationActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerMyInformationComponent implements MyInformationComponent {
  /**
   * Stored once at build time; read on every presenter creation.
   */
  private final MyInformationModule myInformationModule;

  private DaggerMyInformationComponent(MyInformationModule myInformationModuleParam) {
    this.myInformationModule = myInformationModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyInformationPresenter getMyInformationPresenter() {
    // A new presenter per call: there is no caching, so a second inject on one activity swaps in
    // another presenter.
    return new MyInformationPresenter(MyInformationModule_ProvideMainViewFactory.provideMainView(myInformationModule));
  }

  @Override
  public void inject(MyInformationActivity myInformationActivity) {
    injectMyInformationActivity(myInformationActivity);
  }

  private MyInformationActivity injectMyInformationActivity(MyInformationActivity instance) {
    MyInformationActivity_MembersInjector.injectPresenter(instance, getMyInformationPresenter());
    return instance;
  }

  public static final class Builder {
    private MyInformationModule myInformationModule;

    private Builder() {
    }

    public Builder myInformationModule(MyInformationModule myInformationModule) {
      // Passing null throws NullPointerException here, before build is reached.
      this.myInformationModule = Preconditions.checkNotNull(myInformationModule);
      return this;
    }

    public MyInformationComponent build() {
      // Throws IllegalStateException when the module was never supplied, because the view comes
      // only from it.
      Preconditions.checkBuilderRequirement(myInformationModule, MyInformationModule.class);
      return new DaggerMyInformationComponent(myInformationModule);
    }
  }
}
