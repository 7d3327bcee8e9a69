/*
 * Extends MessageViewModel with a lazily wrapped data source, a status LiveData and a mutable
 * label. It also offers a static helper that picks one word out of a space-separated string.
 */
package app.device.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.room.oo00o_2;

import java.util.List;

import app.util6.LazyValue;

import kotlin.text.StringsKt;

import app.ui.MessageViewModel;

public final class DeviceViewModel extends MessageViewModel {
  public final LazyValue dataSource;
  public final MutableLiveData statusLiveData = new MutableLiveData();
  public String label;

  public DeviceViewModel() {
    oo00o_2 pageSize = new oo00o_2(10);
    this.dataSource = new LazyValue(pageSize);
  }

  public static String lastToken(String token) {
    if (token == null) {
      return null;
    } else {
      // Splitting "a b c" gives [a, b, c], so "b" is returned. Splitting "abc" gives [abc], so
      // "abc" itself is returned.
      List parsed = StringsKt.split(token, new String[]{" "}, false, 0);
      return parsed.size() > 1 ? (String) parsed.get(1) : (String) parsed.get(0);
    }
  }

}
