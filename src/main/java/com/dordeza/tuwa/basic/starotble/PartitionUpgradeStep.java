/*
 * Runs one numbered stage of a partition firmware upgrade, chosen by kind, and turns a failed
 * stage into an upgrade error on the client. Most stages find the target partition's file entry in
 * controller.upgradeProperty.pendingQueue (array e for type 1, f for type 2, at the index from
 * indexOfPartition) and build the path by prefixing pendingQueue.c. Each stage then issues one
 * write, verify, erase or send request on the controller. In eight of the ten stages, a new
 * PartitionUpgradeStep goes into the WriteResultHandler; its kind selects the next numbered stage
 * in execute. Stage 13 rewrites seq values in queue.partitions, and stage 18 reads that same
 * array.
 */
package com.dordeza.tuwa.basic.starotble;

import com.dordeza.tuwa.basic.utils.log.LogUtil;
import ui.adapter.AdapterHolder;
import logging.BleLog;
import tasks.ErasePartitionTask;

import java.io.File;
import java.util.Arrays;

/**
 * 分区升级步骤：按 kind 执行对应阶段，失败时上报对应错误码。
 */
public final class PartitionUpgradeStep implements UpgradeStep {

    /**
     * Selects the stage in execute and the error code in onFailure; values above 9 fall to the
     * default branches, stage 13 and error 10012.
     */
    public final int kind;
    public final DordezaBleClient controller;
    public final OtaDevicePartitionItemModel partition;

    /**
     * The step argument becomes kind; partition is the device partition whose file entry most
     * stages look up.
     */
    public PartitionUpgradeStep(DordezaBleClient controller, OtaDevicePartitionItemModel partition, int step) {
        this.kind = step;
        this.controller = controller;
        this.partition = partition;
    }

    /**
     * Kinds 0 to 4 run stages 14 to 18, kinds 5 to 7 run stages 7 to 9, kind 8 runs stage 12, and
     * any other value runs stage 13.
     */
    @Override
    public void execute() {
        switch (kind) {
            case 0:
                step14_verifyBootTableData();
                break;
            case 1:
                step15_prepareBootCodeArea();
                break;
            case 2:
                step16_uploadBootCodeData();
                break;
            case 3:
                step17_verifyBootCodeData();
                break;
            case 4:
                step18_eraseRunningBootPartition();
                break;
            case 5:
                step7_prepareAppAreaData();
                break;
            case 6:
                step8_writeAppAreaData();
                break;
            case 7:
                step9_verifyAppAreaData();
                break;
            case 8:
                step12_prepareBootTableData();
                break;
            default:
                step13_setBootTableData();
                break;
        }
    }

    // ────────────────────────────────────────────────────
    // 14. BOOT分区表数据校验
    // ────────────────────────────────────────────────────
    private void step14_verifyBootTableData() {
        BleLog.debug("== 14. BOOT分区表数据校验 ==");
        // Kind 1 selects stage 15 in execute, and its onFailure reports this verification stage as
        // 10014, so one object serves as both the failure target here and the handler target
        // below.
        PartitionUpgradeStep step = new PartitionUpgradeStep(controller, partition, 1);

        // 通过升级目标分区，在 upgradeParams 里拿到对应的 binPath
        OtaFileInfo _xmlPartition = null;
        // Only type 1 partitions are accepted; their entry comes from pendingQueue.e at the
        // position indexOfPartition returns.
        if (partition.type == 1) {
            int index = controller.indexOfPartition(partition);
            _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.e)[index];
        } else {
            step.onFailure(11002, "target.type错误");
            return;
        }

        String _binPath = _xmlPartition.name;
        if (_binPath.isEmpty()) {
            step.onFailure(11004, "xmlPartition中的值不存在：" + _xmlPartition);
            return;
        }

        // The entry name is joined to the pendingQueue.c prefix; if no file exists at that path,
        // File.length returns 0.
        String binPath = (String) controller.upgradeProperty.pendingQueue.c + _binPath;

        // The table sits right after the 3072-byte code area at the entry's size offset; for
        // example, size 0 gives offset 3072.
        long binOffset = _xmlPartition.size + 3072L;
        byte[] tempBinData = controller.buildPartitionTableBytes();
        long binFileSize = new File(binPath).length();
        boolean enableLen = _xmlPartition.enabled;
        if (enableLen) {
            tempBinData = DordezaBleClient.appendCrc16Blocks(tempBinData);
            // With enabled, offsets count 34 bytes per 32-byte block, rounded up: size 0 gives
            // (3072+31)/32 = 96 blocks, so the offset is 96*34 = 3264.
            binOffset = (_xmlPartition.size + 3072L + 32 - 1) / 32 * 34;
            // The file starts with the 96*34 = 3264-byte code area, so the table length is what
            // remains. Without enabled, the 3072-byte code area is taken off instead.
            binFileSize = (binFileSize - 96 * 34);
        } else {
            binFileSize = (binFileSize - 3072);
        }
        // The CRC covers the table bytes rebuilt from controller state, after appendCrc16Blocks
        // when enabled, rather than bytes read from the file.
        long binFileCRC32 = DordezaBleClient.calculateCrc32(tempBinData);

        // 通知设备校验指定位置的数据
        controller.requestVerify(binOffset, binFileSize, binFileCRC32, new WriteResultHandler(step, 8));
    }

    // ────────────────────────────────────────────────────
    // 15. 通知设备开始接收BOOT代码区数据
    // ────────────────────────────────────────────────────
    private void step15_prepareBootCodeArea() {
        BleLog.debug("== 15. 通知设备开始接收BOOT代码区数据 ==");
        PartitionUpgradeStep step = new PartitionUpgradeStep(controller, partition, 2);

        if (partition.type != 1) {
            step.onFailure(11002, "target.type错误");
            return;
        }

        int index = controller.indexOfPartition(partition);
        OtaFileInfo _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.e)[index];
        long binOffset = _xmlPartition.size;
        long binLen;
        if (_xmlPartition.enabled) {
            // Rounds the size up to whole 32-byte blocks of 34 bytes each: size 100 gives
            // (100+31)/32 = 4 blocks, so the offset is 136.
            binOffset = (binOffset + 32 - 1) / 32 * 34;
            binLen = 96 * 34;
        } else {
            binLen = 3072;
        }

        // The code-area length, 96*34 = 3264 when enabled and 3072 otherwise, is passed for both
        // length arguments.
        controller.requestWrite(binOffset, binLen, binLen, new WriteResultHandler(step, 9));
    }

    // ────────────────────────────────────────────────────
    // 16. 上传BOOT代码区数据
    // ────────────────────────────────────────────────────
    private void step16_uploadBootCodeData() {
        BleLog.debug("== 16. 上传BOOT代码区数据 ==");
        PartitionUpgradeStep step = new PartitionUpgradeStep(controller, partition, 3);

        if (partition.type != 1) {
            step.onFailure(11002, "target.type错误");
            return;
        }

        int index = controller.indexOfPartition(partition);
        OtaFileInfo _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.e)[index];

        String _binPath = _xmlPartition.name;
        if (_binPath.isEmpty()) {
            step.onFailure(11004, "xmlPartition中的值不存在：" + _xmlPartition);
            return;
        }

        String binPath = (String) controller.upgradeProperty.pendingQueue.c + _binPath;
        int maxLen;
        if (_xmlPartition.enabled) {
            maxLen = 96 * 34;
        } else {
            maxLen = 3072;
        }
        // The whole file is read, but only its leading code-area bytes are sent; a file no longer
        // than maxLen is sent unchanged.
        byte[] data = DordezaBleClient.readFileBytes(binPath);
        // 只发送 BOOT 代码区长度内的数据
        if (data.length > maxLen) {
            byte[] trimmed = new byte[maxLen];
            data = Arrays.copyOfRange(data, 0, maxLen);
        } else {
            byte[] trimmed = new byte[data.length];
        }
        BleLog.debug("==读取文件成功，准备发送文件：" + binPath);
        // Sends with UpgradeType.FirmwareUpgrade, as stages 8 and 13 do; failures go to the kind-3
        // step and are reported as 10016.
        controller.startSend(data, UpgradeType.FirmwareUpgrade, new WriteResultHandler(step, 1));
    }

    // ────────────────────────────────────────────────────
    // 17. 校验BOOT代码区数据
    // ────────────────────────────────────────────────────
    private void step17_verifyBootCodeData() {
        BleLog.debug("== 17. 校验BOOT代码区数据 ==");
        PartitionUpgradeStep step = new PartitionUpgradeStep(controller, partition, 4);

        if (partition.type != 1) {
            step.onFailure(11002, "target.type错误");
            return;
        }

        int index = controller.indexOfPartition(partition);
        OtaFileInfo _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.e)[index];

        String _binPath = _xmlPartition.name;
        if (_binPath.isEmpty()) {
            step.onFailure(11004, "xmlPartition中的值不存在：" + _xmlPartition);
            return;
        }

        String binPath = (String) controller.upgradeProperty.pendingQueue.c + _binPath;
        long binOffset = _xmlPartition.size;
        int maxLen;
        if (_xmlPartition.enabled) {
            // Uses the same offset as stage 15, so the CRC check covers the area that stages 15
            // and 16 wrote.
            binOffset = (binOffset + 32 - 1) / 32 * 34;
            maxLen = 96 * 34;
        } else {
            maxLen = 3072;
        }
        byte[] data = DordezaBleClient.readFileBytes(binPath);
        // An empty file ends the stage with 11005 before any request is sent.
        if (data.length == 0) {
            step.onFailure(11005, "获取文件数据失败binPath：" + binPath);
            return;
        }

        // The CRC covers at most the first maxLen bytes, the same truncation stage 16 applies,
        // while the requested length is maxLen whatever the file size.
        byte[] verifyData = data.length > maxLen ? Arrays.copyOfRange(data, 0, maxLen) : data;
        controller.requestVerify(binOffset, maxLen, DordezaBleClient.calculateCrc32(verifyData),
                new WriteResultHandler(step, 2));
    }

    // ────────────────────────────────────────────────────
    // 18. 擦除正在运行的Boot分区
    // ────────────────────────────────────────────────────
    private void step18_eraseRunningBootPartition() {
        BleLog.debug("== 18. 擦除正在运行的Boot分区 ==");
        // This stage reports through ErasePartitionTask 19 instead of a PartitionUpgradeStep, so
        // its failures never reach this class's onFailure.
        ErasePartitionTask task = new ErasePartitionTask(19, controller);

        OtaDevicePartitionItemModel[] partitions = controller.upgradeProperty.queue.partitions;
        BleLog.info("当前partitions：" + partitions.toString());
        // Tracks the highest seq among type 1 partitions; it stays -1 when there are none, so
        // eraseSeq becomes -2, nothing matches, and the stage fails with 10000.
        int _max_seq = -1;
        for (OtaDevicePartitionItemModel _partition : partitions) {
            BleLog.debug("part = " + _partition.toString());
            if (_partition.type == 1) {
                int partitionSeq = _partition.seq;
                if (partitionSeq > _max_seq) {
                    _max_seq = partitionSeq;
                }
            }
        }
        BleLog.info("seqMax：" + _max_seq);

        // 查找 seq 为最大值 - 1 的 BOOT 分区（取最后一个匹配项）
        int eraseSeq = _max_seq - 1;
        // Targets the type 1 partition one below the highest seq: boot seqs 4 and 5 pick the seq-4
        // partition, while seqs 4 and 6 give eraseSeq 5 and no match.
        OtaDevicePartitionItemModel _tar_partition = null;
        // If several partitions match, the last one in array order wins. If stage 13 has already
        // turned boot seqs 4 and 5 into 6 and 5 in this same array, the partition picked is the
        // one now at seq 5.
        for (OtaDevicePartitionItemModel _partition : partitions) {
            if (_partition.type == 1 && _partition.seq == eraseSeq) {
                _tar_partition = _partition;
            }
        }
        BleLog.info("partErase：" + _tar_partition);
        if (_tar_partition == null) {
            task.onFailure(10000, "partErase = null");
            return;
        }

        long _offset = _tar_partition.offset;
        // Rounds the partition offset up to the next 4096-byte boundary: 0x1001 becomes 0x2000 and
        // 0x1000 stays as it is; one 4096-byte sector is erased there.
        long eraseOffset = (_offset + 0x1000 - 1) / 0x1000 * 0x1000;
        controller.requestErase(eraseOffset, 0x1000, new WriteResultHandler(task, 7));
    }

    // ────────────────────────────────────────────────────
    // 7. 通知设备准备接收APP分区数据
    // ────────────────────────────────────────────────────
    private void step7_prepareAppAreaData() {
        BleLog.debug("== 7. 通知设备准备接收APP分区数据 ==");
        // Kind 6 selects stage 8 in execute and reports a failure in this stage as 10007.
        PartitionUpgradeStep step = new PartitionUpgradeStep(controller, partition, 6);
        int type = partition.type;
        int index = controller.indexOfPartition(partition);
        OtaFileInfo _xmlPartition;
        // Type 2 entries come from pendingQueue.f and type 1 entries from pendingQueue.e, both at
        // the same index; any other type fails with 11003.
        if (type == 2) {
            _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.f)[index];
        } else if (type == 1) {
            _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.e)[index];
        } else {
            BleLog.error("获取不到xmlPartition");
            step.onFailure(11003, "获取不到xmlPartition");
            return;
        }

        String _binPath = _xmlPartition.name;
        if (_binPath.isEmpty()) {
            step.onFailure(11004, "xmlPartition中的值不存在：" + _xmlPartition);
            return;
        }

        String binPath = (String) controller.upgradeProperty.pendingQueue.c + _binPath;
        long binOffset = _xmlPartition.size;
        boolean enableLen = _xmlPartition.enabled;
        if (enableLen) {
            // Uses the same 34-bytes-per-32 block rounding as the BOOT stages; without enabled,
            // the entry's size is used directly as the byte offset.
            binOffset = (binOffset + 31) / 32 * 34;
        }
        // File.length gives 0 both for an empty file and for a missing one, so either case stops
        // with 11005.
        long binContentLen = new File(binPath).length();

        if (binContentLen == 0) {
            step.onFailure(11005, "获取不到文件大小失败：" + binPath);
            return;
        }

        // Unlike stage 15, the full file size is passed for both length arguments.
        controller.requestWrite(binOffset, binContentLen, binContentLen, new WriteResultHandler(step, 4));
    }

    // ────────────────────────────────────────────────────
    // 8. 上传rcu.bin数据到APP分区
    // ────────────────────────────────────────────────────
    private void step8_writeAppAreaData() {
        BleLog.debug("== 8. 上传rcu.bin数据到APP分区 ==");
        PartitionUpgradeStep step = new PartitionUpgradeStep(controller, partition, 7);
        int type = partition.type;
        int index = controller.indexOfPartition(partition);
        OtaFileInfo _xmlPartition;
        if (type == 2) {
            _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.f)[index];
        } else if (type == 1) {
            _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.e)[index];
        } else {
            BleLog.error("获取不到xmlPartition");
            step.onFailure(11003, "获取不到xmlPartition");
            return;
        }

        String _binPath = _xmlPartition.name;
        if (_binPath.isEmpty()) {
            step.onFailure(11004, "xmlPartition中的值不存在：" + _xmlPartition);
            return;
        }

        String binPath = (String) controller.upgradeProperty.pendingQueue.c + _binPath;
        // The whole file is sent untrimmed, so its length matches the size stage 7 announced for
        // the same entry.
        byte[] data = DordezaBleClient.readFileBytes(binPath);
        if (data == null || data.length == 0) {
            step.onFailure(11005, "获取文件data失败：" + binPath);
            return;
        }
        controller.startSend(data, UpgradeType.FirmwareUpgrade, new WriteResultHandler(step, 10));
    }

    // ────────────────────────────────────────────────────
    // 9. 验证APP分区数据是否正确
    // ────────────────────────────────────────────────────
    private void step9_verifyAppAreaData() {
        BleLog.debug("== 9. 验证APP分区数据是否正确 ==");
        // The failure target is AdapterHolder 20, so errors in this stage do not reach
        // PartitionUpgradeStep.onFailure.
        AdapterHolder callback = new AdapterHolder(20, controller);
        int type = partition.type;
        int index = controller.indexOfPartition(partition);
        OtaFileInfo _xmlPartition;
        if (type == 2) {
            _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.f)[index];
        } else if (type == 1) {
            _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.e)[index];
        } else {
            BleLog.error("获取不到xmlPartition");
            callback.onFailure(11003, "获取不到xmlPartition");
            return;
        }

        String _binPath = _xmlPartition.name;
        if (_binPath.isEmpty()) {
            callback.onFailure(11004, "xmlPartition中的值不存在：" + _xmlPartition);
            return;
        }

        String binPath = (String) controller.upgradeProperty.pendingQueue.c + _binPath;

        // Offset and length match stages 7 and 8: the same rounded offset, binData.length as the
        // length, and a CRC32 over every byte of the file.
        long binOffset = _xmlPartition.size;
        boolean enableLen = _xmlPartition.enabled;
        if (enableLen) {
            binOffset = (binOffset + 31) / 32 * 34;
        }
        byte[] binData = DordezaBleClient.readFileBytes(binPath);
        if (binData.length == 0) {
            callback.onFailure(11005, "获取文件data失败：" + binPath);
            return;
        }

        // 通知设备校验指定位置的数据
        controller.requestVerify(binOffset, binData.length, DordezaBleClient.calculateCrc32(binData),
                new WriteResultHandler(callback, 3));
    }

    // ────────────────────────────────────────────────────
    // 12. 通知设备开始接收BOOT分区表数据
    // ────────────────────────────────────────────────────
    private void step12_prepareBootTableData() {
        BleLog.debug("== 12. 通知设备开始接收BOOT分区表数据 ==");
        // Kind 9 selects stage 13 in execute and reports a failure in this stage as 10012.
        PartitionUpgradeStep step = new PartitionUpgradeStep(controller, partition, 9);

        if (partition.type != 1) {
            step.onFailure(11002, "target.type错误");
            return;
        }

        // 通过升级目标分区，在 upgradeParams 里拿到对应的 binPath
        int index = controller.indexOfPartition(partition);
        OtaFileInfo _xmlPartition = ((OtaFileInfo[]) controller.upgradeProperty.pendingQueue.e)[index];

        String _binPath = _xmlPartition.name;
        if (_binPath.isEmpty()) {
            step.onFailure(11004, "xmlPartition中的值不存在：" + _xmlPartition);
            return;
        }

        String binPath = (String) controller.upgradeProperty.pendingQueue.c + _binPath;
        long binFileLen = new File(binPath).length();
        long binOffset = _xmlPartition.size + 3072L;
        boolean enableLen = _xmlPartition.enabled;
        if (enableLen) {
            binOffset = (_xmlPartition.size + 3072L + 32 - 1) / 32 * 34;
            // The table length is the file size minus the code area; for example, a 4000-byte file
            // with enabled leaves 4000 - 3264 = 736 bytes.
            binFileLen = binFileLen - 96 * 34;
        } else {
            binFileLen = binFileLen - 3072;
        }

        // Offset and length follow the same formulas stage 14 uses when it requests verification.
        controller.requestWrite(binOffset, binFileLen, binFileLen, new WriteResultHandler(step, 5));
    }

    // ────────────────────────────────────────────────────
    // 13. 上传BOOT分区表数据
    // ────────────────────────────────────────────────────
    private void step13_setBootTableData() {
        BleLog.debug("== 13. 上传BOOT分区表数据 ==");
        // Kind 0 selects stage 14 in execute and reports a failure in this stage as 10013.
        PartitionUpgradeStep step = new PartitionUpgradeStep(controller, partition, 0);

        if (partition.type != 1) {
            step.onFailure(11002, "target.type错误");
            return;
        }

        int index = controller.indexOfPartition(partition);
        OtaContext context = controller.upgradeProperty;
        OtaFileInfo _xmlPartition = ((OtaFileInfo[]) context.pendingQueue.e)[index];

        // This is the same queue.partitions array that stage 18 reads, so the seq changes below
        // are seen there.
        OtaDevicePartitionItemModel[] partitions = context.queue.partitions;
        if (partitions.length == 0) {
            step.onFailure(11004, "partitions为空");
            return;
        }

        // 分别找出 type 2 / type 1 分区中的最大 seq 和 seq 最小的分区，
        // 再把 seq 最小的分区的 seq 设为最大值 + 1
        OtaDevicePartitionItemModel _min_app = null;
        OtaDevicePartitionItemModel _min_boot = null;
        int _max_seq_app = -1;
        int _max_seq_boot = -1;
        // A single pass tracks, per type, the largest seq and the partition with the smallest seq;
        // when seqs are equal, the first such partition stays chosen because the comparison is
        // strict.
        for (int i = 0; i < partitions.length; i++) {
            OtaDevicePartitionItemModel _partition = partitions[i];
            int _type = _partition.type;
            int seq = _partition.seq;
            if (_type == 2) {
                if (seq > _max_seq_app) {
                    _max_seq_app = seq;
                }

                if (_min_app == null || seq < _min_app.seq) {
                    _min_app = _partition;
                }
            } else if (_type == 1) {
                if (seq > _max_seq_boot) {
                    _max_seq_boot = seq;
                }

                if (_min_boot == null || seq < _min_boot.seq) {
                    _min_boot = _partition;
                }
            }
        }

        // Both a type 2 and a type 1 partition must exist, otherwise nothing is renumbered and the
        // stage fails with 11005.
        if (_min_app == null || _min_boot == null) {
            step.onFailure(11005, "targetSystemPartition, targetBootPartition为空");
            return;
        }

        // The lowest partition moves past the highest: app seqs 3 and 5 become 6 and 5, and a lone
        // partition of a type gets its own seq plus one.
        _min_app.seq = _max_seq_app + 1;
        _min_boot.seq = _max_seq_boot + 1;

        OtaDevicePartitionItemModel[] printPartitions = controller.upgradeProperty.queue.partitions;
        LogUtil.i("在这里我要看到 printPartitions的值是否会改变");

        // 发送新的分区表数据
        byte[] bytes = controller.buildPartitionTableBytes();
        // CRC16 blocks are appended under the same enabled flag that stage 14 checks when it
        // rebuilds the table for its CRC.
        if (_xmlPartition.enabled) {
            bytes = DordezaBleClient.appendCrc16Blocks(bytes);
        }
        controller.startSend(bytes, UpgradeType.FirmwareUpgrade, new WriteResultHandler(step, 6));
    }

    // ────────────────────────────────────────────────────
    // 错误处理分发
    // ────────────────────────────────────────────────────

    @Override
    public void onFailure(int code, String message) {
        // Kind is the value this instance was created with, one stage ahead of the stage that
        // failed; for example, kind 1 reports a stage 14 failure as 10014.
        switch (kind) {
            case 0:
                BleLog.debug("上传BOOT分区表数据 失败：" + code + "-" + message);
                controller.onUpgradeError(10013, "上传BOOT分区表数据 失败");
                break;
            case 1:
                BleLog.debug("BOOT分区表数据校验 失败：" + code + "-" + message);
                controller.onUpgradeError(10014, "BOOT分区表数据校验 失败");
                break;
            case 2:
                BleLog.debug("通知上传BOOT代码区 失败：" + code + "-" + message);
                controller.onUpgradeError(10015, "通知上传BOOT代码区 失败");
                break;
            case 3:
                BleLog.debug("上传BOOT代码区数据 失败：" + code + "-" + message);
                controller.onUpgradeError(10016, "上传BOOT代码区数据 失败");
                break;
            case 4:
                BleLog.debug("校验BOOT代码区数据 失败：" + code + "-" + message);
                controller.onUpgradeError(10017, "校验BOOT代码区数据 失败");
                break;
            case 5:
                BleLog.debug("擦除APP分区失败：" + code + "-" + message);
                controller.onUpgradeError(10006, "擦除APP分区失败");
                break;
            case 6:
                BleLog.debug("通知设备准备接收APP分区数据 失败：" + code + "-" + message);
                controller.onUpgradeError(10007, "通知设备准备接收APP分区数据失败");
                break;
            case 7:
                BleLog.debug("上传rcu.bin数据到APP分区 失败：" + code + "-" + message);
                controller.onUpgradeError(10008, "上传rcu.bin数据到APP分区失败");
                break;
            case 8:
                BleLog.debug("擦除BOOT分区失败：" + code + "-" + message);
                controller.onUpgradeError(10011, "擦除BOOT分区失败");
                break;
            default:
                BleLog.debug("通知设备开始接收BOOT分区表数据 失败：" + code + "-" + message);
                controller.onUpgradeError(10012, "通知设备开始接收BOOT分区表数据 失败");
                break;
        }
    }
}
