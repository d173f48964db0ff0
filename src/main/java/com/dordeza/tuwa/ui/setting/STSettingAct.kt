/*
 * Builds the settings screen on top of LoginViewModel. It has rows for cache cleaning, about and
 * feedback, plus two actions that are each guarded by a confirm dialog. The log-out button calls
 * logout() directly. The nav-bar right text instead shows the loading HUD and launches LogoutTask
 * through the view model. That task's outcome comes back through navigateEventLive, where the HUD
 * is hidden and logout() runs only on true.
 */
package com.dordeza.tuwa.ui.setting

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.SettingBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.fragment.FunctionObserver
import com.dordeza.tuwa.ui.feedback.activity.STFeedbackAct
import com.dordeza.tuwa.ui.login.viewmodel.LoginViewModel
import com.dordeza.tuwa.ui.login.viewmodel.LogoutErrorHandler
import com.dordeza.tuwa.ui.login.viewmodel.LogoutTask

class STSettingAct : BaseVmActivity<SettingBinding, LoginViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun inflateBinding(): ViewBinding {
        return SettingBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onLoadData() {
        // The detail text is the fixed string "0M", and tapping the row only shows a toast.
        binding.itemCleanCache.setNameAndDetail(getString(R.string.setting_clean_cache), "0M")
        binding.itemCleanCache.extSetOnClickNoRepeat {
            STHUD.showToast("清理成功")
        }
        binding.itemAbout.setNameAndDetail(getString(R.string.setting_about_us), "")
        binding.itemAbout.extSetOnClickNoRepeat {
            startActivity(STAboutAct::class.java)
        }
        binding.itemAppReport.setNameAndDetail(getString(R.string.setting_app_report), "")
        binding.itemAppReport.extSetOnClickNoRepeat {
            val bundle: Bundle = Bundle()
            // STFeedbackAct receives the feedback type under the key "tuwa.feedback.type", so the
            // key must match what that screen reads.
            bundle.putInt("tuwa.feedback.type", 1)
            startActivityWithBundle(STFeedbackAct::class.java, bundle)
        }
        binding.tvLoginOut.extSetOnClickNoRepeat {
            // The dialog's arguments go in this order: title, message, an empty third string, then
            // cancel text with its action and confirm text with its action. Confirm dismisses the
            // dialog before calling logout().
            DialogUtil.showNormalAlertDialog(
                getString(R.string.setting_login_out),
                getString(R.string.setting_login_out_notice),
                "",
                getString(R.string.cancel),
                {
                    it.dismissDialog()
                },
                getString(R.string.confirm),
                {
                    it.dismissDialog()
                    logout()
                })
        }
    }

    override fun observeViewModel() {
        // Calling super keeps any observers registered by BaseVmActivity.
        super.observeViewModel()
        // The loading HUD is hidden for both results. The value is forced non-null with !!, so a
        // null emission would throw here.
        viewModel.navigateEventLive.observe(this, FunctionObserver<Boolean>(23) {
            STHUD.hideLoading()
            if (it!!) {
                logout()
            }
        })
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.navBar.tvTitle.text = getString(R.string.setting)
        binding.navBar.tvRight.visibility = View.VISIBLE
        binding.navBar.tvRight.text = getString(R.string.setting_logout_text)
        binding.navBar.tvRight.extSetOnClickNoRepeat {
            DialogUtil.showNormalAlertDialog(
                getString(R.string.setting_logout),
                getString(R.string.setting_logout_notice),
                "",
                getString(R.string.cancel),
                {
                    it.dismissDialog()
                },
                getString(R.string.confirm),
                {
                    // This HUD stays visible until navigateEventLive emits and the observer in
                    // observeViewModel hides it.
                    STHUD.showLoading()
                    viewModel.launch(
                        LogoutTask(viewModel),
                        LogoutErrorHandler(viewModel)
                    )
                    it.dismissDialog()
                })
        }
    }

}
