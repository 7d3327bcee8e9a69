/*
 * Handles clicks on the AI category screen, and which action runs depends on the mode fixed by the
 * constructor that built the listener. The icon's tag holds the custom-text choice: true means
 * custom text is chosen, and false means it is not. The adapter holds the category choice, and
 * choosing custom text clears it. The analyze path first needs a network connection. It then
 * either checks the trimmed custom text through the view model and reports a search event, or adds
 * the selected category's name as a tag; each of these shows a loading message first.
 */
package ai.elvetix

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.provider.OooO0o_2
import app.cache2.EventReporter
import app.ui.adapter.CustomAiAdapter
import app.util.CommonUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CustomAiInfo
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import ui.overlay.DrawableUtils

/**
 * Mode 0 selects the custom text entry, mode 1 starts the analysis
 * for the custom text or the selected category.
 */
class AiCategoryClickListener : View.OnClickListener {

    val activity: AiAnalyzeCategoryCustomActivity
    val mode: Int
    val icon: ImageView
    val input: EditText
    val controller: CustomAiAdapter

    /**
     * The order icon, input, controller, activity builds a mode 0 listener, and the order in the
     * second constructor builds mode 1, because both take the same four types.
     */
    constructor(
        icon: ImageView,
        input: EditText,
        controller: CustomAiAdapter,
        activity: AiAnalyzeCategoryCustomActivity
    ) {
        this.mode = 0
        this.icon = icon
        this.input = input
        this.controller = controller
        this.activity = activity
    }

    constructor(
        activity: AiAnalyzeCategoryCustomActivity,
        icon: ImageView,
        controller: CustomAiAdapter,
        input: EditText
    ) {
        this.mode = 1
        this.activity = activity
        this.icon = icon
        this.controller = controller
        this.input = input
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Only an explicit false tag continues, so a tag that is already true or was never
                // set (null) makes the click do nothing.
                if (this.icon.tag == false) {
                    val text = this.input.editableText.toString().trim()
                    if (!TextUtils.isEmpty(text)) {
                        this.icon.tag = true
                        // Clearing the adapter's selection stops custom text and a category from
                        // being chosen at the same time.
                        this.controller.allSelectNo()
                        this.icon.setImageDrawable(
                            DrawableUtils.getDrawable(
                                R.drawable.ic_mode_selected,
                                this.activity
                            )
                        )
                    } else {
                        // For empty or whitespace-only text the entry is not selected; the field
                        // gets focus and the keyboard opens so the user can type.
                        this.input.requestFocus()
                        CommonUtils2.showKeyboard(this.activity, this.input)
                    }
                }
            }
            else -> {
                val activity = this.activity
                if (!CommonUtils.isNetworkConnected(activity)) {
                    activity.showToast(activity.getString(R.string.toast_network_error))
                } else if (this.icon.tag != false || this.controller.findSelectedPosition() != -1) {
                    // A true tag wins over any category selection, so the custom text is analyzed
                    // even if the adapter still marks a position.
                    if (this.icon.tag == true) {
                        val text = this.input.editableText.toString().trim()
                        // The text was trimmed, so text made only of spaces ends the click here
                        // without a loading message or any feedback.
                        if (text.length > 0) {
                            val activity2 = this.activity
                            activity2.showLoading(activity2.getString(R.string.com_ai_analyzing))
                            this.activity.searchText = text
                            this.activity.viewModel.checkCustomTag(text)
                            val str = this.activity.saleId
                            // After the event name, the arguments come in key, value order: saleid
                            // with the activity's saleId, then sword with the trimmed text.
                            OooO0o_2.OooOooO(
                                EventReporter.CUSTOM_SEARCH_EVENT,
                                "saleid",
                                str,
                                "sword",
                                text
                            )
                        }
                    } else {
                        // Reached only when a category is selected, because the guard above rules
                        // out a false tag with position -1; the position indexes the predefined list
                        // the controller shows, whose entry must carry a non-null name.
                        val name =
                            (this.activity.predefineList[this.controller.findSelectedPosition()] as CustomAiInfo.CustomAiBean).name
                        val activity3 = this.activity
                        activity3.showLoading(activity3.getString(R.string.com_ai_analyzing))
                        // The !! throws if the selected entry has a null name, after the loading
                        // message is already showing.
                        this.activity.viewModel.addCustomTag(name!!)
                    }
                }
            }
        }
    }
}
