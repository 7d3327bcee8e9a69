/*
 * Gives a VisitorMessageFragment its presenter. builder() collects the required
 * VisitorMessageModule, and build() checks it and creates the component. inject() then builds a
 * VisitorMessagePresenter from the view the module provides and sets it on the fragment. The
 * module is the component's only state.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.VisitorMessageModule;
import com.dormelin.weeye.di.modules.device.VisitorMessageModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.device.VisitorMessagePresenter;
import com.dormelin.weeye.view.fragment.VisitorMessageFragment;
import com.dormelin.weeye.view.fragment.VisitorMessageFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerVisitorMessageComponent implements VisitorMessageComponent {
  /**
   * Never null, because only build() calls the constructor, and only after its own check.
   */
  private final VisitorMessageModule visitorMessageModule;

  private DaggerVisitorMessageComponent(VisitorMessageModule visitorMessageModuleParam) {
    this.visitorMessageModule = visitorMessageModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call, so injecting two fragments gives them separate
   * presenters built from the same module.
   */
  private VisitorMessagePresenter visitorMessagePresenter() {
    return new VisitorMessagePresenter(VisitorMessageModule_ProvideViewFactory.provideView(visitorMessageModule));
  }

  @Override
  public void inject(VisitorMessageFragment fragment) {
    injectVisitorMessageFragment(fragment);
  }

  private VisitorMessageFragment injectVisitorMessageFragment(VisitorMessageFragment instance) {
    VisitorMessageFragment_MembersInjector.injectPresenter(instance, visitorMessagePresenter());
    return instance;
  }

  public static final class Builder {
    private VisitorMessageModule visitorMessageModule;

    private Builder() {
    }

    public Builder visitorMessageModule(VisitorMessageModule visitorMessageModule) {
      // Rejects null at once with NullPointerException; a later call replaces the stored module.
      this.visitorMessageModule = Preconditions.checkNotNull(visitorMessageModule);
      return this;
    }

    public VisitorMessageComponent build() {
      // Throws IllegalStateException if visitorMessageModule(...) was not called first.
      Preconditions.checkBuilderRequirement(visitorMessageModule, VisitorMessageModule.class);
      return new DaggerVisitorMessageComponent(visitorMessageModule);
    }
  }
}
