/*
 * Handles the clicks on the baby info screen, with the mode picking the action. Mode 0 opens a
 * bottom list dialog of genderOptions. Mode 1 clears the text input. Any other mode reads the
 * typed nickname and opens the birthday screen with the gender, avatar and nickname as extras. The
 * first mode-0 click builds the dialog and its adapter and stores them on the activity in
 * batteryPercentView and dialogAdapter. Later clicks reuse them and only refresh the highlighted
 * item.
 */
package app.activity.listener

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback11.ChooseOneListener
import app.dialog2.BottomDialog
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.dormelin.weeye.view.activity.baby.add.BabyAddBirthdayActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddInfoActivity

class InfoClickListener(val activity: BabyAddInfoActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                if (CommonUtils3.isFastClick()) return

                if (activity.batteryPercentView == null) {
                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false)
                    activity.batteryPercentView = BottomDialog(activity, dialogView, true)
                    activity.dialogAdapter = ItemSelectSecondAdapter(activity, activity.selectedIndex).apply {
                        selectedBackgroundRes = R.drawable.bg_btn_main_color_33_radius10
                        selectedTextColorRes = R.color.color_main
                    }.also {
                        it.setNewData(activity.genderOptions.value)
                        // Item clicks go to ChooseOneListener with code 4, which receives both the
                        // activity and this adapter.
                        it.setOnItemClickListener(ChooseOneListener(4, activity, it))
                    }
                    dialogView.findViewById<RecyclerView>(R.id.rv_list).apply {
                        adapter = activity.dialogAdapter
                        layoutManager = LinearLayoutManager(context)
                    }
                } else {
                    activity.dialogAdapter?.apply {
                        selectedItem = activity.selectedIndex
                        // notifyDataSetChanged redraws every row, so the old highlight is cleared
                        // along with the new one being drawn.
                        notifyDataSetChanged()
                    }
                }
                // Runs on both paths, so on the first click it shows the dialog that was just
                // built.
                activity.batteryPercentView?.show()
            }
            1 -> {
                activity.binding.searchInput.text = null
            }
            else -> {
                if (CommonUtils3.isFastClick()) return

                // Stored on the activity before the extras are built, because the bundle below
                // reads activity.nickname.
                activity.nickname = activity.binding.searchInput.text.toString()

                val intent = Intent(activity, BabyAddBirthdayActivity::class.java)
                val bundle = Bundle().apply {
                    putInt("babyGender", activity.gender)
                    putString("babyAvatar", activity.avatarUrl)
                    putString("babyNick", activity.nickname)
                }
                intent.putExtras(bundle)
                activity.resultLauncher.launch(intent)
            }
        }
    }

}
