/*
 * Records which of two options was tapped in a shared Ref.IntRef, 0 for mode 0 and 1 for any other
 * mode, then has the page restyle both icons and the label.
 */
package app.cloud.devices

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref

class ViewToggleListener(
    private val state: Ref.IntRef,
    private val page: CloudPayBaseActivity,
    private val firstIcon: ImageView?,
    private val secondIcon: ImageView?,
    private val label: TextView?,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) = when (mode) {
        0 -> {
            state.element = 0
            page.applyThemeStyle(firstIcon, secondIcon, label)
        }
        else -> {
            state.element = 1
            page.applyThemeStyle(firstIcon, secondIcon, label)
        }
    }
}
