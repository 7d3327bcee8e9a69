/*
 * A RecyclerView adapter that binds each scene to a card. The card shows the scene's name, a
 * background colour, a label for tap-to-run or automatic mode, a device count and, for automatic
 * scenes, an enable switch. Every bind re-creates the long-click, edit-icon and card-click
 * listeners around the current scene, so recycled cards never act on an earlier scene. sceneBeans
 * is a var, so the list can be swapped for a new one.
 */
package app.scene.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bigman.wmzx.customcardview.library.CardView
import com.velrizo.smarteye.R
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.base.view.recyclerview.ActionLongClickListener
import com.dormelin.weeye.view.adapter.CameraActionListener as ActionClickListener
import com.dormelin.weeye.view.adapter.BindCheckListener
import app.nvr.settings.ClickDispatcher
import app.core.DisplayUtils
import app.scene.fragment.SceneFragmentAction
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest

class SceneHomeAdapter(
    var sceneBeans: List<CommandRequest>,
    val context: FragmentActivity,
    val itemListener: SceneFragmentAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        DisplayUtils.dpToPx(context, 5f)
    }

    /**
     * Scales from 100% down to 95% on both axes. Pivot type 1 is Animation.RELATIVE_TO_SELF, so
     * 0.5f puts the pivot at the view's centre.
     */
    val clickAnimation: ScaleAnimation = ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, 1, 0.5f, 1, 0.5f)

    init {
        // The shrink lasts 200 ms.
        clickAnimation.duration = 200
    }

    override fun getItemCount(): Int {
        return sceneBeans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DeviceViewHolder
        val typeTextView = viewHolder.nameView
        val switchButton = viewHolder.switchButton
        val scene = sceneBeans[position]
        viewHolder.statusView.text = scene.name
        val cardView = viewHolder.card
        // displayColor must hold a hex colour without the leading '#', such as "FF8800"; anything
        // else makes parseColor throw.
        cardView.setCardBackgroundColor(Color.parseColor("#" + scene.displayColor))

        // Null or empty conditions mean tap-to-run: the switch is hidden and its listener stays from
        // any earlier bind.
        if (scene.conditions == null || scene.conditions.isEmpty()) {
            typeTextView.setText(R.string.scene_add_tap_run)
            switchButton.visibility = View.GONE
        } else {
            typeTextView.setText(R.string.scene_main_auto_execute)
            switchButton.visibility = View.VISIBLE
            // The switch state comes from isEnabled.
            switchButton.isChecked = scene.isEnabled
            // The listener gets code 2, the scene and this adapter.
            switchButton.setOnCheckedChangeListener(BindCheckListener(2, scene, this))
        }

        // The device count falls back to 0 when actions is null.
        val extrasCount = scene.actions?.size ?: 0
        val descriptionTextView = viewHolder.descView
        // The scene_main_device_count resource is filled with the count. For example, a scene with
        // 3 actions fills its placeholder with 3.
        descriptionTextView.text = String.format(
            context.getString(R.string.scene_main_device_count),
            extrasCount
        )
        // The long-click, icon-click and card-click listeners each get this adapter and the scene.
        // The card-click listener also gets the holder.
        cardView.setOnLongClickListener(ActionLongClickListener(8, this, scene))
        viewHolder.icon.setOnClickListener(ClickDispatcher(12, this, scene))
        cardView.setOnClickListener(ActionClickListener(scene, this, viewHolder, 27))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_scene_home, parent, false)
        val switchButton = view.findViewById<SwitchButton>(R.id.switch_button)
        // The switch is made transparent once, when the view is created, not on every bind.
        switchButton.setIsTransparent(true)
        val viewHolder = DeviceViewHolder(view)
        viewHolder.nameView = view.findViewById<TextView>(R.id.type_action)
        viewHolder.statusView = view.findViewById<TextView>(R.id.scene_name)
        viewHolder.descView = view.findViewById<TextView>(R.id.count_device)
        viewHolder.switchButton = view.findViewById<SwitchButton>(R.id.switch_button)
        viewHolder.card = view.findViewById<CardView>(R.id.item_layout)
        viewHolder.icon = view.findViewById<ImageView>(R.id.icon_edit)
        return viewHolder
    }
}
