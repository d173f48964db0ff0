/*
 * Maps command codes to 1 or 2 for a FirmwareState, with five fixed entries; 0x02 and 0xFF map to
 * 2.
 */
package com.dordeza.tuwa.basic.starotble;

import java.util.HashMap;

// key是指令编码
public final class ResponseCodeMap extends HashMap<Integer, Integer> {
    private final FirmwareState firmwareState;

    public ResponseCodeMap(FirmwareState state) {
        this.firmwareState = state;
        put(0x02, 0x02);
        put(0x04, 0x01);
        put(0x07, 0x01);
        put(0x28, 0x01);
        put(0xFF, 0x02);
    }
}
