/*
 * Factory that supplies the view from a ContactSearchResultModule; get calls the static
 * provideView, which is also usable directly with just the module, and the factory keeps no copy
 * of the view itself.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.ContactSearchResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContactSearchResultModule_ProvideViewFactory implements Factory<ContactSearchResultContract.View> {
  private final ContactSearchResultModule module;

  public ContactSearchResultModule_ProvideViewFactory(ContactSearchResultModule module) {
    this.module = module;
  }

  @Override
  public ContactSearchResultContract.View get() {
    return provideView(module);
  }

  public static ContactSearchResultModule_ProvideViewFactory create(ContactSearchResultModule module) {
    return new ContactSearchResultModule_ProvideViewFactory(module);
  }

  public static ContactSearchResultContract.View provideView(ContactSearchResultModule module) {
    // If the module hands back null, checkNotNullFromProvides throws a NullPointerException rather
    // than letting the null reach the injection target.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
