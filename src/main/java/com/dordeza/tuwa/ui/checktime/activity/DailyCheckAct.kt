/*
 * Shows the daily check times read from a BLE device in a list and lets the user add or edit one
 * in TimeSettingAct. Which entry to edit reaches TimeSettingAct only through the static
 * TimeSettingState fields, which are set just before each launch. The surface and ruler switches
 * save their flag to the current user's stored row and push it into a DailyCheckViewModel shared
 * through a static holder. Every onStart re-reads the list from the device, so changes show on
 * return.
 */
package com.dordeza.tuwa.ui.checktime.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.common.base.ui.box.model.DailyCheckViewModel
import app.common.base.ui.box.model.DailyCheckViewModelHolder
import app.common.base.ui.daily.adapter.DayCheckAdapter
import app.common.base.ui.daily.state.TimeSettingState
import app.common.base.data.user.UserStore
import app.common.base.data.ble.BleManager
import app.common.base.data.ble.model.DayCheckModel
import app.common.base.data.ble.error.BleException
import com.dordeza.tuwa.databinding.ActivityDailyCheckBinding
import logging.AppLogger
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct

class DailyCheckAct : BaseAct(R.layout.activity_daily_check) {
    // Inflates the binding reflectively and makes its root the content view on first access
    private val viewBinding: ActivityDailyCheckBinding by lazy {
        // inflate is a static method, so invoke gets a null receiver.
        val binding: ViewBinding = ActivityDailyCheckBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDailyCheckBinding
        setContentView(binding.root)
        // A data-binding layout needs a lifecycle owner for its LiveData expressions to update.
        if (binding is ViewDataBinding) {
            binding.lifecycleOwner = this
        }
        binding as ActivityDailyCheckBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.imgAdd.setOnClickListener {
            // In add mode no model is passed, and the position falls back to DEFAULT_POSITION.
            TimeSettingState.isNew = true
            TimeSettingState.position = DEFAULT_POSITION
            TimeSettingState.checkModel = null
            startActivity(Intent(this, TimeSettingAct::class.java))
        }

        viewBinding.imgBack.setOnClickListener { finish() }

        // The holder is created once and kept static, so the view model it owns outlives this
        // activity and is reused by later ones.
        if (DailyCheckViewModelHolder.instance == null) {
            DailyCheckViewModelHolder.instance = DailyCheckViewModelHolder()
        }
        val viewModel =
            ViewModelProvider(DailyCheckViewModelHolder.instance!!).get(DailyCheckViewModel::class.java)

        viewBinding.switchSurface.setISwitchChange { isCheck ->
            UserStore.currentUser().surfaceCheck = if (isCheck) 1 else 0;
            val updateCount = UserStore.currentUser().updateAll("userId = ?", UserStore.currentUser().userId)
            AppLogger.log("saveSurfaceCheck updateCount = $updateCount, check = $isCheck")
            viewModel.surfaceCheckLive.value = isCheck
            1
        }

        viewBinding.switchRuler.setISwitchChange { isCheck ->
            val model = UserStore.currentUser()
            model.rulerCheck = if (isCheck) 1 else 0;
            val updateCount = model.updateAll("userId = ?", model.userId)
            AppLogger.log("saveRulerCheck updateCount = $updateCount")
            viewModel.rulerCheckLive.value = isCheck
            1
        }

        // Only a stored 1 turns a switch on; any other value leaves it off.
        viewBinding.switchSurface.setSwitch(UserStore.currentUser().surfaceCheck == 1)
        viewBinding.switchRuler.setSwitch(UserStore.currentUser().rulerCheck == 1)
        viewBinding.switchRuler.setText(resources.getString(R.string.check_ruler_self_test))
    }

    override fun onStart() {
        super.onStart()
        // The loading indicator stays up until the device callback returns.
        showLoading()
        BleManager.instance.bleManager.readNextDayTimeForCheck(object : BleManager.DayCheckCallback {
            override fun onResult(days: Array<DayCheckModel?>?, exception: BleException?) {
                hideLoading()
                runOnUiThread {
                    if (days != null) {
                        // The full array is kept for TimeSettingAct; a tap opens it in edit mode
                        // with that item's position and model.
                        TimeSettingState.days = days
                        viewBinding.recyclerDayCheck.adapter =
                            DayCheckAdapter(this@DailyCheckAct, days.toList()) { checkModel, position ->
                                AppLogger.log("点击的就是你：$checkModel, position: $position")
                                TimeSettingState.isNew = false
                                TimeSettingState.position = position
                                TimeSettingState.checkModel = checkModel
                                openActivity(TimeSettingAct::class.java)
                            }
                    } else {
                        // With no data the list is emptied and taps do nothing.
                        viewBinding.recyclerDayCheck.adapter =
                            DayCheckAdapter(this@DailyCheckAct, listOf()) { _, _ ->
                            }
                    }

                    // Adding is blocked on any read error, and also when the device returns
                    // exactly four entries: three entries show the button, four hide it.
                    if (exception != null) {
                        viewBinding.imgAdd.visibility = View.GONE
                    } else {
                        if (days!!.size == 4) {
                            viewBinding.imgAdd.visibility = View.GONE
                        } else {
                            viewBinding.imgAdd.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Position given to TimeSettingAct when a new entry is added.
         */
        const val DEFAULT_POSITION = 0
    }
}
