/*
 * Shows one row per data package from a list of Traffic4gInfo.PackageInfo. It inflates
 * item_traffic_package into a DataUsageViewHolder, then casts both the holder and the element back
 * at bind time, so the list must hold only PackageInfo items.
 */
package app.cloud.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.tencent.mm.opensdk.channel.OooO00o_2

class TrafficPackageAdapter(private val context: Context,
private val list: List<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dataUsageViewHolder = holder as DataUsageViewHolder
            val packageInfo = list[position] as Traffic4gInfo.PackageInfo
            val quantity = packageInfo.quantity
            val trafficPackage =
                packageInfo.trafficPackage
            // The text that OooO00o_2.OooO0oo builds from quantity and trafficPackage goes into
            // both the total and the residual fields. OooO00o_2.OooOo0 fills the used field from
            // the fixed value "0".
            val useText2 = OooO00o_2.OooO0oo(
                quantity,
                trafficPackage
            )
            dataUsageViewHolder.totalDataText.text = useText2
            dataUsageViewHolder.residualDataText.text = useText2
            OooO00o_2.OooOo0(
                "0",
                trafficPackage,
                dataUsageViewHolder.usedDataText
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_traffic_package, parent, false)
            return DataUsageViewHolder(view)
        }
    }
