/*
 * Handles taps on the NVR search screen, with the action set by actionType when the listener is
 * built. Types 0 and 1 both open NvrNotFoundDeviceActivity. Type 2 opens NvrQrcodeActivity with
 * the activity's camera info. Type 3 goes to the power-on route through CommonUtils3, passing the
 * activity's key. Type 4 and every other value restart the search with viewModel.startSearch; they
 * differ only in how the views are reset before the call.
 */
package app.nvr.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.device.nvr.NvrNotFoundDeviceActivity
import com.fenrofen.device.nvr.NvrQrcodeActivity
import com.fenrofen.device.nvr.NvrSearchDeviceActivity

class NvrSearchClickListener(
    private val activity: NvrSearchDeviceActivity,
    private val actionType: Int
) : View.OnClickListener {
    private companion object {
        private const val AUTO_ADD_ACTION = 0
        private const val MANUAL_ADD_ACTION = 1
        private const val QR_CODE_ACTION = 2
        private const val POWER_ON_ACTION = 3
        private const val RESET_SEARCH_ACTION = 4
        /**
         * This route string is handed to CommonUtils3.navigateWithBundle instead of naming an
         * Activity class.
         */
        private const val POWER_ON_ROUTE = "/module_add_device/power/on/activity"
    }

    override fun onClick(view: View) {
        when (actionType) {
            AUTO_ADD_ACTION -> {
                activity.startActivity(
                    Intent(
                        activity,
                        NvrNotFoundDeviceActivity::class.java
                    )
                )
            }

            MANUAL_ADD_ACTION -> {
                activity.startActivity(
                    Intent(
                        activity,
                        NvrNotFoundDeviceActivity::class.java
                    )
                )
            }

            QR_CODE_ACTION -> {
                // The QR code activity gets these as intent extras: "type" set to 1, and
                // "cameraInfo", which must be Serializable for putSerializable.
                val bundle =
                    Bundle().apply {
                        putInt("type", 1)
                        putSerializable("cameraInfo", activity.cameraInfo)
                    }
                val intent = Intent(activity, NvrQrcodeActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            POWER_ON_ACTION -> {
                // The bundle holds two fixed ints plus the activity's key; putString also accepts
                // a null key.
                val bundle =
                    Bundle().apply {
                        putInt("deviceTypeID", 102)
                        putInt("DistributionType", 1)
                        putString("key", activity.key)
                    }
                CommonUtils3.navigateWithBundle(bundle, POWER_ON_ROUTE)
            }

            RESET_SEARCH_ACTION -> {
                activity.showSearching()
                activity.viewModel.startSearch()
            }

            else -> {
                // This branch hides the search layout and the retry icon, shows the result layout
                // with the ic_loading image, and then starts the same search as type 4.
                activity.layoutSearchDevice.visibility = View.GONE
                activity.layoutSearchResult.visibility = View.VISIBLE
                activity.ivRetry.visibility = View.GONE
                activity.ivLoading.visibility = View.VISIBLE
                CommonUtils3.loadResourceImage(activity.ivLoading, R.drawable.ic_loading)
                activity.viewModel.startSearch()
            }
        }
    }
}
