/*
 * Holds the state of the bind screen: device identifiers, the camera info, LiveData flags the
 * views observe, and two selection collections, the plain selectedItems list and the
 * FragmentNotifyList selectionListener.
 */
package app.device.viewmodel

import androidx.lifecycle.MutableLiveData
import app.device2.DeviceToBind as JingleBindItem
import app.ui.MessageViewModel
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.fragment.FragmentNotifyList

class JingleBindViewModel : MessageViewModel() {

    var deviceId: String? = null
    var snNum: String? = null
    var cameraInfo:CameraInfo? = null
    /**
     * Unlike the other flags, this one starts with no value.
     */
    val hasSelectionFlag = MutableLiveData<Boolean>()
    val allSelectedFlag = MutableLiveData<Boolean>(true)
    val noneSelectedFlag = MutableLiveData<Boolean>(true)
    val loadingFlag = MutableLiveData<Boolean>(false)

    val selectedItems = ArrayList<JingleBindItem>()
    val selectionListener:FragmentNotifyList = FragmentNotifyList(this, 6)

    /**
     * Writes allSelectedFlag only when it differs from selectedItems.isEmpty(), since setting a
     * LiveData value notifies observers even when unchanged. For example, with the flag at its
     * initial true and an empty list, nothing is written.
     */
    fun refreshEmptyState() {
        if (allSelectedFlag.value != selectedItems.isEmpty()) {
            allSelectedFlag.value = selectedItems.isEmpty()
        }
    }

    companion object {
        @JvmStatic
        fun refreshEmptyFlag(viewModel: JingleBindViewModel) {
            // Uses the same guard as refreshEmptyState, but compares noneSelectedFlag with
            // selectionListener instead of selectedItems.
            if (viewModel.noneSelectedFlag.value != viewModel.selectionListener.isEmpty()) {
                viewModel.noneSelectedFlag.value = viewModel.selectionListener.isEmpty()
            }
        }
    }
}
