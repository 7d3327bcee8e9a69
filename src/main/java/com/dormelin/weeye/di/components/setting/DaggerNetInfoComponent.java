/*
 * Builds NetInfoActivity's presenter. The Builder must receive a NetInfoModule before build. Each
 * inject call then creates a new NetInfoPresenter from the view the module provides and stores it
 * in the activity's presenter field.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.NetInfoModule;
import com.dormelin.weeye.di.modules.setting.NetInfoModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.NetInfoPresenter;
import com.dormelin.weeye.view.activity.setting.NetInfoActivity;

import dagger.internal.Preconditions;

/**
 * Component for NetInfoActivity; each injection builds a new presenter on the module's view.
 */
public final class DaggerNetInfoComponent implements NetInfoComponent {
  private final NetInfoModule netInfoModule;

  private DaggerNetInfoComponent(NetInfoModule netInfoModuleParam) {
    this.netInfoModule = netInfoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NetInfoPresenter netInfoPresenter() {
    return new NetInfoPresenter(NetInfoModule_ProvideViewFactory.provideView(netInfoModule));
  }

  @Override
  public void inject(NetInfoActivity activity) {
    // Assigns the field directly, so presenter must be visible from this package. Calling inject
    // twice replaces the earlier presenter with a fresh one.
    activity.presenter = netInfoPresenter();
  }

  public static final class Builder {
    private NetInfoModule netInfoModule;

    private Builder() {
    }

    public Builder netInfoModule(NetInfoModule netInfoModule) {
      this.netInfoModule = Preconditions.checkNotNull(netInfoModule);
      return this;
    }

    public NetInfoComponent build() {
      // Throws IllegalStateException if netInfoModule was never set.
      Preconditions.checkBuilderRequirement(netInfoModule, NetInfoModule.class);
      return new DaggerNetInfoComponent(netInfoModule);
    }
  }
}
