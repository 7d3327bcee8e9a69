package app.cloud.devices

import android.content.DialogInterface
import android.content.Intent
import android.widget.CheckBox

import app.ui.binding.HuntingPlanDetailBinding
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.widget.CloudTabLayout
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudSelectDevice3Activity

/**
 * The modes of PlanActivityListener that no file constructs: 1 and 2 (the purchase and payment confirm dialogs) and 3 (the top tab layout);
 * and its dialog confirm (onChoice), as whose ChoiceDialogListener no file hands it; kept out of the build.
 */
class PlanActivityListener(
    @JvmField val activity: CloudServicePlan3Activity,
    private val mode: Int
) {

    override fun onChoice(dialog: DialogInterface?, vararg selections: String?) {
        when (mode) {
            // Mode 1 starts the purchase if it is ready, otherwise refreshes the plan state; the
            // dialog is then dismissed and is assumed to be non-null.
            1 -> {
                if (activity.viewModel.isPurchaseReady()) {
                    activity.startPurchase()
                } else {
                    activity.refreshPlanState(false)
                }
                dialog!!.dismiss()
            }
            2 -> {
                dialog?.dismiss()
                // The flag is set before continuePayment so that call sees the confirmed choice.
                activity.choiceConfirmed = true
                activity.continuePayment()
            }
            // No file hands this listener to a dialog: the agreement dialog's confirm of the
            // other modes, moved here unchanged.
            else -> {
                dialog?.dismiss()
                // Accepting in the dialog counts as agreeing to the terms, so the model and the
                // checkbox are both updated before device selection starts.
                activity.viewModel.setPolicyChecked(true)
                (activity.binding.agreeCheckBox as CheckBox).isChecked = true
                val intent = Intent(activity, CloudSelectDevice3Activity::class.java)
                activity.selectDeviceLauncher.launch(intent)
            }
        }
    }

    override fun onItemClick(position: Int) {
        when (mode) {
            3 -> {
                activity.viewModel.setSelectedTabIndex(position)
                ((activity.binding.contentBinding as HuntingPlanDetailBinding).leftPanel as CloudTabLayout)
                    .setSelectedPosition(position)
                val vm = activity.viewModel
                // position must be a valid index into tabItems, otherwise this throws.
                val info = activity.tabItems[position] as BaseItemInfo
                vm.orderStatusData.setValue(info)
                // The selected item is read after orderStatusData is set, so it reflects the newly
                // chosen tab.
                activity.viewModel.setType2Selected(activity.viewModel.payItemInfo.getType() == 2)
                activity.updateForType(activity.viewModel.payItemInfo.getType())
                activity.refreshPlanList()
            }
        }
    }
}
