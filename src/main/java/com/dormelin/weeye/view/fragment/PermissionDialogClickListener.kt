/*
 * Handles dialog buttons for IpDevicesFragment, with the branch chosen by type. Type 0 requests
 * fine and coarse location and passes IpDeviceBleListener(type 1) to handle the result. Type 1
 * opens this app's details settings screen. Type 2 opens the location source settings for a
 * result. Every other type clears firstLaunch and opens the app details screen. Every branch
 * dereferences the nullable fragment with !!, so a null fragment throws on click.
 */
package com.dormelin.weeye.view.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionDialogClickListener : DialogInterface.OnClickListener {
    val fragment: IpDevicesFragment?
    val type: Int

    constructor(fragment: IpDevicesFragment?, type: Int) {
        this.fragment = fragment
        this.type = type
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                dialog.dismiss()
                // 按钮按下
                fragment!!.requestPermission(
                    IpDeviceBleListener(
                        fragment!!,
                        1
                    ),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
            1 -> {
                // Type 1 does not dismiss the dialog itself before leaving for the settings
                // screen.
                val localIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                localIntent.data = Uri.parse("package:" + fragment!!.context?.packageName)
                fragment!!.startActivity(localIntent)
            }
            2 -> {
                dialog.dismiss()
                // The result comes back to the fragment's activity-result handling under request
                // code 32.
                fragment!!.startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    32
                )
            }
            else -> {
                dialog.dismiss()
                // firstLaunch is only ever cleared here, never set back to true.
                if (fragment!!.firstLaunch) {
                    fragment!!.firstLaunch = false
                }
                val localIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                localIntent.data = Uri.parse("package:" + fragment!!.context?.packageName)
                fragment!!.startActivity(localIntent)
            }
        }
    }
}
