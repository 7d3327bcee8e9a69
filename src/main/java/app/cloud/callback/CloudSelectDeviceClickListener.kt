/*
 * Handles clicks on the cloud device-selection screen, with the branch fixed by the action number
 * given at construction. Action 0 opens an add-device screen, chosen by region settings. Action 1
 * hands the user's selected devices to the activity's view model and opens a plan page picked from
 * servicePackageType and the first device. Any other action works on the view model's
 * purchasable-device list instead. If that list counts at most 10, it goes to the view model and
 * the service plan page opens; otherwise a ten-device picker is started for a result. Both device
 * paths write lockStateData before storing the device list.
 */
package app.cloud.callback

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callback11.DeviceManager
import app.util.ConfigUtils as AppConfig
import app.util.CommonUtils3 as MiscUtils3
import com.elvifen.module_add_device.view.AddSeriesTypeActivity
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.cloud.CloudSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudSelectTenDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity
import com.dormelin.weeye.view.activity.setting.CloudPlanActivity

/**
 * One instance serves one button, and every branch reads and writes state on the given activity
 * and its view model.
 */
class CloudSelectDeviceClickListener(
    val activity: CloudSelectDeviceActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The server-driven series screen opens only when the region is not South Asia and
                // the test region flag is set; every other combination opens
                // AddSeriesTypeActivity.
                if (AppConfig.isSouthAsiaRegion()) {
                    val intent = Intent()
                    intent.setClass(activity, AddSeriesTypeActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    val intent = Intent()
                    if (AppConfig.isRegionTest()) {
                        intent.setClass(activity, AddSeriesTypeByServerActivity::class.java)
                    } else {
                        intent.setClass(activity, AddSeriesTypeActivity::class.java)
                    }
                    activity.startActivity(intent)
                }
            }
            1 -> {
                //套餐选择页面
                if (MiscUtils3.isFastClick() || activity.selectedDevices.size <= 0) {
                    return
                }
                // The rebind mode (a positive "rebindMode" extra, which no file passes) stands in
                // the second copy; every screen opened here goes on to the plan page.
                if (activity.rebindMode <= 0) {
                    // This path sets the lock state to false, while the purchasable-list path
                    // below sets it to true.
                    activity.getViewModel().lockStateData.setValue(false)
                    val bundle = Bundle()
                    bundle.putInt("servicePackageType", activity.servicePackageType)
                    bundle.putBoolean("fromDiscountBanner", activity.fromDiscountBanner)
                    bundle.putBoolean("fromDiscountDialog", activity.fromDiscountDialog)
                    // Types 2 and 1 open the same page, but type 1 attaches no bundle, so that
                    // page gets no package type or discount flags from here.
                    if (activity.servicePackageType == 2) {
                        activity.getViewModel().setDeviceList(activity.selectedDevices)
                        val skipIntent =
                            Intent(activity, CloudServicePlanActivity::class.java)
                        skipIntent.putExtras(bundle)
                        activity.startActivity(skipIntent)
                    } else if (activity.servicePackageType == 1) {
                        activity.getViewModel().setDeviceList(activity.selectedDevices)
                        val skipIntent =
                            Intent(activity, CloudServicePlanActivity::class.java)
                        activity.startActivity(skipIntent)
                    } else {
                        // For any other package type only the first selected device decides: evt
                        // above 0 stores the selection and opens the service plan page. Otherwise
                        // the first device alone is passed as "cameraInfo" to CloudPlanActivity,
                        // and the view model's device list is left as it was.
                        if (activity.selectedDevices[0].evt > 0) {
                            activity.getViewModel().setDeviceList(activity.selectedDevices)
                            val skipIntent =
                                Intent(activity, CloudServicePlanActivity::class.java)
                            skipIntent.putExtras(bundle)
                            activity.startActivity(skipIntent)
                        } else {
                            val skipIntent = Intent(activity, CloudPlanActivity::class.java)
                            bundle.putSerializable("cameraInfo", activity.selectedDevices[0])
                            skipIntent.putExtras(bundle)
                            activity.startActivity(skipIntent)
                        }
                    }
                }
            }
            else -> {
                val canBePurchasedDeviceBean = activity.getViewModel().purchasableDeviceData.getValue()
                val canBePurchasedDeviceList = canBePurchasedDeviceBean?.data?.deviceList
                // When the purchasable data or its deviceList is null, the click does nothing.
                if (canBePurchasedDeviceList != null) {
                    // For type 2 the count drops by one for each entry with lmf of 0 or less. For
                    // example, 12 entries with 3 such entries give 9, which leads to the plan
                    // page; for any other type the same 12 would open the picker.
                    var canBePurchasedDeviceCount = canBePurchasedDeviceList.size
                    activity.getViewModel().lockStateData.setValue(true)
                    if (activity.servicePackageType == 2) {
                        val canBePurchasedDeviceBean =
                            activity.getViewModel().purchasableDeviceData.getValue()
                        val canBePurchasedDeviceList1 =
                            canBePurchasedDeviceBean?.data?.deviceList
                        if (canBePurchasedDeviceList1 != null) {
                            for (deviceInfo in canBePurchasedDeviceList1) {
                                if (deviceInfo.lmf <= 0) {
                                    canBePurchasedDeviceCount--
                                }
                            }
                        }
                    }
                    // The limit is inclusive, so exactly 10 devices still go straight to the plan
                    // page.
                    if (canBePurchasedDeviceCount <= 10) {
                        if (activity.servicePackageType == 2) {
                            // The list is cleared, then refilled with only the entries having lmf
                            // above 0, the same filter the count used, so its size matches the
                            // count that passed the check.
                            activity.getViewModel().getDeviceList().clear()
                            val upgradeAbleDeviceList = arrayListOf<CameraInfo>()
                            val canBePurchasedDeviceBean =
                                activity.getViewModel().purchasableDeviceData.getValue()
                            val canBePurchasedDeviceList1 =
                                canBePurchasedDeviceBean?.data?.deviceList
                            if (canBePurchasedDeviceList1 != null) {
                                for (deviceInfo in canBePurchasedDeviceList1) {
                                    if (deviceInfo.lmf > 0) {
                                        upgradeAbleDeviceList.add(deviceInfo)
                                    }
                                }
                            }
                            activity.getViewModel().setDeviceList(upgradeAbleDeviceList)
                        } else {
                            // The non-null assertion relies on the LiveData value still holding
                            // the list checked above.
                            activity.getViewModel()
                                .setDeviceList(activity.getViewModel().purchasableDeviceData.getValue()?.data?.deviceList!!)
                        }

                        val skipIntent =
                            Intent(activity, CloudServicePlanActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("servicePackageType", activity.servicePackageType)
                        bundle.putBoolean("fromDiscountBanner", activity.fromDiscountBanner)
                        bundle.putBoolean("fromDiscountDialog", activity.fromDiscountDialog)
                        skipIntent.putExtras(bundle)
                        activity.startActivity(skipIntent)
                    } else {
                        // More than 10 purchasable devices sends the user to the picker, and
                        // request code 1000 identifies this launch when its result returns to the
                        // activity.
                        val selectTenDeviceIntent =
                            Intent(activity, CloudSelectTenDeviceActivity::class.java)
                        activity.startActivityForResult(
                            selectTenDeviceIntent,
                            1000
                        )
                    }
                }
            }
        }
    }
}
