/*
 * Routes taps and check changes from the NVR settings list. A check change on an item whose id is
 * "0" stores the new state in the activity's receive-alarm bean and then notifies the activity. A
 * tap on an item with a non-empty route opens that page with the view model's camera info
 * attached. Both methods look up the item by position in activity.settingItems and cast it to
 * CameraSettingAddItemBean, so the index must be in range and the item must be of that type.
 */
package app.nvr.settings

import android.os.Bundle
import android.text.TextUtils
import android.widget.CompoundButton
import app.ui.adapter.OnCheckedChangeListener
import app.ui.adapter.OnIndexClickListener
import app.util.CommonUtils3
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean
import com.fenrofen.device.nvr.NvrMainSettingActivity

class NvrSettingItemListener(
    val activity: NvrMainSettingActivity
) : app.ui.adapter.OnCheckedChangeListener, app.ui.adapter.OnIndexClickListener {

    override fun onCheckedChanged(index: Int, button: CompoundButton, isChecked: Boolean) {
        val settingBean = activity.settingItems[index] as CameraSettingAddItemBean
        when (settingBean.id) {
            "0" -> {
                // The bean is written before the activity is notified, so onReceiveAlarmChanged
                // already sees the bean matching the switch.
                activity.receiveAlarmBean.isSwitchValue = isChecked
                activity.onReceiveAlarmChanged(button, isChecked)
            }
        }
    }

    override fun onIndexClick(index: Int) {
        // Taps that CommonUtils3.isFastClick() flags are dropped.
        if (!CommonUtils3.isFastClick()) {
            val item = activity.settingItems[index] as CameraSettingAddItemBean
            val routePager = item.routePager
            // A null or empty routePager makes the tap do nothing.
            if (!TextUtils.isEmpty(routePager)) {
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", activity.getViewModel().cameraInfo)
                CommonUtils3.navigateWithBundle(bundle, routePager)
            }
        }
    }
}
