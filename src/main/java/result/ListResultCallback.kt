package result

/**
 * The answer to a scene device-list request as MultiListener takes it (kinds 18 to 20, built by
 * the scene task sources): ChooseOneListener case 24 hands over the list or the request's failure
 * code, and CallbackRouter kind 21 the result or its error code.
 */
interface ListResultCallback {
    fun onResult(result: Any?)

    fun onRequestError(code: Int, message: String)

    fun onResultError(errorCode: String, errorMsg: String)
}
