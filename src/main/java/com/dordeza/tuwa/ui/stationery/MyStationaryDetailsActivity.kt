/*
 * Shows the usage history of one stationery item, chosen by the extra stationary_type. The type
 * sets the title, the icon and infoIndex, which is the slot in each history record's info list
 * that holds this item's flag. Six recent records for the current BLE device serial are requested
 * from STPencilcaseParseHistoryDBModel. Each record becomes a StationaryUsageRecord of formatted
 * time and correct or wrong use. Six fixed time/status TextView pairs are then filled in order,
 * and pairs beyond the number of usable records are hidden.
 */
package com.dordeza.tuwa.ui.stationery

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.shared.core.databinding.ActivityMyStationaryDetailsBinding
import app.shared.core.feature.stationery.ResourceData
import app.shared.core.feature.stationery.StationaryUsageRecord
import app.shared.core.module.ble.STBLEConnect
import logging.AppLogger
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.function.devicehistory.model.STPencilcaseParseHistoryDBModel
import com.dordeza.tuwa.ui.view.StationaryItemView
import java.text.SimpleDateFormat
import java.util.Date

class MyStationaryDetailsActivity : BaseAct(R.layout.activity_my_stationary_details) {
    // Inflates the binding on first use, sets it as content view and binds the lifecycle for data binding
    private val binding by lazy {
        val viewBinding: ViewBinding = ActivityMyStationaryDetailsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        if (viewBinding is ViewDataBinding) {
            viewBinding.lifecycleOwner = this
        }
        viewBinding as ActivityMyStationaryDetailsBinding
    }
    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backBtn.setOnClickListener {
            finish()
        }

        // A missing extra or unknown value leaves every branch unmatched, so the title and icon
        // keep their layout defaults and infoIndex stays 0.
        val pencilType = intent.extras?.getSerializable("stationary_type")

        // Slot in model.info for this item; the branches below map eraser to 0, sharpener to 1,
        // marker pens to 2 and 3, and pencils to 4 through 7.
        var infoIndex = 0

        if (pencilType === StationaryItemView.StationaryType.PENCIL_1) {
            binding.stationaryTitle.setText(R.string.pencil1)
            binding.stationaryIcon.setImageResource(R.drawable.pencil)
            infoIndex = 4
        } else if (pencilType === StationaryItemView.StationaryType.PENCIL_2) {
            binding.stationaryTitle.setText(R.string.pencil2)
            binding.stationaryIcon.setImageResource(R.drawable.pencil)
            infoIndex = 5
        } else if (pencilType === StationaryItemView.StationaryType.PENCIL_3) {
            binding.stationaryTitle.setText(R.string.pencil3)
            binding.stationaryIcon.setImageResource(R.drawable.pencil)
            infoIndex = 6
        } else if (pencilType === StationaryItemView.StationaryType.PENCIL_4) {
            binding.stationaryTitle.setText(R.string.pencil4)
            binding.stationaryIcon.setImageResource(R.drawable.pencil)
            infoIndex = 7
        } else if (pencilType === StationaryItemView.StationaryType.MARKER_PEN_1) {
            binding.stationaryTitle.setText(R.string.marker_pen1)
            binding.stationaryIcon.setImageResource(R.drawable.pen)
            infoIndex = 2
        } else if (pencilType === StationaryItemView.StationaryType.MARKER_PEN_2) {
            binding.stationaryTitle.setText(R.string.marker_pen2)
            binding.stationaryIcon.setImageResource(R.drawable.pen)
            infoIndex = 3
        } else if (pencilType === StationaryItemView.StationaryType.ERASER) {
            binding.stationaryTitle.setText(R.string.eraser)
            binding.stationaryIcon.setImageResource(R.drawable.eraser)
            infoIndex = 0
        } else if (pencilType === StationaryItemView.StationaryType.PENCIL_SHARPENER) {
            binding.stationaryTitle.setText(R.string.pencil_sharpener)
            binding.stationaryIcon.setImageResource(R.drawable.sharp)
            infoIndex = 1
        }

        val usedInfoList = ArrayList<StationaryUsageRecord>()
        // The serial comes from the BLE singleton at this moment, so history follows whichever
        // device is currently set there.
        val pencilHistories =
            STPencilcaseParseHistoryDBModel.queryRecentObjects(STBLEConnect.getInstance().getDeviceSn(), 6)
        for ((index, model) in pencilHistories.withIndex()) {
            AppLogger.i("the element at $index is $model")
            val time = model.time
            // A new formatter is built for each record, and it formats in the device's default
            // time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // model.time is taken as seconds, and multiplying by the 1000L literal gives Long
            // milliseconds for Date, e.g. 1700000000 becomes 1700000000000.
            val netDate = Date(time * 1000L)
            val dateTime = sdf.format(netDate)
            // Records whose info list is too short for this slot are skipped, so usedInfoList can
            // hold fewer entries than the records returned.
            if (model.info.size > infoIndex){
                // Only a value of exactly 1 counts as correct use; 0, any other number or null is
                // recorded as wrong use.
                val value = model.info[infoIndex] as Int?
                usedInfoList.add(StationaryUsageRecord(dateTime, value == 1))
            }
        }

        // Time and status view ids for each of the six display rows, in top-to-bottom order; row n
        // of the screen shows usedInfoList[n - 1].
        val tvIdList = ArrayList<ResourceData>()
        tvIdList.add(ResourceData(R.id.tv_stationary_time_1, R.id.tv_stationary_value_1))
        tvIdList.add(ResourceData(R.id.tv_stationary_time_2, R.id.tv_stationary_value_2))
        tvIdList.add(ResourceData(R.id.tv_stationary_time_3, R.id.tv_stationary_value_3))
        tvIdList.add(ResourceData(R.id.tv_stationary_time_4, R.id.tv_stationary_value_4))
        tvIdList.add(ResourceData(R.id.tv_stationary_time_5, R.id.tv_stationary_value_5))
        tvIdList.add(ResourceData(R.id.tv_stationary_time_6, R.id.tv_stationary_value_6))

        for ((index, it) in tvIdList.withIndex()) {
            // Rows past the end of usedInfoList are hidden, e.g. with four usable records rows 5
            // and 6 become GONE.
            if (usedInfoList.size <= index) {
                findViewById<TextView>(it.timeTxtId).visibility = View.GONE
                findViewById<TextView>(it.statusTxtId).visibility = View.GONE
            } else {
                findViewById<TextView>(it.timeTxtId).text = usedInfoList[index].time
                // Correct use keeps the layout's text colour, and only wrong use is recoloured red
                // below.
                if (usedInfoList[index].isCorrect) {
                    findViewById<TextView>(it.statusTxtId).text = getString(R.string.correct_use)
                } else {
                    findViewById<TextView>(it.statusTxtId).text = getString(R.string.wrong_use)
                    findViewById<TextView>(it.statusTxtId).setTextColor(ContextCompat.getColor(this, R.color.red_or))
                }
            }
        }

    }
}
