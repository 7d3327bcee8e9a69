/*
 * Shows a list of SettingAiItemBean entries as RecyclerView rows built from item_ai_type, each
 * with the entry's icon and name and a beta label shown only when the entry is enabled. Rows are
 * inflated here and wrapped in AiTypeViewHolder, whose cached views onBindViewHolder fills by
 * position.
 */
package app.cloud.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingAiItemBean

import java.util.ArrayList

class AiTypeAdapter(val activity: BaseActivity, val items: ArrayList<SettingAiItemBean>): RecyclerView.Adapter<AiTypeViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AiTypeViewHolder, position: Int) {
        val item = holder.betaText
        val bean = items[position]
        holder.icon.setImageResource(bean.icon)
        holder.name.text = bean.name
        // Visibility is set on both paths because holders are reused, so a recycled row would
        // otherwise keep the previous entry's label state; INVISIBLE keeps the label's space so
        // rows line up.
        if (bean.isEnable) {
            item.visibility = View.VISIBLE
        } else {
            item.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiTypeViewHolder {
        val inflater = LayoutInflater.from(activity)
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // attachment to RecyclerView.
        val view = inflater.inflate(R.layout.item_ai_type, parent, false)
        return AiTypeViewHolder(view)
    }
}
