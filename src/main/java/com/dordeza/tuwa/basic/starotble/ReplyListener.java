/*
 * Single-method callback receiving a reply string together with its error info.
 */
package com.dordeza.tuwa.basic.starotble;

import errors.BleErrorInfo;

// 回复监听
public interface ReplyListener {
    void onReply(String reply, BleErrorInfo errorInfo);
}
