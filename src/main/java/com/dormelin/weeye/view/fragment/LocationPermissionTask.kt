/*
 * Runnable that checks location permission for IpDevicesFragment. Type 0 runs the check only when
 * no request has been made yet. On Android Q and above it needs both fine and coarse location, and
 * below Q only coarse. If permission is missing, it shows a dialog whose listener (type 0)
 * requests it; otherwise it calls checkLocationPermission. Any other type marks the request as
 * made and shows a guide dialog whose OK listener (type 1) opens the app's details settings.
 */
package com.dormelin.weeye.view.fragment

import android.Manifest
import android.os.Build
import com.velrizo.smarteye.R
import app.util.CommonUtils2

class LocationPermissionTask(val fragment: IpDevicesFragment, val type: Int) : Runnable {
    override fun run() {
        if (type == 0) {
            // The other branch sets locationRequested, so once the guide dialog has been shown,
            // later type 0 runs do nothing.
            if (!fragment.locationRequested) {
                val isPermission: Boolean
                isPermission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        fragment.rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                                && fragment.rxPermissions.isGranted(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    } else {
                        fragment.rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                    }
                if (!isPermission) {
                    CommonUtils2.showSimpleDialog(
                        fragment.context,
                        fragment.getString(R.string.com_need_location_permission),
                        PermissionDialogClickListener(fragment, 0), false
                    )
                } else {
                    fragment.checkLocationPermission()
                }
            }
        } else {
            fragment.locationRequested = true
            val builder = androidx.appcompat.app.AlertDialog.Builder(
                fragment.requireContext()
            )
            // Prefixing U+200E, the left-to-right mark, keeps the title and message in
            // left-to-right direction.
            val title = "\u200e" + fragment.getString(R.string.alert_tips)
            builder.setTitle(title)
            builder.setMessage("\u200e" + fragment.getString(R.string.alert_guide_grant_permissions))
            builder.setPositiveButton(
                fragment.getString(R.string.com_ok),
                PermissionDialogClickListener(fragment, 1)
            )
            // The dialog cannot be dismissed by back or outside touch, so the OK button is the
            // only way out.
            builder.setCancelable(false)
            builder.show()
        }
    }
}
