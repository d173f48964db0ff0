/*
 * Holds the firmware screen's observable holders: the firmware model, a pending state and an
 * upgrade status that starts at CHECK. It also offers a static helper that parses a partition XML
 * file through PartitionXmlHandler. markCheckFailed moves the status to FAILED. The parser needs
 * no view model instance and returns whatever the handler collected.
 */
package com.dordeza.tuwa.ui.pencilcase.viewmodel

import androidx.lifecycle.g0_2
import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel
import com.dordeza.tuwa.data.bean.STPencilcaseFirmwareModel
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import javax.xml.parsers.SAXParserFactory
import upgrade.Logger
import repository.AiCardRepository as FirmwareRepository

/**
 * @Description: 固件升级 ViewModel
 */
class FirmwareViewModel : BaseViewModel() {

    /**
     * Created on first access, for example by the fetchLatestFirmware extension, not when the view
     * model is built.
     */
    val firmwareRepository by lazy { FirmwareRepository() }

    val firmwareModel: g0_2<STPencilcaseFirmwareModel?> = g0_2()

    /**
     * Same object as firmwareModel, not a copy, just as pendingStateLive is the same object as
     * pendingState.
     */
    val firmwareModelLive: g0_2<STPencilcaseFirmwareModel?> = firmwareModel

    val pendingState = g0_2<Any?>()

    val pendingStateLive: g0_2<Any?> = pendingState

    /**
     * 固件升级状态
     */
    val upgradeState = g0_2<FirmwareState>().apply {
        j(FirmwareState(PencilUpgradeState.CHECK, "", ""))
    }

    /**
     * 标记固件检查失败，更新 UI 状态
     */
    fun markCheckFailed() {
        upgradeState.k(FirmwareState(PencilUpgradeState.FAILED))
    }

    companion object {
        /**
         * 解析指定路径的XML文件
         * @param xmlPath XML文件路径
         * @return 解析结果，读取失败时为 null
         */
        fun parsePartitionXml(xmlPath: String): Logger? {
            // Holds the object the handler fills, so the parsed data is what returns; it becomes
            // null only when reading fails with IOException.
            var partitionInfoList: Logger? = null
            try {
                val inputStream: InputStream = FileInputStream(xmlPath)
                val saxParserFactory = SAXParserFactory.newInstance()
                // 禁止解析外部实体
                runCatching {
                    // If the factory rejects either feature, runCatching discards the exception
                    // and the parser is still built.
                    saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                    saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                }
                val saxParser = saxParserFactory.newSAXParser()
                val handler = PartitionXmlHandler().apply {
                    partitionInfoList = Logger(24)
                    result = partitionInfoList
                    currentText = ""
                }
                // Parses synchronously on the calling thread, calling the handler's callbacks in
                // document order.
                saxParser.parse(inputStream, handler)
            } catch (e: IOException) {
                e.printStackTrace()
                partitionInfoList = null
            }
            return partitionInfoList
        }
    }
}
