package app.callback11

import app.nvr.settings.ListCallback

/**
 * Second copy (outside the build): ResponseHandler2's mode 3 (the NVR settings' operation result,
 * over an NvrController without operationResult), which no file of the app constructs; moved
 * unchanged from src/main/java/app/callback11/ResponseHandler2.kt.
 */
class ResponseHandler2(
    @JvmField val target: Any,
    @JvmField val mode: Int
) {

    fun onSuccess(result: String?) {
        when (mode) {
            3 -> {
                (target as ListCallback).presenter.operationResult.value = true
            }
        }
    }

    fun onError(errorCode: Int, msg: String?) {
        when (mode) {
            // This mode keeps no error detail, only a false operation result.
            3 -> (target as ListCallback).presenter.operationResult.value = false
        }
    }
}
