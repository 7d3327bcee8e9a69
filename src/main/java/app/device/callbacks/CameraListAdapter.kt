/*
 * Shows a list of CameraInfo entries in a RecyclerView. onCreateViewHolder inflates one row layout
 * and wraps it in a CameraViewHolder. onBindViewHolder then fills that row's name and status label
 * from cameraList at the given position and sets a click listener that carries the entry.
 * getItemCount and onBindViewHolder read cameraList directly, so a change to the list appears only
 * after the adapter is notified.
 */
package app.device.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatchListener
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.device.jingle.JingleBaseActivity
import com.fenrofen.sdk.bean.CameraInfo

class CameraListAdapter(val context: JingleBaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mActivity: JingleBaseActivity? = null

    var hasData = false
    var cameraList = ArrayList<CameraInfo>()

    override fun getItemCount() = cameraList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CameraViewHolder; any other
        // holder type would throw ClassCastException here.
        val cameraViewHolder = holder as CameraViewHolder
        val statusText = cameraViewHolder.statusView
        val cameraName = cameraViewHolder.nameView
        cameraName.text = CommonUtils2.getDeviceDisplayName(
            context,
            cameraList[position]
        )
        // 设置设备状态
        when (cameraList[position].nvrChannelStatus) {
            // Status 1 shows online in the main colour, while 2 (offline) and 3 (dormancy) share
            // the yellow style. Any other value sets nothing, so a recycled row keeps the text and
            // colours of the item bound to it before.
            1 -> {
                statusText.text = context.getString(R.string.com_online)
                statusText.setTextColor(context.getColor(R.color.color_main))
                statusText.setBackgroundResource(R.drawable.shape_circle_stroke_main_n)
            }

            2 -> {
                statusText.text = context.getString(R.string.com_offline)
                statusText.setTextColor(context.getColor(R.color.com_yellow))
                statusText.setBackgroundResource(R.drawable.shape_circle_stroke_yellow)
            }

            3 -> {
                statusText.text = context.getString(R.string.com_device_dormancy)
                statusText.setTextColor(context.getColor(R.color.com_yellow))
                statusText.setBackgroundResource(R.drawable.shape_circle_stroke_yellow)
            }
        }
        (holder.itemView).setOnClickListener(ClickDispatchListener(29, this, cameraList[position]))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.item_jingle_child_device, parent, false)
        return CameraViewHolder(v)
    }
}
