/*
 * Loads the scene list for the current family by turning a callback-based HTTP request into a
 * suspending call. The continuation goes into a callback object, which is wrapped in an adapter
 * and then in the response handlers. A response can only reach the caller by going back up that
 * chain.
 */
package scene.task

import maps.delegate.CallbackDispatcher as CallbackAdapter
import app.AppSession
import app.device.name.DateSeekTask as ContinuationCallback
import app.callback11.AppConfig2
import control.CallbackDispatcher
import app.fenrofen.http.StringResponseHandler
import app.device.FileLogger
import app.devicesetup.adapter.CommonHelper
import com.fenrofen.sdk.http.RequestParams
import http.HttpRequest2
import app.scene.SceneManager
import app.scene.SceneResponseHandler
import app.text2.MiscUtils
import kotlin.coroutines.suspendCoroutine

/**
 * kind == 0 → 拉取服务端情景列表，封装成 suspendCoroutine
 * 其余 → 空列表
 */
class SceneListLoader(val repository: CallbackDispatcher, private val kind: Int) {

    suspend fun load(): Any? {
        return when (kind) {
            0 -> {
                // The coroutine stays suspended until something resumes the continuation. The only
                // place it is handed is the ContinuationCallback built next.
                suspendCoroutine { continuation ->
                    val callback = ContinuationCallback(19, continuation, repository)
                    val sceneManager = SceneManager.getInstance()
                    val familyId = AppSession.getInstance().currentFamily?.familyId
                    val sceneCallback = CallbackAdapter(callback, 18)
                    val tag = sceneManager.tag
                    FileLogger.log(tag, "--->getSceneList,apiServer:" + AppConfig2.userId)
                    val params = RequestParams(5)
                    params.put("homeId", familyId)
                    FileLogger.log(tag, "--->getSceneList--start")
                    val url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/scenes/list", StringBuilder())
                    val request = HttpRequest2(url)
                    // The same path string is used for both the URL and buildParams, so the two
                    // must change together.
                    request.setParams(CommonHelper.buildParams("/v1/app/scenes/list", request, params) as Map<String, *>)
                    request.tag = tag
                    // The raw response goes to StringResponseHandler, which wraps
                    // SceneResponseHandler. That handler holds the scene manager and the adapter
                    // around the continuation callback.
                    request.execute(StringResponseHandler(SceneResponseHandler(sceneManager, sceneCallback, 1)))
                }
            }

            else -> {
                // A fresh empty list, returned typed as Any? like the loaded result.
                arrayListOf<Any?>()
            }
        }
    }
}
