/*
 * Lets the user pick a baby and bind it to the product and AI card passed in the launching
 * intent's extras. The shared app baby list feeds the adapter: onCreateView draws a cached list or
 * requests one, onResume requests again, and the observer hides the HUD and redraws. bindBaby
 * sends the baby id with the product id and the card's sn and code to the view model. The view
 * model's device result goes to BabyAddStateCallback.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.BabyChooseBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardQRCodeModel
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.bean.STTuwaProductModel
import com.dordeza.tuwa.ui.baby.adapter.BabyChooseAdapter
import com.dordeza.tuwa.ui.baby.viewmodel.BabyBindState
import com.dordeza.tuwa.ui.baby.viewmodel.BabyViewModel

class STBabyChooseAct : BaseVmActivity<BabyChooseBinding, BabyViewModel>() {

    companion object {

        /**
         * 绑定
         */
        fun STBabyChooseAct.bindBaby(baby: STBabyModel) {
            // Without both extras there is nothing to bind to, so it returns before the loading
            // HUD is shown.
            if (product == null || aiCardQRCode == null) return
            STHUD.showLoading()
            // product and aiCardQRCode are getters that read the intent again on each call, so the
            // !! below relies on the extras still being there after the null check.
            this.viewModel.bindDevice(
                baby.id,
                this.product!!.productId,
                this.aiCardQRCode!!.sn,
                "",
                this.aiCardQRCode!!.code
            )
        }
    }

    override fun getViewModelClass(): Class<BabyViewModel> =
        BabyViewModel::class.java

    override fun inflateBinding(): ViewBinding = BabyChooseBinding.inflate(layoutInflater)

    /*Products*/
    val product
        get() = intent.extras?.getSerializable("tuwa.connect.new.product.info") as STTuwaProductModel?

    val aiCardQRCode
        get() = intent.extras?.getSerializable("tuwa.aicard.qrcode.info") as STAICardQRCodeModel?

    lateinit var adapter: BabyChooseAdapter

    override fun onCreateView() {
        // A non-null value means a list is already loaded and is drawn at once; showBabyList
        // touches the lateinit adapter, so onBindListeners must have run before this.
        val babyList = appViewModel.babyList.value
        if (babyList == null)
            requestBabyList() else showBabyList(babyList)
    }

    override fun onLoadData() {
        /*Baby Add*/
        binding.llListBabyAdd.extSetOnClickNoRepeat(onClick = OpenBabyInfoClick(this))
        binding.llEmptyBabyAdd.extSetOnClickNoRepeat(onClick = OpenBabyInfoButtonClick(this))
        /*Baby choose*/
        binding.btnListBabyNext.extSetOnClickNoRepeat(onClick = ConfirmBabyChooseClick(this))
        binding.btnErrorRetry.extSetOnClickNoRepeat { requestBabyList() }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        /*Baby list*/
        appViewModel.babyList.observe(this) {
            // A null list goes to BabyChooseListCallback and the rest of the block is skipped; any
            // other list, empty included, hides the HUD and is drawn.
            if (it == null) return@observe BabyChooseListCallback(this)(it)
            STHUD.hideLoading()
            showBabyList(it)
        }
        viewModel.deviceLiveData.observe(this) {
            // The cast needs deviceLiveData to hold BabyBindState values or null.
            BabyAddStateCallback(this)(it as BabyBindState?)
        }
    }

    override fun onBindListeners() {
        /*Navigation*/
        binding.navBar.imgBack.extSetOnClickNoRepeat(onClick = BabyChooseCloseHandler(this))
        binding.navBar.tvTitle.text = product?.name
        /*Layout*/
        binding.llEmptyBabyAdd.extSetRadiusAndColor(50F, Color.parseColor("#ffc14b55"))
        binding.babyChooseRecycler.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        // The adapter starts with no rows and no selection callback, preselecting the current baby
        // from STUserUtil, which may be null.
        adapter = BabyChooseAdapter().apply {
            this.babies = listOf()
            this.onBabySelected = null
            this.selectedBaby = STUserUtil.currentBaby()
        }
        binding.babyChooseRecycler.adapter = adapter

    }

    fun showBabyList(babies: List<STBabyModel>) {
        // An empty list shows the empty layout with its own add button and returns without
        // touching the adapter, which keeps its earlier rows.
        if (babies.isEmpty()) {
            binding.emptyBabyLayout.visibility = View.VISIBLE
            binding.listBabyLayout.visibility = View.GONE
            return
        }
        binding.emptyBabyLayout.visibility = View.GONE
        binding.listBabyLayout.visibility = View.VISIBLE
        adapter.babies = babies
        // The rows are replaced as a whole, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }

    /**
     * 拉取宝贝数据列表
     */
    fun requestBabyList() {
        binding.errorLayout.visibility = View.GONE
        STHUD.showLoading()
        appViewModel.loadBabyList()
    }

    /**
     * 页面重新显示时，重新请求列表
     */
    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, so with no cached list two loads can start, each
        // showing the HUD.
        requestBabyList()
    }
}
