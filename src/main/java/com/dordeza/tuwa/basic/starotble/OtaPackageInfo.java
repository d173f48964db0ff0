/*
 * Plain holder for OTA package header fields; nothing here checks partitionCount against
 * partitions.
 */
package com.dordeza.tuwa.basic.starotble;

public final class OtaPackageInfo {
    public long crc;
    public int flags;
    public int deviceType;
    public int partitionCount;
    public long reserved;
    public long totalLength;
    public long timestamp;
    public OtaDevicePartitionItemModel[] partitions;
    public int version;
}
