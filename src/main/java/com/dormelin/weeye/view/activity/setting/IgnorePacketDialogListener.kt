/*
 * Both branches dismiss through !!, so the dialog must not be null. The AI category screen
 * receives the presenter's camera info as a Serializable extra under the key cameraInfo, and on
 * that path this screen is not finished.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.util.ChoiceDialogListener
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity

/** Package detection dialog: [kind] 0 opens the AI category settings, any other kind closes the screen. */
class IgnorePacketDialogListener(private val activity: IgnorePacketAreaActivity, private val kind: Int) : ChoiceDialogListener {

    override fun onChoice(dialog: DialogInterface?, vararg buttonIds: String?) {
        if (kind == 0) {
            dialog!!.dismiss()
            val intent = Intent(activity, AiAnalyzeCategoryCustomActivity::class.java)
            intent.putExtras(Bundle().apply {
                putSerializable("cameraInfo", activity.videoPresenter.cameraInfo)
            })
            activity.startActivity(intent)
        } else {
            dialog!!.dismiss()
            activity.finish()
        }
    }
}
