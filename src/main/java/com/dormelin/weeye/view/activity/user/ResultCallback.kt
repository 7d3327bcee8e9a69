/*
 * Turns request replies into LiveData updates on an EmailViewModel, with the type choosing which
 * field is written. Types 0, 1, 2, 4 and any unlisted type write 1001 on success and the error
 * code on failure. Type 3 instead parses an image string or reports -2. Type 0 and the type 3
 * errors use postValue, which may be called from any thread. The other writes set value directly,
 * which LiveData allows only on the main thread, so those types need replies to arrive there.
 */
package com.dormelin.weeye.view.activity.user

import app.callback.device.TextCallback as RequestCallback
import app.json.JsonObjectWrapper

import org.json.JSONException

class ResultCallback(val viewModel: EmailViewModel, val type: Int) : RequestCallback {

    override fun onSuccess(data: String?) {
        when(type) {
            0->{
                viewModel.bindResult.postValue(1001)
            }
            1->{
                viewModel.sendCodeResult.value = 1001
            }
            2->{
                viewModel.checkResult.value = 1001
            }
            3->{
                // Type 3 requires a body; null data or a missing image key reports -2 on
                // errorResult.
                val img = data
                if (img == null) {
                    viewModel.errorResult.postValue(-2)
                    return
                }
                try {
                    // The body must be a JSON object with an image string, so {"image":"abc"} sets
                    // imageResult to abc.
                    viewModel.imageResult.value = JsonObjectWrapper(img, 0).getString("image")
                } catch (e: JSONException) {
                    viewModel.errorResult.postValue(-2)
                }
            }
            4->{
                viewModel.sendCodeResult.value = 1001
            }
            else->{
                viewModel.sendCodeResult.value = 1001
            }
        }
    }

    override fun onError(code: Int, msg: String?) {
        when(type) {
            0->{
                viewModel.bindResult.postValue(code)
            }
            1->{
                viewModel.sendCodeResult.value = code
            }
            2->{
                viewModel.checkResult.value = code
            }
            // Type 3 ignores code and msg and always reports -2.
            3->{
                viewModel.errorResult.postValue(-2)
            }
            4->{
                viewModel.sendCodeResult.value = code
            }
            else->{
                viewModel.sendCodeResult.value = code
            }

        }
    }
}
