/*
 * Turns a boolean write result into calls on an UpgradeStep: success calls execute and failure
 * calls onFailure with code 10000. The step number fixed at construction only picks the failure
 * message, the partition-table text for 6 and the bin-file text for any other step. A null
 * callback turns every result into a no-op.
 */
package com.dordeza.tuwa.basic.starotble;

import errors.BleErrorInfo;

// 按步骤把写入结果转发给UpgradeStep
public final class WriteResultHandler implements ErrorMarker, BleResultCallback, BleMarker, BleAnnotation {
    public final UpgradeStep callback; // 绑定UpgradeStep
    public final int step;          // 绑定步骤（默认/1/6）

    public WriteResultHandler(UpgradeStep callback, int step) {
        this.step = step;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean success, BleErrorInfo errorInfo) {
        int currentItem = this.step;
        UpgradeStep systemPartition = this.callback;
        switch (currentItem) {
            case 1: // 发送bin阶段
                if (success) {
                    if (systemPartition != null) systemPartition.execute();
                } else {
                    if (systemPartition != null) systemPartition.onFailure(10000, "发送bin文件失败");
                }
                break;
            case 6: // 发送分区表阶段
                if (success) {
                    if (systemPartition != null) systemPartition.execute();
                } else {
                    if (systemPartition != null) systemPartition.onFailure(10000, "发送分区表数据失败");
                }
                break;
            // Any step other than 1 or 6, such as 5, behaves exactly like step 1.
            default:
                // 其他场景
                if (systemPartition != null) {
                    if (success) {
                        systemPartition.execute();
                    } else {
                        systemPartition.onFailure(10000, "发送bin文件失败");
                    }
                }
                break;
        }
    }
}
