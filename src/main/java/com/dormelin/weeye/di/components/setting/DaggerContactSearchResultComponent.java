/*
 * Injects a ContactSearchResultActivity with a ContactSearchResultPresenter. The Builder collects
 * the single required ContactSearchResultModule, and build() refuses to proceed without it. Every
 * inject() call asks the module for the view, builds a new presenter from it and sets it on the
 * activity through the members injector. The module reference is the only state the component
 * holds, so repeated injections all draw their views from the same module.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.ContactSearchResultModule;
import com.dormelin.weeye.di.modules.setting.ContactSearchResultModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.ContactSearchResultPresenter;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerContactSearchResultComponent implements ContactSearchResultComponent {
  /**
   * Set once by the private constructor and never null, because build() checks it first.
   */
  private final ContactSearchResultModule contactSearchResultModule;

  private DaggerContactSearchResultComponent(ContactSearchResultModule contactSearchResultModuleParam) {
    this.contactSearchResultModule = contactSearchResultModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ContactSearchResultPresenter contactSearchResultPresenter() {
    // Nothing is cached: injecting the same activity twice replaces its presenter with a second
    // new one.
    return new ContactSearchResultPresenter(ContactSearchResultModule_ProvideViewFactory.provideView(contactSearchResultModule));
  }

  @Override
  public void inject(ContactSearchResultActivity activity) {
    injectContactSearchResultActivity(activity);
  }

  /**
   * Returns its argument unchanged apart from the injected presenter.
   */
  private ContactSearchResultActivity injectContactSearchResultActivity(ContactSearchResultActivity instance) {
    ContactSearchResultActivity_MembersInjector.injectPresenter(instance, contactSearchResultPresenter());
    return instance;
  }

  public static final class Builder {
    private ContactSearchResultModule contactSearchResultModule;

    private Builder() {
    }

    public Builder contactSearchResultModule(ContactSearchResultModule contactSearchResultModule) {
      // Throws NullPointerException for null; a later call overwrites the stored module.
      this.contactSearchResultModule = Preconditions.checkNotNull(contactSearchResultModule);
      return this;
    }

    public ContactSearchResultComponent build() {
      // Throws IllegalStateException when contactSearchResultModule(...) was never called.
      Preconditions.checkBuilderRequirement(contactSearchResultModule, ContactSearchResultModule.class);
      return new DaggerContactSearchResultComponent(contactSearchResultModule);
    }
  }
}
