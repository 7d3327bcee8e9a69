/*
 * Abstract binding base for a device settings screen. It stores the title view and the nested
 * action bar binding, and exposes mDevice and mDeviceName, which the constructor leaves null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrofen.sdk.bean.DeviceParams;

/**
 * Binding base class holding a device and its name.
 */
public abstract class DeviceSettingBinding extends ViewDataBinding {

  public final TextView tvTitle;

  public final ActionBarBinding toolbar;

  public DeviceParams mDevice;

  public String mDeviceName;

  public DeviceSettingBinding(DataBindingComponent bindingComponent, View root,
      TextView tvTitle, ActionBarBinding toolbar) {
    super(bindingComponent, root, 1);
    this.tvTitle = tvTitle;
    this.toolbar = toolbar;
  }
}
