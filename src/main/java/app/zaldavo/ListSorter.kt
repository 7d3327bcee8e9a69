package app.zaldavo

import com.binioter.guideview.GuideBuilder
import app.util.function.Transformer
import app.callback.device.CompleteCallback
import app.comparators.PresetComparator
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import java.util.Collections

/**
 * 列表排序函数
 */
class ListSorter : CompleteCallback, GuideBuilder.OnVisibilityChangedListener, IMqttActionListener, Transformer {
    override fun onShown() {}

    override fun onFailure(i: Int, str: String?) {}

    /**
     * Sorts the given album files in place, newest change time first (PresetComparator kind 12),
     * and returns the same instance; the input must be a MutableList or the cast throws.
     */
    override fun apply(t: Any?): Any? {
        val list = t as MutableList<Any?>
        Collections.sort(list, PresetComparator(12))
        return list
    }

    override fun onDismiss() {}

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {}

    override fun onSuccess(asyncActionToken: IMqttToken) {}

    override fun onSuccess() {}
}
