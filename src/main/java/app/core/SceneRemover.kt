/*
 * Asks the server to remove a scene from the current family's home and reports the reply to the
 * listener. The id parameters become the request body, the request carries the scene manager's
 * tag, and its response is passed to a SceneResponseHandler around the listener.
 */
package app.core

import app.callback11.AppConfig2
import app.text2.MiscUtils
import app.devicesetup.adapter.CommonHelper
import app.AppSession
import app.callback10.ResultListener
import app.device.upgrade.CallbackDispatcher
import app.fenrofen.http.StringResponseHandler
import app.scene.SceneManager
import app.scene.SceneResponseHandler
import http.HttpRequest2
import com.fenrofen.sdk.http.RequestParams

fun removeScene(id: String, listener: ResultListener) {
    val sceneManager = SceneManager.getInstance()
    // Null without a current family; it is still put into the params.
    val homeId = AppSession.getInstance().currentFamily?.familyId
    val callback = CallbackDispatcher(listener, 15)

    val params = RequestParams(5).apply {
        put("homeId", homeId)
        put("sceneId", "$id")
    }

    val url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/scenes/remove", StringBuilder())

    HttpRequest2(url).apply {
        setBody(CommonHelper.sendAndGetMap("/v1/app/scenes/remove", this, params) as Map<String, *>)
        this.tag = sceneManager.tag
        enqueue(StringResponseHandler(SceneResponseHandler(sceneManager, callback, 0)))
    }
}
