/*
 * Handles clicks on the device export screen. Index 0 turns each device's dpList into UTF-8 text
 * and writes it to a timestamped .txt file in the documents directory. It checks that the file
 * length matches the payload, then reports success with the full path or reports failure through a
 * ToastLogUploader toast. Every other index just finishes the activity.
 */
package com.dormelin.weeye.view.activity.user

import android.view.View
import com.velrizo.smarteye.R
import app.text2.MiscUtils
import app.util.CommonUtils
import app.util.CommonUtils3
import app.util.StorageManager
import app.util.ToastLogUploader
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

class DeviceExportInfoClickListener(
    val activity: DeviceExportInfoActivity,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
        0 -> {
            // Quick repeated taps are ignored, so only one export runs.
            if (!CommonUtils3.isFastClick()) {
                // When the permission check returns false, the export stops with no toast.
                if (!StorageManager.requestStoragePermissions(activity)) {
                    return
                }

                // An empty list still writes an empty file, and the length check 0 == 0 counts it
                // as a success.
                val bytes = if (activity.deviceExportInfoList.isEmpty()) {
                    ByteArray(0)
                } else {
                    val builder = StringBuilder()
                    activity.deviceExportInfoList.forEachIndexed { innerIndex, item ->
                        for (dp in item.dpList) {
                            // Each entry becomes one line, with the description and value split by
                            // four spaces.
                            builder.append(dp.infoDescribe).append("    ").append(dp.infoValue)
                                .append("\n")
                        }
                        // blank line between devices, but not after the last one
                        if (innerIndex != activity.deviceExportInfoList.lastIndex && item.dpList.isNotEmpty()) {
                            builder.append("\n")
                        }
                    }
                    builder.toString().toByteArray(StandardCharsets.UTF_8)
                }

                // The yyyyMMdd_HHmmss stamp gives a new name each second, so two exports in the
                // same second use the same name.
                val fileName =
                    "${activity.getString(R.string.privacy_export_device_info)}_${
                        CommonUtils.formatEpochMillisCustom(
                            System.currentTimeMillis(),
                            "yyyyMMdd_HHmmss"
                        )
                    }.txt"
                val filePath =
                    StorageManager.getDocumentsDir()
                val directory = File(filePath)
                val file = File(directory, fileName)
                var fos: FileOutputStream? = null
                var bos: BufferedOutputStream? = null
                var exported = false
                try {
                    // An existing file with that name is deleted first, so the new export replaces
                    // it rather than adding to it.
                    if (file.exists()) {
                        file.delete()
                    }
                    if (!directory.exists()) {
                        // mkdirs creates any missing parent folders of the documents path.
                        directory.mkdirs()
                    }
                    file.createNewFile()
                    fos = FileOutputStream(file)
                    bos = BufferedOutputStream(fos)
                    bos.write(bytes)
                    // The flush pushes the buffered bytes into the file before its length is
                    // compared below.
                    bos.flush()
                    // success only when the whole payload reached the file
                    exported = file.exists() && file.length() == bytes.size.toLong()
                } catch (e: java.lang.Exception) {
                    // On any exception exported stays false, so the failure toast is shown.
                    e.printStackTrace()
                } finally {
                    // Each stream is closed in its own try, so an error closing the buffered
                    // stream still lets the file stream close.
                    try {
                        bos?.close()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                if (exported) {
                    // The success text is filled with the documents path joined to the file name
                    // by MiscUtils.concat.
                    ToastLogUploader.getInstance()
                        .sendToastMessage(
                            0,
                            activity.getString(
                                R.string.privacy_export_success,
                                MiscUtils.concat(StorageManager.getDocumentsDir(), fileName)
                            )
                        )
                    // This return skips the failure toast that follows.
                    return
                }

                ToastLogUploader.getInstance()
                    .sendToastMessage(
                        0,
                        activity.getString(R.string.privacy_export_fail)
                    )
            }
        }
        else -> {
            activity.finish()
        }
        }
    }
}
