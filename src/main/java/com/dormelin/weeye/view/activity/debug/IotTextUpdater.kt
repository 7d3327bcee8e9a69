/*
 * Writes a ResultData's payload, formatted as JSON, into one of the activity's text views: kind 0
 * selects the first, any other kind the second.
 */
package com.dormelin.weeye.view.activity.debug

class IotTextUpdater : (Any?) -> Unit {
    private val activity: ViewIotActivity
    private val kind: Int

    constructor(activity: ViewIotActivity, kind: Int) {
        this.activity = activity
        this.kind = kind
    }

    override fun invoke(result: Any?) {
        // Casting throws unless the value is a non-null ResultData.
        val firstResult = result as ResultData
        when (kind) {
            0 -> {
                activity.binding.firstText.text = ViewIotActivity.formatJson(firstResult.data.toString())
            }

            else -> {
                activity.binding.secondText.text = ViewIotActivity.formatJson(firstResult.data.toString())
            }
        }
    }
}
