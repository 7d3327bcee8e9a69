/*
 * Supplies DeviceOperationPresenter instances through Dagger. get() pulls a view from viewProvider
 * on each call and wraps it in a new presenter, so nothing is shared between calls.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.DeviceOperationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceOperationPresenter_Factory implements Factory<DeviceOperationPresenter> {
  private final Provider<DeviceOperationContract.View> viewProvider;

  public DeviceOperationPresenter_Factory(Provider<DeviceOperationContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceOperationPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DeviceOperationPresenter_Factory create(
      Provider<DeviceOperationContract.View> viewProvider) {
    return new DeviceOperationPresenter_Factory(viewProvider);
  }

  /**
   * The same construction that get() uses, available to callers that already hold a view.
   */
  public static DeviceOperationPresenter newInstance(DeviceOperationContract.View view) {
    return new DeviceOperationPresenter(view);
  }
}
