/*
 * Handles taps on the pet-info entry screen, with the constructor's type choosing the action. Type
 * 0 builds a bottom-sheet option list once and stores the dialog and its adapter on the activity;
 * later taps only re-sync the highlighted row to the activity's selectedIndex and show it again.
 * Type 1 clears the text field. Any other type saves the typed nickname on the activity and starts
 * the age step through the activity's ageLauncher, passing every pet field collected so far as
 * extras.
 */
package app.callback15

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback11.ChooseOneListener as CallbackDispatcher5
import app.dialog2.BottomDialog
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.dormelin.weeye.view.activity.pet.add.PetAddAgeActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddInfoActivity

class PetAddInfoClickListener(private val activity: PetAddInfoActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The fast-click guard drops rapid repeat taps, so one burst of taps cannot build
                // or show the sheet more than once.
                if (!CommonUtils3.isFastClick()) {
                    // The dialog and adapter are created lazily on the first tap and kept on the
                    // activity, so later taps reuse them instead of inflating a new layout.
                    if (activity.bottomDialog == null) {
                        val dialogView = LayoutInflater.from(
                                activity
                            ).inflate(R.layout.bottom_dialog_list, null, false)
                        activity.bottomDialog = BottomDialog(activity!!, dialogView, true)
                        activity.typeAdapter = ItemSelectSecondAdapter(activity, activity.selectedIndex)
                        activity.typeAdapter!!.selectedBackgroundRes = R.drawable.bg_btn_main_color_33_radius10
                        activity.typeAdapter!!.selectedTextColorRes = R.color.color_main
                        // Rows come from optionsLiveData's value at build time only; a later
                        // change to that LiveData is not copied in by this listener.
                        activity.typeAdapter!!.setNewData(activity.optionsLiveData.value)
                        // Row taps are routed through the dispatcher with selector 17, which is
                        // given both the activity and the adapter.
                        activity.typeAdapter!!.setOnItemClickListener(CallbackDispatcher5(17, activity, activity.typeAdapter!!))
                        val listView = dialogView.findViewById<RecyclerView>(R.id.rv_list)
                        listView.adapter = activity.typeAdapter
                        listView.layoutManager = LinearLayoutManager(activity)
                    } else {
                        if (activity.typeAdapter != null) {
                            // The reused sheet is reset to the activity's selectedIndex, and
                            // notifyDataSetChanged redraws every row because the previously
                            // highlighted row is not tracked here.
                            activity.typeAdapter!!.selectedItem = activity.selectedIndex
                            activity.typeAdapter!!.notifyDataSetChanged()
                        }
                    }
                    if (activity.bottomDialog != null) {
                        activity.bottomDialog!!.show()
                    }
                }
            }
            1 -> {
                activity.binding.apply {
                    searchInput.setText(null)
                }
            }
            else -> {
                if (!CommonUtils3.isFastClick()) {
                    activity.binding.apply {
                        // The nickname is read at tap time, so whatever the field holds now is
                        // passed on, even an empty string.
                        activity.petNick = searchInput.text.toString()
                    }
                    // The age screen's result comes back to the callback that ageLauncher was
                    // registered with, not to this listener.
                    activity.ageLauncher.launch(Intent(activity, PetAddAgeActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("petType", activity.petType)
                            // putSerializable requires petBreed's type to implement Serializable
                            // for it to travel in the Bundle.
                            putSerializable("petBreed", activity.petBreed)
                            putInt("petGender", activity.petGender)
                            putInt("petNeutered", activity.petNeutered)
                            putString("petAvatar", activity.petAvatar)
                            putString("petNick", activity.petNick)
                        })
                    })
                }
            }
        }
    }
}
