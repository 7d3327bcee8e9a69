package app.cloud.select

import app.callback7.ActionCallback
import com.fenrofen.base.view.widget.ActivityCallbackHandler
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity

/**
 * The parts of CloudPlanCallbacks that no file uses: the plan tab click (ActivityCallbackHandler,
 * onItemClick, over the screen's rights lists and package views that exist nowhere) and the
 * countdown tick (ActionCallback, onAction); the screen hands this class on only as its activity
 * result callback and as the agreement dialog's listener and text action. Kept out of the build.
 */
class CloudPlanCallbacks(private val activity: CloudServicePlan2Activity) : ActivityCallbackHandler,
    ActionCallback {
    /**
     * Switches the plan tab at this position; only positions 0 to 3 replace the rights list, so
     * other positions keep the old rights.
     */
    override fun onItemClick(position: Int) {
        val planViewModel = activity.getViewModel()
        val list = activity.items
        val rightList = activity.rightsList
        planViewModel.extraLive.value = position
        when (position) {
            0 -> {
                rightList.clear()
                rightList.addAll(activity.rights0)
            }
            1 -> {
                rightList.clear()
                rightList.addAll(activity.rights1)
            }
            2 -> {
                rightList.clear()
                rightList.addAll(activity.rights2)
            }
            3 -> {
                rightList.clear()
                rightList.addAll(activity.rights3)
            }
        }
        activity.adapterRights.notifyDataSetChanged()
        val baseData = planViewModel.packageInfoLive.value
        if (baseData != null) {
            val data = baseData.data
            if (data != null) {
                activity.onPackageSelected(position, data)
            }
        }
        // With no packages, a created fallback list is shown in single mode and no package is
        // selected.
        list.clear()
        if (planViewModel.getPackageList().size > 0) {
            list.addAll(planViewModel.getPackageList())
            activity.adapterServicePackage.isSingleMode = false
        } else {
            list.addAll(planViewModel.getOrCreatePackageList())
            activity.adapterServicePackage.isSingleMode = true
        }
        if (planViewModel.getPackageList().size > 0) {
            // Selects the first package by default so the applied and displayed package always
            // match the list.
            planViewModel.setSelectedPackage(planViewModel.getPackageList().get(0))
            activity.adapterServicePackage.selectFirstIfNone()
        } else {
            planViewModel.setSelectedPackage(null)
        }
        planViewModel.applyPackageBean(planViewModel.getSelectedPackage())
        activity.showSelectedPackages(planViewModel.getSelectedPackage())
        activity.adapterServicePackage.notifyDataSetChanged()
    }

    override fun onAction() {
        // The countdown task touches views, so it runs on the UI thread.
        activity.runOnUiThread(PlanCountdownTask(activity, 0))
    }
}
