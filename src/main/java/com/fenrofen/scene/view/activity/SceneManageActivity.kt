/*
 * Shows a copy of one of SceneHelper's scene lists for reordering and deletion: tap-to-run scenes
 * when the extra is 0, automations otherwise. onCreate copies the list into sceneList, which
 * SceneManageAdapter shares and edits in place. SceneManageTouchCallback is attached for dragging.
 * A delete tap goes through onSceneItemClick and a confirm dialog, then onDialogClick calls
 * removeScene with SceneDeleteCallback. Because sceneList is a copy, moves made here do not
 * reorder SceneHelper's lists.
 */
package com.fenrofen.scene.view.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.removeScene
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import app.playback.ui.BaseAnimActivity
import com.fenrofen.base.view.widget.ClickActionListener
import com.fenrofen.scene.databinding.ActivitySceneManageBinding
import com.fenrofen.scene.databinding.ItemSceneManageBinding
import com.velrizo.smarteye.R
import com.fenrofen.scene.util.SceneHelper
import java.util.Collections

/**
 * Scene management: the scenes of one list (the pager page "FLAG_SCENE_MANAGE"), reordered by
 * dragging and deleted one by one; "complete" stores the new order (ClickActionListener kind 6).
 */
class SceneManageActivity : BaseAnimActivity() {

    lateinit var binding: ActivitySceneManageBinding
    /**
     * Null until onCreate. After that it is 0 for the tap-to-run list, and any other value means
     * automations. A missing extra also gives 0.
     */
    var sceneType: Int? = null
    var sceneList: MutableList<CommandRequest>? = null
    var adapter: SceneManageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sceneType = intent.getIntExtra("FLAG_SCENE_MANAGE", 0)
        val scenes = if (sceneType == 0) SceneHelper.tapSceneList else SceneHelper.autoSceneList
        // A copy, so dragging reorders only this screen's list. A null source list gives an empty
        // one.
        sceneList = ArrayList(scenes ?: emptyList())
        binding.layoutEmpty.visibility = if (sceneList!!.isEmpty()) View.VISIBLE else View.GONE
        adapter = SceneManageAdapter(this, sceneList!!)
        binding.recyclerViewSceneManage.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewSceneManage.adapter = adapter
        // Drags are handled by SceneManageTouchCallback, which is built with this activity.
        ItemTouchHelper(SceneManageTouchCallback(this)).attachToRecyclerView(binding.recyclerViewSceneManage)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvComplete.setOnClickListener(ClickActionListener(this, 6))
    }

    class SceneManageAdapter(
        val activity: SceneManageActivity,
        val list: MutableList<CommandRequest>
    ) : RecyclerView.Adapter<SceneTextViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneTextViewHolder {
            val item = ItemSceneManageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = SceneTextViewHolder(item.root)
            holder.icon = item.ivDelete
            holder.label = item.tvSceneName
            return holder
        }

        override fun onBindViewHolder(holder: SceneTextViewHolder, position: Int) {
            val scene = list[position]
            holder.label.text = scene.name
            holder.icon.setOnClickListener(SceneDialogClickListener2(activity, this, holder, scene, 0))
        }

        override fun getItemCount(): Int = list.size

        // Dragging moves the scene to its new place in the list
        fun onMove(fromPosition: Int, toPosition: Int) {
            // For a move from 1 to 3, the loop swaps (1,2) then (2,3), so the dragged scene ends
            // at 3 and the scenes between shift up one. From 3 to 1 it swaps (3,2) then (2,1).
            // Equal positions swap nothing. One notifyItemMoved then animates the single move.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(list, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(list, i, i - 1)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
        }

        companion object {
            // The delete icon asks before the scene is removed
            @JvmStatic
            fun onSceneItemClick(
                activity: SceneManageActivity,
                adapter: SceneManageAdapter,
                holder: SceneTextViewHolder,
                scene: CommandRequest,
                view: View
            ) {
                // Nothing is removed until the positive button is pressed. Cancel only closes the
                // dialog.
                AlertDialog.Builder(activity)
                    .setMessage(R.string.alert_scene_delete_des)
                    .setPositiveButton(android.R.string.ok, SceneDialogClickListener3(0, scene, activity, adapter, holder))
                    .setNegativeButton(android.R.string.cancel, SceneDialogClickListener(3))
                    .show()
            }

            @JvmStatic
            fun onDialogClick(
                activity: SceneManageActivity,
                adapter: SceneManageAdapter,
                holder: SceneTextViewHolder,
                scene: CommandRequest,
                dialog: DialogInterface,
                which: Int
            ) {
                // The dialog closes before the loading view shows. The result goes to
                // SceneDeleteCallback, which is given the adapter and the holder of the row being
                // deleted.
                dialog.dismiss()
                activity.showLoading()
                removeScene(scene.id, SceneDeleteCallback(activity, adapter, holder))
            }

            @JvmStatic
            fun handleDialogClick(dialog: DialogInterface, which: Int) {
                // Cancel closes the dialog and changes nothing.
                dialog.dismiss()
            }
        }
    }
}
