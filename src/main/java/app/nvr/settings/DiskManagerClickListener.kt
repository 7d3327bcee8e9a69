/*
 * Handles clicks on the NVR disk manager screen, and the constructor id chooses the action. Id 0
 * opens a bottom-anchored, full-width dialog that lists the activity's disk items. The dialog is
 * kept in the activity's dialog field, so a repeat click while it shows does nothing. Its OK
 * button gets a ClickDispatcher with id 1, the activity and the same adapter. Id 1 opens the disk
 * info screen at position 0, and any other id opens it at position 1.
 */
package app.nvr.settings

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.device.nvr.NvrDiskInfoActivity
import com.fenrofen.device.nvr.NvrDiskManagerActivity

class DiskManagerClickListener(
	private val activity: NvrDiskManagerActivity,
	private val id: Int
) : View.OnClickListener {
	
	override fun onClick(v: View) {
		when(id) {
			
			0 -> {
				val shownDialog = activity.dialog
				// Only build a new bottom dialog when none is currently showing
				if (shownDialog == null || !shownDialog.isShowing) {
					// The new dialog replaces any earlier, dismissed one held by the activity, and
					// the later steps all reach it through that field.
					activity.dialog = Dialog(activity)
					activity.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
					activity.dialog!!.setContentView(R.layout.dialog_nvr_disk_manager)
					activity.dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
					activity.dialog!!.show()
					val recyclerView = activity.dialog!!.findViewById<RecyclerView>(R.id.recyclerDisk)
					val okButton = activity.dialog!!.findViewById<TextView>(R.id.tvOk)
					val adapter = DiskSelectAdapter()
					// The adapter is given the activity's disk items before it is attached, so the
					// list shows them as soon as it lays out.
					adapter.itemList = activity.diskItems
					recyclerView.layoutManager = LinearLayoutManager(activity)
					recyclerView.adapter = adapter
					okButton.setOnClickListener(ClickDispatcher(1, activity, adapter))
					val window = activity.dialog!!.window
					val attributes = window?.attributes
					attributes?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
					// -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen
					// width and takes the height of its content.
					attributes?.width = -1
					attributes?.height = -2
					attributes?.y = 0
					window?.attributes = attributes
					window?.setWindowAnimations(R.style.mystyle)
				}
			}
			
			1 -> {
				val intent = Intent(activity, NvrDiskInfoActivity::class.java)
				val bundle = Bundle()
				bundle.putInt("position", 0)
				intent.putExtras(bundle)
				activity.startActivity(intent)
			}
			
			else -> {
				val intent1 = Intent(activity, NvrDiskInfoActivity::class.java)
				val bundle1 = Bundle()
				bundle1.putInt("position", 1)
				intent1.putExtras(bundle1)
				activity.startActivity(intent1)
			}
			
		}
	}
}
