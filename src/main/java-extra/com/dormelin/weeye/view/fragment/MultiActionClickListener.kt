package com.dormelin.weeye.view.fragment

import android.view.View
import android.widget.TextView
import com.velrizo.smarteye.R
import app.AppSession

/**
 * The action of MultiActionClickListener (src/main/java) that no file constructs: 3, HomeFragment's
 * list/grid toggle in its menu popup (with members HomeFragment lacks); kept here, outside the
 * build. Same fields and action switch as the class in src/main/java.
 */
class MultiActionClickListener(val actionType: Int, val host: Any, val data: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            3 -> {
                val fragment = host as HomeFragment
                val menuTextView = data as TextView
                // With no current family, the list/grid toggle does nothing and the popup stays
                // open.
                if (AppSession.getInstance().currentFamily != null) {
                    fragment.listMode = !fragment.listMode
                    if (fragment.listMode) {
                        // The menu label names the other layout, so list mode shows the grid-view
                        // text.
                        menuTextView.setText(R.string.device_home_grid_view)
                    } else {
                        menuTextView.setText(R.string.device_home_list_view)
                    }
                    fragment.deviceAdapter.listMode = fragment.listMode
                    fragment.updateLayoutMode(fragment.listMode)
                    fragment.deviceAdapter.refresh()
                    fragment.popupWindow.dismiss()
                }
            }
        }
    }
}
