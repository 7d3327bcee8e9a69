/*
 * Shows one family member's avatar, nickname, account and role, taking the member and an
 * "isMineOwner" flag from the launching intent. onBeforeLoad has to run before runAfterLoad,
 * because runAfterLoad reads both values. runAfterLoad then sets which controls show, in three
 * passes where later passes override earlier ones: master versus ordinary member, pending
 * invitation, and whether the viewer owns the default family. It ends by observing two LiveData
 * streams on a FamilyViewModel.
 */
package com.fenrofen.family.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.AppSession
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.CustomInputDialog
import com.fenrofen.sdk.bean.FamilyMember
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.listener2.MemberInfoClickListener
import app.listener2.MemberInfoResultCallback
import app.listener2.MemberInfoViewModelSupplier
import options.ImageOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.callback.scene.FamilyViewModel

class MemberInfoActivity : BaseActivity() {

    // Member data
    lateinit var familyMember: FamilyMember
    /**
     * Read from the "isMineOwner" extra and used only to reveal the edit icon for non-master
     * members.
     */
    var mineOwner: Boolean = false

    // Views
    lateinit var ivAvatar: ImageView
    lateinit var tvMemberName: TextView
    lateinit var ivEdit: ImageView
    lateinit var tvAccount: TextView
    lateinit var tvRole: TextView
    lateinit var layoutFamilyIdentity: View
    lateinit var layoutPermissionSettings: View
    lateinit var tvDelete: TextView

    // ViewModel
    val viewModelDelegate = ViewModelLazy(
        FamilyViewModel::class,
        { MemberInfoViewModelSupplier(this, 1).invoke() as ViewModelStore },
        { MemberInfoViewModelSupplier(this, VIEW_MODEL_INDEX_DEFAULT).invoke() as ViewModelProvider.Factory },
        { MemberInfoViewModelSupplier(this, 2).invoke() as CreationExtras }
    )

    lateinit var modifyDialog: CustomInputDialog
    var text: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_info)
        // Must come first: runAfterLoad reads the lateinit familyMember, which would throw
        // UninitializedPropertyAccessException if it were not set yet.
        onBeforeLoad()
        runAfterLoad()
    }

    override fun onBeforeLoad() {
        // The cast to a non-null type throws if the extras or the "member" entry are missing.
        familyMember = intent.extras?.getSerializable("member") as FamilyMember
        // The !! throws only when extras is null; a missing key makes getBoolean return false.
        mineOwner = intent.extras?.getBoolean("isMineOwner")!!
    }

    override fun runAfterLoad() {
        useDefaultToolbar = false
        setWindowBackground(R.color.bg_color_white)
        setToolbarBackground(R.color.bg_color_white)
        title?.text = getString(R.string.device_family_member_info)

        // The !! makes a view id missing from the layout fail here rather than at first use.
        ivAvatar = findViewById<ImageView>(R.id.ivAvatar)!!
        tvMemberName = findViewById<TextView>(R.id.tvMemberName)!!
        ivEdit = findViewById<ImageView>(R.id.ivEdit)!!
        tvAccount = findViewById<TextView>(R.id.tvAccount)!!
        tvRole = findViewById<TextView>(R.id.tvRole)!!
        layoutFamilyIdentity = findViewById(R.id.layoutFamilyIdentity)
        layoutPermissionSettings = findViewById(R.id.layoutPermissionSettings)
        tvDelete = findViewById(R.id.tvDelete)

        // The avatar is clipped to a circle, and the personalhead image replaces it when the load
        // fails.
        val avatarOptions = ImageOptions.withTransformation(CircleCrop())
        Glide.with(this)
            .load(familyMember.getImageUrl())
            .error(R.mipmap.personalhead)
            .apply(avatarOptions)
            .into(ivAvatar)

        tvMemberName.text = familyMember.getNickName()
        tvAccount.text = familyMember.getUserAccount()

        // Configure visibility based on master status
        if (familyMember.getIsMaster() == 1) {
            tvRole.text = getString(R.string.device_family_owner)
            layoutPermissionSettings.visibility = View.GONE
            tvDelete.visibility = View.GONE
        } else {
            tvRole.text = getString(R.string.device_family_member)
            layoutPermissionSettings.visibility = View.VISIBLE
            if (mineOwner) {
                // When mineOwner is false, the icon keeps the visibility set in the layout.
                ivEdit.visibility = View.VISIBLE
            }
            tvDelete.visibility = View.VISIBLE
            // Each listener gets its own index (0, 1, 2) that matches the view it is attached to.
            ivEdit.setOnClickListener(MemberInfoClickListener(this, 0))
            layoutPermissionSettings.setOnClickListener(MemberInfoClickListener(this, 1))
            tvDelete.setOnClickListener(MemberInfoClickListener(this, 2))
        }

        // Waiting for join status
        if (familyMember.getJoinStatus() == 2) {
            tvAccount.text = getString(R.string.device_family_member_waiting_join)
            layoutFamilyIdentity.visibility = View.GONE
            layoutPermissionSettings.visibility = View.GONE
            tvDelete.text = getString(R.string.device_family_member_revoke_invitation)
        }

        val defaultFamily = AppSession.getInstance().defaultFamily
        if (defaultFamily == null) {
            // The name, account and avatar are already filled in, but returning here skips
            // registering the observers.
            finish()
            return
        }

        // Last word on visibility: a viewer who does not own the default family never sees the
        // permission or delete controls, whatever the earlier branches set.
        if (!defaultFamily.isOwner()) {
            layoutPermissionSettings.visibility = View.GONE
            tvDelete.visibility = View.GONE
        }

        // Register ViewModel observers
        val viewModel = viewModelDelegate.value
        // Both observers are bound to this activity's lifecycle. inviteData goes to result
        // callback 0 and resultData to callback 1.
        viewModel.inviteData.observe(this, FunctionObserver(
            MemberInfoResultCallback(this, 0) as (Any?) -> Unit, 0x16
        ))
        viewModel.resultData.observe(this, FunctionObserver(
            MemberInfoResultCallback(this, 1) as (Any?) -> Unit, 0x16
        ))
    }

    companion object {
        /**
         * Index passed to the supplier for the factory; the store uses 1 and the creation extras
         * use 2.
         */
        private const val VIEW_MODEL_INDEX_DEFAULT = 0
    }
}
