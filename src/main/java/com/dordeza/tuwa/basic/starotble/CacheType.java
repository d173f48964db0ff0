/*
 * Names two cache kinds; DeviceSession.historyType starts as HexHistory.
 */
package com.dordeza.tuwa.basic.starotble;

public enum CacheType {
    HexHistory,
    UsedCountJson
}
