package app.device.callbacks

import app.option.OptionCallback
import app.quabenia.ui.PreviewDeviceHolder
import com.fenrofen.device.hunting.view.MoreChooseOneActivity

/**
 * The actions of UiActionRunnable that no file constructs: 4 (the choose-one screen's option
 * callback) and 16 (the preview device holder); kept out of the build.
 */
class UiActionRunnable(private val target: Any, private val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            4 -> {
                val loadStatus = target as OptionCallback
                val uiActionRunnable = loadStatus.target as MoreChooseOneActivity
                uiActionRunnable.dismissLoading()
            }
            16 -> {
                val info = target as PreviewDeviceHolder
                info.refresh()
            }
        }
    }
}
