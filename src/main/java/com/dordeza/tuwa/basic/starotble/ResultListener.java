/*
 * Single-method callback; OtaStepHandler uses it to receive the version and error.
 */
package com.dordeza.tuwa.basic.starotble;

import errors.BleErrorInfo;

// 结果监听
public interface ResultListener {
    void onResult(String version, BleErrorInfo errorInfo);
}
