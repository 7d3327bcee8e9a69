package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.fragment_ip_devices, the devices found by the IP or Bluetooth
 * search: their list, the selected count, select all, and the button that goes on to the
 * settings of the checked ones. IpDevicesFragment finds each view and builds this from them.
 */
public final class FragmentIpDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectCount;

  public FragmentIpDevicesBinding(@NonNull LinearLayout rootView, @NonNull TextView goSetting,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectAll,
      @NonNull TextView selectCount) {
    this.rootView = rootView;
    this.goSetting = goSetting;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.selectCount = selectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
