package com.fenrofen.scene.view.activity

/**
 * Hears which row of a scene value picker (PopUpWindowUtils.EnumSelectAdapter) was chosen when
 * its popup is confirmed.
 */
interface SceneSelectListener {
    fun onSelect(position: Int)
}
