package com.dordeza.tuwa.basic.starotble;

import errors.BleErrorInfo;

/**
 * 结果回调接口
 */
public interface BleResultCallback {
    /**
     * @param dataReceived 是否成功
     * @param errorInfo 错误信息
     */
    void onResult(boolean dataReceived, BleErrorInfo errorInfo);
}
