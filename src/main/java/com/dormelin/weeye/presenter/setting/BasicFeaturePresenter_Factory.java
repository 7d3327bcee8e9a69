/*
 * Supplies BasicFeaturePresenter objects to Dagger: the factory keeps a view provider, and get()
 * feeds the view it returns into newInstance().
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicFeaturePresenter_Factory implements Factory<BasicFeaturePresenter> {
  private final Provider<BasicFeatureContract.View> viewProvider;

  public BasicFeaturePresenter_Factory(Provider<BasicFeatureContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BasicFeaturePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static BasicFeaturePresenter_Factory create(
      Provider<BasicFeatureContract.View> viewProvider) {
    return new BasicFeaturePresenter_Factory(viewProvider);
  }

  /**
   * Needs no provider; get() calls it too, so building a presenter goes through this one method on
   * both paths.
   */
  public static BasicFeaturePresenter newInstance(BasicFeatureContract.View view) {
    return new BasicFeaturePresenter(view);
  }
}
