package app.baby

import android.view.View
import com.dormelin.weeye.view.playcontrol.PlayBackSdCloudView

/**
 * Second copy (outside the build): ClickDispatcher's case 24, the SD/cloud switch button of
 * PlayBackSdCloudView, which no file constructs (its only constructor is protected and nothing
 * extends it), calling a PlayControlCallback member that exists nowhere; moved unchanged from
 * src/main/java/app/baby/ClickDispatcher.kt.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            24 -> {
                val controlView = target as PlayBackSdCloudView
                if (controlView.playControlImp != null) {
                    controlView.playControlImp.switchSdCloudPlayback()
                }
            }
        }
    }
}
