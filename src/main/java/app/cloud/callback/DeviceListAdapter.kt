/*
 * Shows a list of CameraInfo as selectable rows and reads the selection back. The isCheck flag on
 * each item of the shared itemList is the selection state. onBindViewHolder draws the check mark
 * from that flag, countChecked and getCheckedItems read it, and each row's click goes to
 * ActionClickListener along with the item, this adapter and the row's position.
 */
package app.cloud.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.view.activity.ActionClickListener
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo

class DeviceListAdapter(
    val activity: BaseActivity,
    val itemList: ArrayList<CameraInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var selectedCount = 0

  var listener: CameraInfoCallback? = null
  var maxCount = 5

  /**
   * Counts the items whose isCheck is true, giving 0 for an empty list.
   */
  fun countChecked(): Int = itemList.count { it.isCheck }

  /**
   * Returns a new list in itemList order that holds the same checked objects, not copies, so
   * changing an entry also changes the adapter's item.
   */
  fun getCheckedItems(): MutableList<BaseDeviceInfo> {
    val result = mutableListOf<BaseDeviceInfo>()
    for (item in itemList) {
      if (item.isCheck) {
        result.add(item)
      }
    }
    return result
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(activity).inflate(R.layout.item_cloud_select_device, parent,
        false)
    return DeviceViewHolder(view)
  }

  override fun getItemCount(): Int = itemList.size

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int
  ) {
    val viewHolder = holder as DeviceViewHolder
    val fogView = viewHolder.fogView
    val checkIcon = viewHolder.checkIcon
    val typeLabel = viewHolder.typeLabel
    val args = itemList
    val item = args[position]
    CommonUtils3.loadImageWithDefault(viewHolder.icon, item.deviceIcon)
    viewHolder.deviceName.text = item.deviceName
    // show is true only when the list has at most one item, and in that case the type label is
    // hidden without looking at evt.
    var show = (args.size > 1).not()
    if (show.not()) {
      // allMatch is true when some item's evt differs from the first item's, for example with evt
      // values 0 and 3.
      val allMatch = (args.all { it.evt == args[0].evt }).not()
      typeLabel.visibility = if (allMatch.not()) View.GONE else {
        // Items with evt above 0 get the text 2.0 and all others get 1.0, and the label's
        // visibility ends as GONE on every path.
        if (item.evt > 0) typeLabel.text = "2.0" else typeLabel.text = "1.0"
        View.GONE
      }
    } else {
      typeLabel.visibility = View.GONE
    }
    if (item.isCheck) {
      checkIcon.setImageResource(R.drawable.ic_mode_selected)
    } else {
      checkIcon.setImageResource(R.drawable.ic_mode_select)
    }
    // The fog overlay covers the rows whose isEnable is false.
    fogView.visibility = if (item.isEnable) View.GONE else View.VISIBLE
    holder.itemView.setOnClickListener(
      ActionClickListener(
          item, this,
        position, 14
      )
    )
  }
}
