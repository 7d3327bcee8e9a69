package com.dormelin.weeye.view.adapter

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.cloud.callback.CloudPackageUtils
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as SQLiteOpenHelperFactory
import app.callback11.DeviceManager
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.util.ChoiceDialogListener

/**
 * Handles a dialog choice by opening the cloud service page, and also creates database helpers.
 */
class CameraSettingDialogHandler(val context: Context) : ChoiceDialogListener, SQLiteOpenHelperFactory {
    override fun onChoice(dialog: DialogInterface, vararg params: String?) {
        val intent = CloudPackageUtils.getCouponOrCloudStatusIntent(context, true)
        val data = Bundle()
        data.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo)
        //跳转到服务页面类型
        data.putInt("servicePackageType", 0)

        // The flag marks that the service page was opened from settings.
        data.putBoolean("formSetting", true)
        intent.putExtras(data)
        context.startActivity(intent)
        // The dialog is dismissed only after the activity has been started.
        dialog.dismiss()
    }

    /**
     * Creates an instance of [SupportSQLiteOpenHelper].
     * @param configuration The configuration for the database.
     * @return A new instance of [SupportSQLiteOpenHelper].
     */
    override fun create(configuration: Configuration): SupportSQLiteOpenHelper {
        val name = configuration.name
        // A missing or empty name is rejected because the database is placed in the no-backup
        // directory, which needs a file name.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // Only the name and callback are copied over. No-backup storage and allowing data loss on
        // recovery are always turned on.
        val databaseConfig = Configuration(context, name, configuration.callback, true, true)
        // The framework factory builds the helper from the config's context, name, callback,
        // no-backup and data-loss flags.
        return FrameworkSQLiteOpenHelperFactory().create(databaseConfig)
    }
}
