/*
 * Routes a cloud payment screen's callbacks to its presenter. View actions fill in the agreement
 * text. List selections select an item and then refresh the policy view. Dialog choices either
 * open the cloud service list and finish the other activities, or dismiss and broadcast an exit
 * message, chosen by the actionType given at construction.
 */
package app.cloud.devices

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.cloud.callback.CloudPackageUtils
import app.util.ChoiceDialogListener
import app.util.MultiViewAction
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.adapter.SelectionListener

class PackageActionListener(val presenter: CloudPayPresenter, val actionType: Int) :
    MultiViewAction, ChoiceDialogListener, SelectionListener {
    override fun apply(vararg views: View?) {
        // The first view passed in must be a TextView, or the cast throws.
        val view = views[0] as TextView
        presenter.setAgreementText(view)
    }

    override fun onChoice(di: DialogInterface?, vararg ss: String?) {
        // Only actionType 1 checks the dialog for null; every other value needs a non-null dialog
        // for the !! dismissal.
        when (actionType) {
            1 -> {
                if (di != null) {
                    di.dismiss()
                }
                val intent = Intent()
                val context = presenter.context
                intent.setClass(context, CloudServiceListActivity::class.java)
                context.startActivity(intent)
                CloudPackageUtils.finishAllActivities()
            }
            else -> {
                di!!.dismiss()
                val intent = Intent()
                intent.putExtra("msgId", 1)
                intent.setAction("com.fenrofen.test.exit_app")
                presenter.context.sendBroadcast(intent)
            }
        }
    }

    override fun onPositionSelected(position: Int) {
        presenter.onItemClick(position)
        presenter.updatePolicyView()
    }
}
