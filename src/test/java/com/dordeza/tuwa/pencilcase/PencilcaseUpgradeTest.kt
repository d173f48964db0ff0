/*
 * Builds a firmware package as an in-memory zip, publishes it on the test backend and walks the
 * app from the connected main screen to the pencil-case info screen and then to its upgrade
 * screen. It ends by checking both the simulated case's reported version and the text the upgrade
 * screen shows. Each screen is launched from the intent its predecessor started, so the taps and
 * launches must run in this order. The long settle rounds give the download and the BLE transfer
 * time to finish.
 */
package com.dordeza.tuwa.pencilcase

import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseInfoActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseUpgradeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class PencilcaseUpgradeTest : PencilcaseTestBase() {

    /** The package the backend serves: ota/Update.xml naming a boot and a system image. */
    private fun otaPackage(version: String): ByteArray {
        // Sizes are 3072 + 384 = 3456 bytes for boot and 5000 for app; each byte is its index
        // times 3 or 7, cut to a byte, so neither image is blank and the two differ.
        val boot = ByteArray(3072 + 384) { (it * 3).toByte() }
        // The text "fw <version>" is copied in at offset 100, so the app image of each version
        // carries its version in its own bytes as well as in Update.xml.
        val app = ByteArray(5000) { (it * 7).toByte() }.also { "fw $version".toByteArray().copyInto(it, 100) }
        fun part(type: String, file: String, address: String) =
            "<partition><type>$type</type><name>$file</name><file>$file</file><address>$address</address>" +
                "<enable_crc>false</enable_crc><fw_id>1</fw_id></partition>"
        // partitionsNum is 2 to match the two partition elements: boot.bin at address 0 and
        // app.bin as SYSTEM at 10000.
        val xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><ota><version>$version</version><partitionsNum>2</partitionsNum>" +
            part("BOOT", "boot.bin", "0") + part("SYSTEM", "app.bin", "10000") + "</ota>"
        val out = ByteArrayOutputStream()
        // use closes the ZipOutputStream, which writes the archive's central directory; out holds
        // a complete zip only after that.
        ZipOutputStream(out).use { zip ->
            for ((name, bytes) in listOf("ota/Update.xml" to xml.toByteArray(), "ota/boot.bin" to boot, "ota/app.bin" to app)) {
                zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /** Job 50: a newer published firmware (1.0.30, after the case's 1.0.3) is downloaded and written to the case over BLE. */
    @Test
    fun upgradesCaseToPublishedFirmware() {
        // publishFirmware stores the zip under this key and makes the backend's firmware query
        // answer latest 1.0.30 with the key as download_url and force 0, so the upgrade is offered
        // but not forced.
        server.publishFirmware("1.0.30", "pencilcase/1.0.30.zip", otaPackage("1.0.30"), "修复问题", false)
        val main = startConnected()
        tap(homeOf(main).binding.pencilcaseImage)
        val info = launch<PencilcaseInfoActivity>(shadowOf(main.get()).nextStartedActivity)
        settle()
        tap(info.get().binding.firmwareItem)
        val upgrade = launch<PencilcaseUpgradeActivity>(shadowOf(info.get()).nextStartedActivity)
        // The rounds let the upgrade screen ask the backend for the latest version before the tap.
        settle(20)
        val b = upgrade.get().binding
        // The tap on btnBack is what starts the download and the transfer in this test; the 120
        // rounds that follow cover both.
        tap(b.btnBack)
        settle(120)
        assertEquals("1.0.30", device.firmwareVersion)
        assertEquals("升级成功", b.tvCheckVersion.text.toString())
    }
}
