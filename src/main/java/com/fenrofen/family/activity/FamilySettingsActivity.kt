/*
 * Shows one family's settings and routes every action through numbered helpers. onCreate builds
 * SettingsBinding by hand from view ids and wires four binding rows and the delete layout to
 * FamilySettingsClickListener actions 0 to 4. It then hands FamilyViewModel's LiveData to
 * FamilySettingsCallback kinds. Each familyData value goes to kind 1, then to kind 0, member lists
 * go to kind 4, and actionData and isDeleteFamilySuccess both go to kind 3. Kind 2 runs last, with
 * null, after every observer is attached. Name and location edits open a CustomInputDialog through
 * startEdit.
 */
package com.fenrofen.family.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener2.ViewModelSupplier
import com.fenrofen.family.viewmodel.FamilyViewModel
import app.device.callbacks.DialogDismissListener
import app.listener2.FamilySettingsCallback
import app.listener2.FamilySettingsClickListener
import app.ui.adapter2.FamilySettingsAdapter
import app.ui.binding.SettingsBinding
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.adapter.DialogClickListener2
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.CustomInputDialog
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Settings of one family: name, location, rooms and members; the owner may edit and delete it,
 * a member may only leave it.
 */
@Route(path = "/module_family/home/setting")
class FamilySettingsActivity : BaseActivity() {

    var familyId: String? = null
    var familyName: String? = null
    var familyLocation: String? = null
    /**
     * Defaults to false, so deleteFamily reads false until something sets it to true.
     */
    var isOwner: Boolean = false
    /** The confirm dialog deletes the family for its owner and leaves it otherwise. */
    val deleteFamily: Boolean
        get() = isOwner

    lateinit var binding: SettingsBinding
    val adapter = FamilySettingsAdapter(this)
    /**
     * Reassigned on every startEdit call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modifyDialog: CustomInputDialog

    private val viewModelDelegate = ViewModelLazy(
        FamilyViewModel::class,
        { ViewModelSupplier(this, 1).invoke() as ViewModelStore },
        { ViewModelSupplier(this, 0).invoke() as ViewModelProvider.Factory },
        { ViewModelSupplier(this, 2).invoke() as CreationExtras }
    )

    /**
     * familyViewModel, getViewModel and createViewModel all return the same lazily created
     * instance; whichever is read first creates it.
     */
    val familyViewModel: FamilyViewModel
        get() = viewModelDelegate.value

    fun getViewModel(): FamilyViewModel = viewModelDelegate.value

    fun createViewModel(): FamilyViewModel = viewModelDelegate.value

    /** Opens the input dialog for the name (type 1) or the location (type 2), hinting the current value. */
    fun startEdit(type: Int, text: String?) {
        // A new dialog is built on each call. The type is passed to the OK button's
        // DialogClickListener2, so one dialog serves both fields; for example, type 2 edits the
        // location.
        modifyDialog = CustomInputDialog.Builder(this)
            .setMessageTips(text)
            .setPositiveButton(getString(R.string.com_ok), DialogClickListener2(this, type, 1))
            .setNegativeButton(getString(R.string.com_cancel), DialogDismissListener(20))
            .create()
        modifyDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_settings)
        // The root is the first child of the content frame, cast to RelativeLayout, so the
        // layout's top view must keep that type. The arguments must follow SettingsBinding's
        // constructor order, since its fields are matched by position.
        binding = SettingsBinding(
            findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as RelativeLayout },
            findViewById<ImageView>(R.id.ivArrowFamilyLocation),
            findViewById<ImageView>(R.id.ivArrowFamilyName),
            findViewById<ImageView>(R.id.ivArrowRoomManager),
            findViewById<ConstraintLayout>(R.id.layoutAddMember),
            findViewById<LinearLayout>(R.id.layoutFamilyName),
            findViewById<LinearLayout>(R.id.layoutRoomManager),
            findViewById<LinearLayout>(R.id.layoutFamilyLocation),
            findViewById<TextView>(R.id.tvDelete),
            findViewById<TextView>(R.id.tvFamilyLocation),
            findViewById<TextView>(R.id.tv_family_member),
            findViewById<TextView>(R.id.tvFamilyName),
            findViewById<TextView>(R.id.tvRoomNum)
        )
        findViewById<RecyclerView>(R.id.recyclerViewMember)!!.apply {
            layoutManager = LinearLayoutManager(this@FamilySettingsActivity)
            adapter = this@FamilySettingsActivity.adapter
        }

        binding.switchA.setOnClickListener(FamilySettingsClickListener(this, 0))
        binding.rowD.setOnClickListener(FamilySettingsClickListener(this, 1))
        // The delete layout is looked up directly rather than through the binding.
        findViewById<View>(R.id.layoutDelete)!!.setOnClickListener(FamilySettingsClickListener(this, 2))
        binding.topRow.setOnClickListener(FamilySettingsClickListener(this, 3))
        binding.bottomRow.setOnClickListener(FamilySettingsClickListener(this, 4))

        val viewModel = familyViewModel
        viewModel.familyData.observe(this) {
            // For each family value, kind 1 runs before kind 0.
            FamilySettingsCallback(this, 1).invoke(it)
            FamilySettingsCallback(this, 0).invoke(it)
        }
        viewModel.memberListData.observe(this) { FamilySettingsCallback(this, 4).invoke(it) }
        // Kind 3 receives values from both actionData and the delete result below, so it has to
        // handle both.
        viewModel.actionData.observe(this) { FamilySettingsCallback(this, 3).invoke(it) }
        // Deleting the family answers through isDeleteFamilySuccess (ApiCallback 10).
        viewModel.isDeleteFamilySuccess.observe(this) { FamilySettingsCallback(this, 3).invoke(it) }
        // The family shown is the session's current one.
        FamilySettingsCallback(this, 2).invoke(null)
    }
}
