/*
 * Supplies a ZaldaVoActivity with its presenter, using a ZaldaVoModule held since the component
 * was built. The Builder is the only way in: its setter rejects null, build confirms the module
 * was set, and inject then goes through injectZaldaVoActivity. That method passes the presenter to
 * the activity's members injector and returns the same activity.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.ZaldaVoModule;
import com.dormelin.weeye.di.modules.device.ZaldaVoModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.device.ZaldaVoPresenter;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * ZaldaVo component; each injection creates a new presenter from the view supplied by the module.
 */
public final class DaggerZaldaVoComponent implements ZaldaVoComponent {
  private final ZaldaVoModule zaldaVoModule;

  private DaggerZaldaVoComponent(ZaldaVoModule zaldaVoModuleParam) {
    this.zaldaVoModule = zaldaVoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ZaldaVoPresenter zaldaVoPresenter() {
    // provideMainView is called here on each presenter build rather than once, so the presenter
    // gets whatever view the module returns at that moment.
    return new ZaldaVoPresenter(ZaldaVoModule_ProvideMainViewFactory.provideMainView(zaldaVoModule));
  }

  @Override
  public void inject(ZaldaVoActivity zaldaVoActivity) {
    injectZaldaVoActivity(zaldaVoActivity);
  }

  private ZaldaVoActivity injectZaldaVoActivity(ZaldaVoActivity instance) {
    // The activity's presenter is set through its members injector, so the field is filled only
    // after inject is called.
    ZaldaVoActivity_MembersInjector.injectPresenter(instance, zaldaVoPresenter());
    return instance;
  }

  public static final class Builder {
    private ZaldaVoModule zaldaVoModule;

    private Builder() {
    }

    public Builder zaldaVoModule(ZaldaVoModule zaldaVoModule) {
      // A null module fails here with NullPointerException before build's own check is ever
      // reached.
      this.zaldaVoModule = Preconditions.checkNotNull(zaldaVoModule);
      return this;
    }

    public ZaldaVoComponent build() {
      // build requires zaldaVoModule; without it construction stops before a component exists.
      Preconditions.checkBuilderRequirement(zaldaVoModule, ZaldaVoModule.class);
      return new DaggerZaldaVoComponent(zaldaVoModule);
    }
  }
}
