/*
 * Base for screens built on view binding. onCreate applies a white status and navigation bar with
 * dark icons, inflates the subclass's binding, sets it as content, locks portrait and only then
 * calls the initView hook. Every navigation helper here leads into ActivityUtil.start. logout
 * clears the signed-in user, the data on the shared device view model, the Bluetooth connection
 * and web state, then returns to the login screen.
 */
package com.dordeza.tuwa.basic.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.g0_2
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWebConfig
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.viewmodel.DeviceViewModel
import com.dordeza.tuwa.basic.base.viewmodel.ViewModelStoreProvider
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.login.activity.STLoginAct
import compat.ContextColorUtil

abstract class BaseActivity<VB:ViewBinding> : AppCompatActivity () {

    companion object {
        fun startActivity(activity: BaseActivity<*>, c: Class<*>) {
            activity.startActivityWithBundle(c, Bundle())
        }
    }

    lateinit var mImmersionBar: ImmersionBar       // 沉浸式状态栏
    lateinit var mBinding: VB               // 绑定
    val binding: VB
        get() = mBinding

    /** The binding cast to the type the caller names. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getBinding(): T = mBinding as T

    /**
     * Fetched at construction from the store of ViewModelStoreProvider.instance, not this
     * activity's own store, so every activity asking that store for DeviceViewModel gets the same
     * object.
     */
    val appViewModel : DeviceViewModel =
        ViewModelProvider(ViewModelStoreProvider.instance).get(DeviceViewModel::class.java)

    /**
     * 初始化非 bind No_VM 没有逻辑
     */
    open fun initView() {

    }
    /**
     * Base Activity 不处理 VM 逻辑
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar = ImmersionBar.with(this)
        // 状态栏、导航栏设为白色
        mImmersionBar.apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            navigationBarColor(R.color.white)
        }.init()

        // Must run before setContentView and before initView, which subclasses use to reach
        // mBinding. The cast is unchecked, so inflateBinding must return the VB type.
        mBinding = inflateBinding() as VB
        setContentView(mBinding.root)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initView()


    }

    override fun onDestroy() {
        super.onDestroy()
        // 关闭 Toast 资源
        STHUD.releaseToast()

    }

    /**
     * Called once from onCreate, and its result becomes mBinding.
     */
    abstract fun inflateBinding(): ViewBinding



    fun logout() {
        STUserUtil.setUser(null)
        STUserUtil.setCurrentBaby(null)
        appViewModel.deviceData = g0_2<Any?>()
        appViewModel.deviceStateData = g0_2<Any?>()
        BleConfigBase.defaultOptions.disconnect()
        startActivity(this, STLoginAct::class.java)
        ActivityUtil.closeAllActivityWithout(STLoginAct::class.java)
        AgentWebConfig.removeAllCookies()
        AgentWebConfig.clearDiskCache(STUtil.getAppContext())

    }

    /**
     * The one path for every start helper here and in the companion; a new empty Bundle is passed
     * when the caller gives none.
     */
    fun startActivityWithBundle(clazz: Class<*>, bundle: Bundle) {
        ActivityUtil.start(clazz, bundle)
    }

    fun startActivity(clazz: Class<*>) {
        startActivityWithBundle(clazz, Bundle())
    }

    fun openActivity(clazz: Class<*>, bundle: Bundle = Bundle()) {
        startActivityWithBundle(clazz, bundle)
    }

}
