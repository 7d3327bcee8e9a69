/*
 * Gives a MessageDeviceFragment its MessageDevicePresenter, built from the view that
 * MessageDeviceModule provides. The builder demands the module, and the component stores it. Every
 * inject call then asks that module for a view and wraps it in a new presenter, so nothing is
 * cached between calls.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.MessageDeviceModule;
import com.dormelin.weeye.di.modules.device.MessageDeviceModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.device.MessageDevicePresenter;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMessageDeviceComponent implements MessageDeviceComponent {
  private final MessageDeviceModule messageDeviceModule;

  private DaggerMessageDeviceComponent(MessageDeviceModule messageDeviceModuleParam) {
    this.messageDeviceModule = messageDeviceModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MessageDevicePresenter messageDevicePresenter() {
    // A fresh presenter on each call means two fragments injected by one component still get
    // separate presenters.
    return new MessageDevicePresenter(MessageDeviceModule_ProvideMainViewFactory.provideMainView(messageDeviceModule));
  }

  @Override
  public void inject(MessageDeviceFragment messageDeviceFragment) {
    injectMessageDeviceFragment(messageDeviceFragment);
  }

  private MessageDeviceFragment injectMessageDeviceFragment(
      MessageDeviceFragment instance) {
    // Passes the presenter to the fragment through its members injector and returns the same
    // fragment.
    MessageDeviceFragment_MembersInjector.injectPresenter(instance, messageDevicePresenter());
    return instance;
  }

  public static final class Builder {
    private MessageDeviceModule messageDeviceModule;

    private Builder() {
    }

    public Builder messageDeviceModule(MessageDeviceModule messageDeviceModule) {
      this.messageDeviceModule = Preconditions.checkNotNull(messageDeviceModule);
      return this;
    }

    public MessageDeviceComponent build() {
      // Without a prior messageDeviceModule call, build throws instead of returning a component.
      Preconditions.checkBuilderRequirement(messageDeviceModule, MessageDeviceModule.class);
      return new DaggerMessageDeviceComponent(messageDeviceModule);
    }
  }
}
