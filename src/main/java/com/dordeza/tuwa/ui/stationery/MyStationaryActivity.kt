/*
 * Lists the pencil-case items (four pencils, two marker pens, a sharpener and an eraser) and opens
 * a detail screen for the tapped one. The tapped item's StationaryType is passed as the extra
 * stationary_type, which MyStationaryDetailsActivity reads back. A RefreshLayout looked up by id
 * gets a listener that first checks the BLE link. If the link is down or has no device serial, the
 * listener calls c(false) and shows a toast. Otherwise it shows loading and asks PencilcaseManager
 * to reload the current pencil case detail through a PencilcaseReloadCallback bound to this
 * activity.
 */
package com.dordeza.tuwa.ui.stationery

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.shared.core.databinding.ActivityMyStationaryBinding
import app.shared.core.feature.stationery.PencilcaseReloadCallback
import app.shared.core.module.ble.STBLEConnect
import app.shared.core.support.pencilcase.manager.PencilcaseManager
import com.dordeza.tuwa.util.toast.ToastUtils
import b.l.a.b.b.d.e
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.ui.view.StationaryItemView

class MyStationaryActivity : BaseAct(R.layout.activity_my_stationary) {
    // Inflates the binding on first use, sets it as content view and binds the lifecycle for data binding
    private val binding by lazy {
        val viewBinding: ViewBinding = ActivityMyStationaryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        if (viewBinding is ViewDataBinding) {
            viewBinding.lifecycleOwner = this
        }
        viewBinding as ActivityMyStationaryBinding
    }
    var refreshLayout: RefreshLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts hidden; nothing in this class sets it back to visible.
        binding.myStationeryScrollview.visibility = View.GONE
        binding.pencil1.setOnClickListener {
            openDetails(this, StationaryItemView.StationaryType.PENCIL_1)
        }
        binding.pencil2.setOnClickListener {
            openDetails(this, StationaryItemView.StationaryType.PENCIL_2)
        }
        binding.pencil3.setOnClickListener {
            openDetails(this, StationaryItemView.StationaryType.PENCIL_3)
        }
        binding.pencil4.setOnClickListener {
            openDetails(this, StationaryItemView.StationaryType.PENCIL_4)
        }
        binding.markerPen1.setOnClickListener {
            openDetails(this, StationaryItemView.StationaryType.MARKER_PEN_1)
        }
        binding.markerPen2.setOnClickListener {
            openDetails(this, StationaryItemView.StationaryType.MARKER_PEN_2)
        }
        binding.pencilSharpener.setOnClickListener {
            openDetails(this, StationaryItemView.StationaryType.PENCIL_SHARPENER)
        }
        binding.eraser.setOnClickListener {
            openDetails(this, StationaryItemView.StationaryType.ERASER)
        }
        binding.stationaryEmpty.setOnClickListener {
        }
        // Found by id and cast, so the view with id refresh must implement RefreshLayout or this
        // line throws ClassCastException.
        refreshLayout = findViewById<View>(R.id.refresh) as RefreshLayout
        refreshLayout!!.d(true)
        refreshLayout!!.e(false)
        refreshLayout!!.f(object : e {
            override fun a(it: RefreshLayout) {
                val ble = STBLEConnect.getInstance()
                val address = ble.getDeviceSn()
                // Both a live connection and a non-empty serial are required. If either is
                // missing, the listener returns before showLoading, so no loading state is started
                // for a reload that cannot run.
                if (!ble.isConnected() || address.isEmpty()) {
                    refreshLayout?.c(false)
                    // Uses this@MyStationaryActivity because plain this here is the anonymous
                    // listener object.
                    ToastUtils.show(this@MyStationaryActivity, getString2(R.string.device_not_connected))
                    return
                }
                showLoading()
                PencilcaseManager.getInstance().reloadCurrentPencilcaseDetail(
                    PencilcaseReloadCallback(this@MyStationaryActivity)
                )
            }
        })
        refreshLayout!!.b()
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun openDetails(activity: MyStationaryActivity, index: StationaryItemView.StationaryType) {
            val intent = Intent(activity, MyStationaryDetailsActivity::class.java)
            intent.putExtra("stationary_type", index)
            activity.startActivity(intent)
        }
    }
}
