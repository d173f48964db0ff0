/*
 * Lists the user's babies from the shared app baby list and opens the baby info page to add or
 * edit one. The list is requested on resume and on retry, each time clearing the error view and
 * showing the HUD. The observer hides the HUD, refills the adapter and sets the add button text.
 * onCreateView draws a cached list at once if one exists.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.BabyListBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.ui.baby.adapter.BabyListAdapter
import com.dordeza.tuwa.ui.baby.viewmodel.BabyViewModel

/**
 *
 * 我的宝贝：宝贝列表
 *
 */
class STBabyListAct : BaseVmActivity<BabyListBinding, BabyViewModel>() {

    override fun getViewModelClass(): Class<BabyViewModel> =
        BabyViewModel::class.java

    override fun inflateBinding(): ViewBinding = BabyListBinding.inflate(layoutInflater)

    lateinit var adapter: BabyListAdapter

    override fun onCreateView() {
        val babies = appViewModel.babyList.value
        if (babies == null) {
            requestBabies()
        } else {
            // This path uses the lateinit adapter, so onBindListeners must have set it already.
            adapter.babies = babies
            adapter.notifyDataSetChanged()
            updateAddButtonText(babies)
        }
    }

    override fun onLoadData() {
        binding.btnBabyAdd.extSetOnClickNoRepeat(onClick = OpenBabyInfoFromListClick(this))
        binding.btnErrorRetry.extSetOnClickNoRepeat { requestBabies() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        appViewModel.babyList.observe(this) {
            // A null list goes to BabyListUpdateCallback and the rest is skipped; an empty list
            // shows no rows.
            if (it == null) return@observe BabyListUpdateCallback(this)(it)
            STHUD.hideLoading()
            /*更新Adapter*/
            adapter.babies = it
            adapter.notifyDataSetChanged()
            /*更新按钮文字*/
            updateAddButtonText(it)
        }
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat(onClick = BabyListCloseClick(this))
        binding.nav.tvTitle.text = getString(R.string.baby_info)
        /*Baby List*/
        binding.ryBabyInfo.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Starts empty. A tapped row passes that baby to the info page, unlike the add button,
        // which passes none.
        adapter = BabyListAdapter().apply {
            this.babies = mutableListOf()
            this.onItemClick = BabyListItemClickHandler(this@STBabyListAct)
        }
        binding.ryBabyInfo.adapter = adapter
    }

    fun updateAddButtonText(babies: List<STBabyModel>) {
        binding.btnBabyAdd.apply {
            // Example: with one or more babies the button reads baby_add_other; with none it reads
            // baby_create.
            if (babies.isNotEmpty()) setText(getString(R.string.baby_add_other))
            else setText(getString(R.string.baby_create))
        }
    }

    fun requestBabies() {
        binding.clErrorView.visibility = View.GONE
        STHUD.showLoading()
        appViewModel.loadBabyList()
    }

    /**
     * This also runs on the first resume, so a start with no cached list can trigger two loads.
     */
    override fun onResume() {
        super.onResume()
        requestBabies()
    }

}
