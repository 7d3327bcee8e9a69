package loader

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrofen.scene.callback.ISceneResultCallback
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.scene.view.fragment.SceneTypeFragment
import com.fenrofen.sdk.scene.bean.SceneBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Kind 14 (the only one built): a scene page's load. The current family's scenes are fetched
 * (ISceneDataModelImpl, which also splits them into tap-to-run and automatic ones) and the page
 * shows those of its type, 0 tap-to-run, any other automatic, or its empty view where it has none
 * (as CallbackDispatcher's scene list does); a failure is shown as a toast. Either way the refresh
 * spinner stops.
 */
class SceneLoadAction(private val fragment: SceneTypeFragment, private val kind: Int) {

    suspend fun load() {
        val failure: String? = suspendCoroutine { continuation ->
            ISceneDataModelImpl.getSceneList(object : ISceneResultCallback<List<SceneBean>> {
                override fun onSuccess(result: List<SceneBean>) {
                    continuation.resume(null)
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    continuation.resume(errorMsg)
                }
            })
        }
        withContext(Dispatchers.Main) {
            if (fragment.isDetached || fragment.binding == null) {
                return@withContext
            }
            (fragment.binding!!.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
            if (failure != null) {
                fragment.showToast(failure)
                return@withContext
            }
            val scenes = (if (fragment.sceneType == 0) SceneHelper.tapSceneList else SceneHelper.autoSceneList) ?: emptyList()
            fragment.binding!!.layoutEmpty.visibility = if (scenes.isEmpty()) View.VISIBLE else View.GONE
            fragment.binding!!.recyclerView.visibility = if (scenes.isEmpty()) View.GONE else View.VISIBLE
            fragment.sceneHomeAdapter.sceneBeans = scenes
            fragment.sceneHomeAdapter.notifyDataSetChanged()
        }
    }
}
