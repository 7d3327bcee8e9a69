package app.callback.device

/**
 * A list result or a failure code with its message; implemented by
 * com.dormelin.weeye.view.activity.user.DeviceListAdapter.
 */
interface ClickListener3 {
    fun onError(code: Int, message: String?)

    fun onSuccess(data: List<*>)
}
