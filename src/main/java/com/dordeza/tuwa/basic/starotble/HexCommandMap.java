/*
 * Maps hex command strings to 1, holding one 12-byte command and the DeviceSession it was given.
 */
package com.dordeza.tuwa.basic.starotble;

import java.util.HashMap;

// key是Hex指令字符串
public final class HexCommandMap extends HashMap<String, Integer> {
    private final DeviceSession deviceSession;

    public HexCommandMap(DeviceSession session) {
        this.deviceSession = session;
        put("5a008200000c000000000000", 1);
    }
}
