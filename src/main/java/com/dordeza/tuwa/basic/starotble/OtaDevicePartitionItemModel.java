/*
 * Plain holder for one partition entry of an OTA package. Its only behaviour is toString, which
 * prints every field under an STBLEOTA-prefixed label.
 */
package com.dordeza.tuwa.basic.starotble;

public final class OtaDevicePartitionItemModel {

    public String name;
    public int type;
    public int flag;
    public long offset;
    public int seq;
    public int reserved1;
    public long reserved2;

    @Override
    public final String toString() {
        return "STBLEOTADevicePartitionItemModel{name='" + this.name + "', type=" + this.type + ", flag=" + this.flag + ", offset=" + this.offset + ", seq=" + this.seq + ", reserved1=" + this.reserved1 + ", reserved2=" + this.reserved2 + "}";
    }
}
