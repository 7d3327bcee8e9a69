package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.OooO0OO_2;
import androidx.databinding.OooOOO_2;

import com.fenrofen.sdk.bean.DeviceParams;

/**
 * Binding base class holding a device and its name.
 */
public abstract class DeviceSettingBinding extends OooOOO_2 {

  public final TextView tvTitle;

  public final ActionBarBinding toolbar;

  /**
   * Bound variables; this base only declares them and never sets them.
   */
  public DeviceParams mDevice;

  public String mDeviceName;

  public DeviceSettingBinding(OooO0OO_2 bindingComponent, View root,
      TextView tvTitle, ActionBarBinding toolbar) {
    // One local field, for the included toolbar binding.
    super(root, 1, bindingComponent);
    this.tvTitle = tvTitle;
    this.toolbar = toolbar;
  }
}
