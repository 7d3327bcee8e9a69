package app.cloud.select

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import app.DistributionHolder as LicenseResult
import app.dispatch6.CallbackDispatcher as CompressCallbackAdapter
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import app.util.ChoiceDialogListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import app.util.function.ValuePredicate as ResultFilter
import app.util.function.Transformer as ResultMapper

/**
 * 多种回调共用的处理器
 */
class MultiChannelHandler(private val index: Int) :
    ChoiceDialogListener,
    ResultMapper,
    CompressFileEngine,
    ResultFilter {

    /**
     * The first argument is ignored; this constructor only forwards index.
     */
    constructor(@Suppress("UNUSED_PARAMETER") source: Any?, index: Int) : this(index)

    /**
     * Branches using dialog!! throw on a null dialog, while the ?. branches simply do nothing.
     */
    override fun onChoice(dialog: DialogInterface?, vararg types: String) {
        when (index) {
            0 -> {
            dialog?.dismiss()
            }
            1 -> {
            dialog?.dismiss()
            }
            2 -> {
            dialog?.dismiss()
            }
            3 -> {
            dialog?.dismiss()
            }
            4 -> {
            dialog!!.dismiss()
            }
            5 -> {
            dialog!!.dismiss()
            }
            6 -> {
            dialog!!.dismiss()
            }
            7 -> {
                dialog?.dismiss()
            }

            8 -> {
            dialog?.dismiss()
            }
            9 -> {
            dialog!!.dismiss()
            }
            10 -> {
            dialog?.dismiss()
            }
            11 -> {
            dialog!!.dismiss()
            }
            12 -> {
            dialog!!.dismiss()
            }
            13 -> {
            dialog!!.dismiss()
            }
            14 -> {
            dialog!!.dismiss()
            }
            17 -> {
            dialog?.dismiss()
            }
            18 -> {
            dialog?.dismiss()
            }
            else -> {
            dialog!!.dismiss()
            }
        }
    }

    // 取中继许可证 ID
    override fun apply(t: Any?): Any? {
        // Throws ClassCastException unless the input is a LicenseResult.
        val distInfo = t as LicenseResult
        return distInfo.distributionInfo.data.relayLicenseID
    }

    // 压缩图片
    override fun onStartCompress(context: Context?, list: ArrayList<Uri>?, listener: OnKeyValueResultCallbackListener?) {
        // Luban compresses each picked image; every result goes to the listener through the
        // upload callback (kind 23): the source with the compressed file's path, or the source
        // with no path when that image failed.
        val callback = CompressCallbackAdapter(listener, 23)
        Luban.with(context).load(list).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(source: String, compressFile: File) {
                callback.onCompressed(compressFile, source)
            }

            override fun onError(source: String, e: Throwable) {
                callback.onError(source)
            }
        }).launch()
    }

    // 过滤判断
    override fun test(t: Any): Boolean {
        // Index 15 treats the input as seconds and passes values of at least 150; other indexes
        // pass when the license result's flag is set.
        return when (index) {
            15 -> {
            val seconds = t as Long
            seconds >= 150L
            }
            else -> {
                val distInfo = t as LicenseResult
                distInfo.flag
            }
        }
    }

}
