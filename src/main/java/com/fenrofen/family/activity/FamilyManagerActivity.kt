/*
 * Lists the families held by FamilyViewModel in FamilyManagerAdapter. The list is not observed:
 * loadFamilies reads the LiveData's current value once in onCreate and again after requests 1000
 * or 1001 return. So a value the view model sets later shows only after one of those returns. The
 * create row's click is handled by ClickDispatcher kind 16, which is given the adapter and this
 * activity.
 */
package com.fenrofen.family.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener2.FamilyManagerViewModelSupplier
import app.nvr.settings.ClickDispatcher
import app.ui.adapter2.FamilyManagerAdapter
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.family.viewmodel.FamilyViewModel
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Lists the user's families; a row opens its settings (request 1001), the create row opens
 * CreateFamilyActivity (request 1000). The list is re-read when either returns.
 */
@Route(path = "/module_family/home/manager")
class FamilyManagerActivity : BaseActivity() {

    val adapter = FamilyManagerAdapter(this)

    /**
     * The view model is created on the first read of value. Suppliers 1, 0 and 2 give the store,
     * the factory and the extras, as the casts require.
     */
    private val viewModelDelegate = ViewModelLazy(
        FamilyViewModel::class,
        { FamilyManagerViewModelSupplier(this, 1).invoke() as ViewModelStore },
        { FamilyManagerViewModelSupplier(this, 0).invoke() as ViewModelProvider.Factory },
        { FamilyManagerViewModelSupplier(this, 2).invoke() as CreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_manager)
        findViewById<RecyclerView>(R.id.recyclerViewFamily)!!.apply {
            layoutManager = LinearLayoutManager(this@FamilyManagerActivity)
            adapter = this@FamilyManagerActivity.adapter
        }
        findViewById<View>(R.id.layoutCreateFamily)!!.setOnClickListener(ClickDispatcher(16, adapter, this))
        loadFamilies()
    }

    private fun loadFamilies() {
        val families = viewModelDelegate.value.getFamilyList().value
        // A null value becomes an empty list. The adapter gets a copy, so later changes to the
        // view model's list don't alter the rows until the next load.
        adapter.families = if (families == null) ArrayList() else ArrayList(families)
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a cancelled return from either screen also reloads; any
        // other request code is ignored.
        if (requestCode == 1000 || requestCode == 1001) {
            loadFamilies()
        }
    }
}
