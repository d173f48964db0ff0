/*
 * Forwards the BLE and upgrade code's debug, info and error lines to WebBridge's log calls, one
 * for one, adding nothing.
 */
package logging;

import webview.bridge.WebBridge;

/**
 * The BLE and firmware-upgrade code's log: the same log as WebBridge's (LogUtil, behind
 * WebBridge.logEnabled).
 */
public final class BleLog {

    private BleLog() {
    }

    public static void debug(String msg) {
        WebBridge.logDebug(msg);
    }

    public static void info(String msg) {
        WebBridge.logInfo(msg);
    }

    public static void error(String msg) {
        WebBridge.logError(msg);
    }
}
