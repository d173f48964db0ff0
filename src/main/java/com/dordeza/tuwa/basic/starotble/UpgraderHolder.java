/*
 * Holds one shared client, created once at class initialization, with fresh send, sync and upgrade
 * state attached before it is published.
 */
package com.dordeza.tuwa.basic.starotble;

/**
 * 延迟单例：当首次真正使用@upgrader的时候才会初始化
 */
public abstract class UpgraderHolder {
    public static final DordezaBleClient upgrader;

    static {
        DordezaBleClient value = new DordezaBleClient();
        value.sendProperty = new FirmwareState();
        value.syncProperty = new DeviceSession();
        value.upgradeProperty = new OtaContext();
        upgrader = value;
    }
}
