/*
 * Passes each check change of a repeat-day button to SceneRepeatActivity.onRepeatDayChecked, and
 * throws if the button is null.
 */
package com.fenrofen.scene.view.activity

import android.widget.CompoundButton

/**
 * 添加场景重复设置后 周期循环选择列表的处理
 */
class SceneRepeatCheckListener(
    val activity: SceneRepeatActivity,
    val mode: Int
) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        activity.onRepeatDayChecked(button!!, checked)
    }
}
