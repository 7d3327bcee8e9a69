/*
 * Builds a pickable list of scenes for the scene being edited. SceneHelper.isRunTapExecution
 * chooses tap-to-run scenes or automations, and each scene becomes a SmartItem whose isCheck
 * means: null unpicked, true picked to run or to disable, false picked to enable. onCreate fills
 * isCheck from commands already in SceneDataHolder, and SelectSmartAdapter shows and changes it on
 * taps. sceneTasks and the adapter hold the same SmartItem objects, so the Next listener sees
 * every change made in the list.
 */
package com.fenrofen.scene.view.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import app.playback.ui.BaseAnimActivity
import com.fenrofen.scene.databinding.ActivityAddSceneSelectSmartBinding
import com.fenrofen.scene.databinding.ItemSceneSelectSmartBinding
import com.velrizo.smarteye.R
import smart.SmartItem
import state.SceneDataHolder
import com.fenrofen.scene.util.SceneHelper

/**
 * Picks scenes as tasks of the scene being edited: tap-to-run scenes to run, or automations to
 * enable or disable. "Next" writes the picks into SceneDataHolder.commands (SceneRulesClickListener).
 */
class SceneSceneTaskActivity : BaseAnimActivity() {

    lateinit var binding: ActivityAddSceneSelectSmartBinding
    /**
     * Set once in onCreate, to the same list the adapter shows.
     */
    var sceneTasks: ArrayList<SmartItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSceneSelectSmartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val scenes: List<CommandRequest> =
            (if (SceneHelper.isRunTapExecution) SceneHelper.tapSceneList else SceneHelper.autoSceneList) ?: emptyList()
        // The scenes already picked show as picked, with their rule
        val commands = SceneDataHolder.commands ?: ArrayList()
        val items = ArrayList<SmartItem>()
        for (scene in scenes) {
            val item = SmartItem(scene)
            // Commands are matched to scenes by entityId; only the first command for each scene
            // counts.
            val command = commands.firstOrNull { it.entityId == scene.id }
            if (command != null) {
                // A command with any other executor leaves the item unpicked (null).
                item.isCheck = when (command.actionExecutor) {
                    "ruleTrigger", "ruleDisable" -> true
                    "ruleEnable" -> false
                    else -> null
                }
            }
            items.add(item)
        }
        sceneTasks = items
        binding.layoutEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = SelectSmartAdapter(this, items)
        binding.tvNext.setOnClickListener(SceneRulesClickListener(this, 0))
        binding.ivBack.setOnClickListener(SceneRulesClickListener(this, 1))
    }

    class SelectSmartAdapter(
        val activity: SceneSceneTaskActivity,
        val list: List<SmartItem>
    ) : RecyclerView.Adapter<SelectSmartAdapter.ViewHolder>() {

        class ViewHolder(val binding: ItemSceneSelectSmartBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemSceneSelectSmartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.binding.sceneName.text = item.sceneBean.name
            val check = item.isCheck
            /**
             * A picked tap-to-run scene always reads as run. For an automation, true shows disable
             * and false shows enable, the same meaning onItemSelected uses.
             */
            holder.binding.sceneAction.text = when {
                check == null -> ""
                SceneHelper.isRunTapExecution -> activity.getString(R.string.scene_tap_run_scene_run)
                check -> activity.getString(R.string.scene_automatic_scene_disable)
                else -> activity.getString(R.string.scene_automatic_scene_enable)
            }
            /**
             * Any pick, whether enable or disable, shows the selected icon; only null shows the
             * unpicked one.
             */
            holder.binding.checkboxSmart.setImageResource(if (check == null) R.drawable.ic_mode_select else R.drawable.ic_mode_selected)
            holder.binding.layoutSelectSmart.setOnClickListener(ItemClickListener(this, position, activity, item))
        }

        override fun getItemCount(): Int = list.size

        companion object {
            // A tap-to-run scene is picked or unpicked; an automation asks whether it is enabled
            // or disabled (picked again: unpicked)
            @JvmStatic
            fun onItemClick(adapter: SelectSmartAdapter, index: Int, activity: SceneSceneTaskActivity, item: SmartItem, view: View) {
                // A second tap on any picked item clears it, whatever value it had.
                if (item.isCheck != null) {
                    item.isCheck = null
                    adapter.notifyItemChanged(index)
                } else if (SceneHelper.isRunTapExecution) {
                    item.isCheck = true
                    adapter.notifyItemChanged(index)
                } else {
                    // The dialog's second row, disable, gives which == 1 and so true; the first
                    // row, enable, gives false. The result is passed to choice together with the
                    // adapter and item it was built with.
                    val choice = SwitchDispatchLambda(0, adapter, item)
                    AlertDialog.Builder(activity)
                        .setItems(
                            arrayOf(
                                activity.getString(R.string.scene_automatic_scene_enable),
                                activity.getString(R.string.scene_automatic_scene_disable)
                            )
                        ) { _, which -> choice.invoke(which == 1) }
                        .show()
                }
            }

            // checked: true = disable the automation, false = enable it
            @JvmStatic
            fun onItemSelected(adapter: SelectSmartAdapter, item: SmartItem, checked: Boolean) {
                item.isCheck = checked
                // The position is looked up in the list, because it is not passed in here.
                adapter.notifyItemChanged(adapter.list.indexOf(item))
            }
        }
    }
}
