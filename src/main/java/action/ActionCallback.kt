package action

/**
 * The outcome of one action: a success message, or a failure code with its message.
 */
interface ActionCallback {
    fun onSuccess(successMsg: String)

    fun onFailure(code: Int, errorMsg: String)
}
