/*
 * Timer task that, depending on kind, resends cached outgoing packets, asks the device to resend
 * missing incoming data, or repeats the handshake request after an acknowledgement timeout. It
 * reads the owner's sendProperty and syncProperty caches, and every action it takes is a call back
 * into the owner.
 */
package com.dordeza.tuwa.basic.starotble;

import logging.BleLog;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.TimerTask;

/**
 * 定时任务：
 * 1、处理握手ack请求
 * 2、处理发送丢包情况
 * 3、处理接收端的丢包情况
 */
public final class AckTimerTask extends TimerTask {
    /**
     * 0 resends cached packets, 1 checks the receive windows, and any other value repeats the
     * handshake request.
     */
    public final int kind;
    public final DordezaBleClient owner;

    public AckTimerTask(DordezaBleClient owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                run0();
                break;
            case 1:
                run1();
                break;
            default:
                run2();
                break;
        }
    }

    /**
     * kind 0：处理发送丢包情况
     */
    private void run0() {
        Set<Integer> keys = owner.sendProperty.cache.keySet();
        // The key set is copied into an array before sorting, so packets go out in ascending key
        // order whatever order the map keeps; an empty cache sends nothing.
        Integer[] array = new Integer[keys.size()];
        keys.toArray(array);
        // 按序号重传缓存中的数据包
        Arrays.sort(array);
        for (Integer key : array) {
            byte[] value = owner.sendProperty.cache.get(key);
            owner.sendPacket(key, value);
        }
    }

    /**
     * kind 1：处理接收端的丢包情况
     */
    private void run1() {
        Collection<Integer> vs = owner.syncProperty.cache.values();
        // Starts true, so an empty value collection also counts as all zero and leads to a
        // repeated request rather than a dropped-packet check.
        boolean isAllZero = true;
        for (Integer it : vs) {
            // 只要有一个不为0：是正常的
            if (it != 0) {
                isAllZero = false;
                break;
            }
        }

        if (isAllZero) {
            BleLog.debug("“窗口组”全部没有接收到，有可能设备丢了ack，此时app重新发送ack");
            owner.retryHexRequest();
        } else {
            // 某个窗口接收遗漏，请求重传
            owner.checkDroppedPackets();
        }
    }

    /**
     * kind 2：处理握手ack请求
     */
    private void run2() {
        BleLog.debug("设备响应ack超时了，重新发送ack");
        owner.retryHexRequest();
    }
}
