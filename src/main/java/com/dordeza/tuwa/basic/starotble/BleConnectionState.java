/*
 * Bare connection states with no fields; ordinals follow the declaration order.
 */
package com.dordeza.tuwa.basic.starotble;

/** 连接状态 */
public enum BleConnectionState {
    disconnect,
    offBLE,
    searching,
    connecting,
    reConnect,
    connectSuccess,
    connectFailure,
    connected
}
