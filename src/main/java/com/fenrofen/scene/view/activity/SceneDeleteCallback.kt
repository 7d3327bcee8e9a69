/*
 * Reacts to the result of deleting a scene: success drops the holder's row from the adapter and
 * broadcasts the change, while failure only hides the loading view and shows a failure toast.
 */
package com.fenrofen.scene.view.activity

import bitmappool.ReleaseCallback
import com.velrizo.smarteye.R
import app.EventBus
import app.IntHolderA as SceneListChangedEvent
import app.callback10.ResultListener

/**
 * 删除某个场景后的结果回调
 */
class SceneDeleteCallback(
    val activity: SceneManageActivity,
    val adapter: SceneManageActivity.SceneManageAdapter,
    val holder: SceneTextViewHolder
) : ResultListener {
    override fun onSuccess() {
        adapter.list.removeAt(holder.adapterPosition)
        adapter.notifyDataSetChanged()
        // sceneType must already be set or the !! throws; scene type 0 also posts a second event
        // with the value 18.
        EventBus.getDefault().post(SceneListChangedEvent(activity.sceneType!!))
        if (activity.sceneType == 0) {
            EventBus.getDefault().post(ReleaseCallback(18))
        }
        activity.dismissLoading()
        activity.showToast(R.string.toast_delete_success)
    }

    override fun onError7(code: String, error: String) {
        activity.dismissLoading()
        activity.showToast(R.string.toast_fail)
    }

}
