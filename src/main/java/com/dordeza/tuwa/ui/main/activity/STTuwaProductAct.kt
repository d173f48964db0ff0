/*
 * Device product picker that loads product categories through MainBannerViewModel and shows them
 * in a two-column grouped grid. onCreateView starts the load behind a loading HUD. Results reach
 * the adapter through a CategoryListUpdater observing listEvent. Product taps go to
 * ProductSelectHandler, the retry button to ProductActionClick, and scan results return through
 * ProductCallbackDispatcher on scanLauncher. Each of these helpers receives this activity.
 */
package com.dordeza.tuwa.ui.main.activity

import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.binding.TuwaProductBinding
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STTuwaProductModel
import androidx.lifecycle.Observer
import com.dordeza.tuwa.ui.main.adapter.BabyDeviceSectionAdapter
import com.dordeza.tuwa.ui.main.viewmodel.MainBannerViewModel
import com.dordeza.tuwa.ui.main.viewmodel.TuwaProductsErrorHandler
import com.dordeza.tuwa.ui.main.viewmodel.TuwaProductsLoader

class STTuwaProductAct : BaseVmActivity<TuwaProductBinding, MainBannerViewModel>() {

    var selectedProduct: STTuwaProductModel? = null
    /**
     * registerForActivityResult must be called before the activity starts; as a property
     * initializer it runs during construction.
     */
    val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ProductCallbackDispatcher(0, this)
    )
    /**
     * Assigned in onBindListeners; reading it before then throws
     * UninitializedPropertyAccessException.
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

    fun onBindErrorView() {
        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = ProductActionClick(this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.listEvent.e(this, Observer(CategoryListUpdater(this)))
    }

    override fun onBindListeners() {
        onBindErrorView()
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }

        binding.navBar.tvTitle.text = getString(R.string.home_add_device_title)
        productAdapter = BabyDeviceSectionAdapter(this)
        productAdapter.onProductClick = ProductSelectHandler(this)

        // Starts empty, so the adapter has a list before the first load completes.
        productAdapter.categories = ArrayList()
        // Two-column grid, with spans supplied by the grouped adapter.
        //SPAN 设置
        val layoutManager = GroupedGridLayoutManager(this, 2, productAdapter)
        binding.ryTuwaProduct.layoutManager = layoutManager
        binding.ryTuwaProduct.adapter = productAdapter
    }

    /**
     * Shows the loading HUD, then launches TuwaProductsLoader with TuwaProductsErrorHandler on the
     * view model.
     */
    fun loadProducts() {
        STHUD.showLoading()
        viewModel.launch(
            TuwaProductsLoader(viewModel),
            TuwaProductsErrorHandler(viewModel)
        )
    }

    companion object {
        const val REQUEST_FLAG = 0
    }
}
