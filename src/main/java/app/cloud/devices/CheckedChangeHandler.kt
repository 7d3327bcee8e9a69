package app.cloud.devices

import android.widget.CompoundButton

/**
 * Keeps two policy checkboxes and the view model's policy flag in step; kind 0 mirrors to the
 * second box, 1 to the first, any other kind to both.
 */
class CheckedChangeHandler(
    val owner: CloudPayBaseActivity,
    val kind: Int,
): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(kind){
            0->{
                // The enabled check means disabled buttons change nothing, and it limits the echo
                // from setChecked on the partner box, which calls back with the same value.
                if (buttonView.isEnabled()) {
                    owner.viewModel.setPolicyChecked(isChecked)
                    owner.secondPolicyCheckBox?.setChecked(isChecked)
                }
            }
            1->{
                if (buttonView.isEnabled()) {
                    owner.viewModel.setPolicyChecked(isChecked)
                    owner.firstPolicyCheckBox?.setChecked(isChecked)
                }
            }
            else ->{
                if (buttonView.isEnabled()) {
                    owner.viewModel.setPolicyChecked(isChecked)
                    owner.firstPolicyCheckBox?.setChecked(isChecked)
                    owner.secondPolicyCheckBox?.setChecked(isChecked)
                }
            }
        }
    }
}
