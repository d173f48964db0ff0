package com.dordeza.tuwa.ui.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.binding.TuwaProductBinding
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.config.AppInfoConfig
import com.dordeza.tuwa.basic.config.AppRouter
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STTuwaProductModel
import com.dordeza.tuwa.basic.base.activity.FunctionObserver
import com.dordeza.tuwa.ui.main.adapter.BabyDeviceSectionAdapter
import com.dordeza.tuwa.ui.main.viewmodel.MainBannerViewModel
import com.dordeza.tuwa.ui.main.viewmodel.TuwaProductsErrorHandler
import com.dordeza.tuwa.ui.main.viewmodel.TuwaProductsLoader

class STTuwaProductAct : BaseVmActivity<TuwaProductBinding, MainBannerViewModel>() {

    var selectedProduct: STTuwaProductModel? = null
    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity is started.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result is read as a string under "tuwa.qr.code.info". A missing or empty value
        // leaves this screen unchanged.
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val extras: Bundle? = it.data?.extras
            val qrCode: String? = extras?.getString("tuwa.qr.code.info")
            if (!qrCode.isNullOrEmpty()) {
                // Start Bind Device
                AppInfoConfig.otherInfo[AppInfoConfig.OTHER_SELECTED_PRODUCT_ID_FLAG] =
                    selectedProduct?.id ?: ""
                // Binds in mode "2" with the scanned code. The selected product id is stored
                // first, or an empty string when none is selected.
                navigationTo(AppRouter.ROUTER_BABY_DEVICE_BIND, Bundle().apply {
                    this.putString(AppInfoConfig.DEVICE_BIND_MODE_KEY, "2")
                    this.putString(AppInfoConfig.DEVICE_BIND_QRCODE_KEY, qrCode)
                })
            }
        }
    }
    /**
     * Must be assigned in onBindListeners before any list event arrives, because the observer
     * writes to it.
     */
    lateinit var productAdapter: BabyDeviceSectionAdapter


    override fun inflateBinding(): ViewBinding {
        return TuwaProductBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<MainBannerViewModel> {
        return MainBannerViewModel::class.java
    }

    override fun onCreateView() {
        loadProducts()
    }

    override fun onBindErrorView() {
        binding.btnErrorRetry.extSetOnClickNoRepeat {
            loadProducts()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.listEvent.e(this, FunctionObserver(14) {
            // Loading is dismissed on every outcome. A null or empty list shows the error view,
            // whose retry button calls loadProducts again.
            STHUD.dismissLoading()
            if (!it.isNullOrEmpty()) {
                productAdapter.updateCategory(it)
                binding.netStateView.showContent()
            } else {
                binding.netStateView.showError()
            }
        })
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }

        binding.navBar.tvTitle.text = getString(R.string.home_add_device_title)
        productAdapter = BabyDeviceSectionAdapter(this)
        productAdapter.onProductClick = { product ->
            selectedProduct = product as STTuwaProductModel?
            val product = (product as STTuwaProductModel?)?.product
            if (product == 10) {
                // Product code 10 binds through a QR scan and every other product binds over
                // Wi-Fi. Both paths store the selected id first, or an empty string when it is
                // null.
                AppInfoConfig.otherInfo[AppInfoConfig.OTHER_SELECTED_PRODUCT_ID_FLAG] =
                    selectedProduct?.id ?: ""
                activityResultLauncher.launch(
                    Intent(
                        this@STTuwaProductAct,
                        STScannerAct::class.java
                    )
                )
            } else {
                AppInfoConfig.otherInfo[AppInfoConfig.OTHER_SELECTED_PRODUCT_ID_FLAG] =
                    selectedProduct?.id ?: ""
                navigationTo(AppRouter.ROUTER_DEVICE_BIND_BY_WIFI)
            }
        }

        // Starts with no categories until the product list loads.
        productAdapter.categories = ArrayList()
        // Two-column grid, with spans supplied by the grouped adapter.
        val layoutManager = GroupedGridLayoutManager(2)
        binding.ryTuwaProduct.layoutManager = layoutManager
        //SPAN 设置
        layoutManager.i = productAdapter
        layoutManager.g = u3.a_2(layoutManager)
        binding.ryTuwaProduct.adapter = productAdapter
    }

    fun loadProducts() {
        // Shown here and dismissed in the list observer.
        STHUD.showLoading()
        viewModel.launch(
            TuwaProductsLoader(viewModel, null),
            TuwaProductsErrorHandler(viewModel, null)
        )
    }

    companion object {
        const val REQUEST_FLAG = 0
    }
}
