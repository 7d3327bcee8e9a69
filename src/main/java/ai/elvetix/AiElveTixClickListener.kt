/*
 * Handles two clicks on the custom AI detection screen, and which secondary constructor built the
 * listener sets the branch it runs. Both branches share the icon's tag as a Boolean flag that says
 * the typed keyword entry, rather than an entry in the adapter's list, is selected. Branch 0 sets
 * that flag when the input holds text. Branch 1 first checks the network, then reads the flag to
 * decide whether to submit the typed keyword or the selected list item.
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
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import ui.overlay.DrawableUtils

/**
 * AI 自定义侦测页点击处理：branch 0 为选中自定义输入项，branch 1 为确认分析。
 */
class AiElveTixClickListener private constructor(
    val branch: Int,
    val activity: AiAnalyzeCategoryElveTixActivity,
    val icon: ImageView,
    val input: EditText,
    val selector: CustomAiAdapter,
) : View.OnClickListener {

    /**
     * The parameter order (icon, input, selector, activity) is what picks branch 0; the other
     * constructor takes the same types in a different order.
     */
    constructor(
        icon: ImageView,
        input: EditText,
        selector: CustomAiAdapter,
        activity: AiAnalyzeCategoryElveTixActivity,
    ) : this(0, activity, icon, input, selector)

    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                // Only a tag equal to false acts here, so clicking an entry that is already
                // selected does nothing.
                if (icon.tag == false) {
                    if (!TextUtils.isEmpty(input.editableText.toString().trim())) {
                        icon.tag = true
                        // Clearing the adapter's selection keeps the typed keyword and the list
                        // entries mutually exclusive.
                        selector.allSelectNo()
                        icon.setImageDrawable(
                            DrawableUtils.getDrawable(
                                R.drawable.ic_mode_selected,
                                activity,
                            ),
                        )
                    } else {
                        input.requestFocus()
                        CommonUtils2.showKeyboard(activity, input)
                    }
                }
            }
            else -> {
                if (!CommonUtils.isNetworkConnected(activity)) {
                    activity.showToast(activity.getString(R.string.toast_network_error))
                    return
                }
                if (icon.tag == false) {
                    // With the text entry unselected, a click while the adapter reports no
                    // selection (position -1) is ignored.
                    if (selector.findSelectedPosition() == -1) {
                        return
                    }
                }
                if (icon.tag == true) {
                    val keyword = input.editableText.toString().trim()
                    // Text made only of whitespace trims to empty and sends nothing, with no
                    // prompt.
                    if (keyword.isNotEmpty()) {
                        activity.showLoading(activity.getString(R.string.com_ai_analyzing))
                        activity.searchKeyword = keyword
                        activity.viewModel.checkCustomTag(keyword)
                        val saleId = activity.saleId
                        OooO0o_2.OooOooO(
                            EventReporter.eventCategory,
                            "saleid",
                            saleId,
                            "sword",
                            keyword,
                        )
                    }
                } else {
                    // The adapter's selected position is used directly as an index into
                    // libraryItems.
                    val currentKeyword =
                        (
                            activity.libraryItems[selector.findSelectedPosition()] as
                                CustomAiInfo.CustomAiBean
                            )
                            .name
                    activity.showLoading(activity.getString(R.string.com_ai_analyzing))
                    activity.viewModel.addCustomAi(currentKeyword)
                }
            }
        }
    }

    /**
     * The parameter order (activity, icon, selector, input) picks branch 1, the confirm action.
     */
    constructor(
        activity: AiAnalyzeCategoryElveTixActivity,
        icon: ImageView,
        selector: CustomAiAdapter,
        input: EditText,
    ) : this(1, activity, icon, input, selector)
}
