/*
 * Maps command bytes to the flag 1, filling seven fixed entries at construction and keeping the
 * DeviceSession it was built for.
 */
package com.dordeza.tuwa.basic.starotble;

import java.util.HashMap;

// key是指令字节，value统一为1
public final class CommandFlagMap extends HashMap<Integer, Integer> {
    private final DeviceSession deviceSession;

    public CommandFlagMap(DeviceSession session) {
        this.deviceSession = session;
        put(0x02, 0x01);
        put(0x03, 0x01);
        put(0x04, 0x01);
        put(0x05, 0x01);
        put(0x07, 0x01);
        put(0x28, 0x01);
        // 0xFF is stored as the int 255 because keys are Integer, not byte.
        put(0xFF, 0x01);
    }
}
