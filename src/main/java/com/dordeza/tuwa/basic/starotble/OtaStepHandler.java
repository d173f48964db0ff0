/*
 * Drives the early OTA steps for a DordezaBleClient. onResult receives the firmware version; on
 * success it sets a new OtaStepHandler as the client's readCallback and writes an abort command,
 * then a 12-byte partition-table request, to the same characteristic. onPartitionTableResult then
 * finds the partition of type 2 and asks the client to erase it, handing over a
 * PartitionUpgradeStep at step 5 to continue. Each failure ends the run through
 * owner.onUpgradeError with code 1002, 10004 or 10005.
 */
package com.dordeza.tuwa.basic.starotble;

import webview.bridge.WebBridge;
import java.util.Arrays;
import errors.BleErrorInfo;
import bytes.ByteUtil;

// OTA升级步骤处理类
public final class OtaStepHandler implements DataListener, ResultListener, PacketListener {
    public final DordezaBleClient owner; // 绑定实例

    public OtaStepHandler(DordezaBleClient owner) {
        this.owner = owner;
    }

    /**
     * 处理分区表请求结果，成功后擦除APP分区
     */
    public final void onPartitionTableResult(boolean success) {
        if (!success) {
            WebBridge.logDebug("获取分区表发生错误，requestPartitionRes：" + success);
            owner.onUpgradeError(10004, "获取分区表发生错误");
            return;
        }
        WebBridge.logDebug("== 5. 获取到APP分区 ==");
        // Type 2 is the system (APP) partition; without one the upgrade stops with 10005.
        OtaDevicePartitionItemModel systemPartition = owner.findPartitionByType(2);
        if (systemPartition == null) {
            WebBridge.logDebug("查询不到systemPartition：OTA_PART_TYPE_SYSTEM");
            owner.onUpgradeError(10005, "查询不到App分区");
            return;
        }
        WebBridge.logDebug("systemPartition：" + systemPartition);
        WebBridge.logDebug("== 6. 擦除APP分区 ==");
        // Erasing is delegated to the client; the PartitionUpgradeStep carries the partition
        // forward as step 5.
        owner.erasePartition(systemPartition, new PartitionUpgradeStep(owner, systemPartition, 5));
    }

    @Override
    public final void onResult(String version, BleErrorInfo errorInfo) {
        // A null error with an empty version still counts as failure and takes the else branch.
        if (errorInfo == null && !version.isEmpty()) {
            WebBridge.logDebug("当前的固件版本：" + version);
            // 发送abort命令
            WebBridge.logDebug("== 3. 发送Abort命令复位设备状态：090000 ==");
            PencilcaseBleController mode = MainHandlerHolder.mainHandler;
            // getClass() throws NullPointerException when mainHandler is null, so nothing is
            // written without a controller.
            mode.getClass();
            com.bumptech.glide.o_2 manager = BleConfigBase.defaultOptions;
            // The abort write comes before the table request, and both go to the same service and
            // characteristic.
            manager.writeCharacteristic("0000fef6-0000-1000-8000-00805f9b34fb", "005f0003-2ff2-4ed5-b045-4c7463617865", "090000");
            // 获取分区信息
            WebBridge.logDebug("== 4. 获取分区表信息：010000000000009801000000 ==");
            DordezaBleClient owner = this.owner;
            long tableSize = owner.upgradeProperty.partitionTableSize;
            // The new handler is installed before the request is written.
            owner.readCallback = new OtaStepHandler(owner);
            byte[] bytes = new byte[12];
            Arrays.fill(bytes, (byte) 0);
            // Byte 0 is 0x01 and bytes 1 to 6 stay zero.
            bytes[0] = (byte) 0x01;
            bytes[1] = (byte) 0x00;
            bytes[2] = (byte) 0x00;
            bytes[3] = (byte) 0x00;
            bytes[4] = (byte) 0x00;
            bytes[5] = (byte) 0x00;
            bytes[6] = (byte) 0x00;
            // The table length is packed little-endian into bytes 7 to 10, so 408 (0x198) gives
            // 98 01 00 00, and bits above 31 are dropped.
            bytes[7] = (byte) (tableSize & 255);
            bytes[8] = (byte) ((tableSize >> 8) & 255);
            bytes[9] = (byte) ((tableSize >> 16) & 255);
            bytes[10] = (byte) (tableSize >> 24 & 255);
            bytes[11] = (byte) 0x00;
            // For a 408-byte table this yields 010000000000009801000000, matching the step 4 log
            // text.
            String hexStr = ByteUtil.toHex(bytes);
            manager.writeCharacteristic("0000fef6-0000-1000-8000-00805f9b34fb", "005f0003-2ff2-4ed5-b045-4c7463617865", hexStr);
        } else {
            // A null errorInfo is written as the text null by string concatenation.
            String sb = "获取当前固件版本发生错误:" + errorInfo;
            owner.onUpgradeError(1002, sb);
        }
    }
}
