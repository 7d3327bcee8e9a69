package com.fenrofen.base.view.widget

import android.view.View
import androidx.core.view.GravityCompat
import app.menu.MenuAdapter

/**
 * Second copy of MultiTypeClickListener, outside the build: MENU_ITEM_CLICK (22), the side menu's
 * item, which only app/menu/MenuAdapter constructs, and nothing constructs that adapter (the main
 * screen has no drawer).
 */
class MultiTypeClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        val pos = position
        when (type) {
            MENU_ITEM_CLICK -> {
                val adapter = target as MenuAdapter
                // The position is also the fragment index passed to showFragment, so menu and
                // fragment order must match.
                adapter.lastIndex = pos
                adapter.notifyDataSetChanged()
                val callback = adapter.callback
                val activity = callback.activity
                val drawer = activity.drawerLayout
                // Throws IllegalArgumentException when no start drawer is present
                drawer.closeDrawer(GravityCompat.START)
                activity.showFragment(pos, activity.fragments)
            }
        }
    }
}
