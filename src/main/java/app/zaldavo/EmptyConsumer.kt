/*
 * Groups no-op callbacks with two small behaviors: a choice dialog callback that only dismisses
 * the dialog and ignores the choices, and a window insets listener that turns insets into view
 * padding. The type field affects only toString.
 */
package app.zaldavo

import android.content.DialogInterface
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.callback.device.ActionCallback
import androidx.core.graphics.Insets
import app.util.ChoiceDialogListener
import app.util.function.ValueConsumer

/**
 * 空实现的回调集合，弹窗回调时直接关闭弹窗
 */
class EmptyConsumer(@JvmField val type: Int) : ActionCallback, ChoiceDialogListener, OnApplyWindowInsetsListener, ValueConsumer {
    override fun onChoice(dialog: DialogInterface, vararg result: String?) {
        dialog.dismiss()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Mask 1 is passed straight to getInsets. The view's existing padding is replaced, not
        // added to, and the insets are returned unconsumed so child views still receive them.
        val systemInsets: Insets = insets.getInsets(1)
        view.setPadding(
            systemInsets.left,
            systemInsets.top,
            systemInsets.right,
            systemInsets.bottom
        )
        return insets
    }

    override fun onError(i: Int, str: String?) {

    }

    override fun accept(value: Any?) {

    }

    override fun onSuccess() {

    }

    override fun toString(): String {
        return when (type) {
            3 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

}
