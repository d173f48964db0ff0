/*
 * Shows one AI card function's detail page inside a web view and drives the purchase bar below it.
 * initView wires the nav bar and three TemplateViewModel observers, then calls loadDetail, which
 * shows the loading HUD and requests templateDetail for the category id taken from the intent. The
 * loaded detail goes to FunctionDetailLoadCallback. resultState, and any errorState value other
 * than true, hide the HUD and request the detail again. bindPayState draws the bar from
 * detailModel, which starts null, and it does nothing while detailModel is null.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.AicardFunctionDetailBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseWebActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateViewModel

class STAICardFunctionDetailAct : BaseWebActivity<AicardFunctionDetailBinding>() {
    /**
     * Assigned in initView before any observer or loadDetail call uses it, so loadDetail must not
     * run before initView.
     */
    lateinit var viewModel3: TemplateViewModel
    var detailModel:STAICardFunctionDetailModel?=null
    override fun inflateBinding() = AicardFunctionDetailBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        viewModel3 = ViewModelProvider(this).get(TemplateViewModel::class.java)
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        // The title comes from the name in the category extra. A missing extra leaves the title
        // null here, while loadDetail later needs that same extra.
        binding.navBar.tvTitle.text = (intent.extras?.getSerializable("tuwa.study.machine.function.info") as STAICardSrcCategoryModel?)?.name
        binding.navBar.tvRight.text = getString(R.string.setting)
        binding.navBar.tvRight.visibility = View.VISIBLE
        // The settings link opens the function's own settings screen once it is unlocked.
        binding.navBar.tvRight.extSetOnClickNoRepeat(onClick = FunctionDetailClickHandler(this))

        viewModel3.dataState.observe(this, Observer(FunctionDetailLoadCallback(this)))
        // Any emitted value, whatever it holds, hides the HUD and fetches the detail again, so the
        // bar is rebuilt from fresh data.
        viewModel3.resultState.observe(this) {
            STHUD.hideLoading()
            loadDetail()
        }
        viewModel3.errorState.observe(this) {
            // A push that worked says 开通成功, shows 已开通, tells the card home and closes.
            if (it == true) return@observe PurchaseResultLambda(this)(true)
            STHUD.hideLoading()
            loadDetail()
        }
        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = FunctionDetailRetryClickListener(this))
        loadDetail()
    }
    /**
     * Draws the bottom bar from payStatus: 1 adds to cart, 2 opens the orders, 3 pushes to the
     * device, 4 or 5 shows it as opened, and any other value hides the bar. A null detailModel
     * leaves the bar as it was.
     */
    fun bindPayState(){
        detailModel?.let {
            // Visible, enabled and red are restored on every call because the 4/5 branch disables
            // and grays the button and the else branch hides the bar. Without this reset, a later
            // status would keep those looks.
            binding.llBottomContainer.visibility = View.VISIBLE
            binding.btnBookPush.isEnabled = true
            binding.btnBookPush.setBackgroundResource(R.color.red_l4)
            if (it.payStatus==1){
                // unlockPrice is divided by 100 and shown with two decimals, so 1990 becomes ¥
                // 19.90.
                binding.tvPrice.text = "¥ ${"%.2f".format(it.unlockPrice.toFloat()/100.0)}"
                binding.tvTips.text = "解锁功能"
                binding.llPriceContainer.visibility = View.VISIBLE
                binding.btnBookPush.text = "+加入待支付"
                // Each branch sets a new click action on the same button, which replaces the
                // action left by the previous status.
                binding.btnBookPush.extSetOnClickNoRepeat(onClick = FunctionDetailUnlockClick(this))
            }else if (it.payStatus==2){//待付款
                binding.tvPrice.text = "¥ ${"%.2f".format(it.unlockPrice.toFloat()/100.0)}"
                binding.tvTips.text = "解锁功能"
                binding.llPriceContainer.visibility = View.VISIBLE
                binding.btnBookPush.text = "待付款"
                binding.btnBookPush.extSetOnClickNoRepeat(onClick = FunctionDetailOrderClick(this))
            }else if (it.payStatus==3){
                binding.llPriceContainer.visibility = View.GONE
                binding.btnBookPush.text = "添加至学习机"
                binding.btnBookPush.extSetOnClickNoRepeat(onClick = FunctionDetailSubmitClick(this))
            }else if (it.payStatus==4||it.payStatus==5){//已开通，按钮置灰
                binding.llPriceContainer.visibility = View.GONE
                binding.btnBookPush.text = "已开通"
                binding.btnBookPush.isEnabled = false
                binding.btnBookPush.setBackgroundResource(R.color.gray_l1)
            } else {
                binding.llBottomContainer.visibility = View.GONE
            }
        }
    }

    override fun getWebParent(): FrameLayout {
        return binding.webParent
    }

    // The page is loaded once the detail arrives (FunctionDetailLoadCallback).
    override fun getUrl(): String {
        return ""
    }

    fun loadDetail(){
        // The HUD shown here is hidden by the resultState and errorState observers.
        STHUD.showLoading()
        // The category extra must be present, because its id is read with !!.
        val categoryId = (intent.extras?.getSerializable("tuwa.study.machine.function.info") as STAICardSrcCategoryModel?)!!.id
        viewModel3.templateDetail(
            categoryId
        )
    }

}
