/*
 * Binds SettingAiItemBean rows to AI setting list items, each with an icon, name, enable toggle,
 * notice toggle and notice text, plus an info button for one model. The drawables and texts come
 * from the bean's isEnable, check and isPushCheck flags. Each bind attaches new click listeners
 * that carry the adapter, the position and, for some, the bean. setData swaps the whole list and
 * redraws every row. showSubOptions, fixed at construction, shows or hides the enable icon and
 * notice text for all rows.
 */
package ai.elvetix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.widget.MultiTypeClickListener
import com.fenrofen.scene.view.activity.ActionClickListener
import com.fenrofen.scene.view.activity.ItemClickListener
import com.fenrofen.sdk.bean.AiModel

import app.hunting.listener.ClickDispatcher
import ai.elvetix.DetectionCallback as AiSettingCallback

import kotlin.jvm.internal.Ref

class AiSettingAdapter(
    val context: Context,
    var items: List<*>,
    val showSubOptions: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectListener: AiSettingCallback? = null

    fun setData(itemLists: List<SettingAiItemBean>) {
        this.items = itemLists
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, itemPosition: Int) {
        // onCreateViewHolder only creates AiItemNoticeViewHolder, so this cast holds, but every
        // element of items must be a SettingAiItemBean or the cast below throws.
        val itemViewHolder = viewHolder as AiItemNoticeViewHolder
        val enableIcon = itemViewHolder.ivEnable
        val noticeText = itemViewHolder.tvNotice
        val infoBtn = itemViewHolder.ivHelp
        val item = items[itemPosition] as SettingAiItemBean
        itemViewHolder.icon.setImageResource(item.icon)
        itemViewHolder.name.setText(item.name)
        // Shared with the notice click listener; set when the item is checked
        val isChecked = Ref.BooleanRef()
        val noticeIcon = itemViewHolder.ivNotice
        // Holders are reused, so the notice icon is reset to the unchecked drawable first; only an
        // enabled, checked, push-checked item switches it to the checked drawable.
        noticeIcon.setImageResource(R.drawable.ic_smart_ai_notice_n)

        if (showSubOptions) {
            enableIcon.visibility = View.VISIBLE
            noticeText.visibility = View.VISIBLE
        } else {
            enableIcon.visibility = View.GONE
            noticeText.visibility = View.GONE
        }

        if (item.isEnable) {
            if (item.check) {
                enableIcon.setImageResource(R.drawable.ic_smart_ai_c)
            } else {
                enableIcon.setImageResource(R.drawable.ic_smart_ai_n)
            }

            enableIcon.setOnClickListener(
                ActionClickListener(item, this, itemPosition, 12)
            )

            if (item.check) {
                isChecked.element = true
                if (item.isPushCheck) {
                    noticeIcon.setImageResource(R.drawable.ic_smart_ai_notice_c)
                } else {
                    noticeIcon.setImageResource(R.drawable.ic_smart_ai_notice_n)
                }
            }
        } else {
            // A disabled item always shows the off drawable whatever its check flag, and its
            // enable click goes to MultiTypeClickListener rather than ActionClickListener.
            enableIcon.setImageResource(R.drawable.ic_smart_ai_n)
            enableIcon.setOnClickListener(
                MultiTypeClickListener(this, itemPosition, 23)
            )
        }

        noticeIcon.setOnClickListener(
            ItemClickListener(isChecked, this, itemPosition, item)
        )

        // The help button is shown and wired only for AiModel.OTHER_SPORT; every other model hides
        // it.
        if (item.aiModel == AiModel.OTHER_SPORT) {
            infoBtn.visibility = View.VISIBLE
            infoBtn.setOnClickListener(
                ClickDispatcher(this, 23)
            )
        } else {
            infoBtn.visibility = View.GONE
        }

        // The notice text follows check and isPushCheck alone, not isEnable: a disabled item with
        // check and isPushCheck true shows tip1 while its icons stay in the off state.
        if (item.check) {
            if (item.isPushCheck) {
                noticeText.text = context.getString(R.string.device_setting_ai_tip1)
            } else {
                noticeText.text = context.getString(R.string.device_setting_ai_tip3)
            }
        } else {
            noticeText.text = context.getString(R.string.device_setting_ai_tip2)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AiItemNoticeViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.intelligent_detection_item_new2,
                parent,
                false
            )
        )
    }
}
