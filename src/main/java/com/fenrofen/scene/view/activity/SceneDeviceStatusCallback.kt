/*
 * Receives the device's data-point list for the status screen and updates that screen when the
 * edited condition's expression begins with a nested list. It selects the matching data point,
 * shows its name and redraws the view, and an error is shown as a message.
 */
package com.fenrofen.scene.view.activity

import app.callback10.DataCallback
import com.fenrofen.sdk.scene.bean.TaskListBean as DpBean

class SceneDeviceStatusCallback(val activity: SceneDeviceStatusActivity) : DataCallback {

    override fun onData(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val result = data as List<DpBean>
        val expr = activity.editCondition!!.expr
        val isDpExpr = expr[0] is List<*>
        println("xxxScene sceneCondition:$isDpExpr")
        if (isDpExpr) {
            val key = (expr[0] as List<*>)[0] as String
            // Keys have the form "$dp<id>"
            val dpId = if (key.startsWith("\$dp")) {
                key.substring(3, key.length)
            } else {
                ""
            }
            println("xxxScene sceneCondition:dpId$dpId")
            // For example, key "$dp12" gives "12" and picks the bean whose dpId prints as "12";
            // first() throws if no id matches.
            val dp = result.first { it.dpId.toString() == dpId }
            activity.selectedDp = dp
            activity.binding.tvTitle.text = dp.name
            activity.refreshDpView()
        }
    }

    override fun onError6(errorCode: String, errorMsg: String) {
        activity.showMessage(errorMsg)
    }
}
