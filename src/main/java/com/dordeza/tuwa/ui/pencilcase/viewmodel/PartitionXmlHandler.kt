/*
 * Builds a partition table from a SAX stream. startElement clears the text buffer and opens a
 * fresh PartitionInfo on each partition tag, and characters appends text. endElement copies the
 * buffered text into the open partition or into the result's PartitionInfoList, and adds the
 * partition to the list when its tag closes. result must be set before parsing, as
 * parsePartitionXml does.
 */
package com.dordeza.tuwa.ui.pencilcase.viewmodel

import upgrade.Logger
import app.callbacks.PartitionInfoList
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

class PartitionXmlHandler : DefaultHandler() {
    /**
     * When a partition, partitionsNum or version tag closes, this must be non-null and hold a
     * PartitionInfoList as partitionInfo, or the !! or the cast throws.
     */
    var result: Logger? = null

    /**
     * Only one partition is open at a time, and per-field tags that close before any partition tag
     * has opened are ignored.
     */
    var currentPartition: ia.PartitionInfo? = null
    var currentText: String = ""

    override fun characters(ch: CharArray?, start: Int, length: Int) {
        if (ch != null) {
            // Collects the text since the last start tag, which endElement reads for the
            // tag being closed.
            currentText += String(ch, start, length)
        }
        // DefaultHandler's versions of these callbacks do nothing, so the super calls add no
        // behaviour.
        super.characters(ch, start, length)
    }

    override fun endDocument() {
        super.endDocument()
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val res = result

        when (qName) {
            "partition" -> {
                // A closing partition tag with no open partition adds nothing, and the added
                // partition stays current until the next partition start tag replaces it.
                currentPartition?.let { (res!!.partitionInfo as PartitionInfoList).partitions.add(it) }
            }
            "partitionsNum" -> {
                (res!!.partitionInfo as PartitionInfoList).partitionsNum = currentText.toInt()
            }
            "version" -> {
                (res!!.partitionInfo as PartitionInfoList).version = currentText
            }
            "type" -> {
                // Empty text keeps the empty-string default set in startElement, and the same rule
                // holds for the fields below.
                if (currentPartition != null && currentText.isNotEmpty()) {
                    currentPartition!!.type = currentText
                }
            }
            "name" -> {
                if (currentText.isNotEmpty() && currentPartition != null) {
                    currentPartition!!.name = currentText
                }
            }
            "file" -> {
                if (currentPartition != null && currentText.isNotEmpty()) {
                    currentPartition!!.file = currentText
                }
            }
            "address" -> {
                if (currentPartition != null && currentText.isNotEmpty()) {
                    // Read as hex after trimming, so "1A000" becomes 106496; the other numeric
                    // fields are not trimmed, so surrounding whitespace makes toInt or toLong
                    // throw.
                    currentPartition!!.address = java.lang.Long.parseLong(currentText.trim(), 16)
                }
            }
            "enable_crc" -> {
                if (currentPartition != null && currentText.isNotEmpty()) {
                    // Exact, case-sensitive match: only "true" gives true, while "True" or " true"
                    // give false.
                    currentPartition!!.enableCrc = "true" == currentText
                }
            }
            "fw_id" -> {
                if (currentPartition != null && currentText.isNotEmpty()) {
                    currentPartition!!.fwId = currentText.toInt()
                }
            }
            "crc32" -> {
                if (currentPartition != null && currentText.isNotEmpty()) {
                    currentPartition!!.crc32 = currentText.toLong()
                }
            }
        }
        super.endElement(uri, localName, qName)
    }

    override fun startDocument() {
        super.startDocument()
    }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        // Cleared at every start tag, so a leaf element's text is only what lies between its own
        // tags.
        currentText = ""
        if ("partition" == qName) {
            // Name, file and type start as empty strings and keep that value when their tags are
            // absent or empty.
            currentPartition = ia.PartitionInfo().apply {
                name = ""
                file = ""
                type = ""
            }
        }
        super.startElement(uri, localName, qName, attributes)
    }
}
