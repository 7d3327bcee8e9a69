/*
 * Click handler for `AuthorizedLoginMainActivity`, with the action fixed by `kind`. Kind 0 sends
 * the QR-code login request, carrying the activity's `encryptCode`, to `ApiConfig.baseUrl` plus
 * `/v1/app/QRCode/login`. The response goes through `StringResponseHandler` and
 * `ResponseDispatcher` to a `ResultCallback` built on the activity's `emailViewModel`. Every other
 * kind just finishes the activity; that includes kind 2, which `ActivityResultHandler` attaches to
 * the rescan button after an expired code.
 */
package com.dormelin.weeye.view.activity.user

import android.view.View
import androidx.core.provider.OooO0o_2
import api.config.ApiConfig
import app.callback11.DeviceManager2
import app.callback11.ResponseDispatcher
import app.callback11.UserRequestManager
import app.fenrofen.http.StringResponseHandler
import app.text2.MiscUtils
import com.fenrofen.sdk.http.RequestParams
import http.HttpRequest

class QrLoginClickListener(val activity: AuthorizedLoginMainActivity, val kind: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (kind) {
                0 -> {
                    val activity0 = activity
                    val viewModel: EmailViewModel = activity0.emailViewModel
                    val encryptCode = activity0.encryptCode
                    val deviceManager = DeviceManager2.getInstance()
                    // The outcome of the login request reaches the activity through this callback
                    // on the email view model, not through this listener.
                    val resultCallback = ResultCallback(viewModel, 0)
                    val requestManager = UserRequestManager.getInstance()
                    val params: RequestParams = OooO0o_2.OooOo0O(requestManager, 5, "encryptCode", encryptCode)
                    // logs the endpoint and builds the full request url
                    val builder = OooO0o_2.OooOOo(
                        StringBuilder("--->authorizedLogin: "),
                        ApiConfig.baseUrl,
                        "/v1/app/QRCode/login",
                        "tag"
                    )
                    // The full request URL is formed from the same base URL and path as the log
                    // line above.
                    val url = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v1/app/QRCode/login", builder)
                    val httpRequest = HttpRequest(url)
                    httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/QRCode/login", httpRequest, params))
                    httpRequest.owner = deviceManager
                    // Dispatch id 25 goes with the request manager and callback, so the response
                    // is routed to `resultCallback`.
                    httpRequest.execute(StringResponseHandler(ResponseDispatcher(requestManager, resultCallback, 25)))
                }

                // Kind 1 and the `else` branch do the same thing: they close the screen without
                // sending anything.
                1 -> {
                    val activity0 = activity
                    activity0.finish()
                }

                else -> {
                    val activity0 = activity
                    activity0.finish()
                }
            }
        }
    }
