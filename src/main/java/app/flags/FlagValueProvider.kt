/*
 * Acts as one object behind many callback interfaces, though only a few of them do work: it
 * launches the uCrop screen for a picture-selector crop request, closes objects handed to release,
 * supplies new LinkedHashSet instances to Gson, and dismisses choice dialogs. The type given to
 * the constructor is read only by onChoice. No state is shared between calls, so the callbacks can
 * run in any order.
 */
package app.flags

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.gson.internal.ObjectConstructor
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropMultipleActivity

import java.io.Closeable
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashSet

import app.callback.device.ResultCallback
import app.callback.device.SuccessCallback
import app.callback.device.ErrorCallback
import app.callback.device.CompleteCallback
import app.callback13.StringCallback
import app.callback13.StringIntCallback
import app.dispatch6.TaskDispatcher
import app.options.CaseRepository
import app.core.PictureSelectorHelper
import app.device.FileLogger
import app.zaldavo.ImageLoader
import com.facebook.common.internal.Closeables
import com.facebook.common.references.ResourceReleaser
import app.util.ChoiceDialogListener
import app.util.function.ValueConsumer
class FlagValueProvider(@JvmField val type: Int) : StringIntCallback, ObjectConstructor<Any>,
    SuccessCallback, ValueConsumer, ErrorCallback, ResourceReleaser<Any>,
    ChoiceDialogListener, StringCallback, CropFileEngine, ResultCallback,
    CompleteCallback {

    override fun onProgress(count: Int) {
    }

    override fun onName(errorMsg: String?) {
    }

    override fun onFailure(code: Int, message: String?) {
    }

    override fun onError2(code: Int, message: String?) {
    }

    override fun accept(o: Any?) {
        // Any list or null passes this cast and the fixed message is logged, while an argument of
        // any other type throws ClassCastException here.
        val list = o as List<*>?
        FileLogger.info("MainMsgAlarmFragment", "delete ok...")
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // The crop settings come from the shared helper and are merged into the request's bundle
        // below, so they travel in the same extras as the source, destination and data source.
        val options: CaseRepository = PictureSelectorHelper.createCropOptions()
        val request: TaskDispatcher = TaskDispatcher.of(srcUri, destinationUri, dataSource)
        val bundle = request.target as Bundle
        bundle.putAll(options.optionBundle as Bundle)
        request.setCropListener(ImageLoader(2))
        val activity: FragmentActivity = fragment.requireActivity()
        val intent = request.payload as Intent
        // A list with more than one path selects the multi-image screen: three paths go to
        // UCropMultipleActivity, while a missing list or a single path goes to UCropActivity.
        val stringArrayList = bundle.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
        if (stringArrayList != null && stringArrayList.size > 1) {
            intent.setClass(activity, UCropMultipleActivity::class.java)
        } else {
            intent.setClass(activity, UCropActivity::class.java)
        }
        // The extras are copied only after every bundle edit, so the crop options reach the
        // launched activity, and the result comes back to the fragment's onActivityResult under
        // requestCode.
        intent.putExtras(bundle)
        fragment.startActivityForResult(intent, requestCode)
    }

    override fun onSuccess() {
    }

    override fun onSuccess(result: String?) {
    }


    private fun logDebugWithCode(code: Int, message: String) {
    }

    private fun logInfoWithCode(code: Int, message: String) {
    }

    private fun logWarningWithCode(code: Int, message: String) {
    }

    private fun logErrorWithCode(code: Int, message: String) {
    }

    private fun logInfo(msg: String) {
    }

    private fun logVerboseWithCode(code: Int, message: String) {
    }

    private fun logWarning(msg: String) {
    }

    private fun logTraceWithCode(code: Int, message: String) {
    }

    private fun clearCache() {
    }

    private fun logError(msg: String) {
    }

    private fun flushCache() {
    }

    private fun prepareState() {
    }

    private fun releaseState() {
    }

    private fun resetState() {
    }

    private fun logDebug(msg: String) {
    }

    private fun onReset() {
    }

    override fun onChoice(dialog: DialogInterface, vararg para: String) {
        // Every value of type, 6 included, dismisses the dialog, and the chosen strings are not
        // read.
        when (this.type) {
            6 -> dialog.dismiss()

            // 其他处理
            else -> dialog.dismiss()
        }
    }

    override fun release(o: Any) {
        val closeable = o as Closeable?
        try {
            // Passing true asks Closeables to swallow an IOException from close rather than throw
            // it.
            Closeables.close(closeable, true)
        } catch (e: IOException) {
            // ignored
        }
    }


    override fun construct(): Any {
        // Gson calls this when it needs a fresh collection, and each call returns a new set that
        // keeps insertion order and drops duplicates.
        return LinkedHashSet<Any>()
    }
}

