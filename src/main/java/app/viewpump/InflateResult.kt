/*
 * Carries an inflated view, which may be null, with the name, context and attributes used.
 */
package app.viewpump

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateResult(
    val view: View?,
    private val name: String,
    val context: Context,
    val attrs: AttributeSet?
) {
    companion object
}
