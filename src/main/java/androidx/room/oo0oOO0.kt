@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.room

import android.net.Uri
import app.util.StorageManager
import com.bumptech.glide.Glide
import com.dormelin.weeye.view.activity.pet.case_.PetCasePhotoActivity
import com.velrizo.smarteye.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body that PetCasePhotoClickListener type 0 launches (o000oOoO 14): saves the photo that
 * PetCasePhotoActivity shows to the phone's gallery. It is the twin of o00O0O0_2's body 5, which
 * shares the same photo: with source type 0 the photo is a local file path, any other source is a
 * URL that is first fetched to a file through Glide, which loaded it for the pager. The fetch and
 * the gallery write run on the IO dispatcher; the outcome is shown as a toast on the caller's.
 */
class oo0oOO0(
    val OoooOOo: Any?,
    completion: Continuation<Any?>?,
    val o000oOoO: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var OoooOOO: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return oo0oOO0(OoooOOo as PetCasePhotoActivity, completion as Continuation<Any?>, o000oOoO)
    }

    /**
     * Each call starts from a fresh instance, so the state label is 0 and the body runs from its
     * first step.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as oo0oOO0).invokeSuspend(Result.success(Unit))
    }

    /**
     * The state label is set to 1 before the suspending save, so a resume lands in branch 1 and
     * reads whether the photo was written.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val activity = OoooOOo as PetCasePhotoActivity
        val saved: Boolean
        when (OoooOOO) {
            0 -> {
                result.getOrThrow()
                // currentItem indexes photoList, as in o00O0O0_2's share body.
                val picUrl = activity.photoList[activity.binding.viewPager.currentItem]
                val sourceType = activity.sourceType
                OoooOOO = 1
                val save: suspend () -> Boolean = {
                    withContext(Dispatchers.IO) {
                        // A URL that can't be fetched gives no file, and the save fails.
                        val file: File? = if (sourceType == 0) {
                            File(picUrl)
                        } else {
                            runCatching { Glide.with(activity).asFile().load(picUrl).submit().get() as File? }.getOrNull()
                        }
                        if (file != null && file.exists()) {
                            StorageManager.saveMediaToGallery(activity, false, Uri.fromFile(file), file.name)
                            true
                        } else {
                            false
                        }
                    }
                }
                val outcome = save.startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                saved = outcome as Boolean
            }
            1 -> {
                saved = result.getOrThrow() as Boolean
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        activity.showToast(activity.getString(if (saved) R.string.save_success else R.string.save_fail))
        return Unit
    }
}
