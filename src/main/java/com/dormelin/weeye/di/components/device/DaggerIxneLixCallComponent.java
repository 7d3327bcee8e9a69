/*
 * Wires an IxneLixCallActivity to an IxneLixCallPresenter. A caller gets a Builder from builder(),
 * supplies the module and calls build(), then passes the activity to inject(). Each inject() call
 * asks the module for a view, wraps it in a presenter and stores that presenter in the activity
 * through its members injector. The module is the only state the component keeps, and every
 * inject() call shares it.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.IxneLixCallModule;
import com.dormelin.weeye.di.modules.device.IxneLixCallModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.device.IxneLixCallPresenter;
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity;
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Component for IxneLixCallActivity. The module passed to the builder is the only source of the
 * view handed to the presenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerIxneLixCallComponent implements IxneLixCallComponent {
  /**
   * Set once by build() and never null, because the builder rejects both a null module and a
   * missing one.
   */
  private final IxneLixCallModule ixneLixCallModule;

  private DaggerIxneLixCallComponent(IxneLixCallModule ixneLixCallModuleParam) {
    this.ixneLixCallModule = ixneLixCallModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No caching: every injection creates a new IxneLixCallPresenter.
   */
  private IxneLixCallPresenter ixneLixCallPresenter() {
    return new IxneLixCallPresenter(IxneLixCallModule_ProvideViewFactory.provideView(ixneLixCallModule));
  }

  @Override
  public void inject(IxneLixCallActivity activity) {
    injectIxneLixCallActivity(activity);
  }

  /**
   * Returns the same activity it received, now holding its presenter.
   */
  private IxneLixCallActivity injectIxneLixCallActivity(IxneLixCallActivity instance) {
    IxneLixCallActivity_MembersInjector.injectPresenter(instance, ixneLixCallPresenter());
    return instance;
  }

  public static final class Builder {
    private IxneLixCallModule ixneLixCallModule;

    private Builder() {
    }

    public Builder ixneLixCallModule(IxneLixCallModule ixneLixCallModule) {
      // A null module throws NullPointerException here rather than later in build(); calling this
      // twice keeps only the second module.
      this.ixneLixCallModule = Preconditions.checkNotNull(ixneLixCallModule);
      return this;
    }

    public IxneLixCallComponent build() {
      // Throws IllegalStateException when ixneLixCallModule(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(ixneLixCallModule, IxneLixCallModule.class);
      return new DaggerIxneLixCallComponent(ixneLixCallModule);
    }
  }
}
