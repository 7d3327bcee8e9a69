package ppcallback

/**
 * A player request's failure or success text; implemented by app.callback5.MultiListener, which
 * also hands its kind-23 player replies to one.
 */
interface PlayerResultCallback {
    fun onFailure(response: String?)

    fun onSuccess(s: String?)
}
