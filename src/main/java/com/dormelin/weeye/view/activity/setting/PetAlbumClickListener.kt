/*
 * Handles clicks on the pet album screen, with the mode given at construction picking the action.
 * Mode 0 looks up the camera again and opens the cloud service flow for it. Any other mode puts a
 * new video player into the screen's player container.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.view.View
import cn.jzvd.JzvdStd
import com.fenrofen.sdk.bean.DeviceParams
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import app.cloud.callback.CloudPackageUtils
import app.callback11.DeviceManager
import app.device.PreferenceStore
import app.util.StorageManager

/**
 * PetAlbumClickListener —— PetAlbumInfoActivity 的点击监听，按 mode 分派到不同的 onClick 体。
 * mode = 0：打开云服务相关页面
 * 其他：以 [PetAlbumInfoActivity.playerView] 调用 Jzvd
 */
class PetAlbumClickListener(
    val activity: PetAlbumInfoActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The lookup result is stored on the activity even when it is null, which replaces
                // any earlier camera.
                val cameraInfo = activity.findCameraInfo()
                activity.cameraInfo = cameraInfo;
                if (cameraInfo != null) {
                    val evt: Int = cameraInfo.evt
                    val intent: Intent = CloudPackageUtils.getCouponOrCloudStatusIntent(
                        activity,
                        evt == 1
                    )
                    // Status 3 sends the same intent to the service list without package extras;
                    // any other status stores the device ID under CLOUD_INTO_KEY and attaches the
                    // package bundle.
                    if (activity.cameraInfo!!.cloudStatus == 3) {
                        intent.setClass(activity, CloudServiceListActivity::class.java)
                        activity.startActivity(intent);
                    } else {
                        PreferenceStore.putString(
                            PreferenceStore.CLOUD_INTO_KEY,
                            activity.cameraInfo!!.deviceID
                        )
                        val params: DeviceParams =
                            DeviceManager.getInstance().deviceParams
                        intent.putExtras(
                            CloudPackageUtils.buildPackageBundle(
                                activity.cameraInfo,
                                params,
                                0,
                                true,
                                1
                            )
                        );
                        activity.startActivity(intent);
                    }
                }
            }
            // Any other mode plays the guide video (copied to storage at start) in the player view.
            else -> {
                val player = JzvdStd(activity)
                // The container is emptied first, so repeated clicks leave only the newest player
                // in it.
                activity.playerView.removeAllViews()
                activity.playerView.addView(player)
                // The video path is the app storage path plus a fixed file name, and the title is
                // empty.
                player.setUp(StorageManager.getStoragePath(activity) + "/pet_vlog_guide_video.mp4", "")
                player.startVideo()
            }
        }
    }
}
