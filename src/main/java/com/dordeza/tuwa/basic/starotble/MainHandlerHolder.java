/*
 * Creates one process-wide PencilcaseBleController in a static initializer, setting its handler to
 * a BleConnectHandler on the main Looper before publishing it.
 */
package com.dordeza.tuwa.basic.starotble;

import android.os.Looper;

// 持有绑定主线程Looper的全局控制器实例
public abstract class MainHandlerHolder {
    public static final PencilcaseBleController mainHandler;

    static {
        PencilcaseBleController controller = new PencilcaseBleController();
        controller.handler = new BleConnectHandler(1, Looper.getMainLooper(), controller);
        mainHandler = controller;
    }
}
