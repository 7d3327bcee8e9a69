package com.fenrofen.device.nvr

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.nvr.settings.NvrSearchAdapter
import app.nvr.settings.NvrSearchResultClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.device.databinding.ActivityNvrSearchResultBinding
import com.fenrofen.sdk.bean.NvrAddInfo

/**
 * The cameras that an NVR found on its network (bundle "NvrAddInfo", sent by the NVR search of the
 * add flow): each one can be added to the NVR from its row; done opens the NVR's main page, and the
 * not-found text explains why a camera may be missing.
 */
@Route(path = "/module_device/nvr/search/result")
class NvrSearchResultActivity : BaseActivity() {
    /** The cameras shown; a later search round (SwitchDispatchLambda 13) appends the new ones. */
    val nvrAddInfoList: MutableList<NvrAddInfo> = ArrayList()

    private lateinit var binding: ActivityNvrSearchResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNvrSearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val found = intent.extras?.getSerializable("NvrAddInfo") as? List<*>
        found?.forEach { if (it is NvrAddInfo) nvrAddInfoList.add(it) }

        val adapter = NvrSearchAdapter(this)
        // The adapter shows this same list, so appended cameras appear on notifyDataSetChanged.
        @Suppress("UNCHECKED_CAST")
        adapter.items = nvrAddInfoList as MutableList<Any>
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.tvNotFound.setOnClickListener(NvrSearchResultClickListener(this, 0))
        binding.tvDone.setOnClickListener(NvrSearchResultClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
